/*
 * Carries an account summary: totals, idle cash, net assets, money under financing, income and the
 * date they refer to. Monetary values are float except cash_withdraw, which stays a String, and
 * stat_date is free text with no format enforced here. Getters and setters only copy values;
 * nothing is computed or checked.
 */
package com.belrara.model.entities;

public class AccountInfo extends BaseBean {

    /**
     * Kept as a String while the other amounts are float, so callers must parse it before
     * comparing it with total_assets or cash_balance.
     */
    private String cash_withdraw;//可提现金额

    private float total_assets;//总金额

    private float cash_balance;//闲置金额

    private float net_asset;//净资产

    private float financing_money;//融资中

    private String stat_date;//日期

    private float income;//收益



    public String getCash_withdraw() {
        return cash_withdraw;
    }

    public void setCash_withdraw(String cash_withdraw) {
        this.cash_withdraw = cash_withdraw;
    }

    public float getTotal_assets() {
        return total_assets;
    }

    public void setTotal_assets(float total_assets) {
        this.total_assets = total_assets;
    }

    public float getCash_balance() {
        return cash_balance;
    }

    public void setCash_balance(float cash_balance) {
        this.cash_balance = cash_balance;
    }

    public float getNet_asset() {
        return net_asset;
    }

    public void setNet_asset(float net_asset) {
        this.net_asset = net_asset;
    }

    public float getFinancing_money() {
        return financing_money;
    }

    public void setFinancing_money(float financing_money) {
        this.financing_money = financing_money;
    }

    public String getStat_date() {
        return stat_date;
    }

    public void setStat_date(String stat_date) {
        this.stat_date = stat_date;
    }

    public float getIncome() {
        return income;
    }

    public void setIncome(float income) {
        this.income = income;
    }
}
