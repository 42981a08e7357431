/*
 * Declares the buy-side calls tagged with StockAPI: keyword search, usable money for a stock code,
 * placing a buy, and stock detail by symbol, with each parameter labelled by @ParamName.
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
public interface IBuyStockModel {

    Observable<BaseResponse<Stock>> searchStock(@ParamName("kwd") String kwd);

    /**
     * Unlike IDealStockModel.getUsableMoney, this variant takes a stock_code.
     */
    Observable<BaseResponse<DealStockInfo>> getUsableMoney(@ParamName("stock_code") String stock_code);

    /**
     * Amount, price and code are all passed as Strings, so callers format the numbers themselves;
     * the result carries only a BaseBean.
     */
    Observable<BaseResponse<BaseBean>> buyStock(@ParamName("entrust_amount") String entrust_amount, @ParamName("entrust_price") String entrust_price, @ParamName("stock_code") String stock_code);

    Observable<BaseResponse<Stock>> stockDetail(@ParamName("symbol")String symbol);//股票具体信息
}
