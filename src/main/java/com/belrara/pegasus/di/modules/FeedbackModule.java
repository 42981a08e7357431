/*
 * Supplies the feedback screen's presenter and model to an activity-scoped component, so the
 * presenter and everything injected into it share one model instance per scope.
 */
package com.belrara.pegasus.di.modules;

import com.belrara.model.engine.NetEngine;
import com.belrara.model.rest.IFeedbackModel;
import com.belrara.pegasus.di.scopes.ActivityScope;
import com.belrara.pegasus.mvp.presenters.IFeedbackPresenter;
import com.belrara.pegasus.mvp.presenters.impl.FeedbackPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedbackModule {
    @ActivityScope
    @Provides
    IFeedbackPresenter provideFeedbackPresenter(
            FeedbackPresenterImpl feedbackPresenterImpl) {
        return feedbackPresenterImpl;
    }

    @ActivityScope
    @Provides
    IFeedbackModel provideFeedbackModel() {
        // The model is obtained from NetEngine.create, given the interface's class object.
        return NetEngine.create(IFeedbackModel.class);
    }
}
