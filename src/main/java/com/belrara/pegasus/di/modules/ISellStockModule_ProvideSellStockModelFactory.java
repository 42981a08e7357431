package com.belrara.pegasus.di.modules;

import com.belrara.model.rest.ISellStockModel;

import dagger.internal.Factory;

/**
 * Supplies ISellStockModel by calling ISellStockModule.provideSellStockModel() on every get();
 * nothing is cached here. Callers wrap it in a ScopedProvider to share one instance.
 */
public final class ISellStockModule_ProvideSellStockModelFactory
        implements Factory<ISellStockModel> {
    private final ISellStockModule module;

    public ISellStockModule_ProvideSellStockModelFactory(
            ISellStockModule module) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public ISellStockModel get() {
        ISellStockModel provided =
                module.provideSellStockModel();
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ISellStockModel> create(
            ISellStockModule module) {
        return new ISellStockModule_ProvideSellStockModelFactory(module);
    }
}
