/*
 * Declares a javax.inject scope annotation, retained at runtime, for dependency injection.
 */
package com.belrara.pegasus.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {

}
