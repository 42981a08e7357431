/*
 * Returns an IWebviewPresenter on each get() call by taking a WebViewPersenterImpl from the stored
 * provider and passing it to WebViewMoudule's provider method. The constructor and the static
 * create() build the same object and expect a non-null module and provider.
 */
package com.belrara.pegasus.di.modules;

import com.belrara.pegasus.mvp.presenters.IWebviewPresenter;
import com.belrara.pegasus.mvp.presenters.impl.WebViewPersenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewMoudule_ProvideWebViewPerserterFactory
        implements Factory<IWebviewPresenter> {
    private final WebViewMoudule module;
    private final Provider<WebViewPersenterImpl> persenterProvider;

    public WebViewMoudule_ProvideWebViewPerserterFactory(
            WebViewMoudule module, Provider<WebViewPersenterImpl> persenterProvider) {
        // These asserts are skipped unless assertions are enabled, in which case a null argument
        // is kept and fails only once get() runs.
        assert module != null;
        this.module = module;
        assert persenterProvider != null;
        this.persenterProvider = persenterProvider;
    }

    @Override
    public IWebviewPresenter get() {
        // The provider is invoked on every call, so whether calls share one presenter depends on
        // that provider.
        IWebviewPresenter provided = module.provideWebViewPerserter(persenterProvider.get());
        // A null returned by the module method becomes a NullPointerException here instead of
        // being passed on.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IWebviewPresenter> create(
            WebViewMoudule module, Provider<WebViewPersenterImpl> persenterProvider) {
        return new WebViewMoudule_ProvideWebViewPerserterFactory(module, persenterProvider);
    }
}
