package com.belrara.pegasus.di.modules;

import com.belrara.model.rest.IDealModel;

import dagger.internal.Factory;

/**
 * Supplies IDealModel by calling DealModule.provideDealModel() on every get(); nothing is cached
 * here. Callers wrap it in a ScopedProvider to share one instance.
 */
public final class DealModule_ProvideDealModelFactory
        implements Factory<IDealModel> {
    private final DealModule module;

    public DealModule_ProvideDealModelFactory(
            DealModule module) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public IDealModel get() {
        IDealModel provided =
                module.provideDealModel();
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IDealModel> create(
            DealModule module) {
        return new DealModule_ProvideDealModelFactory(module);
    }
}
