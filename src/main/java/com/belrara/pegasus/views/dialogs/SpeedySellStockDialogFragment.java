/*
 * Dialog that lists the stocks given in the stocks argument in a RecyclerView and asks the host
 * activity to sell them. It returns 0.6 from the base class's widthPercent hook. Confirm calls
 * confirmSell on the host when the host implements OnConfirmClickListener and leaves the dialog
 * open; cancel only dismisses it.
 */
package com.belrara.pegasus.views.dialogs;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrara.common.widget.WrapLinearLayoutManager;
import com.belrara.model.entities.Stock;
import com.belrara.pegasus.R;
import com.belrara.pegasus.views.adapters.SellStockAdapter;

import java.util.ArrayList;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.dialog_speedysellstock)
public class SpeedySellStockDialogFragment extends BaseDialogFragment {

    @ViewById()
    RecyclerView recycler;

    @FragmentArg
    ArrayList<Stock> stocks;

    private OnConfirmClickListener mListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnConfirmClickListener) {
            mListener = (OnConfirmClickListener) activity;
        }
    }


    @Override
    protected float widthPercent() {
        return 0.6F;
    }

    @Override
    protected void initialize() {
        // Builds a fresh adapter over the stocks argument each time the views are initialised;
        // setHasFixedSize tells RecyclerView that item changes do not alter its own size.
        SellStockAdapter adapter = new SellStockAdapter();
        adapter.setDatas(stocks);
        recycler.setLayoutManager(new WrapLinearLayoutManager(getActivity(), true));
        recycler.setHasFixedSize(true);
        recycler.setAdapter(adapter);
    }


    @Click({R.id.bt_confirm, R.id.bt_cancel})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.bt_confirm:
                // Confirm does not dismiss, so closing after the sale is left to the listener or
                // to cancel, and with no listener the tap does nothing.
                if (mListener != null) mListener.confirmSell();
                break;
            case R.id.bt_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnConfirmClickListener {
        void confirmSell();
    }
}
