/*
 * Shows the message center, with count badges for five categories and a list of message events.
 * The presenter from MessageCenterModule fetches data on every resume and on the refresh menu
 * item. It then pushes the results back through the set/show/hidden badge methods and
 * setActivityList. Tapping a category row opens MessageListActivity with that category's type.
 * Tapping a list item opens its link in WebActivity.
 */
package com.belrara.pegasus.views.activities;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.belrara.common.annotations.ModuleName;
import com.belrara.common.utils.DensityUtils;
import com.belrara.common.widget.DividerDecoration;
import com.belrara.common.widget.WrapLinearLayoutManager;
import com.belrara.model.entities.MessageEvent;
import com.belrara.pegasus.R;
import com.belrara.pegasus.constants.MessageConstants;
import com.belrara.pegasus.di.modules.MessageCenterModule;
import com.belrara.pegasus.mvp.presenters.IMessageCenterPresenter;
import com.belrara.pegasus.mvp.views.IMessageCenterView;
import com.belrara.pegasus.views.adapters.BaseAdapter;
import com.belrara.pegasus.views.adapters.MessageEventAdapter;

import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@ModuleName(MessageCenterModule.class)
@EActivity(R.layout.activity_messagecenter)
public class MessageCenterActivity extends BaseActivity<IMessageCenterPresenter>
        implements IMessageCenterView {

    @ViewById
    RecyclerView recycler;

    @ViewById
    TextView tv_news;

    @ViewById
    TextView tv_affiche;

    @ViewById
    TextView tv_record;

    @ViewById
    TextView tv_asset;

    @ViewById
    TextView tv_risk;

    /**
     * One adapter serves the activity's lifetime, and each setActivityList call replaces its data.
     */
    private MessageEventAdapter mAdapter = new MessageEventAdapter();

    @Override
    protected String getActivityTitle() {
        return getString(R.string.message_center);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the refresh menu visible.
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_refresh:
                // A manual refresh makes the same presenter call as onResume.
                mPresenter.getInfo();
                break;
            default: break;
        }
        // The item still goes to the base class after it is handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initializeView() {
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<MessageEvent>() {
            @Override
            public void onClick(View view, int position, MessageEvent bean) {
                WebActivity_.intent(mContext).url(bean.getLinkurl()).start();
            }
        });
        recycler.setHasFixedSize(true);
        // The divider is added here, not in setActivityList, because each addItemDecoration call
        // adds another one and repeated list updates would stack them.
        recycler.addItemDecoration(new DividerDecoration(mContext, LinearLayoutManager.VERTICAL, (int) DensityUtils.dip2px(mContext, 15), 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on each resume refreshes the counts after the user returns from a list screen.
        mPresenter.getInfo();
    }

    @Override
    public void onClick(View view) {
        // The row ids and type constants do not all share names: ll_security opens the TYPE_RISK
        // list.
        switch (view.getId()) {
            case R.id.ll_news:
                MessageListActivity_.intent(mContext).type(MessageConstants.TYPE_NEWS).start();
                break;
            case R.id.ll_affiche:
                MessageListActivity_.intent(mContext).type(MessageConstants.TYPE_AFFICHE).start();
                break;
            case R.id.ll_record:
                MessageListActivity_.intent(mContext).type(MessageConstants.TYPE_RECORD).start();
                break;
            case R.id.ll_asset:
                MessageListActivity_.intent(mContext).type(MessageConstants.TYPE_ASSET).start();
                break;
            case R.id.ll_security:
                MessageListActivity_.intent(mContext).type(MessageConstants.TYPE_RISK).start();
                break;
            default:
                break;
        }
    }

    /**
     * The text is set exactly as given. Whether a badge shows is a separate call that the
     * presenter makes through the matching show or hidden method.
     */
    @Override
    public void setNewsNumber(String number) {
        tv_news.setText(number);
    }

    @Override
    public void showNewsNumber() {
        tv_news.setVisibility(View.VISIBLE);
    }

    @Override
    public void hiddenNewsNumber() {
        tv_news.setVisibility(View.GONE);
    }

    @Override
    public void setAfficheNumber(String number) {
        tv_affiche.setText(number);
    }

    @Override
    public void showAfficheNumber() {
        tv_affiche.setVisibility(View.VISIBLE);
    }

    @Override
    public void hiddenAfficheNumber() {
        tv_affiche.setVisibility(View.GONE);
    }

    @Override
    public void setRecordNumber(String number) {
        tv_record.setText(number);
    }

    @Override
    public void showRecordNumber() {
        tv_record.setVisibility(View.VISIBLE);
    }

    @Override
    public void hiddenRecordNumber() {
        tv_record.setVisibility(View.GONE);
    }

    @Override
    public void setAssetNumber(String number) {
        tv_asset.setText(number);
    }

    @Override
    public void showAssetNumber() {
        tv_asset.setVisibility(View.VISIBLE);
    }

    @Override
    public void hiddenAssetNumber() {
        tv_asset.setVisibility(View.GONE);
    }

    @Override
    public void setRiskNumber(String number) {
        tv_risk.setText(number);
    }

    @Override
    public void showRiskNumber() {
        tv_risk.setVisibility(View.VISIBLE);
    }

    @Override
    public void hiddenRiskNumber() {
        tv_risk.setVisibility(View.GONE);
    }

    /**
     * The data is set before the adapter is attached, and a new layout manager is created on every
     * call.
     */
    @Override
    public void setActivityList(List<MessageEvent> list) {
        mAdapter.setDatas(list);
        recycler.setAdapter(mAdapter);
        recycler.setLayoutManager(new WrapLinearLayoutManager(mContext, true));
    }
}
