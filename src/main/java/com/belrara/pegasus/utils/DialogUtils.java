package com.belrara.pegasus.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.belrara.common.utils.CommonUtils;
import com.belrara.pegasus.R;
import com.belrara.pegasus.views.activities.RetrievePasswordActivity;
import com.belrara.pegasus.views.activities.WebActivity_;
import com.belrara.pegasus.views.popupwindows.OpenAccountPopup;

import java.util.List;
import java.util.Map;

/**
 * 对话框辅助类
 */
public class DialogUtils {


    /**
     * A new popup is built on every call, and showType selects which content it shows.
     */
    public static void showBindDialog(Context context, View baseview, int showType) {
        new OpenAccountPopup().show(context, baseview, showType);
    }

    /**
     * The single button has no listener, so it only closes the dialog.
     */
    public static void showBindingDialog(Context context) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setMessage("正在开户中，请耐心等待")
                .setNegativeButton("确定", null)
                .create();
        alertDialog.show();
    }


    /**
     * The confirming label sits on the negative button and carries the listener, while the
     * positive button only dismisses; the two delete dialogs below use the same layout.
     */
    public static void showAttenStockDialog(Context context, DialogInterface.OnClickListener listener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setMessage("确定不再关注此股？")
                .setNegativeButton("确定", listener)
                .setPositiveButton("取消", null)
                .create();
        alertDialog.show();
    }

    public static void showDeleteUsernameDialog(Context context, String username, DialogInterface.OnClickListener
            listener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setMessage(String.format("确定删除账号%s?", username))
                .setNegativeButton("删除", listener)
                .setPositiveButton("取消", null)
                .create();
        alertDialog.show();
    }

    public static void showDeleteOptionalDialog(Context context, DialogInterface.OnClickListener listener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setMessage("确定删除所选自选股吗?")
                .setNegativeButton("确定", listener)
                .setPositiveButton("取消", null)
                .create();
        alertDialog.show();
    }

    /**
     * Shows nothing when the list is empty or the context is null. Maps at index 0 set the
     * negative button and later maps set the positive one; a builder keeps one of each, so the
     * last key assigned to a slot wins and at most two buttons appear.
     */
    public static void customDialog(Context activity, List<Map<String, String>> info, String msg) {
        if (CommonUtils.isCollectionEmpty(info) || activity == null) return;
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        for (int i = 0; i < info.size(); i++) {
            Map<String, String> stringStringMap = info.get(i);
            // The listener is reset per map, not per key, so within one map a value matching no
            // prefix keeps the listener of the key before it.
            DialogInterface.OnClickListener listener = null;
            for (String key : stringStringMap.keySet()) {
                final String value = stringStringMap.get(key);
                final Uri url = Uri.parse(value);
                if (value.startsWith("pegasus://webViewController/")) {
                    listener = (dialog, which) -> WebActivity_.intent(activity).url(url.getQueryParameter("url")).start();
                } else if (value.startsWith("pegasus://call/?")) {
                    // The link's content is ignored. ACTION_DIAL opens the dialer with the
                    // call-centre number from resources but does not place the call, and
                    // FLAG_ACTIVITY_NEW_TASK allows starting it from a non-Activity context.
                    listener = (dialog, which) -> {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + activity.getString(R.string.call_center_phone_number));
                        intent.setData(data);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    };
                } else if (value.startsWith("pegasus://GetBackPwd/?")) {
                    listener = (dialog, which) -> activity.startActivity(new Intent(activity, RetrievePasswordActivity.class));
                } else if (value.startsWith("pegasus://customStock/?")) {
                    // Opens the main screen with index 0.
                    listener = (dialog, which) -> IntentUtils.gotoMain(activity, 0);
                }
                if (i == 0) {
                    builder.setNegativeButton(key, listener);
                    continue;
                }
                builder.setPositiveButton(key, listener);
            }
            builder.setTitle("温馨提示");
            builder.setMessage(msg);
        }
        builder.show();

    }
}
