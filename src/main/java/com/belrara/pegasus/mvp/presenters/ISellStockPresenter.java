/*
 * Presenter contract bound to ISellStockView whose attachEvent takes an Android EditText and
 * RadioGroup, so implementations work with the view's widgets directly. The other methods pass
 * codes, prices and quantities as strings or int types, and getAmount is the only one that returns
 * a value.
 */
package com.belrara.pegasus.mvp.presenters;

import android.widget.EditText;
import android.widget.RadioGroup;

import com.belrara.pegasus.mvp.views.ISellStockView;

public interface ISellStockPresenter extends MVPPresenter<ISellStockView> {

    void getStockDetial(String input);

    void verifyOrder();

    void setFollowPrice(int type);

    void getPrice(int type);

    void search(String key);

    String getAmount();

    void getSellNum(String text);

    void sell(String code, String price, String num);

    void attachEvent(EditText etCode, RadioGroup rgAmounts);
}
