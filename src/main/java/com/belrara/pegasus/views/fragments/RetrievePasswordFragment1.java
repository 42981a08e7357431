/*
 * First password-recovery step: reads a phone number, rejects it if it is empty or badly
 * formatted, and otherwise passes it to the host's RetrievePasswordCallBack.sendCode. The host is
 * captured in onAttach when it implements that interface.
 */
package com.belrara.pegasus.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belrara.common.utils.AppUtils;
import com.belrara.common.utils.CheckFormat;
import com.belrara.common.utils.CustomToast;
import com.belrara.pegasus.R;
import com.belrara.pegasus.views.inter.RetrievePasswordCallBack;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 找回密码1
 */
@EFragment(R.layout.fragment_retrievepassword1)
public class RetrievePasswordFragment1 extends BaseFragment {

    @ViewById
    EditText et_phone;

    private RetrievePasswordCallBack callBack;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RetrievePasswordCallBack) {
            callBack = (RetrievePasswordCallBack) context;
        }
    }

    /**
     * Focus is forced on every resume, not only at creation, so coming back to this screen focuses
     * the phone field again. Focusable-in-touch-mode is needed for requestFocus to take effect in
     * touch mode, and the field is then handed to AppUtils.setKeyboardFocus.
     */
    @Override
    public void onResume() {
        super.onResume();
        et_phone.setFocusable(true);
        et_phone.setFocusableInTouchMode(true);
        et_phone.requestFocus();
        AppUtils.setKeyboardFocus(et_phone);
    }

    /**
     * Only delegates to the superclass and adds no setup of its own.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Click(R.id.bt_next)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_next:
                // An empty field and a bad format each stop with their own toast before any code
                // request is made.
                if (TextUtils.isEmpty(et_phone.getText())) {
                    CustomToast.showToast(getString(R.string.register_phone));
                    return;
                }
                String phone = et_phone.getText().toString();
                if (!CheckFormat.isPhoneNum(phone)) {
                    CustomToast.showToast(getString(R.string.input_correctphone));
                    return;
                }
                callBack.sendCode(phone);
                break;
        }
    }
}
