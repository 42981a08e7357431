/*
 * Binds the message-detail presenter interface to its implementation and supplies the
 * message-detail model. Both are scoped, so one activity-scoped component reuses the same
 * instances.
 */
package com.belrara.pegasus.di.modules;

import com.belrara.model.engine.NetEngine;
import com.belrara.model.rest.IMessageDetailModel;
import com.belrara.pegasus.di.scopes.ActivityScope;
import com.belrara.pegasus.mvp.presenters.IMessageDetailPresenter;
import com.belrara.pegasus.mvp.presenters.impl.MessageDetailPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageDetailModule {

    @ActivityScope
    @Provides
    IMessageDetailPresenter provideMessageDetailPresenter(
            MessageDetailPresenterImpl messageDetailPresenter
    ) {
        return messageDetailPresenter;
    }

    @ActivityScope
    @Provides
    IMessageDetailModel provideMessageDetailModel(
    ) {
        // NetEngine.create builds the model from the IMessageDetailModel class object.
        return NetEngine.create(IMessageDetailModel.class);
    }
}
