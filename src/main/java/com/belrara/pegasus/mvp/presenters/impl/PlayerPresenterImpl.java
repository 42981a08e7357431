/*
 * Stores the requested page and asks the model for that page's list, passing the page number as a
 * string. The view comes in through the constructor.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.model.rest.IPlayerModel;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.presenters.IPlayerPresenter;
import com.belrara.pegasus.mvp.views.IPlayerView;

public class PlayerPresenterImpl extends BasePresenter<IPlayerView> implements IPlayerPresenter {

    private IPlayerModel mModel;

    private int page;

    public PlayerPresenterImpl(IPlayerView mView) {
        super(mView);
    }

    @Override
    public void getList(int page) {
        // The page is kept in a field before the request is sent.
        this.page = page;
        mModel.getList(String.valueOf(page));
    }
}
