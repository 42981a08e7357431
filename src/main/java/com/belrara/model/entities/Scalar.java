/*
 * Wraps a single int status flag, which is 0 until set, with one getter and one setter.
 */
package com.belrara.model.entities;

/**
 * scalar=“买卖状态” 1 可以买卖  若还未绑定白富易账号 0  不可以买卖
 */
public class Scalar extends BaseBean {


    private int scalar;

    public int getScalar() {
        return scalar;
    }

    public void setScalar(int scalar) {
        this.scalar = scalar;
    }
}
