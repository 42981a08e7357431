package com.belrara.pegasus.mvp.presenters;

import com.belrara.pegasus.mvp.views.ISearchStockView;

/**
 * Search contract; addAtten and cancelAtten take a type alongside the code.
 */
public interface ISearchPresenter extends MVPPresenter<ISearchStockView>{
    void getSearchStocks(String key);
    void addAtten(int type, String code);
    void cancelAtten(int type, String code);

}
