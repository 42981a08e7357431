/*
 * Supplies the profile screen's model and presenter to an activity-scoped component. Dagger
 * resolves bindings by type, so the model being declared first imposes no order.
 */
package com.belrara.pegasus.di.modules;

import com.belrara.model.engine.NetEngine;
import com.belrara.model.rest.IProfileModel;
import com.belrara.pegasus.di.scopes.ActivityScope;
import com.belrara.pegasus.mvp.presenters.IProfilePresenter;
import com.belrara.pegasus.mvp.presenters.impl.ProfilePresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class ProfileModule {
    @ActivityScope
    @Provides
    IProfileModel provideProfileModle() {
        // The model comes from NetEngine.create, given the IProfileModel class object.
        return NetEngine.create(IProfileModel.class);
    }

    @ActivityScope
    @Provides
    IProfilePresenter provideProfilePresenter(ProfilePresenterImpl profilePresenterImpl) {
        return profilePresenterImpl;
    }

}
