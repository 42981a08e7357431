/*
 * Fetches one message by its ntid through the injected model and copies the result's title,
 * publish time and content into the view. The view must be attached and mModel injected before
 * getInfo runs.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.model.entities.MessageInformation;
import com.belrara.model.rest.IMessageDetailModel;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.presenters.IMessageDetailPresenter;
import com.belrara.pegasus.mvp.views.IMessageDetailView;

import javax.inject.Inject;

public class MessageDetailPresenterImpl extends BasePresenter<IMessageDetailView> implements IMessageDetailPresenter {
	@Inject
	IMessageDetailModel mModel;

	@Inject
	public MessageDetailPresenterImpl() {
	}

	@Override
	public void getInfo(String ntid) {
		mView.progressShow();
		// Nothing is written to the view until the request succeeds.
		subscribe(mModel.getMessageDetail(ntid), (MessageInformation messageInformation) -> {
			mView.setTitle(messageInformation.getTitle());
			mView.setTime(messageInformation.getPubtime());
			mView.setContent(messageInformation.getContent());
		});
	}
}
