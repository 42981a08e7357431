/*
 * Fills the profile screen from the model and sends the screen's taps to other screens. getInfo
 * sets the name, phone, avatar and message badge. It then stores the bind status on the current
 * user, saves that user, and picks the account label from the status. Account and asset taps
 * depend on the bind state read through CommUtil. Other taps open fixed activities, web pages, or
 * the dialer.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import android.content.Intent;
import android.net.Uri;

import com.belrara.common.utils.CustomToast;
import com.belrara.model.rest.IProfileModel;
import com.belrara.pegasus.R;
import com.belrara.pegasus.application.PegasusApp;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.presenters.IProfilePresenter;
import com.belrara.pegasus.mvp.views.IProfileView;
import com.belrara.pegasus.utils.CommUtil;
import com.belrara.pegasus.utils.IntentUtils;
import com.belrara.pegasus.utils.UserUtils;
import com.belrara.pegasus.views.activities.AccountActivity_;
import com.belrara.pegasus.views.activities.FeedbackActivity_;
import com.belrara.pegasus.views.activities.MessageCenterActivity_;
import com.belrara.pegasus.views.activities.OptionsActivity_;
import com.belrara.pegasus.views.activities.WebActivity_;

import javax.inject.Inject;

public class ProfilePresenterImpl extends BasePresenter<IProfileView> implements IProfilePresenter {
    @Inject
    IProfileModel mModel;

    @Inject
    public ProfilePresenterImpl() {

    }

    @Override
    public void getInfo() {
        subscribe(mModel.getProfileInfo(), info -> {
            mView.setName(info.getUsername());
            mView.setPhone(info.getPhone());
            mView.setAvatar(info.getAvatar());
            // As in the message center: 0 hides the badge and above 99 shows "99+".
            mView.setMsgNumber(info.getMsgNumber() == 0 ? "" : info.getMsgNumber() > 99 ? "99+"
                    : String.valueOf(info.getMsgNumber()));
            // The bind status from the answer is written onto the current user, which is then
            // passed to UserUtils.saveUser with the view's context.
            PegasusApp.getCurrentUser().setIsbind(info.getIsbind());
            UserUtils.saveUser(mView.context(), PegasusApp.getCurrentUser());
            // Status 1 shows the total assets, 2 shows a fixed pending text, and any other value
            // shows the prompt to open an account.
            switch (info.getIsbind()) {
                case 1:
                    mView.setAccountText(info.getTotal_assets());
                    break;
                case 2:
                    mView.setAccountText("开户审核中");
                    break;
                default:
                    mView.setAccountText("立即开户");
                    break;
            }
        });
    }

    @Override
    public void clickAccount() {
        // A bound user opens the account screen. An unbound user goes to account binding unless
        // the bind code is 2, in which case nothing happens.
        if (CommUtil.isBindAccount()) {
            AccountActivity_.intent(mView.context()).start();
        } else if (2 != CommUtil.getBindCode()) {
            IntentUtils.gotoBindAccount(mView.context());
        }
    }

    @Override
    public void clickAsset() {
        // A bound user opens the asset web page. Bind code 2 only shows a toast, and every other
        // state goes to account binding.
        if (CommUtil.isBindAccount()) {
            WebActivity_.intent(mView.context()).url("MyWeb/topUpCapital").start();
        } else if (2 == CommUtil.getBindCode()) {
            CustomToast.showToast("您的账户正在开户审核中");
        } else {
            IntentUtils.gotoBindAccount(mView.context());
        }
    }

    @Override
    public void clickMessageCenter() {
        MessageCenterActivity_.intent(mView.context()).start();
    }

    @Override
    public void clickHelperCenter() {
        WebActivity_.intent(mView.context()).url("MyWeb/help").start();
    }

    @Override
    public void clickOptions() {
        OptionsActivity_.intent(mView.context()).start();
    }

    @Override
    public void clickFeedback() {
        FeedbackActivity_.intent(mView.context()).start();
    }

    @Override
    public void clickStatement() {
        WebActivity_.intent(mView.context()).url("MyWeb/disclaimer").start();
    }

    @Override
    public void clickCallCenter() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number comes from a string resource. ACTION_DIAL opens the dialer with the number
        // filled in and does not place the call.
        intent.setData(Uri.parse("tel:" + getString(R.string.call_center_phone_number)));
        mView.context().startActivity(intent);
    }
}
