/*
 * Presenter contract bound to IStockTimeView; getStockTime and getAllKChart each take a stock code
 * string.
 */
package com.belrara.pegasus.mvp.presenters;

import com.belrara.pegasus.mvp.views.IStockTimeView;

public interface IStockTimePresenter extends MVPPresenter<IStockTimeView> {

    void getStockTime(String stockCode);

    void getAllKChart(String stockCode);

}
