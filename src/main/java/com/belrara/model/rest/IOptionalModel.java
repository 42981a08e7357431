/*
 * Declares one parameterless StockAPI call that returns Stock data inside a BaseResponse.
 */
package com.belrara.model.rest;

import com.belrara.model.annotations.API;
import com.belrara.model.entities.BaseResponse;
import com.belrara.model.entities.Stock;
import com.belrara.model.rest.api.StockAPI;

import rx.Observable;

@API(StockAPI.class)
public interface IOptionalModel {
    Observable<BaseResponse<Stock>> getStocks();
}
