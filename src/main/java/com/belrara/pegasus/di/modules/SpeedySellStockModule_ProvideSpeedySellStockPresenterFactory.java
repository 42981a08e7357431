/*
 * Supplies the presenter bound to ISpeedySellStockPresenter: on each get() it takes a fresh
 * SpeedySellStockPresenterImpl from its provider, passes it to
 * SpeedySellStockModule.provideSpeedySellStockPresenter, and returns what the module gives back.
 * The module decides the result, which may or may not be the instance passed in. A null result is
 * turned into an exception here.
 */
package com.belrara.pegasus.di.modules;

import com.belrara.pegasus.mvp.presenters.ISpeedySellStockPresenter;
import com.belrara.pegasus.mvp.presenters.impl.SpeedySellStockPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ISpeedySellStockPresenter by passing the SpeedySellStockPresenterImpl from the provider
 * through SpeedySellStockModule. Nothing is cached here; scoping is applied around it.
 */
public final class SpeedySellStockModule_ProvideSpeedySellStockPresenterFactory
        implements Factory<ISpeedySellStockPresenter> {
    private final SpeedySellStockModule module;
    /**
     * Whether get() receives a new or a shared impl depends on this provider's own scoping, not on
     * this class.
     */
    private final Provider<SpeedySellStockPresenterImpl> speedySellStockPresenterProvider;

    public SpeedySellStockModule_ProvideSpeedySellStockPresenterFactory(
            SpeedySellStockModule module,
            Provider<SpeedySellStockPresenterImpl> speedySellStockPresenterProvider) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
        assert speedySellStockPresenterProvider != null;
        this.speedySellStockPresenterProvider = speedySellStockPresenterProvider;
    }

    @Override
    public ISpeedySellStockPresenter get() {
        // The provider is asked again on every get().
        ISpeedySellStockPresenter provided =
                module.provideSpeedySellStockPresenter(speedySellStockPresenterProvider.get());
        // A null from the module fails here, at the point of injection, rather than reaching the
        // injected field and failing later.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ISpeedySellStockPresenter> create(
            SpeedySellStockModule module,
            Provider<SpeedySellStockPresenterImpl> speedySellStockPresenterProvider) {
        // Passing the provider rather than an instance keeps creating the presenter delayed until
        // get() runs.
        return new SpeedySellStockModule_ProvideSpeedySellStockPresenterFactory(
                module, speedySellStockPresenterProvider);
    }
}
