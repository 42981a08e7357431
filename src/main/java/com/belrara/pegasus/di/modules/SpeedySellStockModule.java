/*
 * Binds the speedy-sell presenter interface to its implementation and supplies the speedy-sell
 * model. Each binding is scoped, so one activity-scoped component reuses a single instance of
 * each.
 */
package com.belrara.pegasus.di.modules;

import com.belrara.model.engine.NetEngine;
import com.belrara.model.rest.ISpeedySellStockModel;
import com.belrara.pegasus.di.scopes.ActivityScope;
import com.belrara.pegasus.mvp.presenters.ISpeedySellStockPresenter;
import com.belrara.pegasus.mvp.presenters.impl.SpeedySellStockPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class SpeedySellStockModule {

    @ActivityScope
    @Provides
    ISpeedySellStockPresenter provideSpeedySellStockPresenter(
            SpeedySellStockPresenterImpl speedySellStockPresenter) {
        return speedySellStockPresenter;
    }

    @ActivityScope
    @Provides
    ISpeedySellStockModel provideSpeedySellStockModel() {
        // The model is obtained from NetEngine.create with the ISpeedySellStockModel class.
        return NetEngine.create(ISpeedySellStockModel.class);
    }

}
