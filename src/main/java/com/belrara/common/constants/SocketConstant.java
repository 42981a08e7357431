package com.belrara.common.constants;

/**
 * socket常量类
 *
 */
public class SocketConstant {
    /**
     * 接收服务器返回消息
     */
    public static final String MESSAGE = "message";
}
