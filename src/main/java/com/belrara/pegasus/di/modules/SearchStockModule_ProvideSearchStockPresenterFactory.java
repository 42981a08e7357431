package com.belrara.pegasus.di.modules;

import com.belrara.pegasus.mvp.presenters.ISearchPresenter;
import com.belrara.pegasus.mvp.presenters.impl.SearchPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ISearchPresenter by passing the SearchPresenterImpl from the provider through
 * SearchStockModule. Nothing is cached here; scoping is applied around it.
 */
public final class SearchStockModule_ProvideSearchStockPresenterFactory
        implements Factory<ISearchPresenter> {
    private final SearchStockModule module;
    private final Provider<SearchPresenterImpl> searchStockPresenterProvider;

    public SearchStockModule_ProvideSearchStockPresenterFactory(
            SearchStockModule module,
            Provider<SearchPresenterImpl> searchStockPresenterProvider) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
        assert searchStockPresenterProvider != null;
        this.searchStockPresenterProvider = searchStockPresenterProvider;
    }

    @Override
    public ISearchPresenter get() {
        // The provider is asked again on every get().
        ISearchPresenter provided =
                module.provideSearchStockPresenter(searchStockPresenterProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ISearchPresenter> create(
            SearchStockModule module,
            Provider<SearchPresenterImpl> searchStockPresenterProvider) {
        return new SearchStockModule_ProvideSearchStockPresenterFactory(
                module, searchStockPresenterProvider);
    }
}
