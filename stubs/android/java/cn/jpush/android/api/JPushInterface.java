/*
 * Stand-in for cn.jpush.android.api.JPushInterface of the JPush push-service Android SDK, which is
 * not served from a public Maven repository. It keeps the calls the app makes and does no push:
 * nothing is sent or received.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    /**
     * Answers the callback, if one is given, with success (0) at once.
     */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(0, alias, Collections.<String>emptySet());
        }
    }
}
