/*
 * Stock search view contract: it shows the results and updates attention state either by stock
 * code or by list position.
 */
package com.belrara.pegasus.mvp.views;

import com.belrara.model.entities.Stock;

import java.util.List;

public interface ISearchStockView extends MVPView {

    void refreshFocusStatus(String stockCode,boolean isAtten);

    void showSearchStocks(List<Stock> stocks);

    void refreshAttenState(int position, int attenState);
}
