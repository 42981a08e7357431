/*
 * K-chart view contract that takes one list of string fields per chart entry.
 */
package com.belrara.pegasus.mvp.views;

import java.util.List;

public interface IStockKChartView extends MVPView {
    void setKChartData(List<List<String>> kDatas);
}
