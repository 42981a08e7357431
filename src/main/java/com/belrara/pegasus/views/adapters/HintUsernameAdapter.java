/*
 * Puts each given username into a one-line dropdown row from the platform's stock layout, in the
 * order of the array.
 */
package com.belrara.pegasus.views.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * 登录页用户名输入框下的历史用户名提示
 */
public class HintUsernameAdapter extends ArrayAdapter<String> {

    public HintUsernameAdapter(Context context, String[] usernames) {
        super(context, android.R.layout.simple_dropdown_item_1line, usernames);
    }
}
