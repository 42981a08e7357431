/*
 * Integer codes 0 to 2 for the outcome of a recharge.
 */
package com.belrara.pegasus.constants;

public class RechargeContants {
    // 结果类型, 0-成功, 1-正在写入, 2-失败
    public static final int RESULT_SUCCEED = 0;
    public static final int RESULT_WRITING = 1;
    public static final int RESULT_FAIL = 2;
}
