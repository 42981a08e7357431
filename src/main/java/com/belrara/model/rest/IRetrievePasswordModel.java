/*
 * Declares a three-step UserAPI password reset: request a code for a phone, verify the code and
 * phone, then submit the code, new password and phone. Each step returns a plain BaseBean, and the
 * same code and phone travel through the last two calls.
 */
package com.belrara.model.rest;

import com.belrara.common.annotations.ParamName;
import com.belrara.model.annotations.API;
import com.belrara.model.entities.BaseBean;
import com.belrara.model.entities.BaseResponse;
import com.belrara.model.rest.api.UserAPI;

import rx.Observable;

@API(UserAPI.class)
public interface IRetrievePasswordModel {
    Observable<BaseResponse<BaseBean>> sendRetriCode(@ParamName("phone") String phone);


    Observable<BaseResponse<BaseBean>> verifyRetriCode(@ParamName("code") String code,
                                                       @ParamName("phone") String phone);


    Observable<BaseResponse<BaseBean>> retrievePassword(@ParamName("code") String code,
                                                        @ParamName("password") String password,
                                                        @ParamName("phone") String phone);
}
