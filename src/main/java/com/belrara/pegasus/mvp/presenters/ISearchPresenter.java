package com.belrara.pegasus.mvp.presenters;

import com.belrara.pegasus.mvp.views.ISearchStockView;

/**
 * Search contract; addAtten and cancelAtten take the row position alongside the code.
 */
public interface ISearchPresenter extends MVPPresenter<ISearchStockView>{
    void getSearchStocks(String key);
    void addAtten(int position, String code);
    void cancelAtten(int position, String code);

}
