package com.belrara.pegasus;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belrara.pegasus.application.PegasusApp;
import com.belrara.pegasus.views.activities.LoginActivity_;
import com.belrara.pegasus.views.activities.StartActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 1, and the README's start command: the launcher shows the splash, then routes a new user
 * to the login screen. Prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        PegasusApp.logout();
        Host.localTime(10, 0);
    }

    @Test
    public void launcherRoutesNewUserToLogin() {
        Activity splash = Host.launch();
        assertTrue(splash instanceof StartActivity_);
        Host.waitFor("the login screen", () -> Host.top() instanceof LoginActivity_);
        System.out.println("Reached " + Host.describe(Host.top()));
    }
}
