package com.belrara.pegasus.views.activities;

import android.view.View;
import android.widget.TextView;

import com.belrara.pegasus.R;
import com.belrara.pegasus.constants.RechargeContants;
import com.belrara.pegasus.utils.GlobleInstance;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Started by the payment channel, by class name, once it is done with an order. It shows the
 * result passed in the "result" extra (RechargeContants) and the order amount kept in
 * GlobleInstance.
 */
@EActivity(R.layout.activity_rechargeresult)
public class RechargeResultActivity extends BaseActivity {

    @ViewById
    TextView tv_result;
    @ViewById
    TextView tv_amount;

    /**
     * Without the extra the result counts as failed, never as paid.
     */
    @Extra
    int result = RechargeContants.RESULT_FAIL;

    @Override
    protected String getActivityTitle() {
        return getString(R.string.rechargeresult_title);
    }

    @Override
    protected void initializeView() {
        // The texts follow the result codes 0 to 2 in order.
        tv_result.setText(getResources().getStringArray(R.array.rechargeresult_texts)[result]);
        tv_amount.setText(getString(R.string.rechargeresult_amount, GlobleInstance.getInstance().getChargeMoney()));
    }

    @Override
    @Click(R.id.bt_confirm)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                finish();
                break;
        }
    }
}
