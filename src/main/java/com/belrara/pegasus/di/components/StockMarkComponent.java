/*
 * Declares the Dagger component for the stock market screen: one StockMarkModule graph injects the
 * activity and both chart fragments, so @ActivityScope bindings are shared among them per
 * component instance.
 */
package com.belrara.pegasus.di.components;

import com.belrara.pegasus.di.modules.StockMarkModule;
import com.belrara.pegasus.di.scopes.ActivityScope;
import com.belrara.pegasus.views.activities.StockMarkActivity;
import com.belrara.pegasus.views.fragments.KChartFragment;
import com.belrara.pegasus.views.fragments.TimeViewFragment;

import dagger.Component;

@ActivityScope
@Component(modules = StockMarkModule.class)
public interface StockMarkComponent {
    void inject(StockMarkActivity activity);

    void inject(TimeViewFragment fragment);

    void inject(KChartFragment fragment);
}
