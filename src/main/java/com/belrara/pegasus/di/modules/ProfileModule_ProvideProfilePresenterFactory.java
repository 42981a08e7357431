package com.belrara.pegasus.di.modules;

import com.belrara.pegasus.mvp.presenters.IProfilePresenter;
import com.belrara.pegasus.mvp.presenters.impl.ProfilePresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies IProfilePresenter by passing the ProfilePresenterImpl from the provider through
 * ProfileModule. Nothing is cached here; scoping is applied around it.
 */
public final class ProfileModule_ProvideProfilePresenterFactory
        implements Factory<IProfilePresenter> {
    private final ProfileModule module;
    private final Provider<ProfilePresenterImpl> profilePresenterImplProvider;

    public ProfileModule_ProvideProfilePresenterFactory(
            ProfileModule module,
            Provider<ProfilePresenterImpl> profilePresenterImplProvider) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
        assert profilePresenterImplProvider != null;
        this.profilePresenterImplProvider = profilePresenterImplProvider;
    }

    @Override
    public IProfilePresenter get() {
        // The provider is asked again on every get().
        IProfilePresenter provided =
                module.provideProfilePresenter(profilePresenterImplProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IProfilePresenter> create(
            ProfileModule module,
            Provider<ProfilePresenterImpl> profilePresenterImplProvider) {
        return new ProfileModule_ProvideProfilePresenterFactory(
                module, profilePresenterImplProvider);
    }
}
