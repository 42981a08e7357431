/*
 * Presenter contract for an IDealView: two list loads, and a cancel taking order id and list
 * position.
 */
package com.belrara.pegasus.mvp.presenters;

import com.belrara.pegasus.mvp.views.IDealView;

public interface IDealPresenter extends MVPPresenter<IDealView> {
    void getHoldList();

    void getEntrustList();

    void cancelOrder(String orderId, int position);

}
