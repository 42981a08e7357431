/*
 * Lists stocks from a search in a single row layout, relying on BaseAdapter for the data list, row
 * clicks and tags. Each row shows the stock name and, in its code field, the stock id.
 */
package com.belrara.pegasus.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrara.model.entities.Stock;
import com.belrara.pegasus.R;

public class DealSearchAdapter extends BaseAdapter<DealSearchAdapter.ViewHolder, Stock> {
    public DealSearchAdapter() {
        super();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.list_item_dealstock));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The super call sets the click listener and stores the Stock in the row's tag, so item
        // clicks receive it as the third argument.
        super.onBindViewHolder(holder, position);
        holder.name.setText(mDatas.get(position).getStock_name());
        holder.code.setText(mDatas.get(position).getStock_id());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView code;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.item_dealsearch_name);
            code = (TextView) itemView.findViewById(R.id.item_dealsearch_code);
        }
    }
}
