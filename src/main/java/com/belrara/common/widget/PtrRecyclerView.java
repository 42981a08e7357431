/*
 * Pull-to-refresh list: a FrameLayout that inflates a SwipeRefreshLayout around a RecyclerView,
 * plus an empty-state view. Pull-down comes from the swipe gesture or setPullDownRefreshing.
 * Pull-up comes from a scroll listener near the list end while canLoadMore is on. Both call one
 * OnRefreshListener and share isRefreshing, which blocks another load until the caller passes
 * false to the matching setter. setAdapter wraps the adapter in WrapperAdapter, which reports
 * emptiness back through setEmpty. Load-more starts only after setOnRefreshListener registers the
 * scroll listener, and header or footer calls do nothing before setAdapter.
 */
package com.belrara.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.belrara.common.R;

public class PtrRecyclerView extends FrameLayout implements WrapperAdapter.OnDataChangeCallback {

    //刷新布局
    private SwipeRefreshLayout mRefreshLayout;

    //Adapter
    private WrapperAdapter mAdapter;

    //RecyclerView
    private RecyclerView mRecycler;

    //OnRefreshListener
    private OnRefreshListener mOnRefreshListener;

    //View of none data
    private View mEmptyView;

    //View of footer for load more
    private View mFooterView;

    //Whether show empty view
    private boolean showEmpty;

    //width
    private float mWidth;

    //height
    private float mHeight;

    //isRefreshing
    private boolean isRefreshing;

    //canLoadMore
    private boolean canLoadMore;

    public PtrRecyclerView(Context context) {
        this(context, null);
    }

    public PtrRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @SuppressWarnings("all")
    @SuppressLint("InflateParams")
    private void init(AttributeSet attrs) {
        //inflate view
        LayoutInflater.from(getContext()).inflate(R.layout.view_recycler, this, true);
        // ptr_divider may be absent, which gives a null drawable for the divider decoration;
        // ptr_showEmpty defaults to false, which makes setEmpty do nothing.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.PtrRecyclerView);
        @SuppressWarnings("deprecation")
        Drawable divider = array.getDrawable(R.styleable.PtrRecyclerView_ptr_divider);
        showEmpty = array.getBoolean(R.styleable.PtrRecyclerView_ptr_showEmpty, false);
        array.recycle();

        //initialize RefreshLayout
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.ptr_refreshLayout);
        mRecycler = (RecyclerView) findViewById(R.id.ptr_recycler);
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        //initialize emptyView
        mEmptyView = findViewById(R.id.ptr_empty);

