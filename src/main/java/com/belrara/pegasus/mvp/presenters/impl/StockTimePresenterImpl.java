/*
 * Loads intraday time-share data and full K-chart data for a stock through the injected model,
 * then pushes each result to the view. Both loaders share subscribeTime. It runs the model's
 * observable on an IO thread, delivers results on the Android main thread, and routes errors and
 * completion to the inherited mError and mComplete handlers. getStockTime also records the
 * requested code, so later stock-detail pushes are filtered to that stock.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.model.entities.Stock;
import com.belrara.model.entities.StockTime;
import com.belrara.model.rest.IStockMarkModel;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.presenters.IStockTimePresenter;
import com.belrara.pegasus.mvp.views.IStockTimeView;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StockTimePresenterImpl extends BasePresenter<IStockTimeView> implements IStockTimePresenter {

    @Inject
    IStockMarkModel mModel;

    private String code;

    @Inject
    public StockTimePresenterImpl() {
    }

    @Override
    public void getStockTime(String code) {
        this.code = code;
        subscribeTime(mModel.getStockTime(code));
        subscribeStockDetail(code);
    }

    @Override
    public void getAllKChart(String code) {
        subscribeTime(mModel.getAllKChart(code));
    }

    private void subscribeTime(Observable<StockTime> observable) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(stockTime -> mView.setStockTimeView(stockTime.getData().getVolume(), stockTime.getDataList()), mError, mComplete);
    }

    @Override
    protected void onReceiveStockDetail(Stock stock) {
        // code is null until getStockTime runs, so any detail arriving before then is dropped,
        // because equals is called on the stock's code and not on the field.
        if (stock.getStock_code().equals(code)){
            mView.refreshStock(stock);
        }
    }
}
