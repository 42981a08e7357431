/*
 * Declares one call with no parameters that yields the account summary as an AccountInfo inside a
 * BaseResponse, tagged with UserAPI through @API.
 */
package com.belrara.model.rest;

import com.belrara.model.annotations.API;
import com.belrara.model.entities.AccountInfo;
import com.belrara.model.entities.BaseResponse;
import com.belrara.model.rest.api.UserAPI;

import rx.Observable;

/**
 * 获取账户信息
 */
@API(UserAPI.class)
public interface IAccountModel {

    Observable<BaseResponse<AccountInfo>> getAccountInfo();

}
