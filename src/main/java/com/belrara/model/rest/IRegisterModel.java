/*
 * Declares the UserAPI registration calls: sendRegCode takes only a phone, and register submits a
 * code with the password, phone and regcid and returns the new User.
 */
package com.belrara.model.rest;

import com.belrara.common.annotations.ParamName;
import com.belrara.model.annotations.API;
import com.belrara.model.entities.BaseBean;
import com.belrara.model.entities.BaseResponse;
import com.belrara.model.entities.User;
import com.belrara.model.rest.api.UserAPI;

import rx.Observable;

@API(UserAPI.class)
public interface IRegisterModel {
    Observable<BaseResponse<BaseBean>> sendRegCode(@ParamName("phone") String phone);

    Observable<BaseResponse<User>> register(@ParamName("code") String code,
                                            @ParamName("password") String password,
                                            @ParamName("phone") String phone,
                                            @ParamName("regcid") String regcid);
}
