/*
 * Presenter contract bound to IStockMarkView; five methods take a stock code, and isStockAtten
 * returns void, so any answer is delivered other than by return value. setFloatValue takes a list
 * of strings and releaseLongPress takes nothing.
 */
package com.belrara.pegasus.mvp.presenters;

import com.belrara.pegasus.mvp.views.IStockMarkView;

import java.util.List;

public interface IStockMarkPresenter extends MVPPresenter<IStockMarkView> {


    void getStockInfo(String stockCode);

    void isStockAtten(String stockCode);

    void addAtten(String stockCode);

    void cancelAtten(String stockCode);

    void getTenLevel(String stockCode);

    void setFloatValue(List<String> list);

    void releaseLongPress();
}
