/*
 * Shows rows from either a holdings list or an entrust list in one RecyclerView, switching between
 * them by type. getItemViewType returns the current type so onCreateViewHolder inflates the
 * matching row layout. Holding rows expand and collapse a detail panel by animating its height,
 * with per-position state, cached full heights and running animators kept in SparseArrays. Entrust
 * rows hand the entrust id and position to a CancelOrderListener, and buy and sell buttons open
 * trade screens only when CommUtil.canDealandShowPopup allows it.
 */
package com.belrara.pegasus.views.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrara.common.utils.DateUtils;
import com.belrara.common.utils.StringUtils;
import com.belrara.common.widget.CustomButton;
import com.belrara.model.entities.Stock;
import com.belrara.pegasus.R;
import com.belrara.pegasus.utils.CommUtil;
import com.belrara.pegasus.views.activities.BuyStockActivity_;
import com.belrara.pegasus.views.activities.SellStockActivity_;
import com.belrara.pegasus.views.listener.StockClickListener;

import java.util.ArrayList;
import java.util.List;

public class DealAdapter extends BaseAdapter {

    public final static int HOLD = 0;
    public final static int ENTRUST = 1;
    /**
     * Milliseconds for moving the panel through its full height; partial moves get a proportional
     * share.
     */
    private final static int ANIMATOR_DURATION = 330;
    /**
     * IDLE also serves as the "not measured yet" default in heights, since measured heights are
     * not negative.
     */
    private static final int IDLE = -1;
    /**
     * EXPAND and COLLAPSE mark a panel animation in progress.
     */
    private final static int EXPAND = 0;
    private final static int COLLAPSE = 2;
    private int type = HOLD;
    private View baseview;
    private List<Stock> mHolderList;
    private List<Stock> mEntrustList;
    private CancelOrderListener mListener;
    /**
     * Keyed by adapter position, so state follows the row index rather than a particular view
     * holder.
     */
    private SparseArray<Integer> states = new SparseArray<>();
    /**
     * Full natural height of each position's panel, measured once by getViewHeight and reused as
     * the animation's total distance.
     */
    private SparseArray<Integer> heights = new SparseArray<>();
    /**
     * Last animator started for each position, kept so a new toggle can cancel one still running.
     */
    private SparseArray<Animator> animators = new SparseArray<>();
    private Activity mContext;

    public DealAdapter(Activity context, View baseview) {
        mHolderList = new ArrayList<>();
        mEntrustList = new ArrayList<>();
        this.baseview = baseview;
        mContext = context;
    }

    public void setCancelListener(CancelOrderListener listener) {
        mListener = listener;
    }

