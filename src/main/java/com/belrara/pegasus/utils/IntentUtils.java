/*
 * Starts screens: the open-account web page, and the main activity followed by a MainIndexEvent on
 * the Bus that carries the requested index.
 */
package com.belrara.pegasus.utils;

import android.content.Context;

import com.belrara.common.utils.Bus;
import com.belrara.pegasus.events.MainIndexEvent;
import com.belrara.pegasus.views.activities.MainActivity_;
import com.belrara.pegasus.views.activities.StockMarkActivity_;
import com.belrara.pegasus.views.activities.WebActivity_;

/**
 * 页面跳转辅助类
 */
public class IntentUtils {

    /**
     * The relative page path gets pegasus_url=stockDetail when the caller is StockMarkActivity_,
     * and pegasus_url=profile otherwise.
     */
    public static void gotoBindAccount(Context context) {

        if (context instanceof StockMarkActivity_) {
            WebActivity_.intent(context).url("MyWeb/openAccount?pegasus_url=stockDetail").start();
        } else {
            WebActivity_.intent(context).url("MyWeb/openAccount?pegasus_url=profile").start();
        }
    }

    /**
     * The event is posted right after the start request, which returns before the activity is
     * created; any effect depends on whoever receives MainIndexEvent.
     */
    public static void gotoMain(Context context, int index) {

        MainActivity_.intent(context).start();
        Bus.post(new MainIndexEvent(index));
    }

    /**
     * Same as gotoMain, but it posts the two-argument event with values 1 and 1.
     */
    public static void gotoMainEntrust(Context context) {
        MainActivity_.intent(context).start();
        Bus.post(new MainIndexEvent(1, 1));
    }
}
