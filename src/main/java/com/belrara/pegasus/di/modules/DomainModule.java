/*
 * Declares no bindings, so including it in a component adds nothing.
 */
package com.belrara.pegasus.di.modules;

import dagger.Module;

@Module
public class DomainModule {
}
