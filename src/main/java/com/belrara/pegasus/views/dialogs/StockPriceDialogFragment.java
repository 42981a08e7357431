/*
 * Dialog for choosing between an assigned price and a follow price, each a StockConstants value.
 * The current choice arrives as the stockPrice argument, and initialize highlights the matching
 * button. A tap on either button reports its constant to the host activity through
 * OnPriceSelectListener, when the host implements it, and then dismisses. A stockPrice that
 * matches neither constant highlights nothing.
 */
package com.belrara.pegasus.views.dialogs;

import android.app.Activity;
import android.view.View;

import com.belrara.common.utils.AppUtils;
import com.belrara.common.widget.CustomButton;
import com.belrara.pegasus.R;
import com.belrara.pegasus.constants.StockConstants;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.dialog_stockprice)
public class StockPriceDialogFragment extends BaseDialogFragment {

    @ViewById
    CustomButton bt_assign;

    @ViewById
    CustomButton bt_follow;

    @FragmentArg
    int stockPrice;

    private OnPriceSelectListener mListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnPriceSelectListener) {
            mListener = (OnPriceSelectListener) activity;
        }
    }

    @Override
    protected void initialize() {
        super.initialize();
        switch (stockPrice) {
            case StockConstants.PRICE_ASSIGN:
                setSelectedState(bt_assign);
                break;
            case StockConstants.PRICE_FOLLOW:
                setSelectedState(bt_follow);
                break;
            default:
                break;
        }
    }

    /**
     * Marks a button as current with the background from light_primary_corner_bg and the text
     * colour from usual_text_color; both are resolved from theme attributes, so they follow the
     * active theme. The other button is never reset, so its unselected look comes from the layout.
     */
    private void setSelectedState(CustomButton button) {
        button.setBackgroundResource(AppUtils.getValueOfAttr(getContext(), R.attr.light_primary_corner_bg));
        button.setTextColor(AppUtils.getColorOfColorAttr(getContext(), R.attr.usual_text_color));
    }

    @Click({R.id.bt_assign, R.id.bt_follow})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_assign:
                selectPrice(StockConstants.PRICE_ASSIGN);
                break;
            case R.id.bt_follow:
                selectPrice(StockConstants.PRICE_FOLLOW);
                break;
            default:
                break;
        }
    }

    /**
     * The listener is optional: without one the choice is dropped, but the dialog still closes.
     */
    private void selectPrice(int price) {
        if (mListener != null) mListener.selectPrice(price);
        dismiss();
    }

    /**
     * Host-side callback that receives PRICE_ASSIGN or PRICE_FOLLOW.
     */
    public interface OnPriceSelectListener {
        void selectPrice(int price);
    }

}
