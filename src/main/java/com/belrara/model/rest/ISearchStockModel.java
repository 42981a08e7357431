/*
 * Declares a StockAPI keyword search plus two calls, attenStock and cancelStock, that each take a
 * stock_code and return only a BaseBean.
 */
package com.belrara.model.rest;

import com.belrara.common.annotations.ParamName;
import com.belrara.model.annotations.API;
import com.belrara.model.entities.BaseBean;
import com.belrara.model.entities.BaseResponse;
import com.belrara.model.entities.Stock;
import com.belrara.model.rest.api.StockAPI;

import rx.Observable;

@API(StockAPI.class)
public interface ISearchStockModel {
    Observable<BaseResponse<Stock>> searchStock(@ParamName("kwd") String kwd);

    Observable<BaseResponse<BaseBean>> attenStock(@ParamName("stock_code") String stock_code);

    Observable<BaseResponse<BaseBean>> cancelStock(@ParamName("stock_code") String stock_code);


}
