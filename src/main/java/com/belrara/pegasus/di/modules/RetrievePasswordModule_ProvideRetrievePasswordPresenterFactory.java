/*
 * Produces an IRetrievePasswordPresenter on each get() call. It first takes a
 * RetrievePasswordPresentImpl from the stored provider, then routes it through
 * RetrievePasswordModule's provider method. The constructor and the static create() build the same
 * object from a non-null module and provider.
 */
package com.belrara.pegasus.di.modules;

import com.belrara.pegasus.mvp.presenters.IRetrievePasswordPresenter;
import com.belrara.pegasus.mvp.presenters.impl.RetrievePasswordPresentImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrievePasswordModule_ProvideRetrievePasswordPresenterFactory
        implements Factory<IRetrievePasswordPresenter> {
    private final RetrievePasswordModule module;
    private final Provider<RetrievePasswordPresentImpl> presentProvider;

    public RetrievePasswordModule_ProvideRetrievePasswordPresenterFactory(
            RetrievePasswordModule module, Provider<RetrievePasswordPresentImpl> presentProvider) {
        // With assertions disabled, as in a normal JVM run, these checks do nothing, and a null
        // argument surfaces only when get() dereferences it.
        assert module != null;
        this.module = module;
        assert presentProvider != null;
        this.presentProvider = presentProvider;
    }

    @Override
    public IRetrievePasswordPresenter get() {
        // get() calls the provider anew each time, so instance sharing across calls is decided by
        // that provider.
        IRetrievePasswordPresenter provided =
                module.provideRetrievePasswordPresenter(presentProvider.get());
        // A null result is turned into a NullPointerException with a fixed message rather than
        // returned.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IRetrievePasswordPresenter> create(
            RetrievePasswordModule module, Provider<RetrievePasswordPresentImpl> presentProvider) {
        return new RetrievePasswordModule_ProvideRetrievePasswordPresenterFactory(
                module, presentProvider);
    }
}
