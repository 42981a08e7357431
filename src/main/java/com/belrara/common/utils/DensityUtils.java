/*
 * Converts between dp and px using the display density, without rounding.
 */
package com.belrara.common.utils;

import android.content.Context;

/**
 * 单位转换
 */
public class DensityUtils {

    /**
     * dp 转 px
     */
    public static float dip2px(Context context, float dpValue) {
        // At density 2.0, 10dp gives 20.0px.
        return dpValue * context.getResources().getDisplayMetrics().density;
    }

    /**
     * px 转 dp
     */
    public static float px2dip(Context context, float pxValue) {
        return pxValue / context.getResources().getDisplayMetrics().density;
    }
}
