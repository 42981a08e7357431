package com.belrara.pegasus.di.modules;

import com.belrara.pegasus.mvp.presenters.IRechargePresenter;
import com.belrara.pegasus.mvp.presenters.impl.RechargePresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies IRechargePresenter by passing the RechargePresenterImpl from the provider through
 * RechargeModule. Nothing is cached here; scoping is applied around it.
 */
public final class RechargeModule_ProvideRechargePresenterFactory
        implements Factory<IRechargePresenter> {
    private final RechargeModule module;
    private final Provider<RechargePresenterImpl> rechargePresenterImplProvider;

    public RechargeModule_ProvideRechargePresenterFactory(
            RechargeModule module,
            Provider<RechargePresenterImpl> rechargePresenterImplProvider) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
        assert rechargePresenterImplProvider != null;
        this.rechargePresenterImplProvider = rechargePresenterImplProvider;
    }

    @Override
    public IRechargePresenter get() {
        // The provider is asked again on every get().
        IRechargePresenter provided =
                module.provideRechargePresenter(rechargePresenterImplProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IRechargePresenter> create(
            RechargeModule module,
            Provider<RechargePresenterImpl> rechargePresenterImplProvider) {
        return new RechargeModule_ProvideRechargePresenterFactory(
                module, rechargePresenterImplProvider);
    }
}
