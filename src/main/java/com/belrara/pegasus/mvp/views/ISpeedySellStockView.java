/*
 * View contract for quick selling: it shows a stock dialog, the stocks to sell and a slider value.
 */
package com.belrara.pegasus.mvp.views;

import com.belrara.model.entities.Stock;

import java.util.ArrayList;
import java.util.List;

public interface ISpeedySellStockView extends MVPView {


    void showDialog(ArrayList<Stock> stocks);

    void showSellStocks(List<Stock> stocksToSell);

    /**
     * 设置滑块
     * @param num
     */
    void setSeekProgress(float num);
}
