/*
 * Screen for placing a stock buy order. The user types into the stock field, and a debounced
 * search fills a dropdown list; picking a result or launching with a code extra loads that stock's
 * quote. Price, amount and the seek bar are handed to the presenter as event streams, and the
 * presenter calls back through the IBuyStockView setters to fill in quantity, deal amount, cash
 * and borrowing. Pressing the order button asks the presenter to verify the order, and the order
 * dialog's confirm callback ends in orderConfirm, which places the buy.
 */
package com.belrara.pegasus.views.activities;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrara.common.annotations.ModuleName;
import com.belrara.common.utils.AppUtils;
import com.belrara.common.utils.CustomToast;
import com.belrara.common.utils.StringUtils;
import com.belrara.common.utils.ViewUtils;
import com.belrara.common.widget.CustomEditText;
import com.belrara.common.widget.ScaleSeekBar;
import com.belrara.common.widget.WrapLinearLayoutManager;
import com.belrara.model.entities.Stock;
import com.belrara.pegasus.R;
import com.belrara.pegasus.di.modules.IBuyStockModule;
import com.belrara.pegasus.mvp.presenters.IBuyStockPresenter;
import com.belrara.pegasus.mvp.views.IBuyStockView;
import com.belrara.pegasus.utils.CommUtil;
import com.belrara.pegasus.views.adapters.BaseAdapter;
import com.belrara.pegasus.views.adapters.DealSearchAdapter;
import com.belrara.pegasus.views.dialogs.OrderDialogFragment;
import com.belrara.pegasus.views.dialogs.OrderDialogFragment_;
import com.belrara.pegasus.views.dialogs.StockPriceDialogFragment;
import com.belrara.pegasus.views.dialogs.StockPriceDialogFragment_;
import com.jakewharton.rxbinding.widget.RxSeekBar;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The ModuleName annotation names the module that goes with this screen's presenter, and EActivity
 * binds the layout and generates the subclass that injects the ViewById and Extra fields.
 */
