/*
 * Final recovery step: reads a new password and rejects it if it is empty or if
 * StringUtils.checkLength fails. Otherwise it sends the password to the host's retrievePassword
 * callback.
 */
package com.belrara.pegasus.views.fragments;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belrara.common.utils.CustomToast;
import com.belrara.common.utils.StringUtils;
import com.belrara.pegasus.R;
import com.belrara.pegasus.views.inter.RetrievePasswordCallBack;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 设置密码
 */
@EFragment(R.layout.fragment_retrievepassword3)
public class RetrievePasswordFragment3 extends BaseFragment {

    @ViewById
    EditText et_password;

    /**
     * Assigned in onAttach only when the host implements RetrievePasswordCallBack.
     */
    private RetrievePasswordCallBack callBack;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RetrievePasswordCallBack) {
            callBack = (RetrievePasswordCallBack) context;
        }
    }

    @Click(R.id.bt_confirm)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                // Emptiness is tested first, so an empty field gets its own message before the
                // length rule in StringUtils.checkLength is applied.
                if (TextUtils.isEmpty(et_password.getText())) {
                    CustomToast.showToast(getString(R.string.modify_password_hint_new));
                    return;
                }
                if (!StringUtils.checkLength(et_password.getText())) {
                    CustomToast.showToast(getString(R.string.modify_password_checkfile));
                    return;
                }
                callBack.retrievePassword(et_password.getText().toString());
                break;
        }
    }
}
