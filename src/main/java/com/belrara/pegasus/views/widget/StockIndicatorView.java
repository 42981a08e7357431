/*
 * Declares a view on BaseView that has only the three standard constructors and adds no drawing of
 * its own.
 */
package com.belrara.pegasus.views.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 股票指标
 */
public class StockIndicatorView extends BaseView {
    public StockIndicatorView(Context context) {
        super(context);
    }

    public StockIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StockIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
