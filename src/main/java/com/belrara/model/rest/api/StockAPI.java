/*
 * Retrofit declaration of the stock, watch-list and trading endpoints. Each method sends a
 * form-URL-encoded POST to a path resolved against the base URL of the Retrofit instance, and each
 * entry of the param map becomes one form field. Each returns an RxJava 1 Observable, which needs
 * an RxJava call adapter registered on the Retrofit builder. The request goes out when the
 * Observable is subscribed, not when the method is called, and each subscription sends a new
 * request.
 */
package com.belrara.model.rest.api;

import com.belrara.model.entities.AccountAsset;
import com.belrara.model.entities.BaseBean;
import com.belrara.model.entities.BaseResponse;
import com.belrara.model.entities.DealInfo;
import com.belrara.model.entities.DealStockInfo;
import com.belrara.model.entities.SocketAddress;
import com.belrara.model.entities.Stock;
import com.belrara.model.entities.StockKChart;
import com.belrara.model.entities.StockTime;
import com.belrara.model.entities.TenLevel;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit rejects a null map, or a null key or value inside it, with an IllegalArgumentException
 * while building the request. Callers must therefore leave out absent parameters rather than pass
 * null.
 */
public interface StockAPI {

    @FormUrlEncoded
    @POST("stock/getSocket")
    Observable<BaseResponse<SocketAddress>> getSocketAddress(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("stock/getStockStatus")
    Observable<BaseResponse<Stock>> getMarkStatus(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("stock/basicInformation")
    Observable<BaseResponse<Stock>> getAllStockInfo(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("stock/index")
    Observable<BaseResponse<Stock>> stockDetail(@FieldMap Map<String, String> param);

    /**
     * The time-line, all-line, day-line and week-line endpoints return their entity with no
     * BaseResponse envelope, so callers have no envelope status to check.
     */
    @FormUrlEncoded
    @POST("stock/timeline")
    Observable<StockTime> getStockTime(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("stock/allline")
    Observable<StockTime> getAllKChart(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("stock/dayline")
    Observable<StockKChart> getDayKChart(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("stock/weekline")
    Observable<StockKChart> getWeekKChart(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("stock/orderlist")
    Observable<BaseResponse<TenLevel>> tenLevel(@FieldMap Map<String, String> param);

    /**
     * Paths are sent exactly as written, including case, so UserStock and userStock, like Trade
     * and trade, are different prefixes in the URL.
     */
    @FormUrlEncoded
    @POST("UserStock/listStock")
    Observable<BaseResponse<Stock>> getStocks(@FieldMap Map<String, String> param);

    /**
     * The Void type argument means the reply has no typed payload; callers can read only the
     * envelope fields.
     */
    @FormUrlEncoded
    @POST("UserStock/sortStock")
    Observable<BaseResponse<Void>> editOptional(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("Trade/getStockData")
    Observable<BaseResponse<Stock>> getCanSellStocks(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("Trade/batch_entrust_sell")
    Observable<BaseResponse<BaseBean>> batchSellStock(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("trade/entrust")
    Observable<BaseResponse<BaseBean>> buyStock(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("trade/entrust_sell")
    Observable<BaseResponse<BaseBean>> sellStock(@FieldMap Map<String, String> param);

    /**
     * The available-money and sellable-quantity calls both deserialize into DealStockInfo, so that
     * one entity is used for both replies.
     */
    @FormUrlEncoded
    @POST("trade/getUserAsset")
    Observable<BaseResponse<DealStockInfo>> getUsableMoney(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("trade/sell_num")
    Observable<BaseResponse<DealStockInfo>> getUsableSellNum(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("trade/play_feed")
    Observable<BaseResponse<Stock>> optionalPlayer(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("trade/cancel")
    Observable<BaseResponse<Void>> cancelOrder(@FieldMap Map<String, String> param);

    /**
     * Open entrusts come back as Stock, while positions from trade_position come back as DealInfo.
     */
    @FormUrlEncoded
    @POST("trade/trade_entrust")
    Observable<BaseResponse<Stock>> stockEntrustList(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("trade/trade_position")
    Observable<BaseResponse<DealInfo>> stockHoldList(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("UserCenter/accountAssets")
    Observable<BaseResponse<AccountAsset>> accountAsset(@FieldMap Map<String, String> param);

    /**
     * These three back the watch calls of IStockMarkModel. Only the check returns stock data;
     * adding and removing return a BaseBean.
     */
    @FormUrlEncoded
    @POST("UserStock/chkAttention")
    Observable<BaseResponse<Stock>> isAttenStock(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("UserStock/addStock")
    Observable<BaseResponse<BaseBean>> attenStock(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("UserStock/delStock")
    Observable<BaseResponse<BaseBean>> cancelStock(@FieldMap Map<String, String> param);

    /**
     * searchStock takes the keyword under kwd, as set by ISellStockModel.
     */
    @FormUrlEncoded
    @POST("userStock/searchStockInfo")
    Observable<BaseResponse<Stock>> searchStock(@FieldMap Map<String, String> param);

}
