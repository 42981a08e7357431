/*
 * Sell-order form. The user types a stock name or code; the debounced text goes to the presenter's
 * search, and matches are shown in a dropdown list. Picking a match, or launching with a code
 * extra, fills the field, stores name and code, and requests the stock detail that arrives in
 * showStockPrice. The presenter sets price and quantity through setPrice, setSellNumber and
 * setInputPriceEnable, and reads them back through the getters. The order button goes through
 * verifyOrder and showOrderDialog to orderConfirm, which calls sell.
 */
package com.belrara.pegasus.views.activities;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belrara.common.annotations.ModuleName;
import com.belrara.common.utils.AppUtils;
import com.belrara.common.utils.CustomToast;
import com.belrara.common.utils.StringUtils;
import com.belrara.common.utils.ViewUtils;
import com.belrara.common.widget.CustomEditText;
import com.belrara.common.widget.WrapLinearLayoutManager;
import com.belrara.model.entities.Stock;
import com.belrara.pegasus.R;
import com.belrara.pegasus.di.modules.ISellStockModule;
import com.belrara.pegasus.mvp.presenters.ISellStockPresenter;
import com.belrara.pegasus.mvp.views.ISellStockView;
import com.belrara.pegasus.utils.CommUtil;
import com.belrara.pegasus.views.adapters.BaseAdapter;
import com.belrara.pegasus.views.adapters.DealSearchAdapter;
import com.belrara.pegasus.views.dialogs.OrderDialogFragment;
import com.belrara.pegasus.views.dialogs.OrderDialogFragment_;
import com.belrara.pegasus.views.dialogs.StockPriceDialogFragment;
import com.belrara.pegasus.views.dialogs.StockPriceDialogFragment_;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import rx.android.schedulers.AndroidSchedulers;

@ModuleName(ISellStockModule.class)
@EActivity(R.layout.activity_sellstock)
public class SellStockActivity extends BaseActivity<ISellStockPresenter> implements ISellStockView, StockPriceDialogFragment.OnPriceSelectListener, OrderDialogFragment.CallBack {
    @ViewById
    CustomEditText et_stock;
    @ViewById
    EditText et_money;
    @ViewById
    EditText et_price;
    @ViewById
    RecyclerView recycler;
    @ViewById
    RadioGroup rg_space;
	@ViewById
    LinearLayout ll_info;
    @ViewById
    TextView tv_price, tv_floatValue;
    @ViewById
    ImageView iv_pricePlus, iv_priceReduce;

    private DealSearchAdapter mAdapter;
    private OrderDialogFragment mOrderDialogFragment;
    private StockPriceDialogFragment mStockPriceDialogFragment;
    /**
     * Set to true just before the stock field is filled by code. The next debounced text change
     * then clears the flag instead of searching.
     */
    private boolean isSelect;
    /**
     * The last price option picked in the price dialog. It is handed back to the dialog each time
     * the dialog is rebuilt.
     */
    private int mPriceFlag;
    /**
     * The code and name start as launch extras and are overwritten when a search result is picked.
     * getStockCode, getStockName and orderConfirm read them.
     */
    @Extra
    String code;
    @Extra
    String name;
    @Extra
    int multiple;

    /**
     * The adapter and the order dialog are built once and reused for the life of the activity.
     */
    public SellStockActivity() {
        mAdapter = new DealSearchAdapter();
        mOrderDialogFragment = OrderDialogFragment_.builder().build();
    }

