package com.belrara.pegasus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrara.common.services.ConnectService;
import com.belrara.model.engine.NetEngine;
import com.belrara.model.rest.IRegisterModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * Plays the device around the app under Robolectric: the stub server as its backend, a local
 * clock inside trading hours, started services run, started activities brought up with their
 * launch modes, and the main looper driven in step with real time.
 */
public final class Host {

    /** The port that the app's base_url setting names. */
    public static final int HTTP_PORT = 18080;

    private static StubServer sServer;

    private static final List<ActivityController<? extends Activity>> sStack = new ArrayList<>();

    private Host() {
    }

    public static StubServer server() {
        if (sServer == null) {
            sServer = StubServer.start(HTTP_PORT, 0, 0);
        }
        return sServer;
    }

    /** Registers a new phone through the app's register model, with the code the server sent. */
    public static String newAccount(String password) {
        server();
        String phone = "139" + String.format("%08d", System.nanoTime() / 1000 % 100000000);
        IRegisterModel model = NetEngine.create(IRegisterModel.class);
        model.sendRegCode(phone).toBlocking().first();
        assertEquals(0, model.register(server().lastSmsCode(phone), password, phone, "1")
                .toBlocking().first().getError());
        return phone;
    }

    /** Moves the default time zone so that the local time now is next Wednesday at hour:minute. */
    public static void localTime(int hour, int minute) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        Calendar target = (Calendar) utc.clone();
        target.add(Calendar.DAY_OF_MONTH, 7);
        target.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
        target.set(Calendar.HOUR_OF_DAY, hour);
        target.set(Calendar.MINUTE, minute);
        int offset = (int) (target.getTimeInMillis() - utc.getTimeInMillis());
        TimeZone.setDefault(new SimpleTimeZone(offset, "Host"));
    }

    /** Starts the stub server and the app from the launcher that the manifest declares. */
    public static Activity launch() {
        server();
        sStack.clear();
        // PegasusApp's handler kills the process on any stray exception; the test runner stays.
        Thread.setDefaultUncaughtExceptionHandler(null);
        Application app = RuntimeEnvironment.getApplication();
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        pump();
        // The start-up sync gives the socket hosts before any screen binds the socket services.
        waitFor("the socket hosts", () -> socketHost() != null);
        return top();
    }

    private static Object socketHost() {
        try {
            Field field = ConnectService.class.getDeclaredField("mMarketHost");
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static Activity top() {
        return sStack.isEmpty() ? null : sStack.get(sStack.size() - 1).get();
    }

    /** Runs the device until the condition holds; fails after 15 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + " on " + describe(top()));
            }
            pump();
            sleep(20);
        }
    }

    /** Runs the device for the given real time. */
    public static void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            pump();
            sleep(20);
        }
        pump();
    }

    /** One step of the device: the looper, started services and activities, finished ones. */
    public static void pump() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // Implicit intents are the bound socket services, which Robolectric runs itself.
            if (intent.getComponent() != null) {
                runService(intent);
            }
        }
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            start(intent);
        }
        for (int i = sStack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = sStack.get(i);
            if (controller.get().isFinishing()) {
                boolean wasTop = i == sStack.size() - 1;
                sStack.remove(i);
                controller.pause().stop().destroy();
                if (wasTop && !sStack.isEmpty()) {
                    sStack.get(sStack.size() - 1).restart().start().resume();
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static void runService(Intent intent) {
        try {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void start(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        try {
            ActivityInfo info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> controller : sStack) {
                    controller.get().finish();
                }
            }
            for (int i = sStack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> controller = sStack.get(i);
                boolean reuse = info.launchMode != ActivityInfo.LAUNCH_MULTIPLE
                        || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
                if (controller.get().getClass() == cls && !controller.get().isFinishing() && reuse) {
                    for (int j = i + 1; j < sStack.size(); j++) {
                        sStack.get(j).get().finish();
                    }
                    controller.newIntent(intent);
                    return;
                }
            }
            if (!sStack.isEmpty() && !top().isFinishing()) {
                sStack.get(sStack.size() - 1).pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            if (sStack.size() > 0) {
                sStack.get(sStack.size() - 1).stop();
            }
            sStack.add(controller);
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new AssertionError("not declared: " + intent, e);
        }
    }

    /** The screen as a person reads it: the activity and the texts that show. */
    public static String describe(Activity activity) {
        if (activity == null) {
            return "no screen";
        }
        StringBuilder sb = new StringBuilder(activity.getClass().getSimpleName()).append(':');
        texts(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                sb.append(" [").append(text).append(']');
            } else if (hint != null && hint.length() > 0) {
                sb.append(" [(").append(hint).append(")]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
