package com.belrara.pegasus.di.modules;

import com.belrara.pegasus.mvp.presenters.IAccountPresenter;
import com.belrara.pegasus.mvp.presenters.impl.AccountPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies IAccountPresenter by passing the AccountPresenterImpl from the provider through
 * AccountModule. Nothing is cached here; scoping is applied around it.
 */
public final class AccountModule_ProvideAccountPresenterFactory
        implements Factory<IAccountPresenter> {
    private final AccountModule module;
    private final Provider<AccountPresenterImpl> accountPresenterProvider;

    public AccountModule_ProvideAccountPresenterFactory(
            AccountModule module,
            Provider<AccountPresenterImpl> accountPresenterProvider) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
        assert accountPresenterProvider != null;
        this.accountPresenterProvider = accountPresenterProvider;
    }

    @Override
    public IAccountPresenter get() {
        // The provider is asked again on every get().
        IAccountPresenter provided =
                module.provideAccountPresenter(accountPresenterProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IAccountPresenter> create(
            AccountModule module,
            Provider<AccountPresenterImpl> accountPresenterProvider) {
        return new AccountModule_ProvideAccountPresenterFactory(
                module, accountPresenterProvider);
    }
}
