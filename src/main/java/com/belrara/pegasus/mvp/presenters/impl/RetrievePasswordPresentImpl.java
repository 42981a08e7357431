/*
 * Drives a password reset in three steps: send a code to a phone, verify it, then set a new
 * password. Each step calls the injected model and reports back to the view. The shared count
 * field holds the seconds left before another code may be sent. A sent code sets it to 60 and
 * posts runnable to mHandler, which lowers it each second and tells the view. A verified code
 * zeroes it and removes the pending runnable.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.common.utils.CustomToast;
import com.belrara.model.rest.IRetrievePasswordModel;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.presenters.IRetrievePasswordPresenter;
import com.belrara.pegasus.mvp.views.IRetrievePasswordView;

import javax.inject.Inject;

public class RetrievePasswordPresentImpl extends BasePresenter<IRetrievePasswordView> implements
        IRetrievePasswordPresenter {

    /**
     * Seconds left before sendCode will ask for another code; 0 means a new request is allowed.
     */
    private int count;
    @Inject
    IRetrievePasswordModel mModel;

    @Inject
    public RetrievePasswordPresentImpl() {
    }

    @Override
    public void sendCode(String phone) {
        if (count == 0) {
            mView.progressShow();
            subscribe(mModel.sendRetriCode(phone), bean -> {
                CustomToast.showToast("发送成功");
                count = 60;
                // post runs runnable without delay, so the view first sees 59; each later run, one
                // second apart, lowers it by one until 0.
                mHandler.post(runnable);
                mView.sendCodeOk();
            });
        } else {
            CustomToast.showToast("短信验证码发送剩余" + count + "秒");
        }
    }

    @Override
    public void verifyCode(String phone, String code) {
        mView.progressShow();
        subscribe(mModel.verifyRetriCode(code, phone), bean -> {
            // Zeroing count and stopping the countdown lets a fresh code be sent at once after a
            // successful verify.
            count = 0;
            unbandCount();
            mView.verifyCodeOk();
        });
    }

    @Override
    public void retrievePassword(String phone, String code, String psw) {
        mView.progressShow();
        subscribe(mModel.retrievePassword(code, psw, phone), bean -> {
            CustomToast.showToast("密码已重置");
            mView.retrieveOk();
        });
    }

    @Override
    public void resetCount() {
        count = 0;
    }

    // Counts the resend delay down once per second until it reaches zero
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            count--;
            // Clamps at zero, so a count already set to 0 by resetCount or verifyCode never
            // reaches the view as -1.
            count = Math.max(count, 0);
            mView.codeCount(count);
            // Reposts only while time remains, so the chain stops by itself at zero.
            if (count > 0) {
                mHandler.postDelayed(this, 1000L);
            }
        }
    };

    @Override
    public void unbandCount() {
        // Removes only pending runs of this runnable; count keeps whatever value it has.
        mHandler.removeCallbacks(runnable);
    }

    @Override
    public boolean isCountFinish() {
        return count == 0;
    }
}
