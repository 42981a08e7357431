package com.belrara.model.entities;

import java.util.List;

/**
 * 分时图 (also the all-time line). Each row: time ms, price, average price, volume, change
 * ratio, previous close, up flag.
 */
public class StockTime extends BaseBean {

    // 当日累计成交量
    private Stock data;

    private List<List<String>> dataList;

    public Stock getData() {
        return data;
    }

    public void setData(Stock data) {
        this.data = data;
    }

    public List<List<String>> getDataList() {
        return dataList;
    }

    public void setDataList(List<List<String>> dataList) {
        this.dataList = dataList;
    }
}
