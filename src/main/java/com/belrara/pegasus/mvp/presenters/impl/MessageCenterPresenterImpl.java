/*
 * Loads the message-center summary through the injected model and maps it onto the view. Each of
 * the five counters (news, notices, trades, funds, risk) gets hidden or shown with a label, and
 * the activity list is passed on. The callback receives the whole BaseResponse rather than only
 * its payload.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.model.entities.BaseResponse;
import com.belrara.model.entities.MessageEvent;
import com.belrara.model.rest.IMessageCenterModel;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.presenters.IMessageCenterPresenter;
import com.belrara.pegasus.mvp.views.IMessageCenterView;

import javax.inject.Inject;

public class MessageCenterPresenterImpl extends BasePresenter<IMessageCenterView> implements IMessageCenterPresenter {
	@Inject
	IMessageCenterModel mModel;

	@Inject
	public MessageCenterPresenterImpl() {
	}

	@Override
	public void getInfo() {
		mView.progressShow();
		// The response carries the counters in getData() and the activity list in getDataList().
		subscribeResponse(mModel.getMessageCenterInfo(), (BaseResponse<MessageEvent> messageEventBaseArrayResponse) -> {
			MessageEvent messageInfo = messageEventBaseArrayResponse.getData();
			// Every counter follows the same rule. Zero hides its badge, 1 to 99 show the number
			// itself, and anything above 99 shows "99+": 7 shows "7" and 150 shows "99+". Negative
			// values take the shown branch and print as they are.
			if (messageInfo.getNewsnum() == 0) {
				mView.hiddenNewsNumber();
			} else {
				mView.showNewsNumber();
				mView.setNewsNumber(messageInfo.getNewsnum() > 99 ? "99+" : String.valueOf(messageInfo.getNewsnum()));
			}
			if (messageInfo.getNoticenum() == 0) {
				mView.hiddenAfficheNumber();
			} else {
				mView.showAfficheNumber();
				mView.setAfficheNumber(messageInfo.getNoticenum() > 99 ? "99+" : String.valueOf(messageInfo.getNoticenum()));
			}
			if (messageInfo.getTradenum() == 0) {
				mView.hiddenRecordNumber();
			} else {
				mView.showRecordNumber();
				mView.setRecordNumber(messageInfo.getTradenum() > 99 ? "99+" : String.valueOf(messageInfo.getTradenum()));
			}
			if (messageInfo.getFundnum() == 0) {
				mView.hiddenAssetNumber();
			} else {
				mView.showAssetNumber();
				mView.setAssetNumber(messageInfo.getFundnum() > 99 ? "99+" : String.valueOf(messageInfo.getFundnum()));
			}
			if (messageInfo.getRisknum() == 0) {
				mView.hiddenRiskNumber();
			} else {
				mView.showRiskNumber();
				mView.setRiskNumber(messageInfo.getRisknum() > 99 ? "99+" : String.valueOf(messageInfo.getRisknum()));
			}
			// The list goes to the view unchanged, after all five counters are set.
			mView.setActivityList(messageEventBaseArrayResponse.getDataList());
		});
	}
}
