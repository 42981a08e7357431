/*
 * Presenter contract for an IAccountView, adding one parameterless getInfo request.
 */
package com.belrara.pegasus.mvp.presenters;

import com.belrara.pegasus.mvp.views.IAccountView;

public interface IAccountPresenter extends MVPPresenter<IAccountView> {

    void getInfo();

}
