/*
 * View contract for the sell form: it shows the stock list and quote, exchanges price and sell
 * number as text, and lets the presenter set the position block and lock price input.
 */
package com.belrara.pegasus.mvp.views;

import com.belrara.model.entities.Stock;

import java.util.List;

public interface ISellStockView extends MVPView {

    /**
     * 设置股票列表
     * @param stocks
     */
    void showStocks(List<Stock> stocks);


    /**供数字键盘输入股价*/
    void setPrice(String price);

    /**显示股价和涨跌幅*/
    void showStockPrice(Stock stock);

    String getPrice();

    /**
     * 设置能够卖的股票数
     * @param number
     */
    void setSellNumber(String number);
    String getSellNumber();


    /**
     * 点击下单，输入金额错误时的提示
     */
    void showOrderDialog();


    /** 设置仓位块位置*/
    void setInputIndex(int index);

    /**设置NCRP股价可调不可调*/
    void setInputPriceEnable(boolean enable);
}
