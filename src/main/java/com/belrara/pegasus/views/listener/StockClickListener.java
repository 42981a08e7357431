/*
 * Opens the stock detail screen for the name and code given at construction. Each listener is tied
 * to one stock, so a view needs its own instance for each stock it can show.
 */
package com.belrara.pegasus.views.listener;

import android.content.Context;
import android.view.View;

import com.belrara.pegasus.views.activities.StockMarkActivity_;

/**
 * 点击打开股票详情页
 */
public class StockClickListener implements View.OnClickListener {

    private Context mContext;

    private String mName;

    private String mCode;

    public StockClickListener(Context context, String name, String code) {
        mContext = context;
        mName = name;
        mCode = code;
    }

    @Override
    public void onClick(View v) {
        // The name and code go to the detail screen as intent extras through the generated
        // builder.
        StockMarkActivity_.intent(mContext).name(mName).code(mCode).start();
    }
}
