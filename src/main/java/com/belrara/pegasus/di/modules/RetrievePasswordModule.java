/*
 * Binds the retrieve-password presenter interface to RetrievePasswordPresentImpl and supplies the
 * retrieve-password model, each held once per activity-scoped component.
 */
package com.belrara.pegasus.di.modules;

import com.belrara.model.engine.NetEngine;
import com.belrara.model.rest.IRetrievePasswordModel;
import com.belrara.pegasus.di.scopes.ActivityScope;
import com.belrara.pegasus.mvp.presenters.IRetrievePasswordPresenter;
import com.belrara.pegasus.mvp.presenters.impl.RetrievePasswordPresentImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class RetrievePasswordModule {

    @ActivityScope
    @Provides
    IRetrievePasswordPresenter provideRetrievePasswordPresenter(RetrievePasswordPresentImpl present) {
        return present;
    }

    @ActivityScope
    @Provides
    IRetrievePasswordModel provideRetrievePasswordModel() {
        // The model comes from NetEngine.create keyed by the IRetrievePasswordModel class.
        return NetEngine.create(IRetrievePasswordModel.class);
    }
}
