/*
 * Presenter contract for an ILoginView, declaring one login call with account and password.
 */
package com.belrara.pegasus.mvp.presenters;

import com.belrara.pegasus.mvp.views.ILoginView;

/**
 * 登录
 */

public interface ILoginPresenter extends MVPPresenter<ILoginView> {
    void login(String account, String password);

}
