package com.belrara.common.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

public class BuildConfig {

    public static String OS;
    public static String OSVERSION;
    public static String RESOLUTION;
    public static String COOKIE;
    public static String DEVICE_TOKEN;
    public static String VERSION;

    public static void initialize(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        DEVICE_TOKEN = telephonyManager.getDeviceId();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        RESOLUTION = metrics.widthPixels + "x" + metrics.heightPixels;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            VERSION = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        OS = Build.MODEL + "," + Build.VERSION.RELEASE;
        OSVERSION = Build.VERSION.RELEASE;
    }
}
