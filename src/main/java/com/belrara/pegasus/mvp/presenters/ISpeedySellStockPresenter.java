/*
 * Presenter contract bound to ISpeedySellStockView with three no-argument void methods:
 * getCanSellStocks, batchSellStock and showDialog.
 */
package com.belrara.pegasus.mvp.presenters;

import com.belrara.pegasus.mvp.views.ISpeedySellStockView;

public interface ISpeedySellStockPresenter extends MVPPresenter<ISpeedySellStockView> {

    void getCanSellStocks();

    void batchSellStock();

    void showDialog();
}
