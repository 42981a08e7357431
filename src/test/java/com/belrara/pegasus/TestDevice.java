package com.belrara.pegasus;

import com.belrara.common.IConnectService;
import com.belrara.common.services.ConnectService;
import com.facebook.soloader.SoLoader;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

import de.greenrobot.event.EventBus;

/**
 * Runs before each test's application starts, as a fresh device would be: Robolectric installs
 * no native libraries (the app has no nativeLibraryDir), so Fresco's SoLoader is put in its test
 * mode, and the socket services and event bus of an earlier test, which a device would have ended
 * with its process, are closed and dropped, so that no screen of an earlier test hears this one's
 * events.
 */
public class TestDevice implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        SoLoader.setInTestMode();
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
