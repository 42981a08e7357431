/*
 * Declares a Dagger component that fills a RegisterActivity's injected members from
 * RegisterModule; @ActivityScope bindings live once per component instance.
 */
package com.belrara.pegasus.di.components;

import com.belrara.pegasus.di.modules.RegisterModule;
import com.belrara.pegasus.di.scopes.ActivityScope;
import com.belrara.pegasus.views.activities.RegisterActivity;

import dagger.Component;

@ActivityScope
@Component(modules = RegisterModule.class)
public interface RegisterComponent {
    void inject(RegisterActivity activity);
}
