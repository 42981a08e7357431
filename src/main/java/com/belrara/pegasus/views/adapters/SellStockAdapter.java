/*
 * Binds BaseAdapter's stock list into sell rows showing each stock's name and available quantity.
 */
package com.belrara.pegasus.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrara.model.entities.Stock;
import com.belrara.pegasus.R;

public class SellStockAdapter extends BaseAdapter<SellStockAdapter.ViewHolder, Stock> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.list_item_sellstock));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final Stock mData = mDatas.get(position);
        holder.name.setText(mData.getStock_name());
        // The quantity goes through %s and gets the 股 suffix, so an available quantity of 200
        // shows as 200股.
        holder.number.setText(String.format("%s股", mData.getAvail_qty()));
    }

    /**
     * Holder for the sell row layout, looking up its name and number views.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView number;

        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.item_sellstock_name);
            number = (TextView) view.findViewById(R.id.item_sellstock_number);
        }
    }
}
