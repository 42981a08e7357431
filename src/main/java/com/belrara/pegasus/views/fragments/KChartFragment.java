/*
 * Shows one K chart for the stock code passed as a fragment argument, loading daily or weekly data
 * according to the type argument. When the presenter returns no rows, a failure layout replaces
 * the chart. Touch moves and releases on the chart are forwarded to the hosting activity when it
 * implements TimeViewFragment.CallBack.
 */
package com.belrara.pegasus.views.fragments;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.belrara.common.annotations.ModuleName;
import com.belrara.common.utils.CommonUtils;
import com.belrara.pegasus.R;
import com.belrara.pegasus.constants.StockConstants;
import com.belrara.pegasus.di.modules.StockMarkModule;
import com.belrara.pegasus.mvp.presenters.IStockKChartPresenter;
import com.belrara.pegasus.mvp.views.IStockKChartView;
import com.belrara.pegasus.views.widget.KChartView;
import com.belrara.pegasus.views.widget.TimeView;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@ModuleName(StockMarkModule.class)
@EFragment(R.layout.fragment_kchart)
public class KChartFragment extends BaseFragment<IStockKChartPresenter> implements IStockKChartView, TimeView.CallBack {

    @ViewById
    KChartView kChartView;

    @FragmentArg
    String code;
    @FragmentArg
    int type;
    @ViewById
    RelativeLayout load_failure;

    @Override
    public void reGetStockTime() {

    }

    private TimeViewFragment.CallBack callBack;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // callBack is set only when the activity implements the interface.
        if (activity instanceof TimeViewFragment.CallBack) {
            callBack = (TimeViewFragment.CallBack) activity;
        }
    }

    @Override
    protected void initializeView() {
        super.initializeView();
        kChartView.setCallBack(this);
        // A type that matches neither constant requests no data, and the chart stays empty.
        if (StockConstants.TYPE_DAY_K == type) {
            mPresenter.getDayKChart(code);
        } else if (StockConstants.TYPE_WEEK_K == type) {
            mPresenter.getWeekKChart(code);
        }
    }

    @Override
    public void setKChartData(List<List<String>> klineItem) {
        // An empty result, as judged by CommonUtils.isCollectionEmpty, swaps the chart for the
        // failure layout. Any rows swap them back and are handed to the chart.
        if (CommonUtils.isCollectionEmpty(klineItem)) {
            load_failure.setVisibility(View.VISIBLE);
            kChartView.setVisibility(View.GONE);
        } else {
            load_failure.setVisibility(View.GONE);
            kChartView.setVisibility(View.VISIBLE);
            kChartView.setDatas(klineItem);
        }
    }

    /**
     * The touched point's values go to the activity unchanged.
     */
    @Override
    public void onMove(List<String> point) {
        callBack.onMove(point);

    }

    @Override
    public void onRelease() {
        callBack.onRelease();

    }

}
