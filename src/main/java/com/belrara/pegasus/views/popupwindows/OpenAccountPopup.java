/*
 * Inflates a full-screen confirm/cancel popup and shows it at once, centred over the given view.
 * The showType value chooses the image, the two texts and the confirm action. One type sends the
 * user to the bank-account binding screen. The other opens an in-app web page for topping up
 * funds. Cancel always dismisses the window, and so does confirm in both known types.
 */
package com.belrara.pegasus.views.popupwindows;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrara.pegasus.R;
import com.belrara.pegasus.utils.IntentUtils;
import com.belrara.pegasus.views.activities.WebActivity_;

public class OpenAccountPopup {

    /**
     * These are the accepted showType values; any other value leaves the layout's default image
     * and texts, and confirm gets no listener.
     */
    public static final int GO_TO_OPENACCOUNT = 0;
    public static final int OPENACCOUNT_SUCCESS = 1;
    
    public void show(final Context context, View baseView, int showType){
        View v = LayoutInflater.from(context).inflate(R.layout.popup_bindcard, null);
        PopupWindow popup = new PopupWindow(v, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        ImageView iv_bg = (ImageView) v.findViewById(R.id.iv_openaccount_popup);
        Button bt_confirm = (Button) v.findViewById(R.id.bt_confirm);
        Button bt_cancel = (Button) v.findViewById(R.id.bt_cancel);
        TextView tv1 = (TextView) v.findViewById(R.id.tv1);
        TextView tv2 = (TextView) v.findViewById(R.id.tv2);
        bt_cancel.setOnClickListener(view -> {
            popup.dismiss();
        });
        switch (showType){
            case GO_TO_OPENACCOUNT:{
                bt_confirm.setOnClickListener(view -> {
                    IntentUtils.gotoBindAccount(context);//打开银行界面
                    popup.dismiss();
                });
                iv_bg.setBackgroundResource(R.drawable.popup_bindcard);
                tv1.setText(context.getString(R.string.popup_gotobindcard1));
                tv2.setText(context.getString(R.string.popup_gotobindcard2));
                break;
            }
            case OPENACCOUNT_SUCCESS:{
                bt_confirm.setOnClickListener(view -> {
                    // Opens the in-app web screen at a relative path; in this case the confirm
                    // button's label is also replaced.
                    WebActivity_.intent(context)
                            .url("MyWeb/topUpCapital")
                            .start();
                    popup.dismiss();
                });
                bt_confirm.setText(context.getString(R.string.openaccountsuccess_button));
                iv_bg.setBackgroundResource(R.drawable.open_account_success_bg);
                tv1.setText(context.getString(R.string.popup_openaccount_success1));
                tv2.setText(context.getString(R.string.popup_openaccount_success2));
                break;
            }
        }
        // Focus, outside touch and the background are set before showAtLocation so they apply to
        // this showing.
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable());
        popup.showAtLocation(baseView, Gravity.CENTER,0,0);
    }

}