    /**
     * A full refresh is needed because both the item count and the view type change with the type.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public int getType() {
        return type;
    }

    public boolean isEntrust() {
        return type == ENTRUST;
    }

    @Override
    public int getItemCount() {
        // Any type other than HOLD counts the entrust list.
        return type == HOLD ? mHolderList.size() : mEntrustList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    public void setHoldList(List<Stock> stocks) {
        setData(mHolderList, stocks);
    }

    public void setEntrust(List<Stock> stocks) {
        setData(mEntrustList, stocks);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the adapter's type, so any non-HOLD value gets the entrust layout.
        return viewType == HOLD ? new HolderViewHolder(getView(parent, R.layout.list_item_dealhold))
                : new EntrustViewHolder(getView(parent, R.layout.list_item_dealentrust));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Sets the base row click listener and tag; the holding branch below replaces that click
        // listener with the panel toggle.
        super.onBindViewHolder(holder, position);
        if (holder instanceof HolderViewHolder) {
            final HolderViewHolder item = (HolderViewHolder) holder;
            Stock stock = mHolderList.get(position);
            item.name.setText(stock.getStock_name());
            item.code.setText(stock.getStock_code());
            CommUtil.setValueSign(mContext, item.earn, stock.getProfit());
            CommUtil.setRatioSign(mContext, item.ratio, stock.getProfit_rate());
            item.value.setText(stock.getStock_value());
            item.cost.setText(stock.getCost_price());
            item.newPrice.setText(StringUtils.decimal3unit(stock.getPrice()));
            item.number.setText(stock.getStock_num());
            item.name.setOnClickListener(new StockClickListener(mContext, stock.getStock_name(), stock.getStock_code()));
            // Each bind resets the panel to closed and idle, so a recycled view starts collapsed.
            item.collapse.setImageResource(R.drawable.deal_list_collapse);
            item.collapseLayout.setVisibility(View.GONE);
            states.put(position, IDLE);
            item.itemView.setOnClickListener(v -> animate(item, position));
            item.buy.setOnClickListener(v -> {
                if (CommUtil.canDealandShowPopup(mContext, baseview)) {
                    BuyStockActivity_.intent(mContext).code(stock.getStock_code()).name(stock.getStock_name()).start();
                }
            });
            item.sell.setOnClickListener(v -> {
                if (CommUtil.canDealandShowPopup(mContext, baseview)) {
                    SellStockActivity_.intent(mContext).code(stock.getStock_code()).name(stock.getStock_name()).start();
                }
            });
        } else if (holder instanceof EntrustViewHolder) {
            EntrustViewHolder item = (EntrustViewHolder) holder;
            Stock stock = mEntrustList.get(position);
            // Direction 1 is shown as a sell ("卖") with the red background; any other value as a
            // buy ("买") with the green one.
            if (stock.getEntrust_direction() == 1) {
                item.name_tradetype.setText("卖");
                item.name_tradetype.setBackgroundResource(R.drawable.white_red_bg);
                item.name_tradetype.setTextColor(Color.parseColor("#f15150"));
            } else {
                item.name_tradetype.setText("买");
                item.name_tradetype.setBackgroundResource(R.drawable.white_green_bg);
                item.name_tradetype.setTextColor(Color.parseColor("#6faf50"));
            }
            item.name.setText(String.format("%s (%s)", stock.getStock_name(), stock.getStock_code()));
            item.price.setText(stock.getEntrust_price());
            item.number.setText(stock.getEntrust_amount());
            // The time is multiplied by 1000 as a long, turning seconds into milliseconds without
            // int overflow; e.g. 1500000000 becomes 1500000000000.
            item.time.setText(DateUtils.getDateString("MM-dd HH:mm", stock.getEntrust_time() * 1000L));
            item.money.setText(stock.getFrozen_money());
            item.name.setOnClickListener(new StockClickListener(mContext, stock.getStock_name(), stock.getStock_code()));
            // The position passed is the same list index that removeEntrust takes.
            item.cancel.setOnClickListener(v -> mListener.cancel(stock.getEntrust_id(), position));
        }
    }

    public void removeEntrust(int position) {
        if (position < mEntrustList.size()) {
            mEntrustList.remove(position);
            // A full refresh rather than notifyItemRemoved rebinds every row, so each cancel
            // listener captures its shifted position.
            notifyDataSetChanged();
        }
    }

    private void animate(final HolderViewHolder holder, final int position) {
        // A missing entry reads as IDLE, and then the panel's visibility picks the direction.
        // EXPAND or COLLAPSE means an animation is running, and a tap reverses it from the current
        // height.
        switch (states.get(position, IDLE)) {
            case IDLE:
                if (holder.collapseLayout.getVisibility() == View.VISIBLE) {
                    collapse(holder, position);
                } else {
                    expand(holder, position);
                }
                break;
            case EXPAND:
                collapse(holder, position);
                break;
            case COLLAPSE:
                expand(holder, position);
                break;
        }
    }

    private void collapse(final HolderViewHolder holder, final int position) {
        // Cancelling first matters: Android calls onAnimationEnd on a cancelled animator, and that
        // listener writes IDLE, so the new state must be stored after it.
        cancelAnimator(position);
        final View view = holder.collapseLayout;
        states.put(position, COLLAPSE);
        // The panel's current height, where the shrinking starts.
        int height = getViewHeight(view, position, COLLAPSE);
        ValueAnimator animator = ValueAnimator.ofFloat(1);
        animator.setTarget(view);
        // Time scales with the distance left; e.g. full height 200 and current 100 give 330 * 100
        // / 200 = 165 ms.
        animator.setDuration(ANIMATOR_DURATION * height / heights.get(position));
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // Height falls linearly from the start height to 0 as the animated value reaches 1.
            view.getLayoutParams().height = (int) (height * (1 - value));
            view.requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                states.put(position, IDLE);
                holder.collapse.setImageResource(R.drawable.deal_list_collapse);
                // GONE is set only at the end so the panel stays visible while it shrinks. This
                // callback also runs when the collapse is cancelled, but an expand that cancels it
                // makes the panel visible again in its start listener.
                view.setVisibility(View.GONE);
            }
        });
        animators.put(position, animator);
        animator.start();
    }

    private void cancelAnimator(int position) {
        if (animators.get(position) != null) {
            animators.get(position).cancel();
        }
    }

    private void expand(final HolderViewHolder holder, final int position) {
        cancelAnimator(position);
        final View view = holder.collapseLayout;
        states.put(position, EXPAND);
        // Starting height; getViewHeight returns 0 when the panel already reports its full height,
        // so the expansion replays from closed.
        int height = getViewHeight(view, position, EXPAND);
        final int viewHeight = heights.get(position);
        ValueAnimator animator = ValueAnimator.ofFloat(1);
        animator.setTarget(view);
        // Duration covers only the remaining distance; e.g. full 200 and current 50 give 330 * 150
        // / 200 = 247 ms with integer division.
        animator.setDuration(ANIMATOR_DURATION * (viewHeight - height) / viewHeight);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // Grows linearly from the start height to the full height; at value 0.5 in the example
            // above, 75 + 50 = 125.
            view.getLayoutParams().height = (int) ((viewHeight - height) * value) + height;
            view.requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The panel must be visible before its height grows, or the resizes would not
                // show.
                view.setVisibility(View.VISIBLE);
                holder.collapse.setImageResource(R.drawable.deal_list_collapse_sel);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                states.put(position, IDLE);
            }
        });
        animators.put(position, animator);
        animator.start();
    }

    /**
     * Returns the height an animation should start from and, on the first call for a position,
     * caches the panel's full height.
     */
    private int getViewHeight(View view, int position, int state) {
        if (IDLE == heights.get(position, IDLE)) {
            // Zero specs are MeasureSpec.UNSPECIFIED, so the panel reports its natural height
            // whatever its current size or visibility.
            view.measure(0, 0);
            int height = view.getMeasuredHeight();
            heights.put(position, height);
        }
        // Negative layout constants such as WRAP_CONTENT and MATCH_PARENT are clamped to 0, so a
        // panel not yet given a pixel height starts from 0.
        int height = Math.max(view.getLayoutParams().height, 0);
        if (state == EXPAND && height == heights.get(position)) {
            height = 0;
        }
        return height;
    }

