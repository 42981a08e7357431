/*
 * Declares a Dagger component that fills a RetrievePasswordActivity's injected members from
 * RetrievePasswordModule; @ActivityScope bindings live once per component instance of it.
 */
package com.belrara.pegasus.di.components;

import com.belrara.pegasus.di.modules.RetrievePasswordModule;
import com.belrara.pegasus.di.scopes.ActivityScope;
import com.belrara.pegasus.views.activities.RetrievePasswordActivity;

import dagger.Component;

@ActivityScope
@Component(modules = RetrievePasswordModule.class)
public interface RetrievePasswordComponent {
    void inject(RetrievePasswordActivity activity);
}
