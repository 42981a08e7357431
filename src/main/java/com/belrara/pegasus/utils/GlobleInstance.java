/*
 * Holds app-wide mutable state in one lazily created instance: a registration flag, the stock
 * being viewed, a message with its button list, and a charge amount. getInstance uses
 * double-checked locking, and destroy drops the static reference so the next call builds a fresh,
 * empty instance. The instance fields have no synchronisation, so reads and writes across threads
 * are not ordered.
 */
package com.belrara.pegasus.utils;

import com.belrara.model.entities.Stock;

import java.util.List;
import java.util.Map;

/**
 * 全局数据
 */
public class GlobleInstance {
    public boolean isRegsit() {
        return isRegsit;
    }

    public void setRegsit(boolean regsit) {
        isRegsit = regsit;
    }

    private boolean isRegsit;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private volatile static GlobleInstance instance;
    private Stock currStock; //当前查看的股票
    private String msg;
    /**
     * Same type as the info parameter of DialogUtils.customDialog.
     */
    private List<Map<String, String>> btninfo;
    private String chargeMoney;

    public String getChargeMoney() {
        return chargeMoney;
    }



    public void setChargeMoney(String chargeMoney) {
        this.chargeMoney = chargeMoney;
    }

    public static GlobleInstance getInstance() {
        if (instance == null)
            synchronized (GlobleInstance.class) {
                if (instance == null)
                    instance = new GlobleInstance();
            }

        return instance;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<Map<String, String>> getBtninfo() {
        return btninfo;
    }

    public void setBtninfo(List<Map<String, String>> btninfo) {
        this.btninfo = btninfo;
    }


    private GlobleInstance() {
    }

    public Stock getCurrentStock() {
        return currStock;
    }

    public void setCurrentStock(Stock stock) {
        this.currStock = stock;
    }

    /**
     * Callers that kept the old object still see its data; only later getInstance calls get a new
     * one.
     */
    public void destroy() {
        instance = null;
    }
}
