/*
 * Shows one of two stock lists, chosen by a mode field: the user's watched stocks with live price,
 * change and a flash on price moves, or search results with an add/remove watch button. The mode
 * drives item count, view type, layout and binding, and setType switches it and rebinds
 * everything. refreshStock feeds quotes into the user list and marks each changed stock with a
 * direction flag that onBindViewHolder consumes to run a one-shot flash. Watch toggles in search
 * mode go out through OptionalCallBack, and the host reports results back with refreshState or
 * refreshFocusStatus.
 */
package com.belrara.pegasus.views.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrara.common.utils.AppUtils;
import com.belrara.common.utils.StringUtils;
import com.belrara.model.entities.Stock;
import com.belrara.pegasus.R;
import com.belrara.pegasus.constants.StockConstants;
import com.belrara.pegasus.utils.DialogUtils;
import com.belrara.pegasus.views.listener.StockClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OptionalAdapter extends BaseAdapter {

    private Activity mContext;
    private OptionalCallBack mCallBack;
    /**
     * Either USER or SEARCH; starts as USER (0) because int fields default to zero.
     */
    private int type;
    public static final int USER = 0;
    public static final int SEARCH = 1;
    public List<Stock> userStocks = new ArrayList<>();
    public List<Stock> searchStocks = new ArrayList<>();

    public OptionalAdapter(Activity context) {
        mContext = context;
    }

    public void setCallBack(OptionalCallBack optionalCallBack) {
        mCallBack = optionalCallBack;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares the current mode as its view type, so onCreateViewHolder picks one
        // layout for the whole list and a mode change brings holders of the other class.
        return type;
    }

    /**
     * Implemented by the host to carry out watch changes for search rows; position is the adapter
     * position at bind time and code is the row's stock id.
     */
    public interface OptionalCallBack {
        void addAtten(int position, String code);

        void cancelAtten(int position, String code);
    }

    public void refreshState(int position, int newState) {
        // Ignored in user mode because position indexes the search list; newState is stored as is
        // and decides on the next bind whether the row shows the add or the delete icon.
        if (isUser()) {
            return;
        }
        searchStocks.get(position).setIs_atten(newState);
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public boolean isUser() {
        return type == USER;
    }

    public void setUserStocks(List<Stock> userAttens) {
        setData(userStocks, userAttens);
    }

    public void setSearchStocks(List<Stock> mResults) {
        setData(searchStocks, mResults);
    }

    public List<Stock> getUserStocks() {
        return userStocks;
    }

    public void removeStock(String stockId) {

    }

    public void addStock(Stock stock) {

    }


    /**
     * Finds the first search row whose stock id equals currentCode, stores FLAG_ATTEN or
     * FLAG_UNATTEN and redraws the list; it does nothing in user mode or when no row matches.
     */
    public void refreshFocusStatus(String currentCode, boolean isAtten) {
        if (isUser()) {
            return;
        }
        for (Stock stock : searchStocks) {
            if (stock.getStock_id().equals(currentCode)) {
                stock.setIs_atten(isAtten ? StockConstants.FLAG_ATTEN : StockConstants.FLAG_UNATTEN);
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        if (type == USER) {
            return userStocks.size();
        }
        return searchStocks.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == USER) {
            return new ViewHolder(getView(parent, R.layout.list_item_player));
        }
        return new SearchViewHolder(getView(parent, R.layout.list_item_searchstock));

    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder baseHolder, final int
            position) {
        super.onBindViewHolder(baseHolder, position);
        // The holder's class, set by onCreateViewHolder from the mode, decides which list is read.
        if (baseHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) baseHolder;
            final Stock mData = userStocks.get(position);
            holder.name.setText(mData.getStock_name());
            holder.code.setText(mData.getStock_code());

            // A nonzero stop flag shows the suspended text on gray instead of the change ratio.
            if (mData.getIsstop() == 0) {
                // The change ratio is a fraction scaled to percent, so 0.0123 becomes 1.23 before
                // formatting; positives get a leading plus sign and red, negatives green, zero
                // gray.
                if (mData.getRate_num() > 0) {
                    holder.ratio.setBackgroundResource(R.color.red_500);
                    String num = StringUtils.decimal2unit(mData.getRate_num() * 100);
                    holder.ratio.setText(String.format("+%s%%", num));
                } else if (mData.getRate_num() < 0) {
                    holder.ratio.setBackgroundResource(R.color.green);
                    String num = StringUtils.decimal2unit(mData.getRate_num() * 100);
                    holder.ratio.setText(String.format("%s%%", num));

                } else {
                    holder.ratio.setBackgroundResource(R.color.gray_500);
                    String num = StringUtils.decimal2unit(mData.getRate_num() * 100);
                    holder.ratio.setText(String.format("%s%%", num));
                }
            } else {
                holder.ratio.setBackgroundResource(R.color.gray_500);
                holder.ratio.setText(R.string.suspended);
            }
            holder.price.setText(StringUtils.decimal3unit(mData.getNew_price()));
            // Twinkle 1 means the last refreshStock raised the price and 2 that it lowered it; the
            // flag is reset to 0 once the flash starts, so a later rebind of the same row, for
            // example on scroll, does not flash again.
            if (1 == mData.getTwinkle()) {
                twinkle(holder.bg, AppUtils.getColorOfColorAttr(mContext, R.attr.stock_up));
                mData.setTwinkle(0);
            } else if (2 == mData.getTwinkle()) {
                twinkle(holder.bg, AppUtils.getColorOfColorAttr(mContext, R.attr.stock_drop));
                mData.setTwinkle(0);
            } else {
                // Rows bound without a pending move stop any flash left on a recycled holder and
                // hide its background.
                clearAnimator(holder.bg);
            }

            // User rows pass stock_code to the click listener while search rows pass stock_id.
            holder.itemView.setOnClickListener(new StockClickListener(mContext, mData.getStock_name(), mData
                    .getStock_code()));
        } else {
            SearchViewHolder searchHolder = (SearchViewHolder) baseHolder;
            final Stock mData = searchStocks.get(position);
            searchHolder.itemView.setOnClickListener(new StockClickListener(mContext, mData.getStock_name(), mData
                    .getStock_id()));
            searchHolder.name.setText(mData.getStock_name());
            searchHolder.code.setText(mData.getStock_id());
            // Any value other than FLAG_UNATTEN counts as watched and shows the delete icon.
            if (StockConstants.FLAG_UNATTEN == mData.getIs_atten()) {
                searchHolder.action.setImageResource(R.drawable.optional_add);
            } else {
                searchHolder.action.setImageResource(R.drawable.optional_delete);
            }
            // The watch state is read again at tap time, and setCallBack must have been called
            // before any tap. Cancelling asks for confirmation through a dialog and calls
            // cancelAtten only from its button callback.
            searchHolder.action.setOnClickListener((v) -> {
                if (StockConstants.FLAG_UNATTEN == mData.getIs_atten()) {
                    mCallBack.addAtten(position, mData.getStock_id());
                } else {
                    DialogUtils.showAttenStockDialog(mContext, (dialog, which) -> {
                        mCallBack.cancelAtten(position, mData.getStock_id());
                    });
                }
            });
        }
    }

    /**
     * 开启动画
     *
     * @param view
     * @param newColor
     */
    private void twinkle(View view, int newColor) {
        // Cancels the previous flash stored in the view tag, paints the new color and fades the
        // view's alpha 0 to 1 to 0 over 330 ms; the tag keeps the animator so a later bind can
        // cancel it.
        clearAnimator(view);
        Animator twinkleAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f, 0f).setDuration(330);
        view.setBackgroundColor(newColor);
        view.setTag(twinkleAnimator);

        twinkleAnimator.start();
    }

    /**
     * 取消动画
     *
     * @param view
     */
    private void clearAnimator(View view) {
        // A cancelled animator leaves alpha wherever it stopped, so alpha is forced back to 0 to
        // hide the background; views that never flashed have no tag and are left untouched.
        if (view.getTag() != null) {
            ((Animator) view.getTag()).cancel();
            view.setAlpha(0f);
        }
    }

    /**
     * Holder for user rows in the player row layout; bg is the view that flashes behind the row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        View bg;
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
            bg = view.findViewById(R.id.item_optional_bg);

        }
    }

    class SearchViewHolder extends RecyclerView.ViewHolder {
        ImageView action;
        TextView name;
        TextView code;

        public SearchViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.item_optional_name);
            code = (TextView) view.findViewById(R.id.item_optional_code);
            action = (ImageView) view.findViewById(R.id.item_optional_action);
        }
    }

    /**
     * Applies a quote to the first user stock whose stock_code equals s_num. An unchanged price
     * only clears the flag, without a redraw and keeping the old rate; a higher price sets flag 1,
     * a lower one sets 2, and both store price and rate and redraw that row. For example new_price
     * 10.5 and nowPrice 10.8 set flag 1, so the next bind flashes stock_up.
     */
    public void refreshStock(String s_num, double nowPrice, float rate) {
        int size = userStocks.size();
        for (int i = 0; i < size; i++) {
            Stock mData = userStocks.get(i);
            if (!s_num.equals(mData.getStock_code())) {
                continue;
            }
            if (mData.getNew_price() == nowPrice) {
                mData.setTwinkle(0);
            } else if (mData.getNew_price() < nowPrice) {
                mData.setTwinkle(1);
                mData.setNew_price(nowPrice);
                mData.setRate_num(rate);
                notifyItemChanged(i);
            } else {
                mData.setTwinkle(2);
                mData.setNew_price(nowPrice);
                mData.setRate_num(rate);
                notifyItemChanged(i);
            }
            break;
        }
    }
}
