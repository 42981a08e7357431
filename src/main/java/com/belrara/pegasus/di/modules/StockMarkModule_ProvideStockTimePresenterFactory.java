package com.belrara.pegasus.di.modules;

import com.belrara.pegasus.mvp.presenters.IStockTimePresenter;
import com.belrara.pegasus.mvp.presenters.impl.StockTimePresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies IStockTimePresenter by passing the StockTimePresenterImpl from the provider through
 * StockMarkModule. Nothing is cached here; scoping is applied around it.
 */
public final class StockMarkModule_ProvideStockTimePresenterFactory
        implements Factory<IStockTimePresenter> {
    private final StockMarkModule module;
    private final Provider<StockTimePresenterImpl> stockTimePresenterProvider;

    public StockMarkModule_ProvideStockTimePresenterFactory(
            StockMarkModule module,
            Provider<StockTimePresenterImpl> stockTimePresenterProvider) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
        assert stockTimePresenterProvider != null;
        this.stockTimePresenterProvider = stockTimePresenterProvider;
    }

    @Override
    public IStockTimePresenter get() {
        // The provider is asked again on every get().
        IStockTimePresenter provided =
                module.provideStockTimePresenter(stockTimePresenterProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IStockTimePresenter> create(
            StockMarkModule module,
            Provider<StockTimePresenterImpl> stockTimePresenterProvider) {
        return new StockMarkModule_ProvideStockTimePresenterFactory(
                module, stockTimePresenterProvider);
    }
}
