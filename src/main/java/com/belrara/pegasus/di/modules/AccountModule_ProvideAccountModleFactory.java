package com.belrara.pegasus.di.modules;

import com.belrara.model.rest.IAccountModel;

import dagger.internal.Factory;

/**
 * Supplies IAccountModel by calling AccountModule.provideAccountModle() on every get(); nothing is
 * cached here. Callers wrap it in a ScopedProvider to share one instance.
 */
public final class AccountModule_ProvideAccountModleFactory
        implements Factory<IAccountModel> {
    private final AccountModule module;

    public AccountModule_ProvideAccountModleFactory(
            AccountModule module) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public IAccountModel get() {
        IAccountModel provided =
                module.provideAccountModle();
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IAccountModel> create(
            AccountModule module) {
        return new AccountModule_ProvideAccountModleFactory(module);
    }
}
