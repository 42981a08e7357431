/*
 * Presenter contract bound to IRechargeView with three no-argument void methods: getPayInfo,
 * getPayData and pay.
 */
package com.belrara.pegasus.mvp.presenters;

import com.belrara.pegasus.mvp.views.IRechargeView;

public interface IRechargePresenter extends MVPPresenter<IRechargeView> {

    void getPayInfo();

    void getPayData();

    void pay();
}
