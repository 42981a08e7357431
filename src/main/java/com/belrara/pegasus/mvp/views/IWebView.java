/*
 * Web view contract; reLoad is called on each bind status event.
 */
package com.belrara.pegasus.mvp.views;

public interface IWebView extends MVPView {

    void reLoad();
}
