/*
 * Shows either an intraday time chart or an all-K chart for one stock code in a TimeView, loading
 * the data through the injected presenter. A failure layout appears when the data comes back
 * empty. Chart touch events are relayed to the hosting activity through the nested CallBack.
 * refreshStock pushes stock updates into the view, and reGetStockTime asks the presenter again.
 */
package com.belrara.pegasus.views.fragments;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.belrara.common.annotations.ModuleName;
import com.belrara.common.utils.CommonUtils;
import com.belrara.model.entities.Stock;
import com.belrara.pegasus.R;
import com.belrara.pegasus.constants.StockConstants;
import com.belrara.pegasus.di.modules.StockMarkModule;
import com.belrara.pegasus.mvp.presenters.IStockTimePresenter;
import com.belrara.pegasus.mvp.views.IStockTimeView;
import com.belrara.pegasus.views.widget.TimeView;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * 分时图Fragment
 */
@ModuleName(StockMarkModule.class)
@EFragment(R.layout.fragment_timeview)
public class TimeViewFragment extends BaseFragment<IStockTimePresenter> implements IStockTimeView,
        TimeView.CallBack {

    @FragmentArg
    String code;
    /**
     * type decides what initializeView loads; any value other than TYPE_TIME or TYPE_ALL_K loads
     * nothing.
     */
    @FragmentArg
    int type;

    @ViewById
    RelativeLayout load_failure;
    @ViewById
    TimeView timeView;
    private CallBack mCallBack;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CallBack) {
            mCallBack = (CallBack) context;
        }
    }

    @Override
    protected void initializeView() {
        super.initializeView();
        // A code of exactly 5 characters turns index mode off; any other length, such as 6, turns
        // it on.
        timeView.setIsIndex(5 != code.length());
        timeView.setCallBack(this);
        if (type == StockConstants.TYPE_TIME) {
            mPresenter.getStockTime(code);
        } else if (StockConstants.TYPE_ALL_K == type) {
            timeView.setIsAll(true);
            mPresenter.getAllKChart(code);
        }

    }

    @Override
    public void setStockTimeView(long volume, List<List<String>> datas) {
        // Empty data, as judged by CommonUtils.isCollectionEmpty, hides the chart and shows the
        // failure layout. Otherwise the two swap, and the volume is set before the series.
        if (CommonUtils.isCollectionEmpty(datas)) {
            load_failure.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.GONE);
        } else {
            load_failure.setVisibility(View.GONE);
            timeView.setVisibility(View.VISIBLE);
            timeView.setVolume(volume);
            timeView.setData(datas);

        }
    }

    @Override
    public void refreshStock(Stock stock) {
        timeView.setStock(stock);
    }

    /**
     * onMove and onRelease forward chart touch events to the host through mCallBack, which is set
     * in onAttach.
     */
    @Override
    public void onMove(List<String> point) {
        mCallBack.onMove(point);
    }

    @Override
    public void onRelease() {
        mCallBack.onRelease();
    }

    @Override
    public void reGetStockTime() {
        // Reloads through getStockTime whatever the type argument was.
        mPresenter.getStockTime(code);
    }

    public interface CallBack {
        void onMove(List<String> stringList);

        void onRelease();
    }
}
