/*
 * Supplies the stock-search presenter and model to an activity-scoped component, binding the
 * presenter interface to the implementation Dagger constructs.
 */
package com.belrara.pegasus.di.modules;

import com.belrara.model.engine.NetEngine;
import com.belrara.model.rest.ISearchStockModel;
import com.belrara.pegasus.di.scopes.ActivityScope;
import com.belrara.pegasus.mvp.presenters.ISearchPresenter;
import com.belrara.pegasus.mvp.presenters.impl.SearchPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchStockModule {

    @ActivityScope
    @Provides
    ISearchPresenter provideSearchStockPresenter(SearchPresenterImpl searchStockPresenter) {
        return searchStockPresenter;
    }

    @ActivityScope
    @Provides
    ISearchStockModel provideSearchStockModel() {
        // NetEngine.create builds the model from the ISearchStockModel interface class.
        return NetEngine.create(ISearchStockModel.class);
    }
}
