package com.belrara.pegasus.di.modules;

import com.belrara.model.rest.IModifyPasswordModel;

import dagger.internal.Factory;

/**
 * Supplies IModifyPasswordModel by calling ModifyPasswordModule.provideModifyPasswordModel() on
 * every get(); nothing is cached here. Callers wrap it in a ScopedProvider to share one instance.
 */
public final class ModifyPasswordModule_ProvideModifyPasswordModelFactory
        implements Factory<IModifyPasswordModel> {
    private final ModifyPasswordModule module;

    public ModifyPasswordModule_ProvideModifyPasswordModelFactory(
            ModifyPasswordModule module) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public IModifyPasswordModel get() {
        IModifyPasswordModel provided =
                module.provideModifyPasswordModel();
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IModifyPasswordModel> create(
            ModifyPasswordModule module) {
        return new ModifyPasswordModule_ProvideModifyPasswordModelFactory(module);
    }
}
