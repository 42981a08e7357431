/*
 * An ItemTouchHelper callback that supports vertical drag reordering only and passes each move to
 * the adapter. Long-press dragging is off until setLongPressDragEnabled(true) is called. The
 * adapter's canDrag() decides each time the flags are queried whether rows can be dragged at all.
 */
package com.belrara.common.widget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * 列表拖动排序: 只能上下拖动, 不能滑动删除. 是否可拖由 adapter 的 canDrag() 决定.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter mAdapter;

    /**
     * Defaults to false, so a drag must be started some other way until it is enabled.
     */
    private boolean mLongPressDragEnabled;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    public void setLongPressDragEnabled(boolean enabled) {
        mLongPressDragEnabled = enabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return mLongPressDragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // canDrag() is read every time flags are queried, so its answer can change while the list
        // is showing.
        int dragFlags = mAdapter.canDrag() ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
        // The swipe flags are 0, matching isItemViewSwipeEnabled returning false.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move happened, so onItemMove must itself move
        // the data and notify the adapter.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    /**
     * 由支持拖动排序的 adapter 实现
     */
    public interface ItemTouchHelperAdapter {

        /**
         * Called at each step of a drag with the adapter positions of the dragged row and of the
         * row it passes.
         */
        void onItemMove(int fromPosition, int toPosition);

        void onItemDismiss(int position);

        /**
         * When false, getMovementFlags gives no drag directions for any row.
         */
        boolean canDrag();
    }
}
