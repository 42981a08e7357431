/*
 * Binds the buy-stock presenter interface to its implementation and supplies the buy-stock model,
 * each cached once per activity-scoped component.
 */
package com.belrara.pegasus.di.modules;

import com.belrara.model.engine.NetEngine;
import com.belrara.model.rest.IBuyStockModel;
import com.belrara.pegasus.di.scopes.ActivityScope;
import com.belrara.pegasus.mvp.presenters.IBuyStockPresenter;
import com.belrara.pegasus.mvp.presenters.impl.BuyStockPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class IBuyStockModule {
    @ActivityScope
    @Provides
    IBuyStockPresenter provideBuyStockPresenter(BuyStockPresenterImpl buyStockPresenter) {
        return buyStockPresenter;
    }

    @ActivityScope
    @Provides
    IBuyStockModel provideBuyStockModel() {
        // The returned model comes from NetEngine.create keyed by the IBuyStockModel class.
        return NetEngine.create(IBuyStockModel.class);
    }
}
