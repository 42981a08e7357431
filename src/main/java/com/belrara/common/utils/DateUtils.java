/*
 * Time helpers. They label timestamps relative to now, check whether now is in the weekday 9:30 to
 * 15:00 window (optionally toasting), and fill countdown patterns by replacing dd, HH, mm and ss.
 * isHoildayDay returns false, so the holiday step never blocks a deal time.
 */
package com.belrara.common.utils;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {


    public static String getDifferTime(long createTime) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // Elapsed milliseconds; hours, days and 30-day months are all truncated.
        long detal = System.currentTimeMillis() - createTime;
        long hours = detal / 1000 / 60 / 60;
        long days = hours / 24;
        long months = days / 30;
        // Under 24 hours, days is 0, so this reduces to current hour > elapsed hours. At 10:xx, a
        // 3-hour-old item gives HH:mm. At 02:xx, a 5-hour-old item fails (2 > 5 is false) and
        // falls to MM-dd.
        if (hours < 24 && calendar.get(Calendar.HOUR_OF_DAY) > (hours - 24 * days)) {
            return getDateString("HH:mm", createTime);
        } else if (months >= 12) {
            return getDateString("yyyy-MM-dd", createTime);
        } else {
            return getDateString("MM-dd", createTime);
        }

    }

    /**
     * T equal to 1 runs its own check; any other T delegates. Both use the same window, weekdays
     * 9:30 through 14:59.
     */
    public static boolean isDealTime(boolean isToast,int T){
        boolean isDeal = true;
        if ( T == 1){
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int min = calendar.get(Calendar.MINUTE);

            int week = calendar.get(Calendar.DAY_OF_WEEK);
            // 14:59 passes and 15:00 fails; the toast is shown only when isToast is set.
            if (hour >= 15 || hour <9 || (hour == 9 && min < 30) || week == Calendar.SUNDAY || week == Calendar.SATURDAY) {
                if (isToast)
                    CustomToast.showToast("交易时间为交易日的9:30~15:00");
                isDeal = false;
            }else isDeal = !isHoildayDay();
        }else {
            isDeal = isDealTime(isToast);
        }
        return isDeal;
    }

    /**
     * 判断是否是交易时间
     */
    public static boolean isDealTime(boolean isToast) {
        boolean isDeal = true;
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);

        int week = calendar.get(Calendar.DAY_OF_WEEK);
        if (hour < 9 || hour >= 15 || week == Calendar.SATURDAY || week == Calendar.SUNDAY || (hour == 9 && min < 30)) {
            if (isToast)
                CustomToast.showToast("交易时间为交易日的9:30~15:00");
            isDeal = false;
        }else isDeal = !isHoildayDay();
        return isDeal;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getDateString(String format, long time) {
        // A new formatter per call, so no formatter state is shared between threads; the default
        // time zone and locale apply.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(new Date(time));
    }

    public static String getCountDownTime(String format, long time) {
        return getCountDownTime(format, time, false);
    }

    public static String getCountDownTime(String format, long time, boolean isByHour) {
        // Seconds remaining until time, clamped to 0 once time has passed.
        long curCalender = time - System.currentTimeMillis();

        curCalender = curCalender / 1000;

        if (curCalender < 0) {
            curCalender = 0;
        }
        String H;
        if (isByHour) {
            // By hour, total hours are shown, so 50 hours gives "50". The other branch takes hours
            // mod 24 to pair with dd, so 50 hours gives "2".
            if (curCalender / 60 / 60 >= 10)
                H = String.valueOf(curCalender / 60 / 60);
            else
                H = "0" + curCalender / 60 / 60;
        } else {
            if (curCalender / 60 / 60 >= 10)
                H = String.valueOf((curCalender / 60 / 60) % 24);
            else
                H = "0" + curCalender / 60 / 60;
        }

        String M;
        if (curCalender / 60 % 60 >= 10)
            M = String.valueOf(curCalender / 60 % 60);
        else
            M = "0" + curCalender / 60 % 60;

        String S;
        if (curCalender % 60 >= 10)
            S = String.valueOf(curCalender % 60);
        else
            S = "0" + curCalender % 60;

        // Whole days remaining.
        long d = (curCalender / 60 / 60) / 24;


        // With days, dd becomes the count; otherwise "dd天" is removed. For example, 90061 seconds
        // with "dd天HH:mm:ss" gives d=1, H "1", M "01", S "01", producing "1天1:01:01".
        String calender = 0 != d ? format.replace("dd", String.valueOf(d)) : format.replace("dd天", "");
        return calender.replace("HH", H).replace("mm", M).replace("ss", S);

    }

    public static boolean isHoildayDay() {
        return false;
    }

    public static String getListTime(long time){
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(new Date(time));

        // Same year, month and day as now gets the "今天 " prefix and time only; anything else shows
        // month, day and time.
        if (calendar.get(Calendar.YEAR) == calendar1.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == calendar1.get(Calendar.MONTH)
                && calendar.get(Calendar.DAY_OF_MONTH) == calendar1.get(Calendar.DAY_OF_MONTH)){
            return  "今天 "+ getDateString("HH:mm", time);
        }else {
            return getDateString("MM-dd HH:mm", time);
        }

    }
}
