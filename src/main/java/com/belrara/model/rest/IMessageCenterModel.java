/*
 * Declares one parameterless UserAPI call that returns the message-center data as a MessageEvent
 * inside a BaseResponse.
 */
package com.belrara.model.rest;

import com.belrara.model.annotations.API;
import com.belrara.model.entities.BaseResponse;
import com.belrara.model.entities.MessageEvent;
import com.belrara.model.rest.api.UserAPI;

import rx.Observable;

@API(UserAPI.class)
public interface IMessageCenterModel {

    Observable<BaseResponse<MessageEvent>> getMessageCenterInfo();

}
