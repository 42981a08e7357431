/*
 * Declares one parameterless UserAPI call that returns ProfileInfo inside a BaseResponse.
 */
package com.belrara.model.rest;

import com.belrara.model.annotations.API;
import com.belrara.model.entities.BaseResponse;
import com.belrara.model.entities.ProfileInfo;
import com.belrara.model.rest.api.UserAPI;

import rx.Observable;

@API(UserAPI.class)
public interface IProfileModel {
    Observable<BaseResponse<ProfileInfo>> getProfileInfo();
}
