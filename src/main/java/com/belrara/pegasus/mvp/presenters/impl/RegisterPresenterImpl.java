/*
 * Handles sign-up. sendCode asks the model for an SMS code only when no countdown is running. On
 * success it starts a 60-second countdown, driven by a Runnable that re-posts itself on mHandler.
 * register creates the account, stores the user and phone locally and opens the main activity on a
 * cleared task. The count field is shared by sendCode, resetCount, isCountFinish and the runnable;
 * 0 means a code may be sent.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import android.content.Intent;

import com.belrara.common.utils.CustomToast;
import com.belrara.model.rest.IRegisterModel;
import com.belrara.pegasus.application.PegasusApp;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.presenters.IRegisterPresenter;
import com.belrara.pegasus.mvp.views.IRegisterView;
import com.belrara.pegasus.utils.UserUtils;
import com.belrara.pegasus.views.activities.MainActivity_;

import javax.inject.Inject;

public class RegisterPresenterImpl extends BasePresenter<IRegisterView> implements IRegisterPresenter {

    @Inject
    IRegisterModel mModel;

    @Inject
    public RegisterPresenterImpl(){

    }

    @Override
    public void sendCode(String phone) {
        if(count == 0){
            mView.progressShow();
            subscribe(mModel.sendRegCode(phone),(s -> {
                // count is set only in the success callback, so a failed request leaves it at 0
                // and a new send is allowed.
                count = 60;
                // A tick still pending from an earlier countdown would run a second chain.
                mHandler.removeCallbacks(runnable);
                mHandler.post(runnable);
                CustomToast.showToast("发送成功");
                mView.sendOk();
            }));
        }else{
            CustomToast.showToast("短信验证码发送剩余" + count + "秒");
        }
    }

    @Override
    public void register(String phone, String password, String code) {
        mView.progressShow();
        // The model takes code, password and phone in that order, unlike this method's parameters,
        // plus a fixed "1".
        subscribe(mModel.register(code, password, phone, "1"), (user) -> {
            UserUtils.saveUser(mView.context(), user);
            // The return value is not used here.
            PegasusApp.getCurrentUser();
            UserUtils.saveUsername(mView.context(),user.getPhone());
            mView.registerOk();
            // NEW_TASK with CLEAR_TASK starts the main activity as the only activity in a fresh
            // task.
            MainActivity_.intent(mView.context())
                    .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).start();
        });
    }

    @Override
    public void resetCount() {
        // If a tick is still queued, it will compute -1, clamp to 0 and stop re-posting.
        count = 0;
    }

    @Override
    public boolean isCountFinish() {
        return count == 0;
    }

    // Counts the code resend delay down once per second while the view is attached
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Starting from 60, the first tick runs at once and shows 59. The following ticks run
            // 1000 ms apart and stop after showing 0.
            count--;
            count = Math.max(count, 0);
            // With no view attached the chain ends without re-posting and count stays above 0, so
            // sendCode refuses until resetCount runs.
            if (mView != null) {
                mView.codeCount(count);
                if (count > 0) {
                    mHandler.postDelayed(this, 1000);
                }
            }
        }
    };

    private int count;
}
