package com.belrara.common.entities;

/**
 * 交易套接字请求, 由 Gson 写出:
 * {"command":"0","uid":"...","tm":"...","token":"..."}
 */
public class TradeRequest {
    private String command;//命令 0:委托数 1:绑定状态 104:资金过户 105:开户弹窗已显示
    private String uid;
    private String tm;//毫秒时间戳
    private String token;

    public TradeRequest(String command, String uid, String tm, String token) {
        this.command = command;
        this.uid = uid;
        this.tm = tm;
        this.token = token;
    }
}
