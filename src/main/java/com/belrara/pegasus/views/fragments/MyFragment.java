/*
 * Profile screen that asks the presenter for user info each time it resumes. The info comes back
 * through the setters for name, phone, account text, unread-message count and avatar. Taps on the
 * menu rows are passed straight to the presenter, one method per row, so what each row opens is
 * decided there rather than in the fragment.
 */
package com.belrara.pegasus.views.fragments;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrara.common.annotations.ModuleName;
import com.belrara.pegasus.R;
import com.belrara.pegasus.di.modules.ProfileModule;
import com.belrara.pegasus.mvp.presenters.IProfilePresenter;
import com.belrara.pegasus.mvp.views.IProfileView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@ModuleName(ProfileModule.class)
@EFragment(R.layout.fragment_my)
public class MyFragment extends BaseFragment<IProfilePresenter> implements IProfileView {

    @ViewById TextView tv_name;
    @ViewById TextView tv_phone;
    @ViewById TextView tv_account;
    @ViewById TextView tv_msgNumber;
    @ViewById SimpleDraweeView iv_avatar;

    @Override
    public void onResume() {
        super.onResume();
        // The call runs on every resume, not only on creation, so values changed on other screens
        // appear when the user returns here.
        mPresenter.getInfo();
    }

    @Override
    @Click({R.id.ll_account, R.id.ll_deposit, R.id.ll_message, R.id.ll_options, R.id.ll_callCenter, R.id
            .ll_feedback, R.id.ll_help, R.id.ll_statement})
    public void onClick(View view) {
        // View ids and presenter method names do not match one to one: ll_deposit goes to
        // clickAsset and ll_help to clickHelperCenter.
        switch (view.getId()) {
            case R.id.ll_account:
                mPresenter.clickAccount();
                break;
            case R.id.ll_deposit:
                mPresenter.clickAsset();
                break;
            case R.id.ll_message:
                mPresenter.clickMessageCenter();
                break;
            case R.id.ll_help:
                mPresenter.clickHelperCenter();
                break;
            case R.id.ll_options:
                mPresenter.clickOptions();
                break;
            case R.id.ll_feedback:
                mPresenter.clickFeedback();
                break;
            case R.id.ll_statement:
                mPresenter.clickStatement();
                break;
            case R.id.ll_callCenter:
                mPresenter.clickCallCenter();
                break;
        }

    }

    @Override
    public void setName(String name) {
        tv_name.setText(name);
    }

    @Override
    public void setPhone(String userPhone) {
        tv_phone.setText(userPhone);
    }

    @Override
    public void setAccountText(String text) {
        tv_account.setText(text);
    }

    @Override
    public void setMsgNumber(String number) {
        // A null or empty count hides the badge; the text is set in both cases.
        tv_msgNumber.setVisibility(TextUtils.isEmpty(number) ? View.GONE : View.VISIBLE);
        tv_msgNumber.setText(number);
    }

    @Override
    public void setAvatar(String avatar) {
        // A null or empty value passes a null URI, which clears the image rather than parsing the
        // value.
        iv_avatar.setImageURI(TextUtils.isEmpty(avatar) ? null : Uri.parse(avatar));
    }
}
