/*
 * Screen for searching stocks and setting their follow status. Typing in the search field is
 * debounced and sent to the presenter, and results come back through showSearchStocks into the
 * adapter. Follow and unfollow taps on a row go from the adapter's callback to the presenter,
 * which reports back by row position through refreshAttenState. Focus changes posted on the Bus
 * from elsewhere update rows by stock code for as long as the activity is registered.
 */
package com.belrara.pegasus.views.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belrara.common.annotations.ModuleName;
import com.belrara.common.utils.AppUtils;
import com.belrara.common.utils.Bus;
import com.belrara.common.widget.CustomEditText;
import com.belrara.model.entities.Stock;
import com.belrara.pegasus.R;
import com.belrara.pegasus.di.modules.SearchStockModule;
import com.belrara.pegasus.events.ChangeStockFocusEvent;
import com.belrara.pegasus.mvp.presenters.ISearchPresenter;
import com.belrara.pegasus.mvp.views.ISearchStockView;
import com.belrara.pegasus.views.adapters.OptionalAdapter;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import rx.android.schedulers.AndroidSchedulers;

@ModuleName(SearchStockModule.class)
@EActivity(R.layout.activity_searchstock)
public class SearchStockActivity extends BaseActivity<ISearchPresenter> implements ISearchStockView, OptionalAdapter.OptionalCallBack {
    @ViewById
    RecyclerView recycler;
    @ViewById
    CustomEditText et_search;
    private OptionalAdapter mAdapter;

    @Override
    protected void initializeView() {
        // The adapter runs in its SEARCH mode and reports row actions to this activity through the
        // addAtten and cancelAtten callbacks below.
        mAdapter = new OptionalAdapter(mContext);
        mAdapter.setType(OptionalAdapter.SEARCH);
        mAdapter.setCallBack(this);
        recycler.setHasFixedSize(true);
        recycler.setAdapter(mAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // textChanges emits the current text as soon as it is subscribed, so skip(1) stops a
        // search for the empty field on open. throttleWithTimeout waits for 350 ms with no new
        // text, so typing "600" quickly sends a single search for "600", not three. Results are
        // moved back to the main thread before the presenter is called.
        RxTextView.textChanges(et_search.getEidtText())
                .skip(1)
                .throttleWithTimeout(350, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(s -> mPresenter.getSearchStocks(s.toString()))
                .subscribe();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is what lets onEventMainThread receive events. It is paired with the
        // unregister in onDestroy.
        Bus.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen loses the foreground.
        AppUtils.hiddenSoftInputMethod(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Bus.unregister(this);
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.search_stock_title);
    }

    @Override
    public void showSearchStocks(List<Stock> stocks) {
        mAdapter.setSearchStocks(stocks);
    }

    @Override
    public void refreshAttenState(int position, int isAtt) {
        mAdapter.refreshState(position, isAtt);
    }

    @Override
    public void refreshFocusStatus(String code, boolean focus) {
        mAdapter.refreshFocusStatus(code, focus);

    }


    /**
     * Receives a ChangeStockFocusEvent only between onCreate and onDestroy. It updates the row
     * that matches the event's code, so focus changes made on another screen also show here.
     */
    public void onEventMainThread(ChangeStockFocusEvent event) {
        refreshFocusStatus(event.getCode(), event.isFocus());
    }

    @Override
    public void addAtten(int position, String code) {
        // The row position is passed along so the presenter can later call refreshAttenState for
        // that same row.
        mPresenter.addAtten(position, code);
    }

    @Override
    public void cancelAtten(int position, String code) {
        mPresenter.cancelAtten(position, code);
    }
}
