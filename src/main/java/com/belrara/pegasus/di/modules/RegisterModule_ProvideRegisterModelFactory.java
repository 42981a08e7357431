package com.belrara.pegasus.di.modules;

import com.belrara.model.rest.IRegisterModel;

import dagger.internal.Factory;

/**
 * Supplies IRegisterModel by calling RegisterModule.provideRegisterModel() on every get(); nothing
 * is cached here. Callers wrap it in a ScopedProvider to share one instance.
 */
public final class RegisterModule_ProvideRegisterModelFactory
        implements Factory<IRegisterModel> {
    private final RegisterModule module;

    public RegisterModule_ProvideRegisterModelFactory(
            RegisterModule module) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public IRegisterModel get() {
        IRegisterModel provided =
                module.provideRegisterModel();
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IRegisterModel> create(
            RegisterModule module) {
        return new RegisterModule_ProvideRegisterModelFactory(module);
    }
}
