package com.belrara.pegasus.di.modules;

import com.belrara.model.rest.IBuyStockModel;

import dagger.internal.Factory;

/**
 * Supplies IBuyStockModel by calling IBuyStockModule.provideBuyStockModel() on every get();
 * nothing is cached here. Callers wrap it in a ScopedProvider to share one instance.
 */
public final class IBuyStockModule_ProvideBuyStockModelFactory
        implements Factory<IBuyStockModel> {
    private final IBuyStockModule module;

    public IBuyStockModule_ProvideBuyStockModelFactory(
            IBuyStockModule module) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public IBuyStockModel get() {
        IBuyStockModel provided =
                module.provideBuyStockModel();
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IBuyStockModel> create(
            IBuyStockModule module) {
        return new IBuyStockModule_ProvideBuyStockModelFactory(module);
    }
}
