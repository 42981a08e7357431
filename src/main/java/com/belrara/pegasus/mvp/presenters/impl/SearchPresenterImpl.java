/*
 * Runs stock searches as the user types and lets a result row be followed or unfollowed.
 * getSearchStocks keeps the latest keyword in kwd and the running search in call. It cancels that
 * search before starting a new one, or when the keyword is emptied, and results go to the view's
 * showSearchStocks. addAtten and cancelAtten store the keyword of the moment in curKwd. Their
 * callbacks compare it with kwd before touching a row.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import android.text.TextUtils;

import com.belrara.common.utils.CustomToast;
import com.belrara.model.rest.ISearchStockModel;
import com.belrara.pegasus.constants.StockConstants;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.presenters.ISearchPresenter;
import com.belrara.pegasus.mvp.views.ISearchStockView;

import javax.inject.Inject;

import rx.Subscription;

public class SearchPresenterImpl extends BasePresenter<ISearchStockView> implements
        ISearchPresenter {

    @Inject
    ISearchStockModel mModel;
    /**
     * Subscription of the latest search, kept so that a later keyword can cancel it.
     */
    private Subscription call;
    /**
     * Keyword in force when the last follow or unfollow request was made.
     */
    private String curKwd;
    /**
     * Keyword of the latest search; null before the first search and after the field is emptied.
     */
    private String kwd;

    @Inject
    public SearchPresenterImpl() {
    }

    @Override
    public void getSearchStocks(String key) {
        // Each call starts its own thread; the threads search one at a time. call is null when
        // there was no network.
        new Thread(() -> {
            // Locking the presenter keeps kwd and call consistent between the search threads.
            synchronized (this) {
                // With no earlier keyword there is nothing to cancel, so a search starts directly.
                if (kwd == null) {
                    kwd = key;
                    call = subscribeList(mModel.searchStock(kwd), mView::showSearchStocks);
                } else if (TextUtils.isEmpty(key)) {
                    kwd = null;
                    if (call != null && !call.isUnsubscribed())
                        call.unsubscribe();
                } else {
                    kwd = key;
                    if (call != null && !call.isUnsubscribed())
                        call.unsubscribe();
                    call = subscribeList(mModel.searchStock(kwd), mView::showSearchStocks);
                }
            }
        }).start();
    }

    @Override
    public void addAtten(int position, String code) {
        mView.progressShow();
        subscribe(mModel.attenStock(code), bean -> {
            CustomToast.showToast("关注成功");
            // The row is updated only if the keyword is unchanged (an emptied field included),
            // because position refers to that result list.
            if (TextUtils.equals(curKwd, kwd))
                mView.refreshAttenState(position, StockConstants.FLAG_ATTEN);
        });
        // Set after subscribe, so curKwd holds the keyword from when the request was made, not
        // from when its result arrives.
        curKwd = kwd;
    }

    @Override
    public void cancelAtten(int position, String code) {
        mView.progressShow();
        // The code is sent as a one-element JSON string array; for example, 600000 becomes
        // ["600000"].
        subscribe(mModel.cancelStock("[\"" + code + "\"]"), bean -> {
            CustomToast.showToast("取消关注");
            if (TextUtils.equals(curKwd, kwd))
                mView.refreshAttenState(position, StockConstants.FLAG_UNATTEN);
        });
        curKwd = kwd;
    }
}
