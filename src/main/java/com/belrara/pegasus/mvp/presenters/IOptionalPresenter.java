/*
 * Presenter contract bound to IOptionalView that adds one no-argument method, getStocks.
 */
package com.belrara.pegasus.mvp.presenters;

import com.belrara.pegasus.mvp.views.IOptionalView;

public interface IOptionalPresenter extends MVPPresenter<IOptionalView> {

    void getStocks();
}
