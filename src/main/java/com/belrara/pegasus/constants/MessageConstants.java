/*
 * Integer type codes 0 to 5 for message categories, each labelled by the comment above it.
 */
package com.belrara.pegasus.constants;

public class MessageConstants {
    /** 新闻*/
    public static final int TYPE_NEWS = 0;
    /** 公告*/
    public static final int TYPE_AFFICHE = 1;
    /** 资金动态*/
    public static final int TYPE_RECORD = 2;
    /** 资金流水*/
    public static final int TYPE_ASSET = 3;
    /** 风险提示*/
    public static final int TYPE_RISK = 4;
    /** 平台活动*/
    public static final int TYPE_ACTIVITY = 5;
}
