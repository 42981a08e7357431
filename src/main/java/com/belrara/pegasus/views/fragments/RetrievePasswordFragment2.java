/*
 * Second recovery step: shows the target phone partly masked and lets the user request the code
 * again. The entered code is submitted to the host's verifyCode. Only the code is passed on that
 * call, not the phone.
 */
package com.belrara.pegasus.views.fragments;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrara.common.utils.CustomToast;
import com.belrara.pegasus.R;
import com.belrara.pegasus.views.inter.RetrievePasswordCallBack;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * 验证手机
 */
@EFragment(R.layout.fragment_retrievepassword2)
public class RetrievePasswordFragment2 extends BaseFragment {

    @ViewById
    TextView tv_phone;
    @ViewById
    TextView bt_send;
    @ViewById
    EditText et_code;
    @FragmentArg
    String phone;

    private RetrievePasswordCallBack callBack;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RetrievePasswordCallBack) {
            callBack = (RetrievePasswordCallBack) context;
        }
    }

    @Override
    protected void initializeView() {
        super.initializeView();
        // Keeps the first three characters and everything from index 7 on, and puts four asterisks
        // in place of indexes 3 to 6: 12345678901 becomes 123****8901. The phone argument must be
        // at least 7 characters long.
        tv_phone.setText(phone.substring(0, 3) + "****" + phone.substring(7, phone.length()));
        et_code.requestFocus();
    }

    /**
     * Same countdown display as the registration screen: a nonzero value shows the remaining
     * seconds on gray, and zero shows the resend text on red. An unbound button is skipped.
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
                // Resending uses the phone fragment argument, not anything typed on this screen.
                callBack.sendCode(phone);
                break;
            case R.id.bt_next:
                if (TextUtils.isEmpty(et_code.getText())) {
                    CustomToast.showToast(getString(R.string.input_code));
                    return;
                }
                callBack.verifyCode(et_code.getText().toString());
                break;
        }
    }
}
