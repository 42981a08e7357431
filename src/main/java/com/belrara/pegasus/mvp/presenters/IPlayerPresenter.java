/*
 * Presenter contract bound to IPlayerView that adds getList, which takes an integer id.
 */
package com.belrara.pegasus.mvp.presenters;

import com.belrara.pegasus.mvp.views.IPlayerView;

public interface IPlayerPresenter extends MVPPresenter<IPlayerView> {
    void getList(int id);
}
