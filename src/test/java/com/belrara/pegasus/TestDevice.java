package com.belrara.pegasus;

import com.belrara.common.IConnectService;
import com.belrara.common.services.ConnectService;
import com.facebook.soloader.SoLoader;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Runs before each test's application starts, as a fresh device would be: Robolectric installs
 * no native libraries (the app has no nativeLibraryDir), so Fresco's SoLoader is put in its test
 * mode, and the socket services of an earlier test, which a device would have ended with its
 * process, are closed.
 */
public class TestDevice implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        SoLoader.setInTestMode();
        for (String name : new String[]{"mMarkService", "mTradeService"}) {
            try {
                Field field = ConnectService.class.getDeclaredField(name);
                field.setAccessible(true);
                IConnectService service = (IConnectService) field.get(null);
                field.set(null, null);
                if (service != null) {
                    service.stopConnect();
                }
            } catch (Exception e) {
                // A service that never connected has no socket to close.
            }
        }
    }
}
