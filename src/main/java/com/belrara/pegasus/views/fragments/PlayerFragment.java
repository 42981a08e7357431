/*
 * Shows a paged list of stocks. Pull-down loads page 1, pull-up asks for the next page, and
 * showList replaces or appends rows depending on the page number that comes back. Tapping a row
 * opens the stock market screen for that stock's code. The fragment creates its own presenter in
 * getPresenter.
 */
package com.belrara.pegasus.views.fragments;

import android.view.View;

import com.belrara.common.widget.PtrRecyclerView;
import com.belrara.model.entities.Stock;
import com.belrara.pegasus.R;
import com.belrara.pegasus.mvp.presenters.IPlayerPresenter;
import com.belrara.pegasus.mvp.presenters.impl.PlayerPresenterImpl;
import com.belrara.pegasus.mvp.views.IPlayerView;
import com.belrara.pegasus.views.activities.StockMarkActivity_;
import com.belrara.pegasus.views.adapters.BaseAdapter;
import com.belrara.pegasus.views.adapters.PlayerAdapter;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_player)
public class PlayerFragment extends BaseFragment<IPlayerPresenter> implements IPlayerView {

    @ViewById PtrRecyclerView recycler;

    private PlayerAdapter mAdapter = new PlayerAdapter();
    /**
     * The page last requested; showList compares it with the page in the reply.
     */
    private int page;

    @Override
    protected void initializeView() {
        super.initializeView();
        recycler.canLoadMore(true);
        recycler.setOnRefreshListener(new PtrRecyclerView.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {

                page = 1;
                mPresenter.getList(page);
            }

            @Override
            public void onPullUpToRefresh() {
                // The counter is incremented before the request, so it already names the page
                // being loaded; for example, 1 becomes 2.
                page++;
                mPresenter.getList(page);
            }
        });
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<Stock>() {
            @Override
            public void onClick(View view, int position, Stock stock) {
                StockMarkActivity_.intent(mContext).code(stock.getStock_code()).start();
            }
        });
        recycler.setAdapter(mAdapter);
        // No getList call is made here directly, so the first load relies on this pull-down
        // refresh state.
        recycler.setPullDownRefreshing(true);
    }

    @Override
    protected IPlayerPresenter getPresenter() {
        return new PlayerPresenterImpl(this);
    }

    @Override
    public void setPullUpRefreshing(boolean isRefreshing) {

    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        recycler.setPullDownRefreshing(isRefreshing);

    }

    @Override
    public void showList(List<Stock> stockProbeIndexEntity, int resPage) {
        // A reply whose page differs from the counter only moves the counter to that page and
        // leaves the rows unchanged. A matching reply for page 1 replaces the rows, and any later
        // page is appended. For example, after two pull-ups page is 3, and a reply for page 3 is
        // appended.
        if (page != resPage) {
            page = resPage;
        } else {
            if (1 == resPage) {
                mAdapter.setDatas(stockProbeIndexEntity);
            } else {
                mAdapter.appendData(stockProbeIndexEntity);
            }
        }
    }
}
