/*
 * Declares a Dagger component that fills a MyOptionalFragment's injected members from
 * OptionalModule; @ActivityScope bindings live once per component instance.
 */
package com.belrara.pegasus.di.components;

import com.belrara.pegasus.di.modules.OptionalModule;
import com.belrara.pegasus.di.scopes.ActivityScope;
import com.belrara.pegasus.views.fragments.MyOptionalFragment;

import dagger.Component;

@ActivityScope
@Component(modules = OptionalModule.class)
public interface OptionalComponent {
    void inject(MyOptionalFragment fragment);
}
