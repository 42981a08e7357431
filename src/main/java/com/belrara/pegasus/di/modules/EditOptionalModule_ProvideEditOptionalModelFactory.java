package com.belrara.pegasus.di.modules;

import com.belrara.model.rest.IEditOptionalModel;

import dagger.internal.Factory;

/**
 * Supplies IEditOptionalModel by calling EditOptionalModule.provideEditOptionalModel() on every
 * get(); nothing is cached here. Callers wrap it in a ScopedProvider to share one instance.
 */
public final class EditOptionalModule_ProvideEditOptionalModelFactory
        implements Factory<IEditOptionalModel> {
    private final EditOptionalModule module;

    public EditOptionalModule_ProvideEditOptionalModelFactory(
            EditOptionalModule module) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public IEditOptionalModel get() {
        IEditOptionalModel provided =
                module.provideEditOptionalModel();
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IEditOptionalModel> create(
            EditOptionalModule module) {
        return new EditOptionalModule_ProvideEditOptionalModelFactory(module);
    }
}
