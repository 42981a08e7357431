/*
 * Declares one UserAPI call that submits feedback text under the parameter name content and
 * returns a BaseResponse with no typed payload.
 */
package com.belrara.model.rest;

import com.belrara.common.annotations.ParamName;
import com.belrara.model.annotations.API;
import com.belrara.model.entities.BaseResponse;
import com.belrara.model.rest.api.UserAPI;

import rx.Observable;

@API(UserAPI.class)
public interface IFeedbackModel {
    Observable<BaseResponse<Void>> commitFeedback(@ParamName("content") String content);
}
