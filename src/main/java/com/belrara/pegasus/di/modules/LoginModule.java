/*
 * Binds the login presenter interface to its implementation and supplies the login model, each
 * kept once per activity-scoped component.
 */
package com.belrara.pegasus.di.modules;

import com.belrara.model.engine.NetEngine;
import com.belrara.model.rest.ILoginModel;
import com.belrara.pegasus.di.scopes.ActivityScope;
import com.belrara.pegasus.mvp.presenters.ILoginPresenter;
import com.belrara.pegasus.mvp.presenters.impl.LoginPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {

    @ActivityScope
    @Provides
    ILoginPresenter provideLoginPresenter(
            LoginPresenterImpl loginPresenterImpl
    ) {
        return loginPresenterImpl;
    }

    @ActivityScope
    @Provides
    ILoginModel provideLoginModel(
    ) {
        // The model instance is produced by NetEngine.create from the ILoginModel class.
        return NetEngine.create(ILoginModel.class);
    }
}
