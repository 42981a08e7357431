/*
 * Validates login input and, when the injected login model succeeds, saves the returned user and
 * the typed username. It then registers the user's uid as the push alias and starts the main
 * screen as a fresh task. Validation reports only the first failing rule to the view and returns
 * without sending a request. REST errors pass through interruptRESTError, which defers to
 * BasePresenter.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.belrara.common.utils.CustomToast;
import com.belrara.model.entities.BaseResponse;
import com.belrara.model.entities.User;
import com.belrara.model.rest.ILoginModel;
import com.belrara.pegasus.R;
import com.belrara.pegasus.application.PegasusApp;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.presenters.ILoginPresenter;
import com.belrara.pegasus.mvp.views.ILoginView;
import com.belrara.pegasus.utils.UserUtils;
import com.belrara.pegasus.views.activities.MainActivity_;

import javax.inject.Inject;

public class LoginPresenterImpl extends BasePresenter<ILoginView> implements ILoginPresenter {

	@Inject
	ILoginModel mModel;

	@Inject
	public LoginPresenterImpl() {
	}

	@Override
	public void login(String username, String pwd) {
		// Checks run in order: username, then empty password, then length, so only one error
		// message shows per attempt.
		if (TextUtils.isEmpty(username)) {
			mView.showUsernameError(getString(R.string.input_username));// 用户名不能为空
			return;
		} else if (TextUtils.isEmpty(pwd)) {
			mView.showPasswordError(getString(R.string.input_password));// 密码不能为空
			return;
		} else if (pwd.length() < 6 || pwd.length() > 16) {
			mView.showPasswordError(getString(R.string.password_length_error));// 密码须为6-16位
			return;
		}
		mView.progressShow();
		subscribe(mModel.login(pwd, username), (User result) -> {
			UserUtils.saveUser(mView.context(), result);
			PegasusApp.getCurrentUser();
			UserUtils.saveUsername(mView.context(), username);
			CustomToast.showToast("登录成功");
			JPushInterface.setAlias(mView.context(),result.getUid(),null);
			// NEW_TASK with CLEAR_TASK removes the login screen and any other activities from the
			// back stack, so Back from the main screen does not return here.
			MainActivity_.intent(mView.context())
					.flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).start();
		});
		
	}
	@Override  
	protected boolean interruptRESTError(BaseResponse restResponse) { 
		restResponse.getError();
		return super.interruptRESTError(restResponse);  
	}

}
