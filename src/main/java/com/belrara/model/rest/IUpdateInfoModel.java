/*
 * Fetches the market socket address, the full stock list and the market status, and saves a stock
 * list. Unlike its sibling models it has no @API annotation.
 */
package com.belrara.model.rest;

import com.belrara.model.entities.BaseResponse;
import com.belrara.model.entities.SocketAddress;
import com.belrara.model.entities.Stock;

import java.util.List;

import rx.Observable;

public interface IUpdateInfoModel {

    Observable<BaseResponse<SocketAddress>> getSocketAddress();

    Observable<BaseResponse<Stock>> getAllStockInfo();

    /**
     * No StockAPI method matches this one.
     */
    void saveAllStockInfo(List<Stock> stockList);

    Observable<BaseResponse<Stock>> getMarkStatus();
}
