/*
 * Checks the view's old, new and confirm password fields. When all pass, it sends the change
 * request through the model. Checks run in a fixed order and only the first failure is shown as a
 * toast. On success the presenter shows a toast and finishes the view's activity.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import android.text.TextUtils;

import com.belrara.common.utils.CustomToast;
import com.belrara.common.utils.StringUtils;
import com.belrara.model.rest.IModifyPasswordModel;
import com.belrara.pegasus.R;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.presenters.IModifyPasswordPresenter;
import com.belrara.pegasus.mvp.views.IModifyPasswordView;

import javax.inject.Inject;

public class ModifyPasswordPresenterImpl extends BasePresenter<IModifyPasswordView> implements
        IModifyPasswordPresenter {
    @Inject
    IModifyPasswordModel mModel;

    @Inject
    public ModifyPasswordPresenterImpl() {

    }

    @Override
    public void modifyPassword() {
        // All three emptiness checks come before the length checks. So an empty new password gets
        // the new-password hint, not the length message.
        if (TextUtils.isEmpty(mView.getOldPassword())) {
            CustomToast.showToast(getString(R.string.modify_password_hint_old));
        } else if (TextUtils.isEmpty(mView.getNewPassword())) {
            CustomToast.showToast(getString(R.string.modify_password_hint_new));
        } else if (TextUtils.isEmpty(mView.getConfirmPassword())) {
            CustomToast.showToast(getString(R.string.modify_password_hint_confirm));
        } else if (!StringUtils.checkLength(mView.getNewPassword())) {
            // The new and confirm passwords fail the length rule with the same message.
            CustomToast.showToast(getString(R.string.modify_password_checkfile));
        } else if (!StringUtils.checkLength(mView.getConfirmPassword())) {
            CustomToast.showToast(getString(R.string.modify_password_checkfile));
        } else {
            // The progress indicator is shown just before the request is subscribed.
            mView.progressShow();
            // The model takes the new, old and confirm passwords in that order, which differs from
            // the order of the checks above.
            subscribe(mModel.modifyPassword(mView.getNewPassword(), mView.getOldPassword(), mView.getConfirmPassword()), v -> {
                CustomToast.showToast("修改成功");
                mView.context().finish();
            });
        }
    }
}
