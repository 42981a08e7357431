/*
 * Presenter contract bound to IWebView that adds nothing beyond the MVPPresenter methods.
 */
package com.belrara.pegasus.mvp.presenters;

import com.belrara.pegasus.mvp.views.IWebView;

public interface IWebviewPresenter extends MVPPresenter<IWebView> {
}
