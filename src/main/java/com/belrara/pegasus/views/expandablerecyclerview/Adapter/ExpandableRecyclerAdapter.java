/*
 * Shows parents and their children in one flat list of rows. A parent's children follow it
 * directly while it is expanded. Expanded parents are kept in a set, and on each bind the set sets
 * the holder's expanded flag. A click on a parent row goes from the parent holder to this adapter
 * through the listener attached in onCreateViewHolder. The adapter then splices the children into
 * the flat list, or cuts them out, and tells RecyclerView the exact range. Subclasses only create
 * and bind the two kinds of holder.
 */
package com.belrara.pegasus.views.expandablerecyclerview.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belrara.pegasus.views.expandablerecyclerview.Model.ParentListItem;
import com.belrara.pegasus.views.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.belrara.pegasus.views.expandablerecyclerview.ViewHolder.ParentViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 可展开列表的adapter. Rows are kept flat: each parent is followed by its children while it is
 * expanded. A row is a parent when it is a ParentListItem, so children must not be ones.
 */
public abstract class ExpandableRecyclerAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ParentViewHolder.ParentListItemExpandCollapseListener {

    /**
     * The view type is worked out from the row object itself in getItemViewType, never stored.
     */
    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    /**
     * 当前显示的行
     */
    protected List<Object> mItemList = new ArrayList<>();

    /**
     * 已展开的父项, compared by identity
     */
    private Set<ParentListItem> mExpandedParents = new HashSet<>();

    public abstract PVH onCreateParentViewHolder(ViewGroup parent);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int position, ParentListItem parentListItem);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int position, Object childListItem);

    /**
     * 替换全部父项
     */
    public void setParentItemList(List<? extends ParentListItem> parentItemList) {
        // The expanded set is cleared too, so parents from the old list do not count as expanded.
        mItemList.clear();
        mExpandedParents.clear();
        addParents(parentItemList);
        notifyDataSetChanged();
    }

    /**
     * 在末尾追加父项
     */
    public void addParentItemList(List<? extends ParentListItem> parentItemList) {
        // The first new row's index is taken before anything is added. For example, 5 existing
        // rows and two new parents, one of them initially expanded with 3 children, give 5
        // inserted rows starting at position 5.
        int start = mItemList.size();
        addParents(parentItemList);
        notifyItemRangeInserted(start, mItemList.size() - start);
    }

    private void addParents(List<? extends ParentListItem> parentItemList) {
        for (ParentListItem parentListItem : parentItemList) {
            mItemList.add(parentListItem);
            // An initially expanded parent gets its children in the flat list now and goes into
            // the set, so its first bind already shows it as expanded.
            if (parentListItem.isInitiallyExpanded()) {
                mExpandedParents.add(parentListItem);
                mItemList.addAll(parentListItem.getChildItemList());
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mItemList.get(position) instanceof ParentListItem ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only parent holders get this adapter as their listener. Child holders get no click
        // handling here.
        if (TYPE_PARENT == viewType) {
            PVH parentViewHolder = onCreateParentViewHolder(parent);
            parentViewHolder.setParentListItemExpandCollapseListener(this);
            return parentViewHolder;
        } else {
            return onCreateChildViewHolder(parent);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = mItemList.get(position);
        if (item instanceof ParentListItem) {
            // The unchecked casts hold because getItemViewType and this method apply the same
            // instanceof test, so a parent row always receives a holder made by
            // onCreateParentViewHolder.
            PVH parentViewHolder = (PVH) holder;
            // A recycled holder may still carry another parent's flag, so the flag is reset from
            // the set on every bind.
            parentViewHolder.setExpanded(mExpandedParents.contains(item));
            onBindParentViewHolder(parentViewHolder, position, (ParentListItem) item);
        } else {
            onBindChildViewHolder((CVH) holder, position, item);
        }
    }

    @Override
    public void onParentListItemExpanded(int position) {
        ParentListItem parentListItem = (ParentListItem) mItemList.get(position);
        List<?> children = parentListItem.getChildItemList();
        mExpandedParents.add(parentListItem);
        // The children go right after the parent. For a parent at position 2 with 3 children, rows
        // 3 to 5 are inserted, and every later row shifts down by 3.
        mItemList.addAll(position + 1, children);
        notifyItemRangeInserted(position + 1, children.size());
    }

    @Override
    public void onParentListItemCollapsed(int position) {
        ParentListItem parentListItem = (ParentListItem) mItemList.get(position);
        // The number of rows to remove is read from the child list at this moment, so a parent's
        // child list has to keep its size while the parent is expanded. Otherwise rows that belong
        // to other items get cut. For a parent at 2 with 3 children, rows 3 to 5 (the subList 3 to
        // 6) are removed.
        int count = parentListItem.getChildItemList().size();
        mExpandedParents.remove(parentListItem);
        mItemList.subList(position + 1, position + 1 + count).clear();
        notifyItemRangeRemoved(position + 1, count);
    }
}
