/*
 * Declares one UserAPI call that fetches a single MessageInformation by its id, passed as a String
 * under the name id.
 */
package com.belrara.model.rest;

import com.belrara.common.annotations.ParamName;
import com.belrara.model.annotations.API;
import com.belrara.model.entities.BaseResponse;
import com.belrara.model.entities.MessageInformation;
import com.belrara.model.rest.api.UserAPI;

import rx.Observable;

@API(UserAPI.class)
public interface IMessageDetailModel {

    Observable<BaseResponse<MessageInformation>> getMessageDetail(@ParamName("id")String id);

}
