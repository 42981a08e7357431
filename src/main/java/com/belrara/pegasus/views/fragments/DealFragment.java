/*
 * Shows a trading account screen with cash, net asset, floating earnings and financing figures, a
 * margin-level seek bar with its popup, and one refreshable list. A two-button tab switches that
 * list between holdings and pending orders. The presenter pushes data in through the view setters.
 * List loads start from pull-down, from tab changes, or from MainIndexEvent posts on the Bus.
 * Cancelling an order goes from the adapter's cancel callback to the presenter, which answers with
 * cancelOk so the row can be removed. setDealSeek has to run before the risk label is tapped,
 * since it builds the popup that onClick shows.
 */
package com.belrara.pegasus.views.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrara.common.annotations.ModuleName;
import com.belrara.common.utils.Bus;
import com.belrara.common.utils.DensityUtils;
import com.belrara.common.widget.OnRefreshAdapter;
import com.belrara.common.widget.PtrRecyclerView;
import com.belrara.model.entities.Stock;
import com.belrara.pegasus.R;
import com.belrara.pegasus.di.modules.DealModule;
import com.belrara.pegasus.events.MainIndexEvent;
import com.belrara.pegasus.mvp.presenters.IDealPresenter;
import com.belrara.pegasus.mvp.views.IDealView;
import com.belrara.pegasus.utils.CommUtil;
import com.belrara.pegasus.utils.DialogUtils;
import com.belrara.pegasus.views.activities.BuyStockActivity_;
import com.belrara.pegasus.views.activities.RechargeActivity_;
import com.belrara.pegasus.views.activities.SpeedySellStockActivity_;
import com.belrara.pegasus.views.activities.WebActivity_;
import com.belrara.pegasus.views.adapters.DealAdapter;
import com.belrara.pegasus.views.popupwindows.MarginLevelBuilder;
import com.belrara.pegasus.views.popupwindows.OpenAccountPopup;
import com.belrara.pegasus.views.widget.DealSeekBar;

import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@ModuleName(DealModule.class)
@EFragment(R.layout.fragment_deal)
public class DealFragment extends BaseFragment<IDealPresenter> implements IDealView, DealAdapter.CancelOrderListener {

    @ViewById PtrRecyclerView recycler;

    @ViewById TextView tv_cash;
    @ViewById TextView tv_netAsset;
    @ViewById CoordinatorLayout coordintor;
    @ViewById TextView tv_floatEarn;
    @ViewById TextView tv_borrowMoney;
    @ViewById TextView tv_entrustNum;
    @ViewById DealSeekBar dealSeekBar;
    @ViewById RadioGroup rg_tab;
    @ViewById TextView tv_risk;
    @ViewById LinearLayout ll_warning;
    @ViewById LinearLayout ll_warning_total;

