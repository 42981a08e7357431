/*
 * Presenter contract for an IMessageDetailView, adding one lookup by a string id.
 */
package com.belrara.pegasus.mvp.presenters;

import com.belrara.pegasus.mvp.views.IMessageDetailView;

public interface IMessageDetailPresenter extends MVPPresenter<IMessageDetailView> {

    void getInfo(String id);

}
