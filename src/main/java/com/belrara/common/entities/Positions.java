/*
 * Plain data holder for one trade position record: a security code, integer quantities, a
 * direction flag and two double amounts, each with a getter and a setter.
 */
package com.belrara.common.entities;

/**
 * 
 * @描述：交易 持仓
 */
public class Positions {
    private String code;//证券代码
    private int stock_num;//成交数量
    private int entrust_direction;//委托方向 0：买入 1：卖出 
    private int business_amount;//股票余额
    private double business_balance;//剩余金额
    private double fee;//费用
    
    /**
     * The accessors do no validation or conversion, so a value such as a direction other than 0 or
     * 1, or a negative quantity, is stored as given.
     */
    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public int getBusiness_amount() {
        return business_amount;
    }
    public void setBusiness_amount(int business_amount) {
        this.business_amount = business_amount;
    }
    public int getEntrust_direction() {
        return entrust_direction;
    }
    public void setEntrust_direction(int entrust_direction) {
        this.entrust_direction = entrust_direction;
    }
    public int getStock_num() {
        return stock_num;
    }
    public void setStock_num(int stock_num) {
        this.stock_num = stock_num;
    }
    public double getBusiness_balance() {
        return business_balance;
    }
    public void setBusiness_balance(double business_balance) {
        this.business_balance = business_balance;
    }
    public double getFee() {
        return fee;
    }
    public void setFee(double fee) {
        this.fee = fee;
    }
    
}
