package com.belrara.pegasus.di.modules;

import com.belrara.pegasus.mvp.presenters.IStockKChartPresenter;
import com.belrara.pegasus.mvp.presenters.impl.StockKChartPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies IStockKChartPresenter by passing the StockKChartPresenterImpl from the provider through
 * StockMarkModule. Nothing is cached here; scoping is applied around it.
 */
public final class StockMarkModule_ProvideStockKChartPresenterFactory
        implements Factory<IStockKChartPresenter> {
    private final StockMarkModule module;
    private final Provider<StockKChartPresenterImpl> stockKChartPresenterProvider;

    public StockMarkModule_ProvideStockKChartPresenterFactory(
            StockMarkModule module,
            Provider<StockKChartPresenterImpl> stockKChartPresenterProvider) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
        assert stockKChartPresenterProvider != null;
        this.stockKChartPresenterProvider = stockKChartPresenterProvider;
    }

    @Override
    public IStockKChartPresenter get() {
        // The provider is asked again on every get().
        IStockKChartPresenter provided =
                module.provideStockKChartPresenter(stockKChartPresenterProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IStockKChartPresenter> create(
            StockMarkModule module,
            Provider<StockKChartPresenterImpl> stockKChartPresenterProvider) {
        return new StockMarkModule_ProvideStockKChartPresenterFactory(
                module, stockKChartPresenterProvider);
    }
}
