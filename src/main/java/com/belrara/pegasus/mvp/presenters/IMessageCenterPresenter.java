/*
 * Presenter contract for an IMessageCenterView, adding one parameterless getInfo request.
 */
package com.belrara.pegasus.mvp.presenters;

import com.belrara.pegasus.mvp.views.IMessageCenterView;

public interface IMessageCenterPresenter extends MVPPresenter<IMessageCenterView> {

    void getInfo();

}
