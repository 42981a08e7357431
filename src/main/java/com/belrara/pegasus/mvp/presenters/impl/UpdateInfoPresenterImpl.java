/*
 * Refreshes state used outside any view. It fetches all stock info and saves it through the model,
 * stores the market status in CommUtil, and fetches host and port lists to repoint
 * ConnectService's market and trade connections. Each call goes through the base presenter's
 * subscribe helpers, with a model created directly rather than injected.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import android.content.Context;

import com.belrara.common.services.ConnectService;
import com.belrara.model.rest.IUpdateInfoModel;
import com.belrara.model.rest.impl.UpdateInfoModelImpl;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.presenters.IUpdateInfoPresenter;
import com.belrara.pegasus.mvp.views.MVPView;
import com.belrara.pegasus.utils.CommUtil;

import java.util.List;

public class UpdateInfoPresenterImpl extends BasePresenter<MVPView> implements IUpdateInfoPresenter {

    private IUpdateInfoModel mModel = new UpdateInfoModelImpl();

    /**
     * The context argument is not used.
     */
    public UpdateInfoPresenterImpl(Context context) {

    }

    @Override
    public void getAllStockInfo() {
        subscribeList(mModel.getAllStockInfo(), mModel::saveAllStockInfo);
    }


    @Override
    public void getMarkStatus() {
        subscribe(mModel.getMarkStatus(),(stock)->{
            CommUtil.setMark_status(stock.getStatus());
        });
    }

    @Override
    public void getSocketAddress() {
        subscribe(mModel.getSocketAddress(),(socketAddress)->{
            ConnectService.changeMarketHost(socketAddress.getMarketHosts(), socketAddress.getMarkPorts());
            ConnectService.changeTradeHost(socketAddress.getTradeHosts(), socketAddress.getTradePorts());
        });

    }
}
