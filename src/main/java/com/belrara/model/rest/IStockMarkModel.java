/*
 * Fetches the quote, the time and K-line charts and the ten-level order book for one stock, and
 * reads, adds or removes its watch status. Each call has a StockAPI method with the same return
 * type.
 */
package com.belrara.model.rest;

import com.belrara.common.annotations.ParamName;
import com.belrara.model.annotations.API;
import com.belrara.model.annotations.MethodName;
import com.belrara.model.entities.BaseBean;
import com.belrara.model.entities.BaseResponse;
import com.belrara.model.entities.Stock;
import com.belrara.model.entities.StockKChart;
import com.belrara.model.entities.StockTime;
import com.belrara.model.entities.TenLevel;
import com.belrara.model.rest.api.StockAPI;

import rx.Observable;

@API(StockAPI.class)
public interface IStockMarkModel {

    @MethodName("stockDetail")
    Observable<BaseResponse<Stock>> getStockInfo(@ParamName("symbol") String symbol);

    /**
     * The chart calls return the entity itself, with no BaseResponse envelope. getAllKChart shares
     * StockTime with the time line rather than StockKChart.
     */
    Observable<StockTime> getStockTime(@ParamName("symbol") String symbol);

    Observable<StockTime> getAllKChart(@ParamName("symbol") String symbol);

    Observable<StockKChart> getDayKChart(@ParamName("symbol") String symbol);

    Observable<StockKChart> getWeekKChart(@ParamName("symbol") String symbol);

    Observable<BaseResponse<TenLevel>> tenLevel(@ParamName("symbol") String symbol);

    /**
     * The watch calls key on stock_code, while the quote and chart calls key on symbol.
     */
    Observable<BaseResponse<Stock>> isAttenStock(@ParamName("stock_code") String code);

    Observable<BaseResponse<BaseBean>> attenStock(@ParamName("stock_code") String code);

    Observable<BaseResponse<BaseBean>> cancelStock(@ParamName("stock_code") String code);

}
