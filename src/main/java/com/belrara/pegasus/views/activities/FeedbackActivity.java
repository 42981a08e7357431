/*
 * Feedback form. The opinion field's text changes are streamed to the presenter, which reports the
 * used length back through setResidue. The commit button sends the content, read through
 * getContent, via the presenter.
 */
package com.belrara.pegasus.views.activities;

import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrara.common.annotations.ModuleName;
import com.belrara.pegasus.R;
import com.belrara.pegasus.di.modules.FeedbackModule;
import com.belrara.pegasus.mvp.presenters.IFeedbackPresenter;
import com.belrara.pegasus.mvp.views.IFeedbackView;
import com.jakewharton.rxbinding.widget.RxTextView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@ModuleName(FeedbackModule.class)
@EActivity(R.layout.activity_feedback)
public class FeedbackActivity extends BaseActivity<IFeedbackPresenter> implements IFeedbackView {
    @ViewById
    EditText et_opinion;
    @ViewById
    TextView tv_residue;

    @Override
    protected String getActivityTitle() {
        return getString(R.string.profile_feedback);
    }

    @Override
    protected void initializeView() {
        // The presenter gets the whole text change stream, including the binding's initial
        // emission, so the counter can be set as soon as the screen opens.
        mPresenter.setTextChange(RxTextView.textChanges(et_opinion));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The Click annotation wires the commit button to this method without a listener being set by
     * hand.
     */
    @Override
    @Click(R.id.bt_commit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_commit:
                mPresenter.commitFeedback();
                break;
        }
    }

    @Override
    public String getContent() {
        return et_opinion.getText().toString();
    }

    @Override
    public void setResidue(String residue) {
        // The value is shown against a fixed limit of 200, for example "37/200".
        tv_residue.setText(residue + "/200");
    }
}
