/*
 * Supplies the account screen's presenter and model to an activity-scoped Dagger component, where
 * the presenter interface resolves to its implementation class and Dagger builds that
 * implementation itself.
 */
package com.belrara.pegasus.di.modules;

import com.belrara.model.engine.NetEngine;
import com.belrara.model.rest.IAccountModel;
import com.belrara.pegasus.di.scopes.ActivityScope;
import com.belrara.pegasus.mvp.presenters.IAccountPresenter;
import com.belrara.pegasus.mvp.presenters.impl.AccountPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class AccountModule {

    @ActivityScope
    @Provides
    IAccountPresenter provideAccountPresenter(AccountPresenterImpl accountPresenter) {
        return accountPresenter;
    }

    @ActivityScope
    @Provides
    IAccountModel provideAccountModle(
    ) {
        // The model instance comes from NetEngine.create, keyed by the interface's class object.
        return NetEngine.create(IAccountModel.class);
    }
}
