package com.belrara.pegasus.mvp.views;

import com.belrara.model.entities.Stock;

import java.util.List;

/**
 * The one-argument setSeekBarProgress only places the slider. The five-argument one also passes
 * min, max, average and tab labels, for when the deal amount changes.
 */
public interface IBuyStockView extends MVPView {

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
     * Returns the price as text, not as a number.
     */
    String getPrice();

    /**
     * 设置能够买的股票数
     * @param number
     */
    void setBuyNumber(String number);


    /**
     * 拖动滑块改变 仓位后 显示对应数字 或改变 成交 金额时 显示仓位和买入股数
     * @param number
     */
    void setMoney(String number);
    /**
     * Reads back the amount as text.
     */
    String getMoney();


    /**
     * 点击下单，输入金额错误时的提示
     */
    void showOrderDialog();


    /**
     * 显示是否借款
     * @param borrow
     */
    void setBorrowMoney(String borrow);

    /**
     * 拖动滑块改变 仓位 后 设置滑块位置
     * @param progress
     */
    void setSeekBarProgress(int progress);
    /**
     * 改变 成交 金额时 拖动滑块
     *
     * @param progress
     * @param actualMin
     * @param actualMax
     * @param average
     * @param tabs
     */
    void setSeekBarProgress(final int progress,
                            final int actualMin,final int actualMax,
                            final int average,
                            String[] tabs);

    /**
     * 显示或隐藏滑块
     * @param seek
     */
    void setSeekBarVisible(int seek);

    /**设置成交*/
    void setDealMoney(String money);

    /**设置可用现金*/
    void setCash(String cash);

    /**设置NCRP股价可调不可调*/
    void setInputPriceEnable(boolean enable);

    /**获取当前滑块值*/
    int getSeekBarProgress();
}
