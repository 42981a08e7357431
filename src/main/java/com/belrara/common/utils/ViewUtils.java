/*
 * Sets an EditText's text and places the cursor after its last character.
 */
package com.belrara.common.utils;

import android.widget.EditText;

/**
 * 控件工具类
 */
public class ViewUtils {

    /**
     * 设置文字并把光标移到末尾
     */
    public static void setTextIndex2End(EditText editText, String text) {
        editText.setText(text);
        editText.setSelection(editText.getText().length());
    }
}
