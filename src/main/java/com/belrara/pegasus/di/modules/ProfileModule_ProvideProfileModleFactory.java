package com.belrara.pegasus.di.modules;

import com.belrara.model.rest.IProfileModel;

import dagger.internal.Factory;

/**
 * Supplies IProfileModel by calling ProfileModule.provideProfileModle() on every get(); nothing is
 * cached here. Callers wrap it in a ScopedProvider to share one instance.
 */
public final class ProfileModule_ProvideProfileModleFactory
        implements Factory<IProfileModel> {
    private final ProfileModule module;

    public ProfileModule_ProvideProfileModleFactory(
            ProfileModule module) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public IProfileModel get() {
        IProfileModel provided =
                module.provideProfileModle();
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IProfileModel> create(
            ProfileModule module) {
        return new ProfileModule_ProvideProfileModleFactory(module);
    }
}
