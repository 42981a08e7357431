/*
 * Declares one UserAPI password change that sends the new password, the old password and the
 * repeated new password in that order; nothing here checks that the two new values match.
 */
package com.belrara.model.rest;

import com.belrara.common.annotations.ParamName;
import com.belrara.model.annotations.API;
import com.belrara.model.entities.BaseResponse;
import com.belrara.model.rest.api.UserAPI;

import rx.Observable;

@API(UserAPI.class)
public interface IModifyPasswordModel {
    Observable<BaseResponse<Void>> modifyPassword(@ParamName("newpwd") String newpwd,
                                                  @ParamName("oldpwd") String oldpwd,
                                                  @ParamName("repeatpwd") String repeatpwd);
}
