/*
 * Declares a Dagger component that fills a DealFragment's injected members from DealModule;
 * @ActivityScope bindings live once per component instance.
 */
package com.belrara.pegasus.di.components;

import com.belrara.pegasus.di.modules.DealModule;
import com.belrara.pegasus.di.scopes.ActivityScope;
import com.belrara.pegasus.views.fragments.DealFragment;

import dagger.Component;

@ActivityScope
@Component(modules = DealModule.class)
public interface DealComponent {
    void inject(DealFragment fragment);
}
