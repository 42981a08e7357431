package com.belrara.pegasus.di.modules;

import com.belrara.pegasus.mvp.presenters.ILoginPresenter;
import com.belrara.pegasus.mvp.presenters.impl.LoginPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ILoginPresenter by passing the LoginPresenterImpl from the provider through
 * LoginModule. Nothing is cached here; scoping is applied around it.
 */
public final class LoginModule_ProvideLoginPresenterFactory
        implements Factory<ILoginPresenter> {
    private final LoginModule module;
    private final Provider<LoginPresenterImpl> loginPresenterImplProvider;

    public LoginModule_ProvideLoginPresenterFactory(
            LoginModule module,
            Provider<LoginPresenterImpl> loginPresenterImplProvider) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
        assert loginPresenterImplProvider != null;
        this.loginPresenterImplProvider = loginPresenterImplProvider;
    }

    @Override
    public ILoginPresenter get() {
        // The provider is asked again on every get().
        ILoginPresenter provided =
                module.provideLoginPresenter(loginPresenterImplProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ILoginPresenter> create(
            LoginModule module,
            Provider<LoginPresenterImpl> loginPresenterImplProvider) {
        return new LoginModule_ProvideLoginPresenterFactory(
                module, loginPresenterImplProvider);
    }
}
