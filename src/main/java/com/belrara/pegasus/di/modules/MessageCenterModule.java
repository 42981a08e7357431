/*
 * Supplies the message-center presenter and model to an activity-scoped component. Consumers
 * asking for the presenter interface get the implementation that Dagger builds.
 */
package com.belrara.pegasus.di.modules;

import com.belrara.model.engine.NetEngine;
import com.belrara.model.rest.IMessageCenterModel;
import com.belrara.pegasus.di.scopes.ActivityScope;
import com.belrara.pegasus.mvp.presenters.IMessageCenterPresenter;
import com.belrara.pegasus.mvp.presenters.impl.MessageCenterPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageCenterModule {

    @ActivityScope
    @Provides
    IMessageCenterPresenter provideMessageCenterPresenter(MessageCenterPresenterImpl messageCenterPresenterImpl
    ) {
        return messageCenterPresenterImpl;
    }

    @ActivityScope
    @Provides
    IMessageCenterModel provideMessageCenterModel(
    ) {
        // The model is obtained from NetEngine.create with the IMessageCenterModel class, not by
        // Dagger's own constructor injection.
        return NetEngine.create(IMessageCenterModel.class);
    }
}
