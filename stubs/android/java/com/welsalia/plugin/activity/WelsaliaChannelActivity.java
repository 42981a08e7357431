/*
 * Stand-in for the payment channel's activity. The channel's SDK is not served, so nothing is
 * paid here: this reads no order, takes no payment, and answers every start as not paid.
 */
package com.welsalia.plugin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Started with the extras "xml" (the order, ignored here) and "ActivityName" (the class name of
 * the result activity), it starts that activity with the int extra "result" = RESULT_NOT_PAID
 * and finishes. The result codes follow the app's RechargeContants: 0 success, 2 fail.
 */
public class WelsaliaChannelActivity extends Activity {

    public static final String EXTRA_RESULT = "result";
    public static final int RESULT_PAID = 0;
    public static final int RESULT_NOT_PAID = 2;

    /**
     * Only test code in this package may set this; no start, extra or setting of the app
     * reaches it.
     */
    static boolean sAnswerPaid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent();
        intent.setClassName(this, getIntent().getStringExtra("ActivityName"));
        intent.putExtra(EXTRA_RESULT, sAnswerPaid ? RESULT_PAID : RESULT_NOT_PAID);
        startActivity(intent);
        finish();
    }
}
