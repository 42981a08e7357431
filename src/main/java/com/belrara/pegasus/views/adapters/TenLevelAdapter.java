/*
 * Shows one side of an order book, buy or sell levels fixed at construction, each row with its
 * level label, a price colored against the previous close, and a volume. lastDatas keeps the
 * snapshot from before the latest refresh, and binding compares each row's volume with it to flash
 * the volume background up or down. setDatas makes both lists equal so a full reload never
 * flashes, while refreshData swaps in only the changed levels and redraws just those rows.
 */
package com.belrara.pegasus.views.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrara.common.entities.MarketResponse;
import com.belrara.common.utils.AppUtils;
import com.belrara.common.utils.StringUtils;
import com.belrara.pegasus.R;
import com.belrara.pegasus.utils.CommUtil;

import java.util.ArrayList;
import java.util.List;

public class TenLevelAdapter extends BaseAdapter {
    private Activity mContext;
    /**
     * Previous levels by position; onBindViewHolder indexes it with the same position as mDatas,
     * so both must be the same length.
     */
    private List<MarketResponse.Stall> lastDatas = new ArrayList<>();
    /**
     * Stays 0 until setClosePrice is called, so until then every positive price gets the up color.
     */
    private double closePrice;

    public static final int TYPE_BUY = 0;
    public static final int TYPE_SELL = 1;

    public TenLevelAdapter(Activity mContext, int type) {
        this.mContext = mContext;
        this.type = type;
    }

    private int type;

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    public void setClosePrice(double closePrice) {
        this.closePrice = closePrice;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(getView(parent, R.layout.list_item_tenlevel));
    }

    @Override
    public void setDatas(List mDatas) {
        lastDatas.clear();
        lastDatas.addAll(mDatas);
        super.setDatas(mDatas);
    }

    /**
     * stalls must hold at least as many entries as the current list, and any extra entries are
     * ignored. Rows whose price and volume are unchanged keep their old object and are not
     * redrawn.
     */
    public void refreshData(List<MarketResponse.Stall> stalls) {
        // The current rows become the baseline before any are replaced, so the bind triggered by
        // notifyItemChanged compares the new volume with the old one. For example a level at price
        // 10.00 whose volume moves from 500 to 800 is swapped in and flashes the up color.
        lastDatas.clear();
        lastDatas.addAll(mDatas);
        int size = lastDatas.size();
        for (int i = 0; i < size; i++) {
            MarketResponse.Stall lastItem = lastDatas.get(i);
            MarketResponse.Stall newItem = stalls.get(i);
            if (lastItem.getNum() == newItem.getNum() && lastItem.getPrice() == newItem.getPrice()) {
                continue;
            }
            mDatas.remove(i);
            mDatas.add(i, newItem);
            notifyItemChanged(i);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder mHolder = (ItemViewHolder) holder;
        //设置 档位
        if (type == TYPE_BUY) {
            // Labels count from 1 with a buy or sell prefix, so position 0 shows as 买1.
            mHolder.position.setText(String.format("买%s", position + 1));
        } else {
            mHolder.position.setText(String.format("卖%s", position + 1));
        }
        MarketResponse.Stall mData = (MarketResponse.Stall) mDatas.get(position);
        MarketResponse.Stall lastData = lastDatas.get(position);

        //设置颜色
        if (mData.getPrice() > closePrice) {
            mHolder.price.setTextColor(AppUtils.getColorOfColorAttr(mContext, R.attr.stock_up));
        } else if (mData.getPrice() == closePrice) {
            mHolder.price.setTextColor(AppUtils.getColorOfColorAttr(mContext, R.attr.light_text_color));
        } else {
            mHolder.price.setTextColor(AppUtils.getColorOfColorAttr(mContext, R.attr.stock_drop));
        }

        mHolder.price.setText(StringUtils.decimal3unit(mData.getPrice()));
        // Equal volume leaves the background as it is, without cancelling a running flash.
        if (mData.getNum() > lastData.getNum()) {
            twinkle(mHolder.numberBg, AppUtils.getColorOfColorAttr(mContext, R.attr.stock_up));
        } else if (mData.getNum() < lastData.getNum()) {
            twinkle(mHolder.numberBg, AppUtils.getColorOfColorAttr(mContext, R.attr.stock_drop));
        }
        mHolder.number.setText(CommUtil.getHandNum(mData.getNum()));
    }

    private void twinkle(View view, int newColor) {
        // Cancels the flash stored in the view tag before starting a new one, then fades alpha 0
        // to 1 to 0 over 330 ms in the new color.
        if (view.getTag() != null) {
            ((Animator) view.getTag()).cancel();
        }
        view.setBackgroundColor(newColor);
        Animator mAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f, 0f).setDuration(330);
        view.setTag(mAnimator);
        mAnimator.start();
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView position;
        TextView price;
        TextView number;
        View numberBg;

        public ItemViewHolder(View view) {
            super(view);
            position = (TextView) view.findViewById(R.id.item_positipn);
            price = (TextView) view.findViewById(R.id.item_price);
            number = (TextView) view.findViewById(R.id.item_number);
            numberBg = view.findViewById(R.id.item_bg);
        }
    }
}
