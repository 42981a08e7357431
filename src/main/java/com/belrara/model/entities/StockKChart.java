package com.belrara.model.entities;

import java.util.List;

/**
 * 日K/周K. Each row: time ms, open, high, low, close, volume, MA5, MA10, MA20, ..., previous
 * close.
 */
public class StockKChart extends BaseBean {

    private List<List<String>> dataList;

    public List<List<String>> getDataList() {
        return dataList;
    }

    public void setDataList(List<List<String>> dataList) {
        this.dataList = dataList;
    }
}
