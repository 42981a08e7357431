package com.belrara.pegasus.di.modules;

import com.belrara.pegasus.mvp.presenters.IBuyStockPresenter;
import com.belrara.pegasus.mvp.presenters.impl.BuyStockPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies IBuyStockPresenter by passing the BuyStockPresenterImpl from the provider through
 * IBuyStockModule. Nothing is cached here; scoping is applied around it.
 */
public final class IBuyStockModule_ProvideBuyStockPresenterFactory
        implements Factory<IBuyStockPresenter> {
    private final IBuyStockModule module;
    private final Provider<BuyStockPresenterImpl> buyStockPresenterProvider;

    public IBuyStockModule_ProvideBuyStockPresenterFactory(
            IBuyStockModule module,
            Provider<BuyStockPresenterImpl> buyStockPresenterProvider) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
        assert buyStockPresenterProvider != null;
        this.buyStockPresenterProvider = buyStockPresenterProvider;
    }

    @Override
    public IBuyStockPresenter get() {
        // The provider is asked again on every get().
        IBuyStockPresenter provided =
                module.provideBuyStockPresenter(buyStockPresenterProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IBuyStockPresenter> create(
            IBuyStockModule module,
            Provider<BuyStockPresenterImpl> buyStockPresenterProvider) {
        return new IBuyStockModule_ProvideBuyStockPresenterFactory(
                module, buyStockPresenterProvider);
    }
}
