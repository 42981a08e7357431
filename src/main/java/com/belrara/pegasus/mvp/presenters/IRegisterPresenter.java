/*
 * Presenter contract bound to IRegisterView; sendCode and register take the phone, password and
 * code as strings, while isCountFinish and resetCount read and reset a count kept by the
 * implementation.
 */
package com.belrara.pegasus.mvp.presenters;

import com.belrara.pegasus.mvp.views.IRegisterView;

public interface IRegisterPresenter extends MVPPresenter<IRegisterView> {

    void sendCode(String phone);

    boolean isCountFinish();

    void register(String phone, String password, String code);

    public void resetCount();
}
