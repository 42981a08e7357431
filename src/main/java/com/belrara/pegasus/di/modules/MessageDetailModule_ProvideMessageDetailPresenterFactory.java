package com.belrara.pegasus.di.modules;

import com.belrara.pegasus.mvp.presenters.IMessageDetailPresenter;
import com.belrara.pegasus.mvp.presenters.impl.MessageDetailPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies IMessageDetailPresenter by passing the MessageDetailPresenterImpl from the provider
 * through MessageDetailModule. Nothing is cached here; scoping is applied around it.
 */
public final class MessageDetailModule_ProvideMessageDetailPresenterFactory
        implements Factory<IMessageDetailPresenter> {
    private final MessageDetailModule module;
    private final Provider<MessageDetailPresenterImpl> messageDetailPresenterProvider;

    public MessageDetailModule_ProvideMessageDetailPresenterFactory(
            MessageDetailModule module,
            Provider<MessageDetailPresenterImpl> messageDetailPresenterProvider) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
        assert messageDetailPresenterProvider != null;
        this.messageDetailPresenterProvider = messageDetailPresenterProvider;
    }

    @Override
    public IMessageDetailPresenter get() {
        // The provider is asked again on every get().
        IMessageDetailPresenter provided =
                module.provideMessageDetailPresenter(messageDetailPresenterProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IMessageDetailPresenter> create(
            MessageDetailModule module,
            Provider<MessageDetailPresenterImpl> messageDetailPresenterProvider) {
        return new MessageDetailModule_ProvideMessageDetailPresenterFactory(
                module, messageDetailPresenterProvider);
    }
}
