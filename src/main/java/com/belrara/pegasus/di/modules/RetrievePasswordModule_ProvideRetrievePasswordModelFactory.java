package com.belrara.pegasus.di.modules;

import com.belrara.model.rest.IRetrievePasswordModel;

import dagger.internal.Factory;

/**
 * Supplies IRetrievePasswordModel by calling RetrievePasswordModule.provideRetrievePasswordModel()
 * on every get(); nothing is cached here. Callers wrap it in a ScopedProvider to share one
 * instance.
 */
public final class RetrievePasswordModule_ProvideRetrievePasswordModelFactory
        implements Factory<IRetrievePasswordModel> {
    private final RetrievePasswordModule module;

    public RetrievePasswordModule_ProvideRetrievePasswordModelFactory(
            RetrievePasswordModule module) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public IRetrievePasswordModel get() {
        IRetrievePasswordModel provided =
                module.provideRetrievePasswordModel();
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IRetrievePasswordModel> create(
            RetrievePasswordModule module) {
        return new RetrievePasswordModule_ProvideRetrievePasswordModelFactory(module);
    }
}
