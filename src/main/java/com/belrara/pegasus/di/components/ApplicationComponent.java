/*
 * Declares a singleton-scoped Dagger component built from ApplicationModule and DomainModule,
 * exposing no provision or injection methods.
 */
package com.belrara.pegasus.di.components;

import com.belrara.pegasus.di.modules.ApplicationModule;
import com.belrara.pegasus.di.modules.DomainModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, DomainModule.class})
public interface ApplicationComponent {
}
