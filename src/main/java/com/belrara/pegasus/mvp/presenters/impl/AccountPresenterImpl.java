/*
 * Loads account data through the injected IAccountModel and pushes formatted figures to an
 * IAccountView. getInfo shows progress, then passes the model's request to subscribeResponse from
 * BasePresenter. The callback fills in total assets, withdrawable cash, two pie charts and a daily
 * earnings list.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.common.utils.StringUtils;
import com.belrara.model.entities.AccountInfo;
import com.belrara.model.entities.BaseResponse;
import com.belrara.model.rest.IAccountModel;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.presenters.IAccountPresenter;
import com.belrara.pegasus.mvp.views.IAccountView;

import javax.inject.Inject;

public class AccountPresenterImpl extends BasePresenter<IAccountView> implements
        IAccountPresenter {

    @Inject
    public AccountPresenterImpl() {
    }

    /**
     * Filled by field injection after construction, so it is still null inside the constructor.
     */
    @Inject
    IAccountModel mModel;

    @Override
    public void getInfo() {
        // mView must already be attached, because progressShow is called on it directly.
        mView.progressShow();
        subscribeResponse(mModel.getAccountInfo(), (BaseResponse<AccountInfo> data) -> {
            AccountInfo accountInfo = data.getData();
            mView.setTotalAsset(StringUtils.decimal2unit(accountInfo.getTotal_assets()));
            mView.setExtractAsset(accountInfo.getCash_withdraw());
            // The second slice is total assets minus cash balance; for example, a total of 1000
            // and cash of 300 give slices of 300 and 700.
            mView.setCashPieChart(accountInfo.getCash_balance(),
                    accountInfo.getTotal_assets() - accountInfo.getCash_balance());
            mView.setNetPieChart(accountInfo.getNet_asset(),
                    accountInfo.getFinancing_money());
            // The earnings list comes from getDataList on the response wrapper, not from the
            // AccountInfo body.
            mView.setDailyEarning(data.getDataList());
        });
    }
}
