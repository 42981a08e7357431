/*
 * Numeric helpers: comparisons of doubles or floats through BigDecimal, and string parsing that
 * returns 0 instead of throwing.
 */
package com.belrara.common.utils;

import java.math.BigDecimal;

public class MathUtils {
    public static boolean bigCompareTo(double d1 ,double d2){
        // BigDecimal keeps each double's exact binary value, so (0.3, 0.1+0.2) is false because
        // the sum is slightly above 0.3. NaN or infinity throws NumberFormatException. True when
        // d1 >= d2.
        BigDecimal bigDecimal1 = new BigDecimal(d1);
        BigDecimal bigDecimal2 = new BigDecimal(d2);
        int val = bigDecimal1.compareTo(bigDecimal2);
        return val >= 0;
    }

    public static boolean bigCompareTo(float d1 ,float d2){
        // Floats widen exactly to double, so the result matches comparing the floats directly.
        BigDecimal bigDecimal1 = new BigDecimal(d1);
        BigDecimal bigDecimal2 = new BigDecimal(d2);
        int val = bigDecimal1.compareTo(bigDecimal2);
        return val >= 0;
    }

    public static int CompareTo(double d1 ,double d2){
        BigDecimal bigDecimal1 = new BigDecimal(d1);
        BigDecimal bigDecimal2 = new BigDecimal(d2);
        // Returns -1, 0 or 1.
        return bigDecimal1.compareTo(bigDecimal2);
    }
    public static int CompareTo(float d1 ,float d2){
        BigDecimal bigDecimal1 = new BigDecimal(d1);
        BigDecimal bigDecimal2 = new BigDecimal(d2);
        return bigDecimal1.compareTo(bigDecimal2);
    }

    public static int StringToInt(String str){
        int value = 0;
        try {
            // Null, empty, non-numeric or out-of-range text returns 0 (e.g. "2147483648"), the
            // same as a real "0".
            value = Integer.valueOf(str);
        }catch (Exception e){

        }
        return value;
    }

    public static float StringToFloat(String str){
        float value = 0;
        try {
            value = Float.valueOf(str);
        }catch (Exception e){

        }
        return value;
    }
    public static double StringToDouble(String str){
        double value = 0;
        try {
            // Double.valueOf also accepts forms such as "1e3" (1000.0); null or bad text leaves 0.
            value = Double.valueOf(str);
        }catch (Exception e){

        }
        return value;
    }
    public static long StringToLong(String str){
        long value = 0;
        try {
            value = Long.valueOf(str);
        }catch (Exception e){

        }
        return value;
    }

}
