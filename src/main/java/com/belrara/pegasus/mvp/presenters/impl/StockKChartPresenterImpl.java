package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.model.entities.StockKChart;
import com.belrara.model.rest.IStockMarkModel;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.presenters.IStockKChartPresenter;
import com.belrara.pegasus.mvp.views.IStockKChartView;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads K-line chart data for a stock code and hands only its data list to the view.
 */
public class StockKChartPresenterImpl extends BasePresenter<IStockKChartView>
    implements IStockKChartPresenter {

  @Inject IStockMarkModel mModel;

  @Inject public StockKChartPresenterImpl() {
  }

  @Override public void getDayKChart(String code) {
    subscribeKChart(mModel.getDayKChart(code));
  }

  @Override public void getWeekKChart(String code) {
    subscribeKChart(mModel.getWeekKChart(code));
  }

  private void subscribeKChart (Observable<StockKChart> observable) {
    // The view is captured when subscribing, so results go to the view present at that moment.
    // Fetching runs on the io scheduler and delivery on the main thread. Errors and completion go
    // to the shared mError and mComplete handlers.
    observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .unsubscribeOn(Schedulers.io())
        .flatMap((data) -> Observable.just(data.getDataList()))
        .subscribe(mView::setKChartData, mError, mComplete);
  }
}
