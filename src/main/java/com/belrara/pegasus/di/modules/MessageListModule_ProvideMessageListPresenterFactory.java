package com.belrara.pegasus.di.modules;

import com.belrara.pegasus.mvp.presenters.IMessageListPresenter;
import com.belrara.pegasus.mvp.presenters.impl.MessageListPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies IMessageListPresenter by passing the MessageListPresenterImpl from the provider through
 * MessageListModule. Nothing is cached here; scoping is applied around it.
 */
public final class MessageListModule_ProvideMessageListPresenterFactory
        implements Factory<IMessageListPresenter> {
    private final MessageListModule module;
    private final Provider<MessageListPresenterImpl> messageListPresenterImplProvider;

    public MessageListModule_ProvideMessageListPresenterFactory(
            MessageListModule module,
            Provider<MessageListPresenterImpl> messageListPresenterImplProvider) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
        assert messageListPresenterImplProvider != null;
        this.messageListPresenterImplProvider = messageListPresenterImplProvider;
    }

    @Override
    public IMessageListPresenter get() {
        // The provider is asked again on every get().
        IMessageListPresenter provided =
                module.provideMessageListPresenter(messageListPresenterImplProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IMessageListPresenter> create(
            MessageListModule module,
            Provider<MessageListPresenterImpl> messageListPresenterImplProvider) {
        return new MessageListModule_ProvideMessageListPresenterFactory(
                module, messageListPresenterImplProvider);
    }
}
