/*
 * Watchlist page that lists the user's stocks through OptionalAdapter. It reloads them from the
 * presenter on every resume and on pull-to-refresh. The presenter can also patch one row's price
 * and rate by stock code through refreshStock. editStocks hands the adapter's current list to the
 * edit screen, and the search field opens stock search.
 */
package com.belrara.pegasus.views.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.belrara.common.annotations.ModuleName;
import com.belrara.common.widget.PullToRefreshView;
import com.belrara.model.entities.Stock;
import com.belrara.pegasus.R;
import com.belrara.pegasus.di.modules.OptionalModule;
import com.belrara.pegasus.mvp.presenters.IOptionalPresenter;
import com.belrara.pegasus.mvp.views.IOptionalView;
import com.belrara.pegasus.views.activities.EditOptionalActivity_;
import com.belrara.pegasus.views.activities.SearchStockActivity_;
import com.belrara.pegasus.views.adapters.OptionalAdapter;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@ModuleName(OptionalModule.class)
@EFragment(R.layout.fragment_myoptional)
public class MyOptionalFragment extends BaseFragment<IOptionalPresenter> implements IOptionalView {

    @ViewById RecyclerView recycler;
    @ViewById PullToRefreshView pulltorefresh;
    @ViewById RelativeLayout ll_header;

    private OptionalAdapter mAdapter;

    @Override
    protected void initializeView() {
        // The adapter starts empty, and rows appear once showStocks passes the list in.
        mAdapter = new OptionalAdapter(mContext);
        recycler.setHasFixedSize(true);
        recycler.setAdapter(mAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        pulltorefresh.setOnRefreshListener(() -> {
            // The spinner is turned on here, and setRefreshing(false) is the way it gets turned
            // off.
            pulltorefresh.setRefreshing(true);
            mPresenter.getStocks();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so stocks added or edited on other screens show up when this page
        // returns.
        mPresenter.getStocks();
    }

    @Override
    public void showStocks(List<Stock> stocks) {
        mAdapter.setUserStocks(stocks);
    }


    @Override
    @Click({R.id.et_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                SearchStockActivity_.intent(mContext).start();
                break;
        }
    }

    @Override
    public void refreshStock(String code, double price, float rate) {
        // The adapter matches the row by code, so one price change does not reload the whole list.
        mAdapter.refreshStock(code, price, rate);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        pulltorefresh.setRefreshing(isRefreshing);
    }

    public void editStocks() {
        // The edit screen's builder takes an ArrayList, so the adapter's list is cast to one
        // before being passed.
        EditOptionalActivity_.intent(mContext).stocks((ArrayList<Stock>) mAdapter.getUserStocks()).start();
    }
}
