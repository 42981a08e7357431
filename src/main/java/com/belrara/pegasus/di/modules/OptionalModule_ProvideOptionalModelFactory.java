package com.belrara.pegasus.di.modules;

import com.belrara.model.rest.IOptionalModel;

import dagger.internal.Factory;

/**
 * Supplies IOptionalModel by calling OptionalModule.provideOptionalModel() on every get(); nothing
 * is cached here. Callers wrap it in a ScopedProvider to share one instance.
 */
public final class OptionalModule_ProvideOptionalModelFactory
        implements Factory<IOptionalModel> {
    private final OptionalModule module;

    public OptionalModule_ProvideOptionalModelFactory(
            OptionalModule module) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public IOptionalModel get() {
        IOptionalModel provided =
                module.provideOptionalModel();
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IOptionalModel> create(
            OptionalModule module) {
        return new OptionalModule_ProvideOptionalModelFactory(module);
    }
}