    public interface CancelOrderListener {
        void cancel(String id, int position);
    }

    class HolderViewHolder extends RecyclerView.ViewHolder {
        TextView code;
        TextView name;
        TextView earn;
        TextView ratio;
        ImageView collapse;
        TextView value;
        LinearLayout collapseLayout;
        TextView number;
        TextView cost;
        TextView newPrice;
        CustomButton buy;
        CustomButton sell;

        public HolderViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.item_deal_name);
            earn = (TextView) itemView.findViewById(R.id.item_deal_earn);
            code = (TextView) itemView.findViewById(R.id.item_deal_code);
            value = (TextView) itemView.findViewById(R.id.item_deal_value);
            collapse = (ImageView) itemView.findViewById(R.id.item_deal_collapse);
            collapseLayout = (LinearLayout) itemView.findViewById(R.id.item_deal_collapseLayout);
            cost = (TextView) itemView.findViewById(R.id.item_deal_cost);
            newPrice = (TextView) itemView.findViewById(R.id.item_deal_newPrice);
            number = (TextView) itemView.findViewById(R.id.item_deal_number);
            ratio = (TextView) itemView.findViewById(R.id.item_deal_ratio);
            buy = (CustomButton) itemView.findViewById(R.id.item_deal_buy);
            sell = (CustomButton) itemView.findViewById(R.id.item_deal_sell);
        }
    }

    class EntrustViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView name_tradetype;
        TextView price;
        TextView number;
        TextView time;
        TextView money;
        TextView cancel;

        public EntrustViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.item_deal_name);
            name_tradetype = (TextView) itemView.findViewById(R.id.item_deal_tradetype);
            price = (TextView) itemView.findViewById(R.id.item_deal_entrustPrice);
            number = (TextView) itemView.findViewById(R.id.item_deal_entrustNum);
            time = (TextView) itemView.findViewById(R.id.item_deal_entrustTime);
            money = (TextView) itemView.findViewById(R.id.item_deal_frozenMoney);
            cancel = (TextView) itemView.findViewById(R.id.item_deal_cancelOrder);
        }
    }
}
