package com.belrara.pegasus.mvp.views;

import com.belrara.model.entities.Stock;

import java.util.List;

/**
 * refreshStock takes price as a double but percent as a float.
 */
public interface IOptionalView extends MVPView{

    void showStocks(List<Stock> stocks);

    /**
     *
     * @param code 股票代码
     * @param price 价格
     * @param percent 百分比
     */
    void refreshStock(String code, double price, float percent);
}
