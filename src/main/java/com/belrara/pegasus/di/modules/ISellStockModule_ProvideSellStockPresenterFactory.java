package com.belrara.pegasus.di.modules;

import com.belrara.pegasus.mvp.presenters.ISellStockPresenter;
import com.belrara.pegasus.mvp.presenters.impl.SellStockPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ISellStockPresenter by passing the SellStockPresenterImpl from the provider through
 * ISellStockModule. Nothing is cached here; scoping is applied around it.
 */
public final class ISellStockModule_ProvideSellStockPresenterFactory
        implements Factory<ISellStockPresenter> {
    private final ISellStockModule module;
    private final Provider<SellStockPresenterImpl> sellStockPresenterProvider;

    public ISellStockModule_ProvideSellStockPresenterFactory(
            ISellStockModule module,
            Provider<SellStockPresenterImpl> sellStockPresenterProvider) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
        assert sellStockPresenterProvider != null;
        this.sellStockPresenterProvider = sellStockPresenterProvider;
    }

    @Override
    public ISellStockPresenter get() {
        // The provider is asked again on every get().
        ISellStockPresenter provided =
                module.provideSellStockPresenter(sellStockPresenterProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ISellStockPresenter> create(
            ISellStockModule module,
            Provider<SellStockPresenterImpl> sellStockPresenterProvider) {
        return new ISellStockModule_ProvideSellStockPresenterFactory(
                module, sellStockPresenterProvider);
    }
}
