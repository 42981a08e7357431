/*
 * Supplies one activity-scoped component with three presenter interfaces (stock mark, time chart
 * and K chart), each bound to its implementation, plus one stock-mark model. Because all four
 * bindings share the scope, every presenter built in the same component that depends on
 * IStockMarkModel receives the same instance.
 */
package com.belrara.pegasus.di.modules;

import com.belrara.model.engine.NetEngine;
import com.belrara.model.rest.IStockMarkModel;
import com.belrara.pegasus.di.scopes.ActivityScope;
import com.belrara.pegasus.mvp.presenters.IStockKChartPresenter;
import com.belrara.pegasus.mvp.presenters.IStockMarkPresenter;
import com.belrara.pegasus.mvp.presenters.IStockTimePresenter;
import com.belrara.pegasus.mvp.presenters.impl.StockKChartPresenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.StockMarkPresenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.StockTimePresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class StockMarkModule {

    @ActivityScope
    @Provides
    IStockMarkPresenter provideStockMarkPresenter(StockMarkPresenterImpl stockMarkPresenter) {
        return stockMarkPresenter;
    }

    @ActivityScope
    @Provides
    IStockMarkModel provideStockMarkModel() {
        // This is the only model binding in the module. It comes from NetEngine.create keyed by
        // the IStockMarkModel class.
        return NetEngine.create(IStockMarkModel.class);
    }

    @ActivityScope
    @Provides
    IStockTimePresenter provideStockTimePresenter(StockTimePresenterImpl stockTimePresenter) {
        // The time-chart presenter is scoped separately from the mark presenter, so each is a
        // distinct object even within one component.
        return stockTimePresenter;
    }

    @ActivityScope
    @Provides
    IStockKChartPresenter provideStockKChartPresenter(StockKChartPresenterImpl stockKChartPresenter) {
        // The K-chart presenter follows the same pattern: Dagger builds the implementation and
        // this method exposes it as the interface.
        return stockKChartPresenter;
    }
}
