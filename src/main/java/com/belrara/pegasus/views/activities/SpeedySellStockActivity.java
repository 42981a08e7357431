/*
 * Batch-sell screen that lists positions that can be sold. The presenter loads them when the view
 * is initialized and again from the refresh menu item, then delivers them to showSellStocks.
 * Checking or unchecking a row moves the seek bar rate by that stock's reduce_rate. The presenter
 * sets the base rate through setSeekProgress, which also rebuilds the margin popup. The sell
 * button asks the presenter for the selected stocks, shows them in a confirmation dialog, and
 * confirming calls batchSellStock.
 */
package com.belrara.pegasus.views.activities;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.belrara.common.annotations.ModuleName;
import com.belrara.common.utils.AppUtils;
import com.belrara.common.widget.CustomButton;
import com.belrara.common.widget.DividerDecoration;
import com.belrara.model.entities.Stock;
import com.belrara.pegasus.R;
import com.belrara.pegasus.di.modules.SpeedySellStockModule;
import com.belrara.pegasus.mvp.presenters.ISpeedySellStockPresenter;
import com.belrara.pegasus.mvp.views.ISpeedySellStockView;
import com.belrara.pegasus.views.adapters.BaseAdapter;
import com.belrara.pegasus.views.adapters.SpeedySellStockAdapter;
import com.belrara.pegasus.views.dialogs.SpeedySellStockDialogFragment;
import com.belrara.pegasus.views.dialogs.SpeedySellStockDialogFragment_;
import com.belrara.pegasus.views.popupwindows.MarginLevelBuilder;
import com.belrara.pegasus.views.widget.DealSeekBar;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@ModuleName(SpeedySellStockModule.class)
@EActivity(R.layout.activity_speedysellstock)
public class SpeedySellStockActivity extends BaseActivity<ISpeedySellStockPresenter> implements ISpeedySellStockView, SpeedySellStockDialogFragment.OnConfirmClickListener, SpeedySellStockAdapter.MyonCheckChangeListener {


    @ViewById
    RecyclerView recycler;
    @ViewById
    DealSeekBar seekBar;
    @ViewById
    CustomButton bt_sell;
    @ViewById
    LinearLayout speedysellstock_index;

    private SpeedySellStockAdapter mAdapter;
    /**
     * Stays null until the first setSeekProgress and is replaced on every later call.
     */
    private PopupWindow marginPop;
    private SpeedySellStockDialogFragment mDialog;

    @Override
    protected String getActivityTitle() {
        return getString(R.string.deal_sell_stock);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_refresh:
                // Reloads the list; showSellStocks then replaces the adapter data.
                mPresenter.getCanSellStocks();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initializeView() {

        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.addItemDecoration(new DividerDecoration(mContext, LinearLayoutManager.VERTICAL));
        recycler.setHasFixedSize(true);
        mAdapter = new SpeedySellStockAdapter(this);
        recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<Stock>() {
            @Override
            public void onClick(View view, int position, Stock bean) {
                // Tapping a row opens the stock's market screen, passing its code and name.
                StockMarkActivity_.intent(mContext).code(bean.getStock_code()).name(bean.getStock_name()).start();
            }
        });
        mPresenter.getCanSellStocks();


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_question:
                // The popup is the one most recently built in setSeekProgress, showing the latest
                // rate; there is none before the first load.
                if (marginPop != null) {
                    marginPop.showAtLocation(speedysellstock_index, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.bt_sell:
                mPresenter.showDialog();
                break;
        }
    }

    @Override
    public void showSellStocks(List<Stock> lists) {
        mAdapter.setDatas(lists);
    }

    @Override
    public void setSeekProgress(float rate) {
        // post queues the update to run later on the UI thread instead of setting the rate right
        // away.
        seekBar.post(() -> seekBar.setRate(rate));
        // The popup takes the rate as a percentage: a rate of 0.35 is shown as 35.
        marginPop = new MarginLevelBuilder().newInstance(mContext, rate * 100);
    }

    @Override
    public void showDialog(ArrayList<Stock> seletedStock) {
        // A new dialog is built with the current selection only when none is showing.
        if (!AppUtils.isDialogShow(mDialog)) {
            mDialog = SpeedySellStockDialogFragment_.builder().stocks(seletedStock).build();
            mDialog.show(getSupportFragmentManager(), mDialog.TAG);
        }
    }
    @Override
    public void confirmSell() {
        mPresenter.batchSellStock();
    }

    @Override
    public void onCheck(Stock stock) {
        // When isCheck() is true the rate moves by -reduce_rate/100, otherwise by
        // +reduce_rate/100. For reduce_rate 12 that is -0.12 or +0.12, so two opposite calls
        // cancel out.
        if (stock.isCheck()) {
            seekBar.updateRate(-stock.getReduce_rate() / 100.0F);
        } else {
            seekBar.updateRate(stock.getReduce_rate() / 100.0F);
        }
    }
}
