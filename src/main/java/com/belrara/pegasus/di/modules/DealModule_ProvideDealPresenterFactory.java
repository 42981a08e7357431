package com.belrara.pegasus.di.modules;

import com.belrara.pegasus.mvp.presenters.IDealPresenter;
import com.belrara.pegasus.mvp.presenters.impl.DealPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies IDealPresenter by passing the DealPresenterImpl from the provider through DealModule.
 * Nothing is cached here; scoping is applied around it.
 */
public final class DealModule_ProvideDealPresenterFactory
        implements Factory<IDealPresenter> {
    private final DealModule module;
    private final Provider<DealPresenterImpl> dealPresenterProvider;

    public DealModule_ProvideDealPresenterFactory(
            DealModule module,
            Provider<DealPresenterImpl> dealPresenterProvider) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
        assert dealPresenterProvider != null;
        this.dealPresenterProvider = dealPresenterProvider;
    }

    @Override
    public IDealPresenter get() {
        // The provider is asked again on every get().
        IDealPresenter provided =
                module.provideDealPresenter(dealPresenterProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IDealPresenter> create(
            DealModule module,
            Provider<DealPresenterImpl> dealPresenterProvider) {
        return new DealModule_ProvideDealPresenterFactory(
                module, dealPresenterProvider);
    }
}
