/*
 * Pairs a date string with a float earning, set through the constructor or setters. Unlike most
 * entities here it does not extend BaseBean, so it is not Serializable.
 */
package com.belrara.model.entities;

public class DailyEarning {

    private String time;//日期
    private float earning;//收益

    public DailyEarning(String time, float earning) {
        this.time = time;
        this.earning = earning;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public float getEarning() {
        return earning;
    }

    public void setEarning(float earning) {
        this.earning = earning;
    }
}
