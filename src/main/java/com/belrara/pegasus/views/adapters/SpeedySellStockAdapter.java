/*
 * Lists stocks with a name, a reduce rate colored by sign and a checkbox whose state lives on each
 * Stock, so it survives recycling. Each toggle updates that stock and reports it to the owning
 * activity through MyonCheckChangeListener.
 */
package com.belrara.pegasus.views.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.belrara.common.utils.StringUtils;
import com.belrara.model.entities.Stock;
import com.belrara.pegasus.R;
import com.belrara.pegasus.utils.CommUtil;
import com.belrara.pegasus.views.activities.SpeedySellStockActivity;

public class SpeedySellStockAdapter extends BaseAdapter<SpeedySellStockAdapter.ViewHolder, Stock> {

    /**
     * Set from the constructor's activity and called on every user toggle with the changed stock.
     */
    public MyonCheckChangeListener listener;
    private Activity mContext;

    public interface MyonCheckChangeListener {
        void onCheck(Stock stock);
    }

    /**
     * The activity must implement MyonCheckChangeListener, or the cast throws ClassCastException
     * at construction.
     */
    public SpeedySellStockAdapter(SpeedySellStockActivity context) {
        this.mContext = context;
        listener = (MyonCheckChangeListener) context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.list_item_speedysellstock));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final Stock mData = mDatas.get(position);
        holder.name.setText(mData.getStock_name());
        // Text color follows the rate's sign via CommUtil, and the rate is shown unscaled with a
        // percent sign appended, so 1.5 becomes decimal2unit(1.5) followed by %.
        CommUtil.setValueSignTextColor(mContext, holder.rate, mData.getReduce_rate());
        holder.rate.setText(String.format("%s%%", StringUtils.decimal2unit(mData.getReduce_rate())));
        // Detach the listener of a recycled holder so it does not update the previous stock
        holder.checkBox.setOnCheckedChangeListener(null);
        // Setting the checked state while no listener is attached keeps the bind from reporting a
        // toggle the user never made.
        holder.checkBox.setChecked(mData.isCheck());
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mData.setCheck(isChecked);
            listener.onCheck(mData);
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView rate;
        CheckBox checkBox;

        public ViewHolder(View view) {
            super(view);
            checkBox = (CheckBox) view.findViewById(R.id.item_speedysellstock_checkbox);
            name = (TextView) view.findViewById(R.id.item_speedysellstock_name);
            rate = (TextView) view.findViewById(R.id.item_speedysellstock_rate);
        }
    }


}
