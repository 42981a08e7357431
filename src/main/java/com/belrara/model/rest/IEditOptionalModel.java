/*
 * Declares a single StockAPI call that sends a sortcode string and returns a BaseResponse with a
 * Void type argument, so it carries no typed payload.
 */
package com.belrara.model.rest;

import com.belrara.common.annotations.ParamName;
import com.belrara.model.annotations.API;
import com.belrara.model.entities.BaseResponse;
import com.belrara.model.rest.api.StockAPI;

import rx.Observable;

@API(StockAPI.class)
public interface IEditOptionalModel {
    Observable<BaseResponse<Void>> editOptional(@ParamName("sortcode") String sortcode);
}
