package com.belrara.pegasus.di.modules;

import com.belrara.model.rest.IMessageListModel;

import dagger.internal.Factory;

/**
 * Supplies IMessageListModel by calling MessageListModule.provideMessageListModle() on every
 * get(); nothing is cached here. Callers wrap it in a ScopedProvider to share one instance.
 */
public final class MessageListModule_ProvideMessageListModleFactory
        implements Factory<IMessageListModel> {
    private final MessageListModule module;

    public MessageListModule_ProvideMessageListModleFactory(
            MessageListModule module) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public IMessageListModel get() {
        IMessageListModel provided =
                module.provideMessageListModle();
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IMessageListModel> create(
            MessageListModule module) {
        return new MessageListModule_ProvideMessageListModleFactory(module);
    }
}
