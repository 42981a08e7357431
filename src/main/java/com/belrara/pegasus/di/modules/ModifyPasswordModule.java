/*
 * Binds the modify-password presenter interface to its implementation and supplies the
 * modify-password model. With @ActivityScope, each scoped component holds one instance of each.
 */
package com.belrara.pegasus.di.modules;

import com.belrara.model.engine.NetEngine;
import com.belrara.model.rest.IModifyPasswordModel;
import com.belrara.pegasus.di.scopes.ActivityScope;
import com.belrara.pegasus.mvp.presenters.IModifyPasswordPresenter;
import com.belrara.pegasus.mvp.presenters.impl.ModifyPasswordPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class ModifyPasswordModule {

    @ActivityScope
    @Provides
    IModifyPasswordPresenter provideModifyPasswordPresenter(ModifyPasswordPresenterImpl modifyPasswordPresenter) {
        return modifyPasswordPresenter;
    }

    @ActivityScope
    @Provides
    IModifyPasswordModel provideModifyPasswordModel() {
        // The model is produced by NetEngine.create from the IModifyPasswordModel class.
        return NetEngine.create(IModifyPasswordModel.class);
    }
}
