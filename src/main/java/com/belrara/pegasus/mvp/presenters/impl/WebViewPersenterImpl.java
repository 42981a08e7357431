/*
 * Presenter for a web view screen that reloads the page whenever the base presenter reports a bind
 * status, whatever the status value is.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.presenters.IWebviewPresenter;
import com.belrara.pegasus.mvp.views.IWebView;

import javax.inject.Inject;

public class WebViewPersenterImpl extends BasePresenter<IWebView> implements IWebviewPresenter {

    @Inject
    public WebViewPersenterImpl() {
    }


    @Override
    protected void onReceiveBindStatus(int status) {
        mView.reLoad();
    }
}
