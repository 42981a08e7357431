package com.belrara.pegasus.views.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrara.common.annotations.ModuleName;
import com.belrara.pegasus.R;
import com.belrara.pegasus.di.modules.RechargeModule;
import com.belrara.pegasus.mvp.presenters.IRechargePresenter;
import com.belrara.pegasus.mvp.views.IRechargeView;
import com.jakewharton.rxbinding.widget.RxTextView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import rx.Observable;

/**
 * Native recharge: the typed amount is watched by the presenter, which shows the RMB, fee and
 * total for amounts in range and the range hint otherwise. Confirming asks for an order and hands
 * it to the payment channel.
 */
@ModuleName(RechargeModule.class)
@EActivity(R.layout.activity_recharge)
public class RechargeActivity extends BaseActivity<IRechargePresenter> implements IRechargeView {
    @ViewById
    EditText et_money;
    @ViewById
    TextView tv_hint;
    @ViewById
    LinearLayout ll_total;
    @ViewById
    TextView tv_rmb;
    @ViewById
    TextView tv_fee;
    @ViewById
    TextView tv_total;

    @Override
    protected String getActivityTitle() {
        return getString(R.string.recharge_page_title);
    }

    @Override
    protected void initializeView() {
        // Loads the rates and starts watching the amount input.
        mPresenter.getPayInfo();
    }

    @Override
    @Click(R.id.bt_confirm)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                mPresenter.getPayData();
                break;
        }
    }

    @Override
    public Observable<CharSequence> getMoenyObservable() {
        return RxTextView.textChanges(et_money);
    }

    @Override
    public String getRechargeMoney() {
        return et_money.getText().toString();
    }

    /**
     * The server's hint is shown inside the empty amount input.
     */
    @Override
    public void setHint(CharSequence hint) {
        et_money.setHint(hint);
    }

    /**
     * The RMB, fee and total rows show only while the amount is in range.
     */
    @Override
    public void setMoneyTotal(boolean total) {
        ll_total.setVisibility(total ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRMB(CharSequence rmb) {
        tv_rmb.setText(rmb);
    }

    @Override
    public void setFee(CharSequence fee) {
        tv_fee.setText(fee);
    }

    @Override
    public void setTotalMoney(CharSequence total) {
        tv_total.setText(total);
    }

    @Override
    public void setHintVisible(boolean visibility) {
        tv_hint.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRechargeMoney(String money) {
        et_money.setText(money);
    }
}
