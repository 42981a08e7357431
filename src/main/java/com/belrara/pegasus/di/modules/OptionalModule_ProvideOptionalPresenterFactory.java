package com.belrara.pegasus.di.modules;

import com.belrara.pegasus.mvp.presenters.IOptionalPresenter;
import com.belrara.pegasus.mvp.presenters.impl.OptionalPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies IOptionalPresenter by passing the OptionalPresenterImpl from the provider through
 * OptionalModule. Nothing is cached here; scoping is applied around it.
 */
public final class OptionalModule_ProvideOptionalPresenterFactory
        implements Factory<IOptionalPresenter> {
    private final OptionalModule module;
    private final Provider<OptionalPresenterImpl> optionalPresenterProvider;

    public OptionalModule_ProvideOptionalPresenterFactory(
            OptionalModule module,
            Provider<OptionalPresenterImpl> optionalPresenterProvider) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
        assert optionalPresenterProvider != null;
        this.optionalPresenterProvider = optionalPresenterProvider;
    }

    @Override
    public IOptionalPresenter get() {
        // The provider is asked again on every get().
        IOptionalPresenter provided =
                module.provideOptionalPresenter(optionalPresenterProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IOptionalPresenter> create(
            OptionalModule module,
            Provider<OptionalPresenterImpl> optionalPresenterProvider) {
        return new OptionalModule_ProvideOptionalPresenterFactory(
                module, optionalPresenterProvider);
    }
}
