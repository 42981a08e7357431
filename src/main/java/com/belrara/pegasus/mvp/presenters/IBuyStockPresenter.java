/*
 * Presenter contract for an IBuyStockView: lookups by stock code, flag-chosen prices, an order
 * taking code, price and number as strings, a keyword search, and hooks taking text and mode
 * observables or an EditText and SeekBar.
 */
package com.belrara.pegasus.mvp.presenters;

import android.widget.EditText;
import android.widget.SeekBar;

import com.belrara.pegasus.mvp.views.IBuyStockView;

import rx.Observable;

public interface IBuyStockPresenter extends MVPPresenter<IBuyStockView> {

    void getStockDetial(String stockCode);

    void getUsableMoney(String stockCode);

    void getPrice(int flag);

    void setFollowPrice(int followPriceFlag);

    void verifyOrder();

    void buy(String stockCode, String price, String number);

    void attachMoneyEvent(Observable<CharSequence> priceObervable,
                          Observable<CharSequence> numberObservable,
                          Observable<Integer> mode);

    void attachEvent(EditText mStockPrice, SeekBar authoritySeek);

    void search(String keyWord);

}
