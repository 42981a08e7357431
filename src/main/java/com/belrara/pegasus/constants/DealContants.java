/*
 * Integer codes 0 to 3 distinguishing a stock's trading states.
 */
package com.belrara.pegasus.constants;

public class DealContants {
    public static final int STATUS_DEAL = 0;
    public static final int STATUS_NOONSTOP = 1;
    public static final int STATUS_STOP = 2;
    public static final int STATUS_BID = 3;
}
