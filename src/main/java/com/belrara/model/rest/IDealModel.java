/*
 * Declares the holdings calls: held positions, open orders, cancelling an order by entrust_id and
 * checking account binding. getBindStatus carries its own @API(UserAPI.class), while the interface
 * as a whole is tagged StockAPI.
 */
package com.belrara.model.rest;

import com.belrara.common.annotations.ParamName;
import com.belrara.model.annotations.API;
import com.belrara.model.annotations.MethodName;
import com.belrara.model.entities.BaseResponse;
import com.belrara.model.entities.DealInfo;
import com.belrara.model.entities.Scalar;
import com.belrara.model.entities.Stock;
import com.belrara.model.rest.api.StockAPI;
import com.belrara.model.rest.api.UserAPI;

import rx.Observable;

/**
 * 持仓信息
 */
@API(StockAPI.class)
public interface IDealModel {
    @MethodName("stockHoldList")
    Observable<BaseResponse<DealInfo>> getHoldList();

    @MethodName("stockEntrustList")
    Observable<BaseResponse<Stock>> getEntrustList();

    /**
     * 撤单
     *
     * @param entrust_id
     * @return
     */
    Observable<BaseResponse<Void>> cancelOrder(@ParamName("entrust_id") String entrust_id);

    /**
     * 检查是否绑定资金账号
     *
     * @see Scalar 0： 未绑定, 1： 已绑定
     */
    @API(UserAPI.class)
    Observable<BaseResponse<Scalar>> getBindStatus();
}
