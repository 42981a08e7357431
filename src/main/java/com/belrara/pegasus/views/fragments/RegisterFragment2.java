/*
 * Second registration step: shows the phone number given as an argument and lets the user request
 * the code again or submit the code they received. Phone, password and code then go to the host's
 * register callback. setCodeState is public, so outside callers can drive the resend button's
 * countdown display.
 */
package com.belrara.pegasus.views.fragments;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrara.common.utils.CustomToast;
import com.belrara.pegasus.R;
import com.belrara.pegasus.views.inter.RegisterCallBack;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * 验证手机
 */
@EFragment(R.layout.fragment_register2)
public class RegisterFragment2 extends BaseFragment {

    @ViewById
    TextView tv_phone;
    @ViewById
    TextView bt_send;
    @ViewById
    EditText et_code;
    /**
     * phone and password come in as fragment arguments and are passed back unchanged on every
     * resend and on register.
     */
    @FragmentArg
    String phone;
    @FragmentArg
    String password;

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
        tv_phone.setText(phone);
        et_code.requestFocus();
    }

    /**
     * A nonzero second shows a countdown label on a gray background; for example, 42 puts 42 in
     * the label. Zero restores the resend text on red. Nothing happens when the button view is not
     * bound.
     */
    public void setCodeState(int second) {
        if (bt_send != null) {
            if (second != 0) {
                bt_send.setText(String.format("重新发送(%s)", second));
                bt_send.setBackgroundResource(R.drawable.gray_corner_bg);
            } else {
                bt_send.setText(R.string.resend);
                bt_send.setBackgroundResource(R.drawable.red_corner_bg);
            }
        }
    }

    @Click({R.id.bt_send, R.id.bt_next})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_send:
                callBack.sendCode(phone, password);
                break;
            case R.id.bt_next:
                if (TextUtils.isEmpty(et_code.getText())) {
                    CustomToast.showToast(getString(R.string.input_code));
                    return;
                }
                callBack.register(phone, password, et_code.getText().toString());
                break;
        }
    }
}
