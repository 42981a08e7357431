/*
 * Shows one type of message as a paged list, and the type, passed as an extra, picks both the
 * title and the adapter. The presenter drives paging: a pull down calls refreshList(type), and
 * reaching the end calls getMoreList(type). Results come back through two pairs of callbacks that
 * either replace or append rows. Trade records go to mRecordAdapter as groups keyed by name; every
 * other type goes to mAdapter as a flat list.
 */
package com.belrara.pegasus.views.activities;

import android.view.View;

import com.belrara.common.annotations.ModuleName;
import com.belrara.common.widget.PtrRecyclerView;
import com.belrara.model.entities.MessageInformation;
import com.belrara.pegasus.R;
import com.belrara.pegasus.constants.MessageConstants;
import com.belrara.pegasus.di.modules.MessageListModule;
import com.belrara.pegasus.mvp.presenters.IMessageListPresenter;
import com.belrara.pegasus.mvp.views.IMessageListView;
import com.belrara.pegasus.views.adapters.BaseAdapter;
import com.belrara.pegasus.views.adapters.MessageAssetAdapter;
import com.belrara.pegasus.views.adapters.MessageInfoAdapter;
import com.belrara.pegasus.views.adapters.MessageRecordAdapter;

import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Paged messages of one type (MessageConstants 0 to 4). Trade records show as collapsible groups,
 * the other types as flat lists; pull down reloads page 1, reaching the end loads the next page.
 */
@ModuleName(MessageListModule.class)
@EActivity(R.layout.activity_messagelist)
public class MessageListActivity extends BaseActivity<IMessageListPresenter> implements IMessageListView {

    @ViewById
    PtrRecyclerView recycler;

    /**
     * Used as an index into messagelist_titles, so it must be within that array's bounds or
     * getActivityTitle throws.
     */
    @Extra
    int type;

    /**
     * Flat list for every type but trade records.
     */
    private BaseAdapter<?, MessageInformation> mAdapter;

    /**
     * Created for every type but attached to the list only when type is TYPE_RECORD.
     */
    private MessageRecordAdapter mRecordAdapter = new MessageRecordAdapter();

    @Override
    protected String getActivityTitle() {
        // Extras are injected before onCreate, so type is set by the time the toolbar is built.
        return getResources().getStringArray(R.array.messagelist_titles)[type];
    }

    @Override
    protected void initializeView() {
        // For TYPE_RECORD, mAdapter is never set. The presenter must then use only
        // refreshRecordList and appendRecordList, because refreshList and appendList would throw a
        // NullPointerException.
        switch (type) {
            case MessageConstants.TYPE_RECORD:
                recycler.setAdapter(mRecordAdapter);
                break;
            case MessageConstants.TYPE_ASSET:
            case MessageConstants.TYPE_RISK:
                // Asset and risk messages share one adapter class, which receives the type so it
                // can tell them apart.
                mAdapter = new MessageAssetAdapter(mContext, type);
                recycler.setAdapter(mAdapter);
                break;
            default:
                mAdapter = new MessageInfoAdapter(type);
                // Tapping a news or notice row opens its detail.
                mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<MessageInformation>() {
                    @Override
                    public void onClick(View view, int position, MessageInformation item) {
                        MessageDetailActivity_.intent(mContext).id(item.getId()).start();
                    }
                });
                recycler.setAdapter(mAdapter);
                break;
        }
        // Turns on pull-up paging; without it onPullUpToRefresh would never fire.
        recycler.canLoadMore(true);
        recycler.setOnRefreshListener(new PtrRecyclerView.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                mPresenter.refreshList(type);
            }

            @Override
            public void onPullUpToRefresh() {
                mPresenter.getMoreList(type);
            }
        });
        // Starting a pull-down refresh fires the listener, which loads page 1.
        recycler.setPullDownRefreshing(true);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The presenter calls this with false once a load finishes, which stops the pull-down
        // indicator.
        recycler.setPullDownRefreshing(refreshing);
    }

    @Override
    public void setPullUpRefreshing(boolean refreshing) {
        recycler.setPullUPRefreshing(refreshing);
    }

    @Override
    public void refreshRecordList(List<Map<String, List<MessageInformation>>> records) {
        // Replaces all groups, used for page 1; appendRecordList adds the groups of later pages.
        mRecordAdapter.setRecords(records);
    }

    @Override
    public void appendRecordList(List<Map<String, List<MessageInformation>>> records) {
        mRecordAdapter.appendRecords(records);
    }

    @Override
    public void refreshList(List<MessageInformation> datas) {
        // Replaces the rows on refresh, while appendList adds the next page after the existing
        // rows.
        mAdapter.setDatas(datas);
    }

    @Override
    public void appendList(List<MessageInformation> datas) {
        mAdapter.appendData(datas);
    }
}
