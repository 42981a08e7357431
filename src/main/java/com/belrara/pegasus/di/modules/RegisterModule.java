/*
 * Supplies the registration presenter and model to an activity-scoped component. Requests for the
 * presenter interface get the implementation Dagger builds.
 */
package com.belrara.pegasus.di.modules;

import com.belrara.model.engine.NetEngine;
import com.belrara.model.rest.IRegisterModel;
import com.belrara.pegasus.di.scopes.ActivityScope;
import com.belrara.pegasus.mvp.presenters.IRegisterPresenter;
import com.belrara.pegasus.mvp.presenters.impl.RegisterPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterModule {

    @ActivityScope
    @Provides
    IRegisterPresenter provideRegisterPresenter(RegisterPresenterImpl registerPresenter) {
        return registerPresenter;
    }

    @ActivityScope
    @Provides
    IRegisterModel provideRegisterModel() {
        // The model is obtained from NetEngine.create with the IRegisterModel class.
        return NetEngine.create(IRegisterModel.class);
    }
}
