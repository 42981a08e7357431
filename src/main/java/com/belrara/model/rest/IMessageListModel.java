/*
 * Declares five paged UserAPI list calls, one per message category, all returning
 * MessageInformation and differing only in method name.
 */
package com.belrara.model.rest;

import com.belrara.common.annotations.ParamName;
import com.belrara.model.annotations.API;
import com.belrara.model.entities.BaseResponse;
import com.belrara.model.entities.MessageInformation;
import com.belrara.model.rest.api.UserAPI;

import rx.Observable;

@API(UserAPI.class)
public interface IMessageListModel {

    /**
     * page is a String in every list call, so callers convert their page counter before passing
     * it; nothing here fixes whether counting starts at 0 or 1.
     */
    Observable<BaseResponse<MessageInformation>> getAfficheList(@ParamName("page") String page);//公告

    Observable<BaseResponse<MessageInformation>> getNewsList(@ParamName("page") String page);//新闻

    Observable<BaseResponse<MessageInformation>> getAssetChangeList(@ParamName("page") String page);//资产变化

    Observable<BaseResponse<MessageInformation>> getRiskControlList(@ParamName("page") String page);//风控通知

    Observable<BaseResponse<MessageInformation>> getDealRecordList(@ParamName("page") String page);//交易记录

}
