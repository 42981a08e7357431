/*
 * Binds the web-view presenter interface to WebViewPersenterImpl in activity scope. This module
 * declares that single binding and no model.
 */
package com.belrara.pegasus.di.modules;

import com.belrara.pegasus.di.scopes.ActivityScope;
import com.belrara.pegasus.mvp.presenters.IWebviewPresenter;
import com.belrara.pegasus.mvp.presenters.impl.WebViewPersenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class WebViewMoudule {
    @ActivityScope
    @Provides
    IWebviewPresenter provideWebViewPerserter(WebViewPersenterImpl persenter) {
        return persenter;
    }
}
