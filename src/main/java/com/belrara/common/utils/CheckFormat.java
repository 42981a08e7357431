/*
 * Regex checks for input: a mainland-style phone number test, and styling of the first number
 * found in a string.
 */
package com.belrara.common.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class CheckFormat {

    /**
     * 手机号: 1 开头的 11 位数字
     */
    public static boolean isPhoneNum(String phone) {
        // For example, "13800000000" passes, while "+8613800000000" and the 10-digit "1380000000"
        // fail. Null gives false.
        return phone != null && phone.matches("^1\\d{10}$");
    }

    /**
     * 给文字中的数字部分设置样式, 如 "5.0倍" 中的 "5.0"
     */
    public static SpannableString getNumberSpannable(String text, TextAppearanceSpan span) {
        SpannableString ss = new SpannableString(text);
        Matcher matcher = Pattern.compile("\\d+(\\.\\d+)?").matcher(text);
        // Only the first match is styled: in "5.0倍, 3倍" just "5.0" gets the span. Text with no
        // digits comes back unstyled.
        if (matcher.find()) {
            ss.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}
