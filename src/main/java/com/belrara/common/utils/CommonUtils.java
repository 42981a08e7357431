/*
 * Small helpers: a null-or-empty check for collections and a test of whether the current local
 * time falls in a weekday window.
 */
package com.belrara.common.utils;

import java.util.Calendar;
import java.util.Collection;

public class CommonUtils {

    public static boolean isCollectionEmpty(Collection collection){
        // Null counts as empty, so callers need no separate null check.
        if (collection == null || collection.size() == 0)
            return true;
        else
            return false;
    }
    public static boolean timeCanDeal(){
        Calendar calendar = Calendar.getInstance();
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        // True only Monday to Friday from 9:30 to 15:59, skipping the whole 12 o'clock hour. For
        // example, Tuesday 11:45 and 15:59 are true, while 12:10 and 9:29 are false.
        if (week == Calendar.SUNDAY
                || week == Calendar.SATURDAY
                || hour < 9
                || (hour == 9 && min < 30)
                || hour == 12
                || hour > 15) {
            return false;
        } else {
            return true;
        }
    }

}
