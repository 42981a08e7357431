/*
 * Presenter contract bound to the base MVPView type, not a dedicated view, with three no-argument
 * methods.
 */
package com.belrara.pegasus.mvp.presenters;

import com.belrara.pegasus.mvp.views.MVPView;

public interface IUpdateInfoPresenter extends MVPPresenter<MVPView> {

    void getAllStockInfo();

    void getSocketAddress();

    void getMarkStatus();
}
