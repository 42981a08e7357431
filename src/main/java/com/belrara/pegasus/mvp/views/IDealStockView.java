/*
 * View contract for a stock deal form: the presenter fills in the stock list, price and quote, and
 * reads back the entered price and number.
 */
package com.belrara.pegasus.mvp.views;

import com.belrara.model.entities.Stock;

import java.util.List;

public interface IDealStockView extends MVPView {

    /**
     * 设置股票列表
     * @param stocks
     */
    void showStocks(List<Stock> stocks);


    /**供数字键盘输入股价*/
    void setPrice(String price);

    /**显示股价和涨跌幅*/
    void showStockPrice(Stock stock);

    /**
     * Price and number come back as text, so the caller does the parsing and validation.
     */
    String getPrice();

    /**
     * 设置能够卖的股票数
     * @param number
     */
    void setNumber(String number);
    String getNumber();

    /**
     * 设置成交金额
     */
    void setMoney(String number);

}
