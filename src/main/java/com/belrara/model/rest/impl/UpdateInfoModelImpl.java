/*
 * Fetches the full stock list, the market status and the socket address as signed requests through
 * the inherited stockAPI. It also replaces the local greenDAO stock table with a given list.
 */
package com.belrara.model.rest.impl;

import com.belrara.model.database.DBEngine;
import com.belrara.model.entities.BaseResponse;
import com.belrara.model.entities.SocketAddress;
import com.belrara.model.entities.Stock;
import com.belrara.model.rest.BaseModel;
import com.belrara.model.rest.IUpdateInfoModel;
import com.belrara.model.utils.EntityConvert;
import com.belrara.model.utils.Params;

import java.util.List;

import rx.Observable;

public class UpdateInfoModelImpl extends BaseModel implements IUpdateInfoModel {

    @Override
    public Observable<BaseResponse<Stock>> getAllStockInfo() {
        return stockAPI.getAllStockInfo(Params.getParams());
    }

    @Override
    public void saveAllStockInfo(List<Stock> dataList) {
        // The table is emptied before the insert so the stored rows match dataList exactly, with
        // none left from an earlier download; the insert itself runs in one transaction.
        DBEngine.getStockDao().deleteAll();
        DBEngine.getStockDao().insertInTx(EntityConvert.convertStocksDao(dataList));
    }

    @Override
    public Observable<BaseResponse<Stock>> getMarkStatus() {
        return stockAPI.getMarkStatus(Params.getParams());
    }

    @Override
    public Observable<BaseResponse<SocketAddress>> getSocketAddress() {
        return stockAPI.getSocketAddress(Params.getParams());
    }
}
