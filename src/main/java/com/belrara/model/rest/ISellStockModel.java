/*
 * Declares the selling calls of a trade screen: sellable quantity, keyword search, quote detail
 * and the sell order, each an rx Observable of a BaseResponse. StockAPI, named by @API, has
 * methods of the same names that take a plain map.
 */
package com.belrara.model.rest;

import com.belrara.common.annotations.ParamName;
import com.belrara.model.annotations.API;
import com.belrara.model.entities.BaseBean;
import com.belrara.model.entities.BaseResponse;
import com.belrara.model.entities.DealStockInfo;
import com.belrara.model.entities.Stock;
import com.belrara.model.rest.api.StockAPI;

import rx.Observable;

@API(StockAPI.class)
public interface ISellStockModel {

    Observable<BaseResponse<DealStockInfo>> getUsableSellNum(@ParamName("stock_code") String code);

    Observable<BaseResponse<Stock>> searchStock(@ParamName("kwd") String keyword);

    Observable<BaseResponse<Stock>> stockDetail(@ParamName("symbol") String symbol);

    /**
     * Amount and price are passed as strings; nothing here parses them or checks their range.
     */
    Observable<BaseResponse<BaseBean>> sellStock(@ParamName("entrust_amount") String amount,
                                                 @ParamName("entrust_price") String price, @ParamName("stock_code") String code);
}
