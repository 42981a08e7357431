/*
 * Declares the StockAPI trading calls: search, usable money, sellable amount for a code, and
 * selling or buying, with amount, price and code all sent as Strings.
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

/**
 * 股票买卖API
 */
@API(StockAPI.class)
public interface IDealStockModel {

    Observable<BaseResponse<Stock>> searchStock(@ParamName("kwd") String kwd);

    /**
     * Takes no stock code, unlike the getUsableMoney in IBuyStockModel; both return DealStockInfo.
     */
    Observable<BaseResponse<DealStockInfo>> getUsableMoney();

    Observable<BaseResponse<DealStockInfo>> getUsableSellNum(@ParamName("stock_code") String stock_code);


    Observable<BaseResponse<BaseBean>> sellStock(@ParamName("entrust_amount") String entrust_amount, @ParamName("entrust_price") String entrust_price, @ParamName("stock_code") String stock_code);

    Observable<BaseResponse<BaseBean>> buyStock(@ParamName("entrust_amount") String entrust_amount, @ParamName("entrust_price") String entrust_price, @ParamName("stock_code") String stock_code);

    /**
     * The only synchronous member: it returns a Stock directly and may throw any Exception, so
     * callers must handle failure themselves rather than through an Observable.
     */
    Stock getStockByCode(final String code) throws Exception;
}
