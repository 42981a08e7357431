/*
 * App-wide constants for exit timing and animation duration.
 */
package com.belrara.pegasus.config;

/**
 * 应用公用配置文件
 */

public class AppConfig {
    /** 退出时间 */
    public static final int EXIT_TIME = 3000;

    public static final int ANIMATION_DURATION = 330;
}
