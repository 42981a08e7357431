/*
 * Lists the stocks that can be sold and sells several of them at once, each returning an rx
 * Observable of a BaseResponse.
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
public interface ISpeedySellStockModel {

    /**
     * Takes no arguments, while the StockAPI method of the same name still expects a field map.
     */
    Observable<BaseResponse<Stock>> getCanSellStocks();
    

    /**
     * The whole batch travels as one string under the data key.
     */
    Observable<BaseResponse<BaseBean>> batchSellStock(@ParamName("data") String data);
}
