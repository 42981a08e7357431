/*
 * Colours the activity's status bar from a colour resource, on API 21 and above and only while
 * tinting is enabled. Call setStatusBarTintEnabled(true) before setStatusBarTintResource, since
 * disabled calls are ignored.
 */
package com.belrara.common.widget;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏着色 (Android 5.0 及以上)
 */
public class SystemBarTintManager {

    private Activity mActivity;

    private boolean mStatusBarTintEnabled;

    public SystemBarTintManager(Activity activity) {
        mActivity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintEnabled = enabled;
    }

    public void setStatusBarTintResource(int res) {
        // On older versions, or while disabled, the call does nothing.
        if (mStatusBarTintEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = mActivity.getWindow();
            // This flag must be set for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(mActivity, res));
        }
    }
}
