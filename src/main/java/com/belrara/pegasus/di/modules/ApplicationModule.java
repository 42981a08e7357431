/*
 * Holds the PegasusApp instance passed to its constructor and exposes it as the app-wide singleton
 * Application binding.
 */
package com.belrara.pegasus.di.modules;

import android.app.Application;

import com.belrara.pegasus.application.PegasusApp;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApplicationModule {

    private final PegasusApp application;

    /**
     * Dagger cannot build this module itself, so the component must be handed an instance of it.
     */
    public ApplicationModule(final PegasusApp application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application provideApplicationContext() {
        return application;
    }
}
