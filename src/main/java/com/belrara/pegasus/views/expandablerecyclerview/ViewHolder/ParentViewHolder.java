/*
 * Row holder for a parent in the expandable list. A click anywhere on the row flips its expanded
 * flag and then reports the row's current adapter position to the listener, which the adapter sets
 * when it creates the holder. The flag is only bookkeeping. Which rows are shown is decided by the
 * listener.
 */
package com.belrara.pegasus.views.expandablerecyclerview.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 父亲viewholder, 点击整行展开或收起
 */
public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Stays null until the adapter sets it. Until then a click only flips the flag.
     */
    private ParentListItemExpandCollapseListener mParentListItemExpandCollapseListener;
    private boolean mExpanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    /**
     * Only records the state; the adapter sets it on every bind.
     */
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    public void setParentListItemExpandCollapseListener(ParentListItemExpandCollapseListener listener) {
        mParentListItemExpandCollapseListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped before it is read, so the new state picks the callback. A collapsed
        // row that is clicked calls onParentListItemExpanded.
        setExpanded(!mExpanded);
        if (mParentListItemExpandCollapseListener != null) {
            // The position is read at click time, so rows inserted above since the bind are
            // counted.
            if (mExpanded) {
                mParentListItemExpandCollapseListener.onParentListItemExpanded(getAdapterPosition());
            } else {
                mParentListItemExpandCollapseListener.onParentListItemCollapsed(getAdapterPosition());
            }
        }
    }

    /**
     * 展开收起回调
     */
    public interface ParentListItemExpandCollapseListener {

        void onParentListItemExpanded(int position);

        void onParentListItemCollapsed(int position);
    }
}
