package com.belrara.pegasus.di.modules;

import com.belrara.model.rest.ILoginModel;

import dagger.internal.Factory;

/**
 * Supplies ILoginModel by calling LoginModule.provideLoginModel() on every get(); nothing is
 * cached here. Callers wrap it in a ScopedProvider to share one instance.
 */
public final class LoginModule_ProvideLoginModelFactory
        implements Factory<ILoginModel> {
    private final LoginModule module;

    public LoginModule_ProvideLoginModelFactory(
            LoginModule module) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public ILoginModel get() {
        ILoginModel provided =
                module.provideLoginModel();
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ILoginModel> create(
            LoginModule module) {
        return new LoginModule_ProvideLoginModelFactory(module);
    }
}
