package com.belrara.pegasus.di.modules;

import com.belrara.model.rest.IStockMarkModel;

import dagger.internal.Factory;

/**
 * Supplies IStockMarkModel by calling StockMarkModule.provideStockMarkModel() on every get();
 * nothing is cached here. Callers wrap it in a ScopedProvider to share one instance.
 */
public final class StockMarkModule_ProvideStockMarkModelFactory
        implements Factory<IStockMarkModel> {
    private final StockMarkModule module;

    public StockMarkModule_ProvideStockMarkModelFactory(
            StockMarkModule module) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public IStockMarkModel get() {
        IStockMarkModel provided =
                module.provideStockMarkModel();
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IStockMarkModel> create(
            StockMarkModule module) {
        return new StockMarkModule_ProvideStockMarkModelFactory(module);
    }
}
