/*
 * Plain RecyclerView holder for child rows; it adds nothing beyond the view it wraps.
 */
package com.belrara.pegasus.views.expandablerecyclerview.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 儿子viewholder
 */
public class ChildViewHolder extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
