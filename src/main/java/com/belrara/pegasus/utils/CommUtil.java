package com.belrara.pegasus.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrara.common.utils.AppUtils;
import com.belrara.common.utils.CustomToast;
import com.belrara.common.utils.DateUtils;
import com.belrara.common.utils.StringUtils;
import com.belrara.pegasus.R;
import com.belrara.pegasus.application.PegasusApp;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * 数值或股票行情数据加减符号辅助转换类
 *
 */

public class CommUtil {


    /**
     * Any "-" anywhere counts as negative, shown green and unchanged. Anything else is red with
     * "+" prepended, so "0" becomes "+0".
     */
    public static void setValueSign(Context context, TextView textView, String value) {
        if (value == null || textView == null)
            return;
        if (value.contains("-")) {
            textView.setTextColor(context.getResources().getColor(R.color.green));
            textView.setText(value);
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.red_500));
            textView.setText(String.format("+%s", value));
        }
    }

    /*mark_status:100011*/
    private static int smark_status = 100011;

    /**
     * getDealStatus treats 1 as open and 0 as closed (with a toast). The default 100011 is
     * neither, so inside trading hours it yields status 2.
     */
    public static void setMark_status(int mark_status) {
        smark_status = mark_status;
    }


    /*涨跌幅显示符号(+-)*/
    public static void setRatioSign(Context context, TextView textView, String ratio) {
        // Same sign rule as setValueSign, with "%" appended: "-1.2" -> "-1.2%", "1.2" -> "+1.2%".
        if (ratio == null || textView == null)
            return;
        if (ratio.contains("-")) {
            textView.setTextColor(context.getResources().getColor(R.color.green));
            textView.setText(String.format("%s%s", ratio, "%"));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.red_500));
            textView.setText(String.format("+%s%s", ratio, "%"));
        }
    }


    /**
     * Floors to 3 decimals and drops trailing zeros: 2,500,000 -> "2.5M", 1,234 -> "1.234K".
     * Exactly 1,000,000 is not above the limit, so it gives "1000K". Floor rounds negatives away
     * from zero.
     */
    public static String getHandNum(float number) {
        String amountString;
        BigDecimal decimal = new BigDecimal(number);
        DecimalFormat decimalFormat = new DecimalFormat("#.###");
        if (number > 1_000_000) {
            decimal = decimal.divide(new BigDecimal(1_000_000), 3, BigDecimal.ROUND_FLOOR);
            amountString = decimalFormat.format(decimal) + "M";
        } else {
            decimal = decimal.divide(new BigDecimal(1_000), 3, BigDecimal.ROUND_FLOOR);
            amountString = decimalFormat.format(decimal) + "K";
        }
        return amountString;
    }

    /**
     * Above 10,000 the value is shown in 万 (10^4), floored to one decimal: 123,456 -> "12.3万".
     * Otherwise it uses the float's own text, e.g. 500 -> "500.0".
     */
    public static String getNumberString(float number) {
        String numberStr;
        BigDecimal decimal = new BigDecimal(number);
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        if (number > 10000) {
            decimal = decimal.divide(new BigDecimal(10000), 1, BigDecimal.ROUND_FLOOR);
            numberStr = decimalFormat.format(decimal) + "万";
        } else {
            numberStr = String.valueOf(number);
        }


        return numberStr;
    }


    /**
     * 计算涨跌幅
     *
     * @param newPrice
     * @param closePrice
     * @return
     */
    public static float getRate(double newPrice, double closePrice) {
        // Returns a fraction, not a percent: 11 against 10 gives 0.1. A zero close returns 0
        // rather than dividing by zero.
        return closePrice == 0 ? 0.00f : (float) ((newPrice - closePrice) / closePrice);
    }

    /**
     * 当前价-参考价得出的差值正负来决定文本颜色
     * 一般用于最新价和涨跌 价差的着色
     *
     * @param textView
     * @param newPrice
     */
    public static void setValueSignTextColor(Context context, TextView textView, double newPrice, double closePrice) {
        double delta = newPrice - closePrice;
        setValueSignTextColor(context, textView, delta);
    }

    /**
     * Colors come from theme attributes. Exactly zero uses the plain light text color.
     */
    public static void setValueSignTextColor(Context context, TextView textView, double delta) {
        if (delta > 0) {

            textView.setTextColor(AppUtils.getColorOfColorAttr(context, R.attr.stock_up));

        } else if (delta < 0) {
            textView.setTextColor(AppUtils.getColorOfColorAttr(context, R.attr.stock_drop));
        } else {
            textView.setTextColor(AppUtils.getColorOfColorAttr(context, R.attr.light_text_color));


        }
    }

    /**
     * 亿 is 10^8 and 万 is 10^4. Limits are strict, so exactly 10,000 stays "10000股".
     */
    public static String getVolumeString(int volume) {

        String volumeString;

        if (volume > 100_000_000) {
            volumeString = StringUtils.decimal2unit(volume / 100_000_000.0) + "亿股";
        } else if (volume > 10_000) {
            volumeString = StringUtils.decimal2unit(volume / 10_000.0) + "万股";
        } else {
            volumeString = volume + "股";
        }


        return volumeString;
    }

    /**
     * Compares and divides in float precision, so amounts beyond about 7 significant digits lose
     * their low digits before unit conversion.
     */
    public static String getAmountString(double amount) {

        String amountString;
        BigDecimal decimal = new BigDecimal(amount);
        if (decimal.floatValue() > 100_000_000) {
            amountString = StringUtils.decimal2unit(decimal.floatValue() / 100_000_000.0f) + "亿";
        } else if (decimal.floatValue() > 10_000) {
            amountString = StringUtils.decimal2unit(decimal.floatValue() / 10_000.0f) + "万";
        } else {
            amountString = String.valueOf(decimal.floatValue());
        }
        return amountString;

    }

    /**
     * Uses the device's local clock. Returns 0 trading, 1 for any time in hour 12, 3 for
     * 9:00–9:29, and 2 otherwise. Inside 9:30–11:59 and 13:00–15:59, only smark_status 1 gives 0.
     */
    public static int getDealStatus(boolean showToast) {

        int status = 2;//0（盘中）、1（休息）、3（集合竞价）出现的情况

        Calendar mCalendar = Calendar.getInstance();
        int day_of_week = mCalendar.get(Calendar.DAY_OF_WEEK);
        int hour_of_day = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = mCalendar.get(Calendar.MINUTE);

        if (day_of_week == Calendar.SUNDAY || day_of_week == Calendar.SATURDAY || hour_of_day < 9 || (hour_of_day == 9 && minute < 30) || hour_of_day == 12 || hour_of_day > 15) {
            if (showToast)
                CustomToast.showToast("交易时间为9:30~12:00 13:00~16:00");
            status = 2;
            if ((hour_of_day == 9 && minute < 30)) {
                status = 3;
            } else if (hour_of_day == 12) {
                status = 1;
            }

        } else {

            if (smark_status == 0 && showToast) {
                CustomToast.showToast("休市中");
            }

            status = 2;
            if (1 == smark_status) {
                status = 0;

            }

        }

        return status;

    }

    public static int getDealStatus() {
        return getDealStatus(false);
    }

    /**
     * stop == 1 overrides the clock. Otherwise the label follows getDealStatus, and every label
     * ends with the current time.
     */
    public static String getDealString(int stop) {
        String dealString;
        String timeString = DateUtils.getDateString("MM-dd HH:mm:ss", System.currentTimeMillis());
        if (1 == stop) {
            dealString = "停牌休市中 " + timeString;
        } else {
            switch (getDealStatus()) {
                case 0:
                    dealString = "交易中 " + timeString;
                    break;
                case 1:
                    dealString = "午间休市 " + timeString;
                    break;
                case 3:
                    dealString = "竞价中 " + timeString;
                    break;
                default:
                    dealString = "休市中 " + timeString;
                    break;
            }
        }

        return dealString;
    }

    /*涨跌幅显示符号(+-)*/
    public static String getRatioSignString(double newPrice, double closePrice) {
        String ratio;
        // Rate is a fraction, scaled by 100 for display. Only positive values get an explicit "+".
        float rate = getRate(newPrice, closePrice);
        if (rate > 0) {
            ratio = "+" + StringUtils.decimal2unit(rate * 100) + "%";

        } else {
            ratio = StringUtils.decimal2unit(rate * 100) + "%";

        }
        return ratio;
    }

    /**
     * 额外保留3位小数
     *
     * @param newPrice   现价
     * @param closePrice 前收盘价
     * @return
     */
    public static String getPriceSign3String(double newPrice, double closePrice) {
        String ratio;
        // Only a positive difference gets "+". Zero and negative values rely on the formatter's
        // own output.
        double delta = newPrice - closePrice;
        if (delta > 0) {
            ratio = "+" + StringUtils.decimal3unit(delta);

        } else {
            ratio = StringUtils.decimal3unit(delta);

        }
        return ratio;
    }

    public static boolean isBindAccount() {
        return getBindCode() == 1;
    }

    /**
     * 0 when no user is set. 1 means bound, 2 means account opening is in progress, and any other
     * value is treated as unbound.
     */
    public static int getBindCode() {
        return PegasusApp.getCurrentUser() == null ? 0 : PegasusApp.getCurrentUser().getIsbind();

    }


    /**
     * Popup anchor stored by canDealandShowPopup. isBindAccount(Context) and isMoney use whatever
     * view was stored last.
     */
    private static View mBaseview;

    public static boolean isBindAccount(Context context) {
        boolean flag = true;
        if (1 != getBindCode()) {
            if (2 == getBindCode()) {
                DialogUtils.showBindingDialog(context);
            } else {
                DialogUtils.showBindDialog(context, mBaseview, 0);
            }
            flag = false;
        }
        return flag;
    }

    public static boolean isMoney(Context context, boolean show) {
        boolean flag = false;
        if (null != PegasusApp.getCurrentUser()) {
            // True only when getIsMoney() is 0. With no user it returns false and shows no popup.
            flag = PegasusApp.getCurrentUser().getIsMoney() == 0;

            if (!flag && show) {
                DialogUtils.showBindDialog(context, mBaseview, 1);
            }

        }
        return flag;
    }

    public static boolean canDealandShowPopup(Context context, View baseview) {
        mBaseview = baseview;
        // The anchor must be stored before the checks. Short-circuiting stops at the first
        // failure, so only that check's dialog or toast appears.
        return isBindAccount(context) && isMoney(context, true) && getDealStatus(true) == 0;
    }

    public static float getLevelPrice(float value) {
        //价格档位

        float level;

        // Price step by range: 30 -> 0.05, 3 -> 0.01, 0.3 -> 0.005. Below 0.01 it returns 1.
        if (value >= 5000) {
            level = 5;
        } else if (value >= 2000) {
            level = 2;
        } else if (value >= 1000) {
            level = 1;
        } else if (value >= 500) {
            level = 0.5f;
        } else if (value >= 200) {
            level = 0.2f;
        } else if (value >= 100) {
            level = 0.1f;
        } else if (value >= 20) {
            level = 0.05f;
        } else if (value >= 10) {
            level = 0.02f;
        } else if (value >= 0.5) {
            level = 0.01f;
        } else if (value >= 0.25) {
            level = 0.005f;
        } else if (value >= 0.01) {
            level = 0.001f;
        } else {
            level = 1;
        }

        return level;
    }



}
