package com.belrara.pegasus.di.modules;

import com.belrara.model.rest.IMessageCenterModel;

import dagger.internal.Factory;

/**
 * Supplies IMessageCenterModel by calling MessageCenterModule.provideMessageCenterModel() on every
 * get(); nothing is cached here. Callers wrap it in a ScopedProvider to share one instance.
 */
public final class MessageCenterModule_ProvideMessageCenterModelFactory
        implements Factory<IMessageCenterModel> {
    private final MessageCenterModule module;

    public MessageCenterModule_ProvideMessageCenterModelFactory(
            MessageCenterModule module) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public IMessageCenterModel get() {
        IMessageCenterModel provided =
                module.provideMessageCenterModel();
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IMessageCenterModel> create(
            MessageCenterModule module) {
        return new MessageCenterModule_ProvideMessageCenterModelFactory(module);
    }
}
