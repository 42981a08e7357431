/*
 * Binds the recharge presenter interface to its implementation and supplies the recharge model,
 * each reused within one activity-scoped component.
 */
package com.belrara.pegasus.di.modules;

import com.belrara.model.engine.NetEngine;
import com.belrara.model.rest.IRechargeModel;
import com.belrara.pegasus.di.scopes.ActivityScope;
import com.belrara.pegasus.mvp.presenters.IRechargePresenter;
import com.belrara.pegasus.mvp.presenters.impl.RechargePresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class RechargeModule {

    @ActivityScope
    @Provides
    IRechargePresenter provideRechargePresenter(
            RechargePresenterImpl rechargePresenterImpl
    ) {
        return rechargePresenterImpl;
    }

    @ActivityScope
    @Provides
    IRechargeModel provideRechargeModle(
    ) {
        // NetEngine.create produces the model from the IRechargeModel interface class.
        return NetEngine.create(IRechargeModel.class);
    }
}
