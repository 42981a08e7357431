/*
 * First registration step: collects a phone number and password, checks them locally, and passes
 * them to the hosting activity through RegisterCallBack.sendCode. The host is captured in
 * onAttach, so reaching sendCode relies on the attached context implementing that interface. The
 * other two taps open the disclaimer page in a web screen or jump to login.
 */
package com.belrara.pegasus.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belrara.common.utils.CheckFormat;
import com.belrara.common.utils.CustomToast;
import com.belrara.pegasus.R;
import com.belrara.pegasus.views.activities.LoginActivity_;
import com.belrara.pegasus.views.activities.WebActivity_;
import com.belrara.pegasus.views.inter.RegisterCallBack;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_register1)
public class RegisterFragment1 extends BaseFragment {

    @ViewById
    EditText et_password;
    @ViewById
    EditText et_phone;
    @ViewById
    TextView tv_disclaimer;
    @ViewById
    CheckBox cb_disclaimer;

    /**
     * Assigned only when the attached context implements RegisterCallBack; otherwise it stays
     * null.
     */
    private RegisterCallBack callBack;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RegisterCallBack) {
            callBack = (RegisterCallBack) context;
        }
    }

    @Override
    protected void initializeView() {
        super.initializeView();
        // Html.fromHtml interprets the font tag, so the disclaimer title shows in blue inside the
        // same TextView as the plain text.
        tv_disclaimer.setText(Html.fromHtml("我已阅读并了解<font color='blue'>《免责声明》</font>"));
    }

    @Click({R.id.bt_register, R.id.tv_disclaimer, R.id.tv_hadaccount})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_register:
                // Checks run in a fixed order and stop at the first failure with a toast: empty
                // phone, phone format, password length, disclaimer box. The callback is called
                // only when all of them pass.
                if (TextUtils.isEmpty(et_phone.getText())) {
                    CustomToast.showToast(getString(R.string.register_phone));
                    return;
                }
                String phone = et_phone.getText().toString();
                if (!CheckFormat.isPhoneNum(phone)) {
                    CustomToast.showToast(getString(R.string.input_correctphone));
                    return;
                }
                int length = et_password.getText().length();
                // Bounds are inclusive: 6 and 16 characters pass, while 5 or 17 are rejected.
                if (length < 6 || length > 16) {
                    CustomToast.showToast(getString(R.string.password_length_error));
                    return;
                }
                if (!cb_disclaimer.isChecked()) {
                    CustomToast.showToast(getString(R.string.agree_disclaimer));
                    return;
                }
                String password = et_password.getText().toString();
                callBack.sendCode(phone, password);
                break;
            case R.id.tv_disclaimer:
                WebActivity_.intent(mContext).url("H5/disclaimer.html").start();
                break;
            case R.id.tv_hadaccount:
                // NEW_TASK together with CLEAR_TASK clears the current task, so pressing back from
                // login does not return here.
                LoginActivity_.intent(mContext).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).start();
                break;
        }
    }
}
