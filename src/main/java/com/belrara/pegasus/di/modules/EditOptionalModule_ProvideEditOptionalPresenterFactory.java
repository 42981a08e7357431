package com.belrara.pegasus.di.modules;

import com.belrara.pegasus.mvp.presenters.IEditOptionalPresenter;
import com.belrara.pegasus.mvp.presenters.impl.EditOptionalPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies IEditOptionalPresenter by passing the EditOptionalPresenterImpl from the provider
 * through EditOptionalModule. Nothing is cached here; scoping is applied around it.
 */
public final class EditOptionalModule_ProvideEditOptionalPresenterFactory
        implements Factory<IEditOptionalPresenter> {
    private final EditOptionalModule module;
    private final Provider<EditOptionalPresenterImpl> editOptionalPresenterProvider;

    public EditOptionalModule_ProvideEditOptionalPresenterFactory(
            EditOptionalModule module,
            Provider<EditOptionalPresenterImpl> editOptionalPresenterProvider) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
        assert editOptionalPresenterProvider != null;
        this.editOptionalPresenterProvider = editOptionalPresenterProvider;
    }

    @Override
    public IEditOptionalPresenter get() {
        // The provider is asked again on every get().
        IEditOptionalPresenter provided =
                module.provideEditOptionalPresenter(editOptionalPresenterProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IEditOptionalPresenter> create(
            EditOptionalModule module,
            Provider<EditOptionalPresenterImpl> editOptionalPresenterProvider) {
        return new EditOptionalModule_ProvideEditOptionalPresenterFactory(
                module, editOptionalPresenterProvider);
    }
}