    @Override
    protected void initializeView() {
        RxTextView.textChanges(et_stock.getEidtText())
                .skip(1)
                .throttleWithTimeout(350, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Empty text hides the info panel and the list. It still goes on to the
                    // isSelect check, so a search for the empty string can still be sent.
                    if (TextUtils.isEmpty(s)) {
						ll_info.setVisibility(View.GONE);
                        recycler.setVisibility(View.GONE);
                    }
                    // Example: tapping a result sets isSelect and writes "name code" into the
                    // field. That text change arrives 350 ms later, lands in the else branch and
                    // only resets the flag. The user's next keystroke searches as normal.
                    if (!isSelect) {
                        mPresenter.search(s.toString());
                    } else {
                        isSelect = false;
                    }
                });
        recycler.setLayoutManager(new WrapLinearLayoutManager(mContext, true));
        recycler.setHasFixedSize(true);
        // The presenter attaches its own listeners to the quantity field and the radio group.
        mPresenter.attachEvent(et_money, rg_space);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<Stock>() {
            @Override
            public void onClick(View view, int position, Stock bean) {
                // This has to be set before setText, otherwise the text written below would start
                // another search.
                isSelect = true;
                et_stock.setText(bean.getStock_name() + " " + bean.getStock_id());
                // Puts the cursor after the inserted text.
                et_stock.setSelection(et_stock.getText().length());
                ll_info.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
                // The picked stock replaces the launch extras, so the getters and orderConfirm use
                // it from here on.
                name = bean.getStock_name();
                code = bean.getStock_id();
                mPresenter.getStockDetial(bean.getStock_id());
                AppUtils.hiddenSoftInputMethod(mContext);
            }
        });
        recycler.setAdapter(mAdapter);
        // If launched with a code, the field is prefilled and the detail is loaded. The
        // subscription above already exists, so the prefill counts as a text change, and isSelect
        // absorbs it.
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
        return getString(R.string.deal_sell);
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
                mPresenter.verifyOrder();

                break;
            case R.id.iv_priceReduce:
                // The reduce button passes 1 to the presenter and the plus button passes 0.
                mPresenter.getPrice(1);
                break;
            case R.id.iv_pricePlus:
                mPresenter.getPrice(0);
                break;
            case R.id.iv_priceSelect:
                // A new price dialog is built only when none is showing, and it carries the
                // current mPriceFlag.
                if (!AppUtils.isDialogShow(mStockPriceDialogFragment)) {
                    mStockPriceDialogFragment = StockPriceDialogFragment_.builder().stockPrice(mPriceFlag).build();
                    mStockPriceDialogFragment.show(getSupportFragmentManager(), mStockPriceDialogFragment.TAG);
                }
                break;
        }
    }

    @Override
    public void showStocks(List<Stock> stocks) {
        // An empty result hides the list and shows a toast instead of an empty dropdown.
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
        tv_price.setText(String.format(StringUtils.decimal3unit(stock.getNew_price())));
        tv_floatValue.setText(stock.getProfit_rate());
        // The price and the change are both coloured by comparing the new price with the last
        // close.
        CommUtil.setValueSignTextColor(mContext, tv_price, stock.getNew_price(), stock.getLastClose());
        CommUtil.setValueSignTextColor(mContext, tv_floatValue, stock.getNew_price(), stock.getLastClose());
    }

    @Override
    public void setPrice(String price) {
        ViewUtils.setTextIndex2End(et_price, price);
    }

    /**
     * Callback from the price dialog. The choice is kept so the next dialog opens with it, and the
     * presenter applies it.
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
    public String getSellNumber() {
        // getSellNumber and getNumber both read the same quantity field.
        return et_money.getText().toString();
    }

    @Override
    public void setSellNumber(String number) {
        ViewUtils.setTextIndex2End(et_money, number);
    }

    @Override
    public void showOrderDialog() {
        // The single reused dialog is shown only if it is not already up, so repeated taps do not
        // stack it.
        if (!AppUtils.isDialogShow(mOrderDialogFragment)) {
            mOrderDialogFragment.show(getSupportFragmentManager(), OrderDialogFragment.SELL);
        }
    }

    @Override
    public void setInputPriceEnable(boolean enable) {
        // Disabling the price input also hides its step buttons, so the price cannot be changed
        // either way.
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
    public void setInputIndex(int id) {
        rg_space.check(id);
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
        return et_money.getText().toString();
    }

    @Override
    public String getAmount() {
        return mPresenter.getAmount();
    }

    @Override
    public String getStockPrice() {
        return getPrice();
    }

    @Override
    public void orderConfirm() {
        // Sends the current code and price text, with the quantity text first passed through
        // StringUtils.subZeroAndDot.
        mPresenter.sell(code, getPrice(), StringUtils.subZeroAndDot(getNumber()));
    }

}
