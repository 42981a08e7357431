/*
 * Declares the UserAPI login call, which takes password before phone and returns a User whose
 * getSession_id yields the prefixed session value.
 */
package com.belrara.model.rest;

import com.belrara.common.annotations.ParamName;
import com.belrara.model.annotations.API;
import com.belrara.model.entities.BaseResponse;
import com.belrara.model.entities.User;
import com.belrara.model.rest.api.UserAPI;

import rx.Observable;

@API(UserAPI.class)
public interface ILoginModel {
    Observable<BaseResponse<User>> login(@ParamName("password") String password,
                                         @ParamName("phone") String phone);
}
