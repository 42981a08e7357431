/*
 * Supplies the message-list presenter and model to an activity-scoped component. Requests for the
 * presenter interface resolve to the implementation Dagger constructs.
 */
package com.belrara.pegasus.di.modules;

import com.belrara.model.engine.NetEngine;
import com.belrara.model.rest.IMessageListModel;
import com.belrara.pegasus.di.scopes.ActivityScope;
import com.belrara.pegasus.mvp.presenters.IMessageListPresenter;
import com.belrara.pegasus.mvp.presenters.impl.MessageListPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageListModule {

    @ActivityScope
    @Provides
    IMessageListPresenter provideMessageListPresenter(
            MessageListPresenterImpl messageListPresenterImpl) {
        return messageListPresenterImpl;
    }

    @ActivityScope
    @Provides
    IMessageListModel provideMessageListModle(
    ) {
        // The model comes from NetEngine.create, given the IMessageListModel interface class.
        return NetEngine.create(IMessageListModel.class);
    }
}
