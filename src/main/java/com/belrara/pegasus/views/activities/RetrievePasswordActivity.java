package com.belrara.pegasus.views.activities;

import android.os.Bundle;

import com.belrara.common.annotations.ModuleName;
import com.belrara.pegasus.R;
import com.belrara.pegasus.di.modules.RetrievePasswordModule;
import com.belrara.pegasus.mvp.presenters.IRetrievePasswordPresenter;
import com.belrara.pegasus.mvp.views.IRetrievePasswordView;
import com.belrara.pegasus.views.fragments.RetrievePasswordFragment1_;
import com.belrara.pegasus.views.fragments.RetrievePasswordFragment2;
import com.belrara.pegasus.views.fragments.RetrievePasswordFragment2_;
import com.belrara.pegasus.views.fragments.RetrievePasswordFragment3_;
import com.belrara.pegasus.views.inter.RetrievePasswordCallBack;

/**
 * 找回密码. A plain class like RegisterActivity: phone, SMS code, new password. The phone and the
 * verified code are kept here between the steps.
 */
@ModuleName(RetrievePasswordModule.class)
public class RetrievePasswordActivity extends BaseFragmentActivity<IRetrievePasswordPresenter>
        implements IRetrievePasswordView, RetrievePasswordCallBack {

    private String mPhone;
    private String mCode;
    private RetrievePasswordFragment2 mRetrievePasswordFragment2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No AA class runs the @AfterViews hooks here; the layout is set by now.
        initializeView();
    }

    @Override
    protected void initializeView() {
        super.initializeView();
        addFragment(RetrievePasswordFragment1_.builder().build(), "retrievepassword1");
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.retrieve_password_title);
    }

    @Override
    protected void onDestroy() {
        // The countdown ticks call the view without a null check, so they stop before it goes.
        if (mPresenter != null) {
            mPresenter.unbandCount();
        }
        super.onDestroy();
    }

    @Override
    public void sendCode(String phone) {
        mPhone = phone;
        mPresenter.sendCode(phone);
    }

    @Override
    public void verifyCode(String code) {
        mCode = code;
        mPresenter.verifyCode(mPhone, code);
    }

    @Override
    public void retrievePassword(String password) {
        mPresenter.retrievePassword(mPhone, mCode, password);
    }

    @Override
    public void sendCodeOk() {
        // A resend from the code step stays on that step.
        if (mRetrievePasswordFragment2 == null || !mRetrievePasswordFragment2.isAdded()) {
            mRetrievePasswordFragment2 = RetrievePasswordFragment2_.builder().phone(mPhone).build();
            replaceFragment(mRetrievePasswordFragment2, "retrievepassword2");
        }
    }

    @Override
    public void verifyCodeOk() {
        replaceFragment(RetrievePasswordFragment3_.builder().build(), "retrievepassword3");
    }

    @Override
    public void codeCount(int count) {
        if (mRetrievePasswordFragment2 != null) {
            mRetrievePasswordFragment2.setCodeState(count);
        }
    }

    @Override
    public void retrieveOk() {
        finish();
    }
}
