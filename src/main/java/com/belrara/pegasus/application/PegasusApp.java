package com.belrara.pegasus.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.stetho.Stetho;
import com.belrara.common.config.BuildConfig;
import com.belrara.common.utils.AppUtils;
import com.belrara.common.utils.CustomToast;
import com.belrara.model.database.DBEngine;
import com.belrara.model.engine.NetEngine;
import com.belrara.model.entities.User;
import com.belrara.pegasus.constants.IntentConstants;
import com.belrara.pegasus.di.components.ApplicationComponent;
import com.belrara.pegasus.di.components.DaggerApplicationComponent;
import com.belrara.pegasus.di.modules.ApplicationModule;
import com.belrara.pegasus.utils.UserUtils;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

/**
 * Application class that starts the libraries and holds the cached logged-in user.
 */
public class PegasusApp extends Application {

    public static final String TAG = "pegasus";

    public static Context app;

    private ApplicationComponent mApplicationComponent;

    private static volatile com.belrara.model.entities.User user;

    /**
     * Loads the user once from UserUtils and caches it until logout.
     */
    public static com.belrara.model.entities.User getCurrentUser() {
        if (user == null) {
            synchronized (PegasusApp.class) {
                if (user == null) {
                    user = UserUtils.getUser(app);
                }
            }
        }
        return user;
    }

    /**
     * The next getCurrentUser call reloads the user.
     */
    public static void logout() {
        user = null;
    }

    public static Context getInstance() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs in every process of the app; only the main process, whose name equals the
        // package name, initialises anything. Elsewhere app stays null.
        if (getPackageName() != null && getPackageName().equals(AppUtils.getProcessName(this))) {
            // Set first, because getInstance and getCurrentUser read it.
            app = this;
            //注册ApplicationModule，DI注解全局单例
            mApplicationComponent = DaggerApplicationComponent.builder().applicationModule(new ApplicationModule(this)).build();

            Logger.init(TAG)
                    .methodCount(3)
                    .logLevel(LogLevel.NONE);
            Fresco.initialize(this);
            Stetho.initializeWithDefaults(this);
            CustomToast.initCustomToast(this);
            BuildConfig.initialize(this);
            NetEngine.initialize(this);
            DBEngine.initialize(this);
            JPushInterface.init(this);
            JPushInterface.setDebugMode(false);
            Thread.setDefaultUncaughtExceptionHandler(new MyUnCaughtExceptionHandler());
            // Sent last, after the network and database engines are set up.
            sendBroadcast(new Intent(IntentConstants.ACTION_START_GET_STOCK_INFO));
            sendBroadcast(new Intent(IntentConstants.ACTION_GET_MARK_STATUS));
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }

    class MyUnCaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            ex.printStackTrace();
            Process.killProcess(Process.myPid());
            System.exit(0);
        }
    }
}
