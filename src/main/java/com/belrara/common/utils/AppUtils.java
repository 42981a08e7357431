/*
 * Static Android helpers that read process, theme and screen values, show or hide the soft
 * keyboard, and check whether the app or a dialog is visible. None of them keeps any state.
 */
package com.belrara.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

/**
 * 应用相关工具类
 */
public class AppUtils {

    /**
     * 当前进程名, 取不到时用应用的进程名
     */
    public static String getProcessName(Context context) {
        // Matches this process's pid against the running processes, so a secondary process gets
        // its own name rather than the package name.
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null, which falls through to the fallback.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // Fallback: the default process name declared for the application.
        return context.getApplicationInfo().processName;
    }

    /**
     * 取主题中颜色属性的颜色值
     */
    public static int getColorOfColorAttr(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        // Passing true follows references, so an attribute that points at another attribute
        // resolves to the final value.
        context.getTheme().resolveAttribute(attr, typedValue, true);
        // A colour resource (or colour state list) is read through its id, a literal colour
        // directly.
        if (typedValue.resourceId != 0) {
            return ContextCompat.getColor(context, typedValue.resourceId);
        }
        // For a literal colour, data holds the packed ARGB int.
        return typedValue.data;
    }

    /**
     * 取主题中属性指向的资源id
     */
    public static int getValueOfAttr(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        // Gives 0 when the attribute holds a literal value rather than a resource reference.
        return typedValue.resourceId;
    }

    /**
     * 屏幕高度
     *
     * @param excludeStatusBar true 时减去状态栏高度
     */
    public static int getScreenHeight(Context context, boolean excludeStatusBar) {
        int height = context.getResources().getDisplayMetrics().heightPixels;
        if (excludeStatusBar) {
            // Looks up the platform's status bar height dimen by name; when it is not found, resId
            // is 0 and the full height is returned.
            int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resId > 0) {
                height -= context.getResources().getDimensionPixelSize(resId);
            }
        }
        return height;
    }

    /**
     * 屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 隐藏软键盘
     */
    public static void hiddenSoftInputMethod(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused the decor view is used, so there is still a window token to pass.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 输入框获取焦点并弹出软键盘
     */
    public static void setKeyboardFocus(final EditText editText) {
        editText.requestFocus();
        // Posted, so the keyboard is asked for once the window has focus.
        editText.post(() -> {
            InputMethodManager imm = (InputMethodManager) editText.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    /**
     * 应用是否在前台
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the process whose name equals the package name counts, which is the main
            // process unless it has been renamed.
            if (packageName.equals(info.processName)
                    && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 对话框是否正在显示, null 视为未显示
     */
    public static boolean isDialogShow(DialogFragment dialogFragment) {
        // Short-circuit order keeps getDialog from being called on null, and a fragment whose
        // dialog has not been created counts as not shown.
        return dialogFragment != null && dialogFragment.getDialog() != null
                && dialogFragment.getDialog().isShowing();
    }
}
