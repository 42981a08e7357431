/*
 * Integer codes for trade and market socket events, plus a mutable static marketFlag. Values
 * repeat across the groups (1 and 3 each appear twice, once for trade and once for market), so a
 * code is distinct only within its own group.
 */
package com.belrara.common.constants;

/**
 *
 * socket常量
 */
public class ConnectServiceConstants {
    //交易监听
    public final static int TRADE_BIND_CHANGE=1;

    public final static int TRADE_GOTO_RECHARGE=104;

    //行情状态
    public final static int MARKET_LOGIN_STATUS=1;

    public final static int TRADE_ENTRUST_NUMBER=0;
    //股票交易持仓
    public static final int TRADE_STOCK_POSITIONS = 3;
    //股票价格
    public static final int MARKET_STOCK_PRICE=3;

    public static final int MARKET_STOCK_TENLEVEL=4;
    //股票详细    股票名，买卖盘
    public static final int MARKET_STOCK_DETAIL=6;
    //股票信息
    public static final int MARKET_STOCK_INFO=7;
    //判断行情是否登陆
    public static  boolean marketFlag=false;

    //该用户绑定了  存在帐号
    public static final  int HASSHOWED_ISFIRSTACCOUNT=105;
}
