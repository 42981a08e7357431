package com.belrara.pegasus;

import com.facebook.soloader.SoLoader;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric installs no native libraries (the app has no nativeLibraryDir), so Fresco's
 * SoLoader is put in its test mode before the application starts.
 */
public class NativeLibraries implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        SoLoader.setInTestMode();
    }
}
