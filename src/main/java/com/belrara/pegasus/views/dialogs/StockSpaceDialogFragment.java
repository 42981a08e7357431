/*
 * Dialog for choosing a position size of full, half, a third or a quarter, each a StockConstants
 * value. The stockSpace argument picks which of the four buttons initialize highlights. A tap
 * sends the matching constant to the host activity through OnSpaceSelectListener, if the host
 * implements it, and then dismisses. The listener is captured in onAttach, so it is set before any
 * click can arrive.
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

@EFragment(R.layout.dialog_stockspace)
public class StockSpaceDialogFragment extends BaseDialogFragment {

    @ViewById
    CustomButton bt_full;

    @ViewById
    CustomButton bt_half;

    @ViewById
    CustomButton bt_third;

    @ViewById
    CustomButton bt_quarter;

    /**
     * Current position size passed as a fragment argument; it is read once in initialize to decide
     * which button starts highlighted.
     */
    @FragmentArg
    int stockSpace;

    private OnSpaceSelectListener mListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnSpaceSelectListener) {
            mListener = (OnSpaceSelectListener) activity;
        }
    }

    @Override
    protected void initialize() {
        super.initialize();
        // An argument that matches none of the four constants leaves every button in its layout
        // style.
        switch (stockSpace) {
            case StockConstants.SPACE_FULL:
                setSelectedState(bt_full);
                break;
            case StockConstants.SPACE_HALF:
                setSelectedState(bt_half);
                break;
            case StockConstants.SPACE_THIRD:
                setSelectedState(bt_third);
                break;
            case StockConstants.SPACE_QUARTER:
                setSelectedState(bt_quarter);
                break;
            default:
                break;
        }
    }

    /**
     * Uses the same theme attributes as the price dialog, so a highlighted choice looks alike in
     * both.
     */
    private void setSelectedState(CustomButton button) {
        button.setBackgroundResource(AppUtils.getValueOfAttr(getContext(), R.attr.light_primary_corner_bg));
        button.setTextColor(AppUtils.getColorOfColorAttr(getContext(), R.attr.usual_text_color));
    }

    /**
     * Each of the four button ids maps to exactly one constant, e.g. bt_third sends SPACE_THIRD.
     */
    @Click({R.id.bt_full, R.id.bt_half, R.id.bt_third, R.id.bt_quarter})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_full:
                select(StockConstants.SPACE_FULL);
                break;
            case R.id.bt_half:
                select(StockConstants.SPACE_HALF);
                break;
            case R.id.bt_third:
                select(StockConstants.SPACE_THIRD);
                break;
            case R.id.bt_quarter:
                select(StockConstants.SPACE_QUARTER);
                break;
            default:
                break;
        }
    }

    /**
     * Reports first and then closes; without a listener the tap only closes the dialog.
     */
    private void select(int space) {
        if (mListener != null) mListener.selectSpace(space);
        dismiss();
    }


    /**
     * Implemented by the host activity to receive the chosen size constant.
     */
    public interface OnSpaceSelectListener {

        void selectSpace(int space);

    }

}
