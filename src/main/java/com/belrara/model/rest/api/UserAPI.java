/*
 * Retrofit declaration of the account endpoints: registration and login, password recovery and
 * change, profile and asset data, recharge, message lists, feedback, user name edits and a binding
 * check. Each method is a form-URL-encoded POST whose param map becomes the form fields, and each
 * returns an RxJava 1 Observable that sends its request when subscribed. No header is declared
 * here, so any session data has to come from the map or from the underlying client.
 */
package com.belrara.model.rest.api;

import com.belrara.model.entities.AccountInfo;
import com.belrara.model.entities.BaseBean;
import com.belrara.model.entities.BaseResponse;
import com.belrara.model.entities.MessageEvent;
import com.belrara.model.entities.MessageInformation;
import com.belrara.model.entities.ProfileInfo;
import com.belrara.model.entities.RechargeInfo;
import com.belrara.model.entities.RechargeOrder;
import com.belrara.model.entities.Scalar;
import com.belrara.model.entities.User;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UserAPI {

    /**
     * The code request and the registration are separate requests. This interface does not link
     * them, so their order is kept by the caller, as with the three recovery calls below.
     */
    @FormUrlEncoded
    @POST("User/getRegSms")
    Observable<BaseResponse<BaseBean>> sendRegCode(@FieldMap Map<String, String> param);

    /**
     * register and login both reply with a User envelope.
     */
    @FormUrlEncoded
    @POST("User/regUser")
    Observable<BaseResponse<User>> register(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("User/login")
    Observable<BaseResponse<User>> login(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("User/getFindPwdSms")
    Observable<BaseResponse<BaseBean>> sendRetriCode(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("User/chkFindPwdCode")
    Observable<BaseResponse<BaseBean>> verifyRetriCode(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("User/changePwd")
    Observable<BaseResponse<BaseBean>> retrievePassword(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("HomeCenter/index")
    Observable<BaseResponse<ProfileInfo>> getProfileInfo(@FieldMap Map<String, String> param);

    /**
     * This HomeCenter change is a different endpoint from the recovery call changePwd above, and
     * it returns no typed payload.
     */
    @FormUrlEncoded
    @POST("HomeCenter/changeMyPwd")
    Observable<BaseResponse<Void>> modifyPassword(@FieldMap Map<String, String> param);

    /**
     * Six message endpoints share MessageInformation as payload, for lists and for single-message
     * content alike; message/index alone returns MessageEvent.
     */
    @FormUrlEncoded
    @POST("message/getNotice")
    Observable<BaseResponse<MessageInformation>> getAfficheList(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("message/getContent")
    Observable<BaseResponse<MessageInformation>> getMessageDetail(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("homeCenter/accountAssetsMoney")
    Observable<BaseResponse<AccountInfo>> getAccountInfo(@FieldMap Map<String, String> param);

    /**
     * Recharge uses two calls with separate payloads: page data as RechargeInfo and order data as
     * RechargeOrder.
     */
    @FormUrlEncoded
    @POST("pay/pay_page_data")
    Observable<BaseResponse<RechargeInfo>> getRechargeInfo(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("pay/get_paydata")
    Observable<BaseResponse<RechargeOrder>> getRechargeOrder(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("message/index")
    Observable<BaseResponse<MessageEvent>> getMessageCenterInfo(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("message/getNewsList")
    Observable<BaseResponse<MessageInformation>> getNewsList(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("message/tradeRecord")
    Observable<BaseResponse<MessageInformation>> getDealRecordList(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("message/riskMsg")
    Observable<BaseResponse<MessageInformation>> getRiskControlList(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("message/moneyChangeMsg")
    Observable<BaseResponse<MessageInformation>> getAssetChangeList(@FieldMap Map<String, String> param);

    /**
     * Feedback submission returns only the envelope, through the Void type argument.
     */
    @FormUrlEncoded
    @POST("HomeCenter/feedBack")
    Observable<BaseResponse<Void>> commitFeedback(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("UserCenter/editUsername")
    Observable<BaseResponse<BaseBean>> modifyUserName(@FieldMap Map<String, String> param);

    /**
     * This binding check sits under the trade path but is declared here, and it replies with a
     * Scalar payload.
     */
    @FormUrlEncoded
    @POST("trade/is_bind")
    Observable<BaseResponse<Scalar>> getBindStatus(@FieldMap Map<String, String> param);


}
