/*
 * Supplies the optional-list presenter and model for an activity-scoped component. The presenter
 * implementation is injected by Dagger and exposed only through its interface.
 */
package com.belrara.pegasus.di.modules;

import com.belrara.model.engine.NetEngine;
import com.belrara.model.rest.IOptionalModel;
import com.belrara.pegasus.di.scopes.ActivityScope;
import com.belrara.pegasus.mvp.presenters.IOptionalPresenter;
import com.belrara.pegasus.mvp.presenters.impl.OptionalPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class OptionalModule {

    @ActivityScope
    @Provides
    IOptionalPresenter provideOptionalPresenter(
            OptionalPresenterImpl optionalPresenter) {
        return optionalPresenter;
    }

    @ActivityScope
    @Provides
    IOptionalModel provideOptionalModel(
    ) {
        // The model instance comes from NetEngine.create keyed by the IOptionalModel class.
        return NetEngine.create(IOptionalModel.class);
    }
}
