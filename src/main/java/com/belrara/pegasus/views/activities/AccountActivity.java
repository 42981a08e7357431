/*
 * Account screen that asks its presenter for account data once the views are bound. The presenter
 * then pushes the results back through the IAccountView setters. Chart and daily-earning updates
 * are posted to each view's message queue, so they run later on the UI thread rather than inside
 * the callback.
 */
package com.belrara.pegasus.views.activities;

import android.view.View;
import android.widget.TextView;

import com.belrara.common.annotations.ModuleName;
import com.belrara.model.entities.AccountInfo;
import com.belrara.pegasus.R;
import com.belrara.pegasus.di.modules.AccountModule;
import com.belrara.pegasus.mvp.presenters.IAccountPresenter;
import com.belrara.pegasus.mvp.views.IAccountView;
import com.belrara.pegasus.views.widget.DailyEarningView;
import com.belrara.pegasus.views.widget.PieChartView;

import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@ModuleName(AccountModule.class)
@EActivity(R.layout.activity_account)
public class AccountActivity extends BaseActivity<IAccountPresenter> implements IAccountView {
    @ViewById
    PieChartView pcv_totalAsset;
    @ViewById
    PieChartView pcv_netAsset;
    @ViewById
    TextView tv_asset;
    @ViewById
    TextView tv_extract;
    @ViewById
    DailyEarningView dailyEarningView;

    @Override
    protected void initializeView() {
        // Runs from the base class's @AfterViews hook, so the @ViewById fields are already bound
        // when the presenter starts loading.
        mPresenter.getInfo();
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.profile_account);
    }

    @Override
    protected boolean showAppBarShadow() {
        // Turns off the app bar elevation through BaseActivity.showShadow.
        return false;
    }

    @Override
    public void setTotalAsset(String totalAsset) {
        tv_asset.setText(totalAsset);
    }

    @Override
    public void setExtractAsset(String extractAsset) {
        tv_extract.setText(extractAsset);
    }

    @Override
    public void setCashPieChart(double cash, double total) {
        // Deferred with post so the chart gets its values on the UI thread after pending view
        // work.
        pcv_totalAsset.post(()->{
            pcv_totalAsset.setValue(cash,total);
        });
    }

    @Override
    public void setNetPieChart(double netAsset, double borrowAsset) {
        pcv_netAsset.post(() ->{
            pcv_netAsset.setValue(netAsset,borrowAsset);
        });
    }

    @Override
    public void setDailyEarning(List<AccountInfo> datas) {
        dailyEarningView.post(() ->{
            dailyEarningView.setDatas(datas);
        });
    }

    @Override
    public void onClick(View v) {
        // Only ll_extract is handled; clicks on any other id fall through and do nothing.
        switch (v.getId()) {
            case R.id.ll_extract:
                WebActivity_.intent(mContext).url("MyWeb/withdrawCapital").start();
                break;
        }
    }
}
