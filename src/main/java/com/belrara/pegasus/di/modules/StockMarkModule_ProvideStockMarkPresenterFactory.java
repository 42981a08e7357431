package com.belrara.pegasus.di.modules;

import com.belrara.pegasus.mvp.presenters.IStockMarkPresenter;
import com.belrara.pegasus.mvp.presenters.impl.StockMarkPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies IStockMarkPresenter by passing the StockMarkPresenterImpl from the provider through
 * StockMarkModule. Nothing is cached here; scoping is applied around it.
 */
public final class StockMarkModule_ProvideStockMarkPresenterFactory
        implements Factory<IStockMarkPresenter> {
    private final StockMarkModule module;
    private final Provider<StockMarkPresenterImpl> stockMarkPresenterProvider;

    public StockMarkModule_ProvideStockMarkPresenterFactory(
            StockMarkModule module,
            Provider<StockMarkPresenterImpl> stockMarkPresenterProvider) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
        assert stockMarkPresenterProvider != null;
        this.stockMarkPresenterProvider = stockMarkPresenterProvider;
    }

    @Override
    public IStockMarkPresenter get() {
        // The provider is asked again on every get().
        IStockMarkPresenter provided =
                module.provideStockMarkPresenter(stockMarkPresenterProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IStockMarkPresenter> create(
            StockMarkModule module,
            Provider<StockMarkPresenterImpl> stockMarkPresenterProvider) {
        return new StockMarkModule_ProvideStockMarkPresenterFactory(
                module, stockMarkPresenterProvider);
    }
}
