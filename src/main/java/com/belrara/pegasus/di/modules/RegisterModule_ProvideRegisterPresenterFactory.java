/*
 * Supplies an IRegisterPresenter on each get() call by asking a provider for a
 * RegisterPresenterImpl and passing it through RegisterModule's provider method. The static
 * create() and the constructor yield the same object, and both expect non-null arguments.
 */
package com.belrara.pegasus.di.modules;

import com.belrara.pegasus.mvp.presenters.IRegisterPresenter;
import com.belrara.pegasus.mvp.presenters.impl.RegisterPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterModule_ProvideRegisterPresenterFactory
        implements Factory<IRegisterPresenter> {
    private final RegisterModule module;
    private final Provider<RegisterPresenterImpl> registerPresenterProvider;

    public RegisterModule_ProvideRegisterPresenterFactory(
            RegisterModule module, Provider<RegisterPresenterImpl> registerPresenterProvider) {
        // These asserts run only when the JVM has assertions enabled, so otherwise a null module
        // or provider is stored silently and fails later in get().
        assert module != null;
        this.module = module;
        assert registerPresenterProvider != null;
        this.registerPresenterProvider = registerPresenterProvider;
    }

    @Override
    public IRegisterPresenter get() {
        // The implementation provider is called on every get(), so whether two calls share one
        // instance depends on that provider, not on this class.
        IRegisterPresenter provided =
                module.provideRegisterPresenter(registerPresenterProvider.get());
        // A null from the module method is rejected here with a NullPointerException instead of
        // reaching the caller.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IRegisterPresenter> create(
            RegisterModule module, Provider<RegisterPresenterImpl> registerPresenterProvider) {
        return new RegisterModule_ProvideRegisterPresenterFactory(
                module, registerPresenterProvider);
    }
}
