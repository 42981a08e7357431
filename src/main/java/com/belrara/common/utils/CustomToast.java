/*
 * Shows messages through one shared, centered Toast that initCustomToast must create first. Each
 * show restarts a timer on a shared Handler, which cancels the toast after the given delay. New
 * text is shown only while AppUtils reports the app in the foreground.
 */
package com.belrara.common.utils;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

public class CustomToast {

    /**
     * Created when the class loads, so it is bound to the Looper of the thread that first touches
     * the class.
     */
    private static Handler mHandler = new Handler();

    private static Runnable cancelToastTask = new Runnable() {
        @Override
        public void run() {
            // Needs initCustomToast to have run before any show.
            mToast.cancel();
        }
    };
    private static Context mContext;
    private static Toast mToast;

    public static void initCustomToast(Context context){
        // Double-checked creation: only the first context passed in is kept, and later calls
        // change nothing.
        if (mToast == null){
            synchronized (CustomToast.class){
                if (mToast == null){
                    mContext = context;
                    mToast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                }
            }
        }
    }

    public static void showToast(final String text, int duration) {
        // Dropping the pending cancel means a quick second message gets its full time, instead of
        // being cut off by the earlier timer.
        mHandler.removeCallbacks(cancelToastTask);
        // Delay in milliseconds; the one-argument overload passes 2000.
        mHandler.postDelayed(cancelToastTask, duration);

        if (AppUtils.isAppOnForeground(mContext)) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mToast.setText(text);
                    mToast.show();
                }
            });
        }
    }

    public static void showToast(final String text) {
        showToast(text, 2000);
    }
}
