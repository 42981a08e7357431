/*
 * Binds the deal presenter interface to its implementation and supplies the deal model. With
 * @ActivityScope, each scoped component reuses one instance of each.
 */
package com.belrara.pegasus.di.modules;

import com.belrara.model.engine.NetEngine;
import com.belrara.model.rest.IDealModel;
import com.belrara.pegasus.di.scopes.ActivityScope;
import com.belrara.pegasus.mvp.presenters.IDealPresenter;
import com.belrara.pegasus.mvp.presenters.impl.DealPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class DealModule {

    @ActivityScope
    @Provides
    IDealPresenter provideDealPresenter(
            DealPresenterImpl dealPresenter) {
        return dealPresenter;
    }

    @ActivityScope
    @Provides
    IDealModel provideDealModel() {
        // NetEngine.create receives the interface's class and returns the object used as the
        // model.
        return NetEngine.create(IDealModel.class);
    }
}
