package com.belrara.common.utils;

import java.text.DecimalFormat;

public class StringUtils {
	/**
	 * Checks to see whether the input is null, empty or only whitespace.
	 *
	 * @param str
	 *            The string to be checked.
	 * @return true if the input is null, empty or blank, false otherwise.
	 */
	public static boolean isEmpty(CharSequence str) {
		if (str == null || str.toString().trim().equals("")) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean checkLength(CharSequence str) {
		if (str.length() >= 6 && str.length() <= 16) {
			return true;
		} else {
			return false;
		}

	}
	public static String getAmountString(long amount){
		String amountString = String.valueOf(amount);
		if (amount > 100000000){
			amountString = StringUtils.decimal2unit(amount/100000000.0f)+"亿";
		}else if (amount > 10000){
			amountString = StringUtils.decimal2unit(amount/10000.0f)+"万";
		}
		return amountString;
	}
	
    /** 保留1位小数 */
    public static String decimal1unit(double s) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        return decimalFormat.format(s);
    }

	/** 保留2位小数 */
	public static String decimal2unit(double s) {
		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		return decimalFormat.format(s);
	}

	/** 保留3位小数 */
    public static String decimal3unit(double s) {
        DecimalFormat decimalFormat = new DecimalFormat("0.000");
        return decimalFormat.format(s);
    }
	
	/**
	 * 使用java正则表达式去掉多余的.与0
	 */
	public static String subZeroAndDot(String s){
		if(s.indexOf(".") > 0){
			s = s.replaceAll("0+?$", "");//去掉多余的0
			s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
		}
		return s;
	}
}
