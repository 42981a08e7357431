/*
 * Presenter contract for an IDealStockView: buy and sell taking code, price and number as strings,
 * stock, money and sellable-number lookups, position-indexed number and price choices, a search,
 * and a price-and-number text observable hook.
 */
package com.belrara.pegasus.mvp.presenters;

import com.belrara.pegasus.mvp.views.IDealStockView;

import rx.Observable;

public interface IDealStockPresenter extends MVPPresenter<IDealStockView> {
    void getStockInfo(String stockCode);

    void getUseableMoney();

    void setDealFlag(int dealFlag);

    void getUseableSellNumber(String stockCode);

    void attachMoneyEvent(Observable<CharSequence> price, Observable<CharSequence> number);

    void getNumber(int position);

    void getPrice(int position);

    void search(String keyWord);

    void setFollowPrice(int followPriceFlag);

    void buy(String stockCode, String price, String number);

    void sell(String stockCode, String price, String number);

    void getSpaceNumber(int position);
}