@ModuleName(IBuyStockModule.class)
@EActivity(R.layout.activity_buystock)
public class BuyStockActivity extends BaseActivity<IBuyStockPresenter>
        implements IBuyStockView, StockPriceDialogFragment.OnPriceSelectListener,
        OrderDialogFragment.CallBack {

    @ViewById
    EditText et_price;
    @ViewById
    EditText et_money;
    @ViewById
    CustomEditText et_stock;
    @ViewById
    ImageView iv_pricePlus;
    @ViewById
    ImageView iv_priceReduce;
    @ViewById
    LinearLayout ll_info;
    @ViewById
    TextView tv_price;
    @ViewById
    TextView tv_floatValue;
    @ViewById
    TextView tv_buyNumber;//买入数量
    @ViewById
    TextView tv_dealMoney;//交易金额
    @ViewById
    TextView tv_cash;//可用资金
    @ViewById
    TextView tv_borrow;//可用借款
    @ViewById
    RecyclerView recycler;
    @ViewById
    ScaleSeekBar sb_money;
    /**
     * Name and code come in as extras but are overwritten whenever the user picks a search result,
     * so they always describe the stock currently selected.
     */
    @Extra
    String name;
    @Extra
    String code;
    /**
     * This value is read in by the Extra injection but is not used anywhere in this class.
     */
    @Extra
    int multiple;
    /**
     * The search results adapter is created once and refilled by showStocks on every search.
     */
    private DealSearchAdapter mAdapter = new DealSearchAdapter();
    private StockPriceDialogFragment mStockPriceDialogFragment;
    /**
     * The order dialog is built once and reused, while the price dialog below is rebuilt each time
     * it opens.
     */
    private OrderDialogFragment mOrderDialogFragment = OrderDialogFragment_.builder().build();
    /**
     * This holds the price type last chosen in the price dialog, starting at 0, and is handed back
     * to the dialog on its next opening so it shows the current choice.
     */
    private int mPriceFlag;
    /**
     * This is set just before the stock field's text is changed in code, so that one change is not
     * treated as a search; the text watcher clears it again.
     */
    private boolean isSelect;

    @Override
    protected void initializeView() {
        // Skip(1) drops the current text that the binding emits when first subscribed.
        // ThrottleWithTimeout emits only after 350 ms without typing, so typing "600" quickly
        // sends one search rather than three.
        RxTextView.textChanges(et_stock.getEidtText())
                .skip(1)
                .throttleWithTimeout(350, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // An empty field, for example after the focus listener clears it, hides both
                    // the quote panel and the result list instead of searching.
                    if (TextUtils.isEmpty(s)) {
                        ll_info.setVisibility(View.GONE);
                        recycler.setVisibility(View.GONE);
                    } else if (!isSelect) {
                        // Without this guard, filling the field from a picked item would start a
                        // search for "name code" and reopen the list.
                        mPresenter.search(s.toString());
                    } else {
                        isSelect = false;
                    }
                });
        // Focusing the field wipes the previous selection text so a new search can start; the text
        // watcher then hides the panels.
        et_stock.setOnFocusChangeListener((view, hasFocus) -> {
                    if (hasFocus) {
                        et_stock.setText("");
                    }
                }
        );
        recycler.setLayoutManager(new WrapLinearLayoutManager(mContext, true));
        recycler.setHasFixedSize(true);
        mPresenter.attachMoneyEvent(RxTextView.textChanges(et_price)
                , RxTextView.textChanges(et_money), RxSeekBar.changes(sb_money));
        mPresenter.attachEvent(et_money, sb_money);
        // Picking a result fills the field, stores the name and code used by the order, closes the
        // list, loads the quote and hides the keyboard.
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<Stock>() {
            @Override
            public void onClick(View view, int position, Stock bean) {
                isSelect = true;
                et_stock.setText(bean.getStock_name() + " " + bean.getStock_id());
                et_stock.setSelection(et_stock.getText().length());
                ll_info.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
                name = bean.getStock_name();
                code = bean.getStock_id();
                mPresenter.getStockDetial(bean.getStock_id());
                AppUtils.hiddenSoftInputMethod(mContext);
            }


        });
        recycler.setAdapter(mAdapter);
        // When opened with a code extra, the stock is preselected. The isSelect flag stops the
        // prefilled text from starting a search.
        if (code != null) {
            isSelect = true;
            ViewUtils.setTextIndex2End(et_stock.getEidtText(), name + " " + code);
            mPresenter.getStockDetial(code);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.deal_buy_stock);
    }


    @Override
    protected boolean showAppBarShadow() {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.relative:
                recycler.setVisibility(View.GONE);
                break;
            case R.id.bt_order:
                // The button does not place the order here; it starts verification, which can lead
                // to showOrderDialog.
                mPresenter.verifyOrder();
                break;
            case R.id.iv_priceReduce:
                // The reduce button passes 1 and the plus button passes 0 to the presenter's
                // getPrice.
                mPresenter.getPrice(1);
                break;
            case R.id.iv_pricePlus:
                mPresenter.getPrice(0);
                break;
            case R.id.iv_priceSelect:
                // The isDialogShow check stops a double tap from stacking a second price dialog.
                if (!AppUtils.isDialogShow(mStockPriceDialogFragment)) {
                    mStockPriceDialogFragment =
                            StockPriceDialogFragment_.builder().stockPrice(mPriceFlag).build();
                    mStockPriceDialogFragment.show(getSupportFragmentManager(),
                            mStockPriceDialogFragment.TAG);
                }
                break;
        }

    }

    @Override
    public void showStocks(List<Stock> stocks) {
        // An empty result hides the list and shows a toast saying no information was found for the
        // stock, instead of showing an empty dropdown.
        if (stocks.size() != 0) {
            recycler.setVisibility(View.VISIBLE);
            mAdapter.setDatas(stocks);
        } else {
            recycler.setVisibility(View.GONE);
            CustomToast.showToast("没有这支股票信息");
        }

    }

    @Override
    public void showStockPrice(Stock stock) {
        ll_info.setVisibility(View.VISIBLE);
        tv_price.setText(StringUtils.decimal3unit(stock.getNew_price()));
        tv_floatValue.setText(stock.getProfit_rate());
        // The price and the change rate are both coloured by comparing the new price with the last
        // close, so they always share the same up or down colour.
        CommUtil.setValueSignTextColor(mContext, tv_price, stock.getNew_price()
                , stock.getLastClose());
        CommUtil.setValueSignTextColor(mContext, tv_floatValue, stock.getNew_price()
                , stock.getLastClose());
    }

    @Override
    public void setPrice(String price) {
        ViewUtils.setTextIndex2End(et_price, price);
    }

    /**
     * This is the price dialog's callback. The choice is kept for the dialog's next opening and
     * passed to the presenter.
     */
    @Override
    public void selectPrice(int price) {
        mPriceFlag = price;
        mPresenter.setFollowPrice(price);
    }

    @Override
    public String getPrice() {
        return et_price.getText().toString();
    }

    @Override
    public String getMoney() {
        return et_money.getText().toString();
    }

    @Override
    public void setMoney(String number) {
        ViewUtils.setTextIndex2End(et_money, number);
    }

    @Override
    public void setBuyNumber(String buyMoney) {
        tv_buyNumber.setText(buyMoney);
    }

    @Override
    public void setDealMoney(String money) {
        tv_dealMoney.setText(money);
    }

    @Override
    public void setCash(String cash) {
        tv_cash.setText(cash);
    }

    @Override
    public void setBorrowMoney(String money) {
        tv_borrow.setText(money);
    }

    @Override
    public void setSeekBarVisible(int visible) {
        sb_money.setVisibility(visible);
    }

    @Override
    public void showOrderDialog() {
        if (!AppUtils.isDialogShow(mOrderDialogFragment)) {
            mOrderDialogFragment.show(getSupportFragmentManager(), mOrderDialogFragment.TAG);
        }
    }

    @Override
    public void setInputPriceEnable(boolean enable) {
        et_price.setEnabled(enable);
        if (enable) {
            iv_priceReduce.setVisibility(View.VISIBLE);
            iv_pricePlus.setVisibility(View.VISIBLE);
        } else {
            iv_priceReduce.setVisibility(View.GONE);
            iv_pricePlus.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSeekBarProgress(int progress) {
        Log.e("setprogress", progress + "");
        sb_money.setProgress(progress);
    }

    @Override
    public int getSeekBarProgress() {
        return sb_money.getProgress();
    }

    @Override
    public void setSeekBarProgress(int progress1, int progress2, int progress3,
                                   int number, String[] scales) {

        // Post defers the call through the view's message queue, so the scale setup runs on the UI
        // thread after the seek bar is ready, not in the middle of the current call.
        sb_money.post(() -> sb_money.setProgress(
                progress1, progress2, progress3, number, scales));
    }

    @Override
    public String getStockName() {
        return name;
    }

    @Override
    public String getStockCode() {
        return code;
    }

    @Override
    public String getNumber() {
        return tv_buyNumber.getText().toString();
    }

    @Override
    public String getAmount() {
        return tv_dealMoney.getText().toString();
    }

    /**
     * This returns the price typed into the input field, not the market price shown in tv_price.
     */
    @Override
    public String getStockPrice() {
        return getPrice();
    }

    /**
     * This is the order dialog's confirm callback. It buys the selected code at the entered price,
     * passing the quantity text through StringUtils.subZeroAndDot first.
     */
    @Override
    public void orderConfirm() {
        mPresenter.buy(code, getPrice(), StringUtils.subZeroAndDot(getNumber()));
    }
}
