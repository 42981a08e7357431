/*
 * Declares two UserAPI recharge calls: one reads the rates, limit and note as RechargeInfo, and
 * the other creates a RechargeOrder from hkd and order_amount, both passed as Strings.
 */
package com.belrara.model.rest;

import com.belrara.common.annotations.ParamName;
import com.belrara.model.annotations.API;
import com.belrara.model.entities.BaseResponse;
import com.belrara.model.entities.RechargeInfo;
import com.belrara.model.entities.RechargeOrder;
import com.belrara.model.rest.api.UserAPI;

import rx.Observable;

/**
 * 充值信息
 */
@API(UserAPI.class)
public interface IRechargeModel {

    Observable<BaseResponse<RechargeInfo>> getRechargeInfo();

    Observable<BaseResponse<RechargeOrder>> getRechargeOrder(@ParamName("hkd") String hkd, @ParamName("order_amount") String order_amount);
}
