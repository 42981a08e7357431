/*
 * Binds BaseAdapter's stock list into player rows showing name, code, price and a profit rate
 * string, with the rate cell colored by its sign.
 */
package com.belrara.pegasus.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrara.common.utils.StringUtils;
import com.belrara.model.entities.Stock;
import com.belrara.pegasus.R;

public class PlayerAdapter extends BaseAdapter<PlayerAdapter.ViewHolder, Stock> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.list_item_player));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final Stock mData = mDatas.get(position);
        holder.name.setText(mData.getStock_name());
        holder.code.setText(mData.getStock_code());
        // The sign is read from the text: any string containing a minus, such as "-2.5%", gets
        // green, while anything else, including "0", gets red.
        if (!mData.getProfit_rate().contains("-")) {
            holder.ratio.setBackgroundResource(R.color.red_500);
        } else {
            holder.ratio.setBackgroundResource(R.color.green);
        }
        // Price goes through decimal3unit while the profit rate is shown exactly as stored.
        holder.price.setText(StringUtils.decimal3unit(mData.getPrice()));
        holder.ratio.setText(mData.getProfit_rate());
    }

    /**
     * Looks up the player row views by their ids; OptionalAdapter's user rows use the same layout
     * and ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView code;
        TextView price;
        TextView ratio;
        ImageView state;

        public ViewHolder(View view) {
            super(view);

            name = (TextView) view.findViewById(R.id.item_optional_name);
            code = (TextView) view.findViewById(R.id.item_optional_code);
            state = (ImageView) view.findViewById(R.id.item_optional_state);
            price = (TextView) view.findViewById(R.id.item_optional_newPrice);
            ratio = (TextView) view.findViewById(R.id.item_optional_ratio);

        }
    }
}
