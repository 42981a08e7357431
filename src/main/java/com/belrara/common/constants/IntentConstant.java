package com.belrara.common.constants;

/**
 * 常用意图定义
 */
public class IntentConstant {
    /**
     * 普通Manage端口
     */
    public static final String HOSTS="hosts";
    /**
     * 普通端口号
     */
    public static final String PORTS="ports";
    /**
     * 连接软交易服务
     */
    public static final String ACTION_TRADE_CONNECT_SERVICE = "com.belrara.common.intent.action.TRADE_CONNECT_SERVICE";
    /**
     * 连接行情服务
     */
    public static final String ACTION_STOCKMARK_CONNECT_SERVICE = "com.belrara.common.intent.action.STOCKMARK_CONNECT_SERVICE";
    
    /**
     * 接收软交易信息
     */
    public static final String ACTION_TRADE_RECEIVE_MSG = "com.belrara.common.intent.action.TRADE_RECEIVE_MSG";

    /**
     * 重新连接行情
     */
    public static final String ACTION_STOCKMARK_RECONNECT = "com.belrara.common.intent.action.STOCKMARK_RECONNECT";
    
    /**
     * 重新连接交易
     */
    public static final String ACTION_TRADE_RECONNECT = "com.belrara.common.intent.action.TRADE_RECONNECT";
    
    /**
     * 接收行情信息
     */
    public static final String ACTION_SOCKETMARK_RECEIVE_MSG = "com.belrara.common.intent.action.STOCKMARK_RECEIVE_MSG";
    
    
    
}
