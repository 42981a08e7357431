package com.belrara.common.entities;

/**
 * 交易套接字应答, 每行一个 JSON 对象, 由 Gson 读入
 */
public class TradeResponse<T> {
    private int type;//0:委托数 1:绑定状态 3:持仓 104:资金过户
    private T data;
    private int isFirstAccount;
    private int isMoney;

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    public int getIsFirstAccount() {
        return isFirstAccount;
    }

    public int getIsMoney() {
        return isMoney;
    }
}
