/*
 * Time-share chart view; StockTimePresenterImpl passes the data's volume as yestodayClose,
 * together with the rows.
 */
package com.belrara.pegasus.mvp.views;

import com.belrara.model.entities.Stock;

import java.util.List;

public interface IStockTimeView extends MVPView {
    void refreshStock(Stock stock);

    void setStockTimeView(long yestodayClose, List<List<String>> stockTimesList);
}
