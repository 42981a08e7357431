/*
 * Password-change screen. A tap on bt_confirm calls the presenter's modifyPassword. The presenter
 * then reads the old, new and confirm values back through the three getters, so the screen itself
 * does no checking.
 */
package com.belrara.pegasus.views.activities;

import android.view.View;
import android.widget.EditText;

import com.belrara.common.annotations.ModuleName;
import com.belrara.pegasus.R;
import com.belrara.pegasus.di.modules.ModifyPasswordModule;
import com.belrara.pegasus.mvp.presenters.IModifyPasswordPresenter;
import com.belrara.pegasus.mvp.views.IModifyPasswordView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 修改密码. The presenter checks the three fields and closes the screen on success.
 */
@ModuleName(ModifyPasswordModule.class)
@EActivity(R.layout.activity_modifypassword)
public class ModifyPasswordActivity extends BaseActivity<IModifyPasswordPresenter> implements IModifyPasswordView {
    @ViewById
    EditText et_oldPassword;
    @ViewById
    EditText et_newPassword;
    @ViewById
    EditText et_confirmPassword;

    @Override
    protected String getActivityTitle() {
        return getString(R.string.modify_password_title);
    }

    @Override
    @Click(R.id.bt_confirm)
    public void onClick(View view) {
        // Switches on the view id so that further buttons can share this handler; any id other
        // than bt_confirm is ignored.
        switch (view.getId()) {
            case R.id.bt_confirm:
                mPresenter.modifyPassword();
                break;
        }
    }

    @Override
    public String getOldPassword() {
        // Returns the raw text with no trimming, so leading or trailing spaces reach the presenter
        // unchanged.
        return et_oldPassword.getText().toString();
    }

    @Override
    public String getNewPassword() {
        return et_newPassword.getText().toString();
    }

    @Override
    public String getConfirmPassword() {
        return et_confirmPassword.getText().toString();
    }
}
