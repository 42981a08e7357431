/*
 * Dialog that shows the inflated loading layout centred in its window and cannot be dismissed by
 * touching outside it.
 */
package com.belrara.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.belrara.common.R;

/**
 * AVLoadingIndicator加载Dialog
 */
public class AVLoadingIndicatorDialog extends Dialog {

    public AVLoadingIndicatorDialog(Context context, int stlye) {
        super(context, stlye);

        // The window exists once super has run, so its gravity can be set here.
        getWindow().setGravity(Gravity.CENTER);
        View v = LayoutInflater.from(context).inflate(R.layout.progredd_avld, null);
        setContentView(v);
        setCanceledOnTouchOutside(false);
        v.setClickable(false);
    }
}
