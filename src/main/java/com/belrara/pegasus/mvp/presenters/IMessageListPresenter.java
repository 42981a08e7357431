/*
 * Presenter contract for an IMessageListView with two list operations, each taking an integer id.
 */
package com.belrara.pegasus.mvp.presenters;

import com.belrara.pegasus.mvp.views.IMessageListView;

public interface IMessageListPresenter extends MVPPresenter<IMessageListView> {

    void getMoreList(int id);

    void refreshList(int id);
}
