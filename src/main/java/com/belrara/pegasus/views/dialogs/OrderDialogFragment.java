/*
 * Order confirmation dialog that reads the stock name, code, price, quantity and amount from the
 * host activity through CallBack, shows them, and reports a confirm back through orderConfirm. The
 * host is captured in onAttach, before initialize reads from it, and initialize and onClick use
 * callBack without a null check, so the host activity must implement CallBack.
 */
package com.belrara.pegasus.views.dialogs;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belrara.common.utils.StringUtils;
import com.belrara.pegasus.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.dialog_order)
public class OrderDialogFragment extends BaseDialogFragment {
    /**
     * Tag value that switches the confirm button to the sell label; it is compared against the
     * fragment tag in initialize.
     */
    public static final String SELL = "1";

    @ViewById
    TextView tv_name;

    @ViewById
    TextView tv_number;

    @ViewById
    TextView tv_stockprice;

    @ViewById
    TextView tv_amount;

    @ViewById
    Button bt_confirm;


    private CallBack callBack;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof CallBack) {
            callBack = (CallBack) activity;
        }
    }


    @Override
    protected void initialize() {
        super.initialize();
        // The call runs as SELL.endsWith(tag), so showing the dialog with tag SELL relabels the
        // confirm button, and tags that are not a suffix of SELL keep the layout's label.
        if (SELL.endsWith(getTag())) {
            bt_confirm.setText("卖出");
        }
        tv_name.setText(callBack.getStockName() + "(" + callBack.getStockCode() + ")");
        tv_stockprice.setText(callBack.getStockPrice());
        // Only the quantity passes through StringUtils.subZeroAndDot; price and amount are shown
        // exactly as the host returns them.
        tv_number.setText(StringUtils.subZeroAndDot(callBack.getNumber()));
        tv_amount.setText(callBack.getAmount());
    }

    @Click({R.id.bt_confirm, R.id.bt_cancel})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                // Notifies the host before closing, so the host acts while the dialog is still
                // attached.
                callBack.orderConfirm();
                dismiss();
                break;
            case R.id.bt_cancel:
                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * Implemented by the host activity to supply the order fields as ready-to-show strings and to
     * act on confirmation.
     */
    public interface CallBack {

        String getStockName();

        String getStockCode();

        String getStockPrice();

        String getNumber();

        String getAmount();

        void orderConfirm();

    }
}
