package com.belrara.pegasus.views.activities;

import android.widget.TextView;

import com.belrara.common.annotations.ModuleName;
import com.belrara.pegasus.R;
import com.belrara.pegasus.di.modules.MessageDetailModule;
import com.belrara.pegasus.mvp.presenters.IMessageDetailPresenter;
import com.belrara.pegasus.mvp.views.IMessageDetailView;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * One news or notice message, fetched by the id it is started with. The content is shown as
 * plain text.
 */
@ModuleName(MessageDetailModule.class)
@EActivity(R.layout.activity_messagedetail)
public class MessageDetailActivity extends BaseActivity<IMessageDetailPresenter> implements IMessageDetailView {

    @ViewById
    TextView tv_title;
    @ViewById
    TextView tv_time;
    @ViewById
    TextView tv_content;

    @Extra
    String id;

    @Override
    protected String getActivityTitle() {
        return getString(R.string.messagedetail_title);
    }

    @Override
    protected void initializeView() {
        mPresenter.getInfo(id);
    }

    /**
     * Fills the message's own title; the app bar keeps its fixed title.
     */
    @Override
    public void setTitle(String title) {
        tv_title.setText(title);
    }

    @Override
    public void setContent(String content) {
        tv_content.setText(content);
    }

    @Override
    public void setTime(String time) {
        tv_time.setText(time);
    }
}