        DividerDecoration dividerDecoration = new DividerDecoration(getContext(),
                OrientationHelper.VERTICAL);
        dividerDecoration.setDivider(divider);
        // A vertical LinearLayoutManager is the default; the load-more listener casts to
        // LinearLayoutManager, so a replacement given to setLayoutManager must be one
        // (GridLayoutManager qualifies) while canLoadMore is on.
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.addItemDecoration(dividerDecoration);
    }

    /**
     * override RecyclerOnScrollListener
     */
    private RecyclerView.OnScrollListener recyclerScrollListener = new RecyclerView.OnScrollListener() {

        private int previousTotal = 0;

        int visibleItemCount;
        int totalItemCount;
        int firstVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Each scroll recomputes the position; with 20 items, 5 attached children and first
            // visible position 15, 20 - 5 <= 15 holds and a pull-up load starts.
            if(canLoadMore) {
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = mRecycler.getLayoutManager().getItemCount();
                firstVisibleItem = ((LinearLayoutManager) mRecycler.getLayoutManager()).findFirstVisibleItemPosition();


                // isRefreshing keeps a running load from being triggered again on every scroll
                // event; when idle and not at the end, the false branch only re-enables the swipe
                // layout through onLoadMoreComplete.
                if (!isRefreshing
                        && ((totalItemCount - visibleItemCount) <= firstVisibleItem)) {
                    setPullUPRefreshing(true);
                } else if (!isRefreshing) {
                    setPullUPRefreshing(false);
                }
            }
        }
    };

    /**
     * override onLayout
     *
     * @param changed changed
     * @param left    left
     * @param top     top
     * @param right   right
     * @param bottom  bottom
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Only a changed layout updates the stored size that setEmptySize later copies onto the
        // empty view.
        if (changed) {
            mWidth = getMeasuredWidth();
            mHeight = getMeasuredHeight();
        }
    }

    /**
     * wrapper setHasFixedSize
     *
     * @param hasFixedSize hasFixedSize
     */
    public void setHasFixedSize(boolean hasFixedSize) {
        mRecycler.setHasFixedSize(hasFixedSize);
    }

    /**
     * wrapper setOnRefreshListener
     *
     * @param listener OnRefreshListener
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
        // The gesture sets isRefreshing so the scroll listener cannot start a load-more while the
        // pull-down is running.
        mRefreshLayout.setOnRefreshListener(() -> {
            isRefreshing = true;
            mOnRefreshListener.onPullDownToRefresh();
        });
        // Each call adds the shared scroll listener again, so calling this twice registers it
        // twice.
        mRecycler.addOnScrollListener(recyclerScrollListener);

    }

    /**
     * whether can load more
     *
     * @param canLoadMore can load more
     */
    public void canLoadMore(boolean canLoadMore){
        // Read only inside the scroll listener, so turning it off stops new load-more triggers but
        // does not end a load already running.
        this.canLoadMore = canLoadMore;

    }

    /**
     * wrapper setAdapter
     *
     * @param adapter Adapter
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        // this is passed as the OnDataChangeCallback, which is how setEmpty gets called.
        mAdapter = new WrapperAdapter(adapter, this);
        mRecycler.setAdapter(mAdapter);

    }

    /**
     * wrapper addHeaderView
     *
     * @param view view
     */
    public void addHeaderView(View view) {
        // Ignored while no adapter has been set.
        if (null != mAdapter)
            mAdapter.addHeaderView(view);
    }

    /**
     * wrapper removeHeaderView
     *
     * @param view removeHeaderView
     */
    public void removeHeaderView(View view) {
        if (null != mAdapter)
            mAdapter.removeHeaderView(view);
    }

    /**
     * wrapper addFooterView
     *
     * @param view addFooterView
     */
    public void addFooterView(View view) {
        if (null != mAdapter)
            mAdapter.addFootView(view);
    }

    /**
     * wrapper removeFooterView
     *
     * @param view removeFooterView
     */
    public void removeFooterView(View view) {
        if (null != mAdapter)
            mAdapter.removeFooterView(view);
    }

    /**
     * wrapper addItemDecoration
     *
     * @param decor addItemDecoration
     */
    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        mRecycler.addItemDecoration(decor);
    }

    /**
     * wrapper setLayoutManager
     *
     * @param layoutManager LayoutManager
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecycler.setLayoutManager(layoutManager);
    }

    /**
     * setPullDownRefreshing
     *
     * @param refreshing boolean
     */
    public void setPullDownRefreshing(boolean refreshing) {
        this.isRefreshing = refreshing;
        if (isRefreshing) {
            // Deferred with post to a later pass of the UI thread's queue; the swipe gesture is
            // disabled for the load, and the listener here is optional.
            mRefreshLayout.post(() -> {
                mRefreshLayout.setEnabled(false);
                mRefreshLayout.setRefreshing(isRefreshing);
                if (null != mOnRefreshListener)
                    mOnRefreshListener.onPullDownToRefresh();
            });
        } else {
            // The flag is reset first, so onRefreshComplete hides the spinner and re-enables
            // swipe.
            onRefreshComplete();
        }
    }

    /**
     * setPullUPRefreshing
     *
     * @param refreshing boolean
     */
    public void setPullUPRefreshing(boolean refreshing) {
        // Unlike the pull-down path, this runs at once and calls mOnRefreshListener without a null
        // check, so a listener must be set.
        this.isRefreshing = refreshing;
        if (isRefreshing) {
            // Disabling the swipe layout stops a pull-down from starting while more items load.
            mRefreshLayout.setEnabled(false);
            mOnRefreshListener.onPullUpToRefresh();
        } else {
            onLoadMoreComplete();
        }
    }

    /**
     * set empty
     *
     * @param emptyView empty view
     */
    public void setEmptyView(View emptyView) {
        // Only the reference changes; the view is not added to this layout here.
        mEmptyView = emptyView;
        setEmptySize();
    }

    /**
     * calculate empty view size
     */
    private void setEmptySize() {
        // Copies the size from the last changed layout pass, e.g. 1080x1920 px makes the empty
        // view fill the same area; if no layout has recorded a size yet, both values are 0.
        post(() -> {
            mEmptyView.getLayoutParams().width = (int) mWidth;
            mEmptyView.getLayoutParams().height = (int) mHeight;
            mEmptyView.requestLayout();
        });
    }

    /**
     * override empty
     *
     * @param isEmpty empty
     */
    @Override
    public void setEmpty(boolean isEmpty) {
        // Does nothing unless ptr_showEmpty was true.
        if (showEmpty) {
            if (isEmpty) {
                mEmptyView.setVisibility(VISIBLE);
            } else {
                mEmptyView.setVisibility(GONE);
            }
        }
    }

    /**
     * @return RecyclerView
     */
    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    /**
     * get Wrapper Adapter
     *
     * @return WrapperAdapter
     */
    public WrapperAdapter getWrapperAdapter() {
        return mAdapter;
    }

    /**
     * get Adapter
     *
     * @return Adapter
     */
    public RecyclerView.Adapter getAdapter() {
        // Returns the wrapped original adapter; calling it before setAdapter fails because
        // mAdapter is still null.
        return mAdapter.getAdapter();
    }

    /**
     * interface for update load more data
     */
    public void onLoadMoreComplete() {
        // Only re-enables the swipe gesture; isRefreshing is reset by setPullUPRefreshing(false),
        // not here.
        mRefreshLayout.setEnabled(true);
    }

    /**
     * interface for RecyclerView update data
     */
    public void onRefreshComplete() {

        //refreshing is complete
        mRefreshLayout.setEnabled(true);
        // Passes the current flag, so calling this directly while isRefreshing is still true
        // leaves the spinner showing.
        mRefreshLayout.setRefreshing(isRefreshing);
    }

    /**
     * setProgressBackgroundColor
     *
     * @param colorRes color
     */
    public void setProgressBackgroundColor(int colorRes) {
        this.mRefreshLayout.setProgressBackgroundColorSchemeResource(colorRes);
    }

    /**
     * refresh Interface
     */
    public interface OnRefreshListener {

        /**
         * pull down refresh
         */
        void onPullDownToRefresh();

        /**
         * pull up refresh
         */
        void onPullUpToRefresh();
    }
}
