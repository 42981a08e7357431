/*
 * View contract for editing a stock list: it exposes the stocks and sets the delete text.
 */
package com.belrara.pegasus.mvp.views;

import com.belrara.model.entities.Stock;

import java.util.List;

public interface IEditOptionalView extends MVPView {
    void setDeleteText(String delete);

    List<Stock> getStocks();
}
