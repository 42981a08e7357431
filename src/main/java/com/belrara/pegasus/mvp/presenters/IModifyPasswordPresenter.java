/*
 * Presenter contract for an IModifyPasswordView that adds one no-argument method, modifyPassword.
 */
package com.belrara.pegasus.mvp.presenters;

import com.belrara.pegasus.mvp.views.IModifyPasswordView;

public interface IModifyPasswordPresenter extends MVPPresenter<IModifyPasswordView> {

    void modifyPassword();

}
