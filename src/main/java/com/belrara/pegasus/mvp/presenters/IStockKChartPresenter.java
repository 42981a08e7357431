/*
 * Presenter contract bound to IStockKChartView; getDayKChart and getWeekKChart each take a stock
 * code string.
 */
package com.belrara.pegasus.mvp.presenters;

import com.belrara.pegasus.mvp.views.IStockKChartView;

public interface IStockKChartPresenter extends MVPPresenter<IStockKChartView> {

    void getDayKChart(String code);

    void getWeekKChart(String code);
}
