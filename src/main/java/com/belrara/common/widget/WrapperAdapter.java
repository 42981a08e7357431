/*
 * Wraps another RecyclerView adapter, placing header views before its items and footer views after
 * them. It maps positions and view types between the wrapper and the inner adapter. An observer
 * registered on the inner adapter forwards each change shifted by the header count, and before
 * forwarding it reports through the callback whether the inner adapter is now empty. Header and
 * footer views go straight into plain holders, and all other work is delegated to the inner
 * adapter.
 */
package com.belrara.common.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class WrapperAdapter extends RecyclerView.Adapter {

    /**
     * Headers use types from MIN_VALUE upward, one per header. FOOTER is -1073741824, so footers
     * use types from there upward. Each header or footer view therefore gets its own type and
     * holder.
     */
    private static final int HEADER = Integer.MIN_VALUE;
    private static final int FOOTER = Integer.MIN_VALUE >> 1;

    private List<View> mHeads = new ArrayList<>();
    private List<View> mFoots = new ArrayList<>();
    private RecyclerView.Adapter mAdapter;
    private OnDataChangeCallback mCallback;

    public WrapperAdapter(RecyclerView.Adapter adapter, OnDataChangeCallback callback) {
        mCallback = callback;
        mAdapter = adapter;

        // The callback is used on every change, so it must be non-null. Positions are offset by
        // the header count because inner item 0 sits after all headers.
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                mCallback.setEmpty(mAdapter.getItemCount() == 0);
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                mCallback.setEmpty(mAdapter.getItemCount() == 0);
                notifyItemRangeChanged(getHeaderCount() + positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                super.onItemRangeChanged(positionStart, itemCount, payload);
                mCallback.setEmpty(mAdapter.getItemCount() == 0);
                notifyItemRangeChanged(getHeaderCount() + positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(getHeaderCount() + positionStart, itemCount);
                mCallback.setEmpty(mAdapter.getItemCount() == 0);
                notifyItemRangeInserted(getHeaderCount() + positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                mCallback.setEmpty(mAdapter.getItemCount() == 0);
                notifyItemRangeRemoved(getHeaderCount() + positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                mCallback.setEmpty(mAdapter.getItemCount() == 0);
                notifyItemMoved(getHeaderCount() + fromPosition, getHeaderCount() + toPosition);
            }
        };
        adapter.registerAdapterDataObserver(observer);

        notifyItemRangeInserted(getHeaderCount(), mAdapter.getItemCount());
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            // Example: 2 headers, 3 items and 1 footer. Positions 0 and 1 give MIN_VALUE and
            // MIN_VALUE + 1, positions 2 to 4 map to inner 0 to 2, and position 5 gives FOOTER + 5
            // - 3 - 2, which is FOOTER.
            return HEADER + position;
        } else if (position >= getHeaderCount() + mAdapter.getItemCount()) {
            return FOOTER + position - mAdapter.getItemCount() - getHeaderCount();
        } else {
            // inner view types are shifted above the footer range
            return mAdapter.getItemViewType(position - getHeaderCount()) + 1073741823;
        }
    }

    public void addHeaderView(View view) {
        if(view != null){
            mHeads.add(view);
            // Adding a header shifts every later position, so the whole list is refreshed.
            notifyDataSetChanged();
        }
    }

    public void removeHeaderView(View view){
        // Removing a view that isn't in the list changes nothing but still refreshes the list.
        mHeads.remove(view);
        notifyDataSetChanged();
    }

    public void addFootView(View view) {
        if(view != null) {
            mFoots.add(view);
            notifyDataSetChanged();
        }
    }

    public void removeFooterView(View view){
        mFoots.remove(view);
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return mHeads.size();
    }

    public int getFooterCount() {
        return mFoots.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header types lie below HEADER + headerCount and footer types below FOOTER + footerCount.
        // Anything above is an inner type with the offset removed.
        if (viewType < HEADER + getHeaderCount()) {
            return new ViewHolder(mHeads.get(viewType - HEADER));
        } else if (viewType < FOOTER + getFooterCount()) {
            return new ViewHolder(mFoots.get(viewType - FOOTER));
        } else {
            return mAdapter.onCreateViewHolder(parent, viewType - 1073741823);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every header and footer type lies below FOOTER + footerCount, as in onCreateViewHolder.
        if (getItemViewType(position) < FOOTER + getFooterCount()) {
            // Setting a listener makes the header or footer view clickable, so taps are consumed
            // by it with no action.
            holder.itemView.setOnClickListener(v -> {});
        } else {
            mAdapter.onBindViewHolder(holder, position - getHeaderCount());
        }
    }

    @Override
    public int getItemCount() {
        // The inner count plus all headers and footers.
        return mAdapter.getItemCount() + getHeaderCount() + getFooterCount();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives true whenever the inner adapter has no items after a change.
     */
    public interface OnDataChangeCallback{
        public void setEmpty(boolean empty);
    }
}
