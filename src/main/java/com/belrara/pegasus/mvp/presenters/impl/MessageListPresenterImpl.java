/*
 * Loads paged lists of five message kinds for a list view and passes each page's data to that
 * view. refreshList starts again at page 1, and getMoreList asks for the page after mCurrPage.
 * Both go through getList, which picks the model call by type. mCurrPage and hasNext change only
 * when an answer arrives. An answer for page 1 replaces the shown list and later pages are
 * appended. The record type has its own pair of view methods and reads its rows from a nested
 * list.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.common.utils.CustomToast;
import com.belrara.model.entities.BaseResponse;
import com.belrara.model.entities.MessageInformation;
import com.belrara.model.rest.IMessageListModel;
import com.belrara.pegasus.constants.MessageConstants;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.presenters.IMessageListPresenter;
import com.belrara.pegasus.mvp.views.IMessageListView;

import javax.inject.Inject;

import rx.Observable;

public class MessageListPresenterImpl extends BasePresenter<IMessageListView> implements
        IMessageListPresenter {
    @Inject
    IMessageListModel mModel;

    /**
     * Last page whose answer was received. It starts at 1 and is written only in getList's success
     * callback.
     */
    private int mCurrPage = 1;

    /**
     * Whether rows exist past mCurrPage. It is recomputed from the total row count on every
     * answer.
     */
    private boolean hasNext = true;

    private int type;

    @Inject
    public MessageListPresenterImpl() {
    }

    @Override
    public void refreshList(int type) {
        mCurrPage = 1;
        getList(type, mCurrPage);
    }

    @Override
    public void getMoreList(int type) {
        this.type = type;
        // This stops only past the first page when the last answer reported no more rows. The
        // toast goes with ending the view's pull-up refresh so the view does not stay in its
        // loading state.
        if (1 != mCurrPage && !hasNext) {
            CustomToast.showToast("没有更多了");
            mView.setPullUpRefreshing(false);
            return;
        }
        // The page counts as loaded only once its answer comes, so a failed load asks again.
        getList(type, mCurrPage + 1);
    }

    private void getList(int type, int page) {
        Observable<BaseResponse<MessageInformation>> obs = null;
        // The type constant picks which of the five model list calls serves the page. Every call
        // gets the page number as a string.
        switch (type) {
            case MessageConstants.TYPE_NEWS:
                obs = mModel.getNewsList(String.valueOf(page));
                break;
            case MessageConstants.TYPE_AFFICHE:
                obs = mModel.getAfficheList(String.valueOf(page));
                break;
            case MessageConstants.TYPE_RECORD:
                obs = mModel.getDealRecordList(String.valueOf(page));
                break;
            case MessageConstants.TYPE_ASSET:
                obs = mModel.getAssetChangeList(String.valueOf(page));
                break;
            case MessageConstants.TYPE_RISK:
                obs = mModel.getRiskControlList(String.valueOf(page));
                break;
        }
        subscribeResponse(obs, info -> {
            mCurrPage = page;
            // Pages are taken as 15 rows. With 40 rows in total, page 2 gives 30 < 40, so hasNext
            // is true. Page 3 gives 45, so hasNext becomes false.
            hasNext = mCurrPage * 15 < info.getData().getTotalRows();
            if (MessageConstants.TYPE_RECORD == type) {
                //交易记录的响应很特殊，独立出来
                if (1 == mCurrPage) {
                    mView.refreshRecordList(info.getData().getList());
                } else {
                    mView.appendRecordList(info.getData().getList());
                }
            } else {
                if (1 == mCurrPage) {
                    mView.refreshList(info.getDataList());
                } else {
                    mView.appendList(info.getDataList());
                }
            }
        });
    }
}
