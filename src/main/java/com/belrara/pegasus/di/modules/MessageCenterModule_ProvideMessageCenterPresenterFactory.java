/*
 * Adapts MessageCenterModule's presenter binding to the Factory interface: get() pulls a
 * MessageCenterPresenterImpl from the injected provider, passes it to
 * provideMessageCenterPresenter, and returns the module's result as IMessageCenterPresenter. The
 * module and provider are fixed at construction and used by every call.
 */
package com.belrara.pegasus.di.modules;

import com.belrara.pegasus.mvp.presenters.IMessageCenterPresenter;
import com.belrara.pegasus.mvp.presenters.impl.MessageCenterPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies IMessageCenterPresenter by passing the MessageCenterPresenterImpl from the provider
 * through MessageCenterModule. Nothing is cached here; scoping is applied around it.
 */
public final class MessageCenterModule_ProvideMessageCenterPresenterFactory
        implements Factory<IMessageCenterPresenter> {
    private final MessageCenterModule module;
    /**
     * Whether each get() yields a new or a shared implementation depends on how this provider is
     * built, not on this class.
     */
    private final Provider<MessageCenterPresenterImpl> messageCenterPresenterImplProvider;

    public MessageCenterModule_ProvideMessageCenterPresenterFactory(
            MessageCenterModule module,
            Provider<MessageCenterPresenterImpl> messageCenterPresenterImplProvider) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
        assert messageCenterPresenterImplProvider != null;
        this.messageCenterPresenterImplProvider = messageCenterPresenterImplProvider;
    }

    @Override
    public IMessageCenterPresenter get() {
        // The provider is asked again on every get().
        IMessageCenterPresenter provided =
                module.provideMessageCenterPresenter(messageCenterPresenterImplProvider.get());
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
    public static Factory<IMessageCenterPresenter> create(
            MessageCenterModule module,
            Provider<MessageCenterPresenterImpl> messageCenterPresenterImplProvider) {
        return new MessageCenterModule_ProvideMessageCenterPresenterFactory(
                module, messageCenterPresenterImplProvider);
    }
}
