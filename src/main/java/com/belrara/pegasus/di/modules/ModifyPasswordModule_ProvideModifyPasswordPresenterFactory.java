/*
 * Adapts ModifyPasswordModule's presenter binding to the Factory interface: get() pulls a
 * ModifyPasswordPresenterImpl from the injected provider, passes it to
 * provideModifyPasswordPresenter, and returns the module's result as IModifyPasswordPresenter. The
 * module and provider are fixed at construction and used by every call.
 */
package com.belrara.pegasus.di.modules;

import com.belrara.pegasus.mvp.presenters.IModifyPasswordPresenter;
import com.belrara.pegasus.mvp.presenters.impl.ModifyPasswordPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies IModifyPasswordPresenter by passing the ModifyPasswordPresenterImpl from the provider
 * through ModifyPasswordModule. Nothing is cached here; scoping is applied around it.
 */
public final class ModifyPasswordModule_ProvideModifyPasswordPresenterFactory
        implements Factory<IModifyPasswordPresenter> {
    private final ModifyPasswordModule module;
    /**
     * Whether each get() yields a new or a shared implementation depends on how this provider is
     * built, not on this class.
     */
    private final Provider<ModifyPasswordPresenterImpl> modifyPasswordPresenterProvider;

    public ModifyPasswordModule_ProvideModifyPasswordPresenterFactory(
            ModifyPasswordModule module,
            Provider<ModifyPasswordPresenterImpl> modifyPasswordPresenterProvider) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
        assert modifyPasswordPresenterProvider != null;
        this.modifyPasswordPresenterProvider = modifyPasswordPresenterProvider;
    }

    @Override
    public IModifyPasswordPresenter get() {
        // The provider is asked again on every get().
        IModifyPasswordPresenter provided =
                module.provideModifyPasswordPresenter(modifyPasswordPresenterProvider.get());
        // A null from the module fails fast here with a NullPointerException, so no caller ever
        // receives a null presenter.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Gives the same result as the constructor, but typed as Factory so callers depend only on the
     * interface.
     */
    public static Factory<IModifyPasswordPresenter> create(
            ModifyPasswordModule module,
            Provider<ModifyPasswordPresenterImpl> modifyPasswordPresenterProvider) {
        return new ModifyPasswordModule_ProvideModifyPasswordPresenterFactory(
                module, modifyPasswordPresenterProvider);
    }
}
