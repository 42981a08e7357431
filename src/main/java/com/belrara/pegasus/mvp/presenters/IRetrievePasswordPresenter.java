/*
 * Presenter contract bound to IRetrievePasswordView; sendCode, verifyCode and retrievePassword
 * take phone, code and password as strings, while isCountFinish, resetCount and unbandCount handle
 * a count kept by the implementation.
 */
package com.belrara.pegasus.mvp.presenters;

import com.belrara.pegasus.mvp.views.IRetrievePasswordView;

public interface IRetrievePasswordPresenter extends MVPPresenter<IRetrievePasswordView> {

    void sendCode(String phone);

    boolean isCountFinish();

    void verifyCode(String phone, String code);

    void retrievePassword(String phone, String code, String pwd);

    public void resetCount();

    public void unbandCount();
}
