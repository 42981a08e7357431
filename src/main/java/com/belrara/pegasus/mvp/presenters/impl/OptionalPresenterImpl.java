/*
 * Shows the user's stock list and keeps each stock's price and rate current. getStocks loads the
 * list, gives it to the view, then subscribes to a price feed for each stock code. Each price
 * arrives in onReceiveStockPrice, which passes the current price and its rate against the base
 * price to the view. On start, users without a bound account also get two extra subscriptions.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.model.rest.IOptionalModel;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.presenters.IOptionalPresenter;
import com.belrara.pegasus.mvp.views.IOptionalView;
import com.belrara.pegasus.utils.CommUtil;

import javax.inject.Inject;

public class OptionalPresenterImpl extends BasePresenter<IOptionalView> implements
        IOptionalPresenter {
    @Inject
    IOptionalModel mModel;

    @Inject
    public OptionalPresenterImpl() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The two account subscriptions start only when no account is bound.
        if (!CommUtil.isBindAccount()) {
            subscribeIsFirstAccount();
            subscribeBindStatus();
        }
    }

    @Override
    public void getStocks() {
        subscribeList(mModel.getStocks(), stocks -> {
            mView.showStocks(stocks);
            // There is one price subscription per stock code, started after the list reaches the
            // view. An empty list starts none.
            for (int i = 0; i < stocks.size(); i++) {
                subscribeStockPrice(stocks.get(i).getStock_code());
            }
        });
    }

    @Override
    protected void onReceiveStockPrice(String stockCode, double basePrice, double currentPrice) {
        // The rate comes from CommUtil.getRate with the current price first and the base price
        // second.
        mView.refreshStock(stockCode, currentPrice, CommUtil.getRate(currentPrice, basePrice));
    }
}
