/*
 * Supplies the sell-stock presenter and model for an activity-scoped component. The presenter
 * implementation is built by Dagger and returned as its interface.
 */
package com.belrara.pegasus.di.modules;

import com.belrara.model.engine.NetEngine;
import com.belrara.model.rest.ISellStockModel;
import com.belrara.pegasus.di.scopes.ActivityScope;
import com.belrara.pegasus.mvp.presenters.ISellStockPresenter;
import com.belrara.pegasus.mvp.presenters.impl.SellStockPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class ISellStockModule {

    @ActivityScope
    @Provides
    ISellStockPresenter provideSellStockPresenter(
            SellStockPresenterImpl sellStockPresenter) {
        return sellStockPresenter;
    }

    @ActivityScope
    @Provides
    ISellStockModel provideSellStockModel() {
        // The model comes from NetEngine.create for the ISellStockModel interface class.
        return NetEngine.create(ISellStockModel.class);
    }
}
