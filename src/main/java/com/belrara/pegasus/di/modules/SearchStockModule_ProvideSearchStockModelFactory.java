package com.belrara.pegasus.di.modules;

import com.belrara.model.rest.ISearchStockModel;

import dagger.internal.Factory;

/**
 * Supplies ISearchStockModel by calling SearchStockModule.provideSearchStockModel() on every
 * get(); nothing is cached here. Callers wrap it in a ScopedProvider to share one instance.
 */
public final class SearchStockModule_ProvideSearchStockModelFactory
        implements Factory<ISearchStockModel> {
    private final SearchStockModule module;

    public SearchStockModule_ProvideSearchStockModelFactory(
            SearchStockModule module) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public ISearchStockModel get() {
        ISearchStockModel provided =
                module.provideSearchStockModel();
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ISearchStockModel> create(
            SearchStockModule module) {
        return new SearchStockModule_ProvideSearchStockModelFactory(module);
    }
}
