/*
 * Holds two float cash figures and an int count for the trading queries.
 */
package com.belrara.model.entities;

import com.google.gson.annotations.SerializedName;

public class DealStockInfo extends BaseBean {

    /**
     * Gson reads this field from the JSON key avail_cash rather than from its Java name, so the
     * annotation, not the field name, must match the response.
     */
    @SerializedName("avail_cash")
    private float cash;
    private float max_cash;
    private int num;

    public float getCash() {
        return cash;
    }

    public void setCash(float cash) {
        this.cash = cash;
    }

    public float getMax_cash() {
        return max_cash;
    }

    public void setMax_cash(float max_cash) {
        this.max_cash = max_cash;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
