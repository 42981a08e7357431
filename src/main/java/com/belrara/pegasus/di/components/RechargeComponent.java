/*
 * Declares a Dagger component that fills a RechargeActivity's injected members from
 * RechargeModule; @ActivityScope bindings live once per component instance.
 */
package com.belrara.pegasus.di.components;

import com.belrara.pegasus.di.modules.RechargeModule;
import com.belrara.pegasus.di.scopes.ActivityScope;
import com.belrara.pegasus.views.activities.RechargeActivity;

import dagger.Component;

@ActivityScope
@Component(modules = RechargeModule.class)
public interface RechargeComponent {
    void inject(RechargeActivity activity);
}
