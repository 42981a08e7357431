/*
 * Gives an activity-scoped component the edit-optional presenter and model. Screens that ask for
 * the presenter interface receive the implementation Dagger injects.
 */
package com.belrara.pegasus.di.modules;

import com.belrara.model.engine.NetEngine;
import com.belrara.model.rest.IEditOptionalModel;
import com.belrara.pegasus.di.scopes.ActivityScope;
import com.belrara.pegasus.mvp.presenters.IEditOptionalPresenter;
import com.belrara.pegasus.mvp.presenters.impl.EditOptionalPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class EditOptionalModule {
    /**
     * EditOptionalPresenterImpl must be obtainable by Dagger. It is handed back as the interface.
     */
    @ActivityScope
    @Provides
    IEditOptionalPresenter provideEditOptionalPresenter(EditOptionalPresenterImpl editOptionalPresenter) {
        return editOptionalPresenter;
    }

    @ActivityScope
    @Provides
    IEditOptionalModel provideEditOptionalModel() {
        // Unlike the presenter, the model is not built by Dagger's own injection; it comes from
        // NetEngine.create with the interface class.
        return NetEngine.create(IEditOptionalModel.class);
    }
}
