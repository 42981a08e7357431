/*
 * Drives the feedback screen. setTextChange turns each text edit into a remaining-characters count
 * for the view. commitFeedback sends the view's content through the injected model, then shows a
 * toast and closes the screen on success. The inherited mView must be attached and mModel injected
 * before either method runs.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import android.text.TextUtils;

import com.belrara.common.utils.CustomToast;
import com.belrara.model.rest.IFeedbackModel;
import com.belrara.pegasus.R;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.presenters.IFeedbackPresenter;
import com.belrara.pegasus.mvp.views.IFeedbackView;

import javax.inject.Inject;

import rx.Observable;

public class FeedbackPresenterImpl extends BasePresenter<IFeedbackView> implements IFeedbackPresenter {

	@Inject
	IFeedbackModel mModel;

	@Inject
	public FeedbackPresenterImpl() {
	}

	@Override
	public void setTextChange(Observable<CharSequence> charObservable) {
		charObservable.subscribe(charSequence -> {
			// The budget is 200 characters, so 150 typed characters show "50"; nothing clamps the
			// result, so 205 characters show "-5".
			mView.setResidue(String.valueOf(200 - charSequence.length()));// 剩余可输入字数
		});
	}

	@Override
	public void commitFeedback() {
		// Empty or null content stops here with a toast, and no request is sent.
		if (TextUtils.isEmpty(mView.getContent())) {
			CustomToast.showToast(getString(R.string.commit_not_empty));
		} else {
			mView.progressShow();
			subscribe(mModel.commitFeedback(mView.getContent()), result -> {
				CustomToast.showToast(getString(R.string.commit_success));
				// The activity taken from the view is finished only after the model reports
				// success.
				mView.context().finish();
			});
		}
	}
}
