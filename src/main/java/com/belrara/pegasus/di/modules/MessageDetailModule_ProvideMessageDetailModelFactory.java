package com.belrara.pegasus.di.modules;

import com.belrara.model.rest.IMessageDetailModel;

import dagger.internal.Factory;

/**
 * Supplies IMessageDetailModel by calling MessageDetailModule.provideMessageDetailModel() on every
 * get(); nothing is cached here. Callers wrap it in a ScopedProvider to share one instance.
 */
public final class MessageDetailModule_ProvideMessageDetailModelFactory
        implements Factory<IMessageDetailModel> {
    private final MessageDetailModule module;

    public MessageDetailModule_ProvideMessageDetailModelFactory(
            MessageDetailModule module) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public IMessageDetailModel get() {
        IMessageDetailModel provided =
                module.provideMessageDetailModel();
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IMessageDetailModel> create(
            MessageDetailModule module) {
        return new MessageDetailModule_ProvideMessageDetailModelFactory(module);
    }
}
