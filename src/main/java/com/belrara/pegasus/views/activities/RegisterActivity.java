package com.belrara.pegasus.views.activities;

import android.os.Bundle;

import com.belrara.common.annotations.ModuleName;
import com.belrara.pegasus.R;
import com.belrara.pegasus.di.modules.RegisterModule;
import com.belrara.pegasus.mvp.presenters.IRegisterPresenter;
import com.belrara.pegasus.mvp.views.IRegisterView;
import com.belrara.pegasus.views.fragments.RegisterFragment1_;
import com.belrara.pegasus.views.fragments.RegisterFragment2;
import com.belrara.pegasus.views.fragments.RegisterFragment2_;
import com.belrara.pegasus.views.fragments.RegisterFragment3_;
import com.belrara.pegasus.views.inter.RegisterCallBack;

/**
 * 注册. Started with new Intent(ctx, RegisterActivity.class), so it is a plain class, not an AA
 * one: phone and password, then the SMS code, then the welcome page.
 */
@ModuleName(RegisterModule.class)
public class RegisterActivity extends BaseFragmentActivity<IRegisterPresenter>
        implements IRegisterView, RegisterCallBack {

    private String mPhone;
    private String mPassword;
    private RegisterFragment2 mRegisterFragment2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No AA class runs the @AfterViews hooks here; the layout is set by now.
        initializeView();
    }

    @Override
    protected void initializeView() {
        super.initializeView();
        addFragment(RegisterFragment1_.builder().build(), "register1");
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.register_title);
    }

    /**
     * The password is kept for the code step.
     */
    @Override
    public void sendCode(String phone, String password) {
        mPhone = phone;
        mPassword = password;
        mPresenter.sendCode(phone);
    }

    @Override
    public void register(String phone, String password, String code) {
        // RegisterPresenterImpl takes phone, password, code in this order.
        mPresenter.register(phone, password, code);
    }

    @Override
    public void registerOk() {
        replaceFragment(RegisterFragment3_.builder().build(), "register3");
    }

    @Override
    public void sendOk() {
        // A resend from the code step stays on that step.
        if (mRegisterFragment2 == null || !mRegisterFragment2.isAdded()) {
            mRegisterFragment2 = RegisterFragment2_.builder().phone(mPhone).password(mPassword).build();
            replaceFragment(mRegisterFragment2, "register2");
        }
    }

    @Override
    public void codeCount(int count) {
        if (mRegisterFragment2 != null) {
            mRegisterFragment2.setCodeState(count);
        }
    }
}
