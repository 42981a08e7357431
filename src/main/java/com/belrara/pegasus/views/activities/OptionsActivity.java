/*
 * Handles the three rows of the settings screen, with no presenter: one opens the password change
 * screen, one logs out and one shows the debug host dialog. Clicks on those rows reach onClick
 * through the @Click binding, and the view id picks the action.
 */
package com.belrara.pegasus.views.activities;

import android.content.Intent;
import android.view.View;

import com.belrara.pegasus.R;
import com.belrara.pegasus.utils.UserUtils;
import com.belrara.pegasus.views.dialogs.DebugDialogFragment;
import com.belrara.pegasus.views.dialogs.DebugDialogFragment_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

/**
 * 设置. No presenter: modify password, log out and the debug host dialog.
 */
@EActivity(R.layout.activity_options)
public class OptionsActivity extends BaseActivity {

    @Override
    protected String getActivityTitle() {
        return getString(R.string.options_title);
    }

    @Override
    @Click({R.id.ll_modifyPassword, R.id.ll_logout, R.id.ll_debug})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_modifyPassword:
                ModifyPasswordActivity_.intent(mContext).start();
                break;
            case R.id.ll_logout:
                // Same as the web page's pegasus://p_logout link.
                UserUtils.logout(mContext);
                // NEW_TASK with CLEAR_TASK leaves the login screen alone in a fresh task, so this
                // screen and the main screen are finished and Back cannot return to a logged-out
                // session.
                LoginActivity_.intent(mContext).flags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK).start();
                break;
            case R.id.ll_debug:
                // Showing the dialog under DebugDialogFragment.TAG lets a caller find it again
                // with findFragmentByTag.
                DebugDialogFragment_.builder().build().show(getSupportFragmentManager(), DebugDialogFragment.TAG);
                break;
        }
    }
}
