/*
 * Broadcast action strings and int codes passed between components; PegasusApp sends
 * START_GET_STOCK_INFO and GET_MARK_STATUS at startup.
 */
package com.belrara.pegasus.constants;

public class IntentConstants {
    public static final String ACTION_PREFIX = "pegasus.intent.action.";
    public static final String ACTION_START_GET_STOCK_INFO = "com.belrara.pegasus.intent.action.START_GET_STOCK_INFO";
    public static final String ACTION_GET_MARK_STATUS = "com.belrara.pegasus.intent.action.GET_MARK_STATUS";
    public static final String ACTION_GET_SOCKET_ADDRESS = "com.belrara.pegasus.intent.action.GET_SOCKET_ADDRESS";
    /**
     * The codes that follow go with UPDATE_ACTION: 0 for stocks and 1 for market status.
     */
    public static final String UPDATE_ACTION = "UPDATE_ACTION";
    public static final int UPDATE_ACTION_STOCKS = 0;
    public static final int UPDATE_ACTION_MARKSTATUS = 1;
    public static final int BACK_TO_MY = 0;
    public static final int BACK_TO_STOCKDETAIL = 1;
}