    /**
     * Last margin rate from setDealSeek, kept so onHiddenChanged can reapply it to the seek bar
     * when the fragment is shown again.
     */
    private float mRete;
    private DealAdapter mAdapter;
    /**
     * Built by setDealSeek and replaced on each later call; it stays null until that first call.
     */
    private PopupWindow marginPop;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy, so onEventMainThread receives tab-switch events
        // for the fragment's whole life, including while it is hidden.
        Bus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Bus.unregister(this);
    }

    @Override
    protected void initializeView() {
        super.initializeView();
        // The footer's fab_add button opens the buy screen only when CommUtil.canDealandShowPopup
        // returns true.
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.view_recycler_loading, null);
        RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) DensityUtils.px2dip(getActivity(), 600));
        footView.setLayoutParams(ll);
        footView.findViewById(R.id.fab_add).setOnClickListener(v -> {
            if (CommUtil.canDealandShowPopup(mContext, coordintor)) {
                BuyStockActivity_.intent(mContext).start();
            }
        });
        mAdapter = new DealAdapter(mContext, coordintor);
        mAdapter.setCancelListener(this);
        recycler.setAdapter(mAdapter);
        recycler.addFooterView(footView);
        // Pull-down reloads whichever list the adapter currently shows, so the presenter call
        // depends on the adapter type set by the tab.
        recycler.setOnRefreshListener(new OnRefreshAdapter() {
            @Override
            public void onPullDownToRefresh() {
                if (mAdapter.getType() == DealAdapter.HOLD) {
                    mPresenter.getHoldList();
                } else {
                    mPresenter.getEntrustList();
                }
            }
        });
        // The adapter type is switched first and then setPullDownRefreshing(true) is called. The
        // tab change itself makes no presenter call, so loading the list for the new type relies
        // on that refresh.
        rg_tab.setOnCheckedChangeListener((radioGroup, checkId) -> {
            switch (checkId) {
                case R.id.rb_hold:
                    mAdapter.setType(DealAdapter.HOLD);
                    break;
                case R.id.rb_entrust:
                    mAdapter.setType(DealAdapter.ENTRUST);
                    break;
            }
            recycler.setPullDownRefreshing(true);
        });
        // Checking rb_hold fires the listener above, so the screen starts on the holdings type.
        rg_tab.check(R.id.rb_hold);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Posting defers setRate until the seek bar's queued layout work has run after the
            // fragment is shown again.
            dealSeekBar.post(() -> {
                dealSeekBar.setRate(mRete);
            });
        }
    }

    @Override
    @Click({R.id.tv_addCash, R.id.tv_sellStock, R.id.iv_history, R.id.tv_risk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_risk:
                // Uses the popup built by the last setDealSeek call, so the risk label depends on
                // that call having happened first.
                marginPop.showAtLocation(coordintor, Gravity.CENTER, 0, 0);
                break;
            case R.id.iv_history:
                WebActivity_.intent(mContext).url("QueryWeb/index").start();
                break;
            case R.id.tv_addCash:
                RechargeActivity_.intent(mContext).start();
                break;
            case R.id.tv_sellStock:
                SpeedySellStockActivity_.intent(mContext).start();
                break;

        }
    }

    @Override
    public void setFloatingEarn(String floatingEarn) {
        CommUtil.setValueSign(mContext, tv_floatEarn, floatingEarn);
    }

    @Override
    public void setCash(String cash) {
        tv_cash.setText(cash);
    }

    @Override
    public void setNetAsset(String netAsset) {
        tv_netAsset.setText(netAsset);
    }

    @Override
    public void setFinancing(String financing) {
        tv_borrowMoney.setText(financing);
    }

    @Override
    public void setHoldList(List<Stock> holdList) {
        mAdapter.setHoldList(holdList);
    }

    @Override
    public void showEntrustList(List<Stock> entrustList) {
        mAdapter.setEntrust(entrustList);
    }

    @Override
    public void cancelOk(int position) {
        // A cancel answer that arrives after the user has switched to holdings is dropped, so an
        // order-list position is not applied to the holdings list.
        if (mAdapter.isEntrust()) {
            mAdapter.removeEntrust(position);
        }
    }

    @Override
    public void setEntrustNumber(String entrustTotal) {
        // A null or empty total hides the badge instead of showing an empty label.
        if (TextUtils.isEmpty(entrustTotal)) {
            tv_entrustNum.setVisibility(View.GONE);
        } else {
            tv_entrustNum.setVisibility(View.VISIBLE);
            tv_entrustNum.setText(String.valueOf(entrustTotal));
        }
    }

    @Override
    public void setDealSeek(float rete) {
        mRete = rete;
        dealSeekBar.post(() -> {
            dealSeekBar.setRate(mRete);
        });
        // The popup gets the rate scaled by 100, so 0.35 becomes 35. Each call builds a fresh
        // popup in place of the previous one.
        marginPop = new MarginLevelBuilder().newInstance(mContext, mRete * 100);
    }

    @Override
    public void setShowDealSeek(boolean isShow) {
        // The warning block, seek bar and risk label are always shown or hidden together.
        ll_warning_total.setVisibility(isShow ? View.VISIBLE : View.GONE);
        dealSeekBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tv_risk.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setShowWarning(boolean isShow) {
        ll_warning.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showIsFirstAccount() {
        DialogUtils.showBindDialog(getActivity(), coordintor, OpenAccountPopup.OPENACCOUNT_SUCCESS);
    }

    /**
     * Only 0 and 1 are accepted and are used as child positions in rg_tab; other values are
     * ignored. Checking the button fires the tab listener, which switches the list and refreshes
     * it.
     */
    public void onEventMainThread(MainIndexEvent event) {
        int subIndex = event.getSubIndex();
        if (subIndex == 0 || 1 == subIndex) {
            ((RadioButton) rg_tab.getChildAt(subIndex)).setChecked(true);
        }
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        recycler.setPullDownRefreshing(isRefreshing);
    }

    /**
     * Adapter callback; the position is passed through unchanged so cancelOk can later remove the
     * same row.
     */
    @Override
    public void cancel(String entrustNo, int position) {
        mPresenter.cancelOrder(entrustNo, position);
    }
}
