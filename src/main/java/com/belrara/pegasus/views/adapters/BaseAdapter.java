/*
 * Holds a list of beans for a RecyclerView and offers helpers to replace, append, insert and
 * remove entries, each followed by the matching RecyclerView notification. Subclasses create their
 * own view holders, inflate rows with getView and call super.onBindViewHolder so each row gets a
 * click listener that reports the row's position and the bean stored in the row view's tag.
 */
package com.belrara.pegasus.views.adapters;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrara.model.entities.BaseBean;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<V extends RecyclerView.ViewHolder, D extends BaseBean> extends RecyclerView.Adapter<V> {
    protected List<D> mDatas;
    protected OnItemClickListener onItemClickListener;

    public BaseAdapter() {
        super();
        mDatas = new ArrayList<>();
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @CallSuper
    public void setDatas(List<D> list) {
        setData(mDatas, list);
    }

    public void appendData(List<D> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    protected <E> void setData(List<E> target, List<E> resource) {
        target.clear();
        target.addAll(resource);
        notifyDataSetChanged();
    }

    public View getView(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void addData(D data, int position) {
        if (mDatas != null && position >= 0) {
            mDatas.add(position, data);
            notifyItemInserted(position);
        }
    }

    public void removeData(D data) {
        if (mDatas != null) {
            // For a bean not in the list, indexOf gives -1 and the position check in
            // removeData(int) skips the removal.
            int position = mDatas.indexOf(data);
            removeData(position);
        }
    }

    public void removeData(int position) {
        if (mDatas != null && position >= 0) {
            mDatas.remove(position);
            notifyItemRemoved(position);
        }
    }

    public List<D> getDatas() {
        return mDatas;
    }

    public D getData(int pos) {
        return mDatas.get(pos);
    }

    @CallSuper
    @Override
    public void onBindViewHolder(V holder, int position) {
        final View view = holder.itemView;
        final int pos = position;
        // Reads the tag at click time, so the third argument is whatever bean the row view holds
        // then; subclasses may replace this listener after calling super.
        view.setOnClickListener(v -> {
            if (BaseAdapter.this.onItemClickListener != null) {
                BaseAdapter.this.onItemClickListener.onClick(v, pos, v.getTag());
            }
        });
        if (position < mDatas.size()) {
            view.setTag(mDatas.get(position));

        }
    }

    public interface OnItemClickListener<A> {
        void onClick(View view, int position, A item);
    }

}
