/*
 * Holds the recharge parameters as doubles plus a text note, with plain accessors; nothing here
 * applies the rate, limit or fee.
 */
package com.belrara.model.entities;

/**
 * hk_rate=“港币兑人民币汇率”
 * limit_amount=“充值额度限制”
 * fee_rate=“手续费占比”
 * info=“充值文本说明”
 */
public class RechargeInfo extends BaseBean {

    /**
     * The doubles default to 0.0, so an unset hk_rate turns any conversion done by multiplying
     * with it into zero.
     */
    private double hk_rate;
    private double limit_amount;
    private double fee_rate;
    private String info;


    public double getFee_rate() {
        return fee_rate;
    }

    public void setFee_rate(double fee_rate) {
        this.fee_rate = fee_rate;
    }

    public double getHk_rate() {
        return hk_rate;
    }

    public void setHk_rate(double hk_rate) {
        this.hk_rate = hk_rate;
    }

    public double getLimit_amount() {
        return limit_amount;
    }

    public void setLimit_amount(double limit_amount) {
        this.limit_amount = limit_amount;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
