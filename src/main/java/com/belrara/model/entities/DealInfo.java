/*
 * Describes a holding position: available and withdrawable cash, financed balance, total assets,
 * floating profit, total market value, the warning line and the held stocks. Every amount is a
 * String except warning_rate, which is float, so comparing a balance with the warning line needs a
 * parse step. Accessors pass values straight through without validation.
 */
package com.belrara.model.entities;

import java.util.List;

/**
 * 持有信息
 */
public class DealInfo extends BaseBean {
    private String cash_balance;//可用资金
    private String financing_money;//融资余额
    /**
     * The only numeric field; nothing here relates it to financing_money or total_assets, so any
     * ratio check lives in the caller.
     */
    private float warning_rate;//警戒线
    private String avail_cash;//可取资金
    private String total_assets;//总资产
    private String total_profit;//浮动盈亏
    private String total_value;//总市值
    /**
     * Stored and returned by reference, so a caller that changes the returned list changes this
     * object's holdings; it is null until set.
     */
    private List<Stock> stk_list;//持有股票

    public String getCash_balance() {
        return cash_balance;
    }

    public void setCash_balance(String cash_balance) {
        this.cash_balance = cash_balance;
    }

    public String getFinancing_money() {
        return financing_money;
    }

    public void setFinancing_money(String financing_money) {
        this.financing_money = financing_money;
    }

    public float getWarning_rate() {
        return warning_rate;
    }

    public void setWarning_rate(float warning_rate) {
        this.warning_rate = warning_rate;
    }

    public String getAvail_cash() {
        return avail_cash;
    }

    public void setAvail_cash(String avail_cash) {
        this.avail_cash = avail_cash;
    }

    public String getTotal_assets() {
        return total_assets;
    }

    public void setTotal_assets(String total_assets) {
        this.total_assets = total_assets;
    }

    public String getTotal_profit() {
        return total_profit;
    }

    public void setTotal_profit(String total_profit) {
        this.total_profit = total_profit;
    }

    public String getTotal_value() {
        return total_value;
    }

    public void setTotal_value(String total_value) {
        this.total_value = total_value;
    }

    public List<Stock> getStk_list() {
        return stk_list;
    }

    public void setStk_list(List<Stock> stk_list) {
        this.stk_list = stk_list;
    }
}
