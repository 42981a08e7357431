/*
 * Drives the recharge screen. getPayInfo loads an exchange rate and a fee rate from the model and
 * shows the server's hint. It then watches the amount field: amounts outside 1000 to 2200 show the
 * hint and hide the total, and amounts inside it show the converted sum, the fee and the total.
 * getPayData checks the typed amount again and requests an order priced with the same formula. It
 * passes the returned order as an XML string to WelsaliaChannelActivity. Both methods read mRate
 * and mFeeRate, which stay 0 until the getRechargeInfo request has delivered.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import android.content.Intent;

import com.welsalia.plugin.activity.WelsaliaChannelActivity;
import com.belrara.common.utils.CustomToast;
import com.belrara.common.utils.MathUtils;
import com.belrara.common.utils.StringUtils;
import com.belrara.model.rest.IRechargeModel;
import com.belrara.pegasus.R;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.presenters.IRechargePresenter;
import com.belrara.pegasus.mvp.views.IRechargeView;
import com.belrara.pegasus.utils.GlobleInstance;

import javax.inject.Inject;

public class RechargePresenterImpl extends BasePresenter<IRechargeView> implements IRechargePresenter {

    @Inject
    IRechargeModel mModel;

    @Inject
    public RechargePresenterImpl(){

    }

    /**
     * Rates shared by the amount stream and getPayData; 0.0 means no rate has arrived yet.
     */
    private double mRate;
    private double mFeeRate;

    @Override
    public void getPayInfo(){
        mView.progressShow();
        subscribe(mModel.getRechargeInfo(),(rechargeInfo -> {
            mRate = rechargeInfo.getHk_rate();
            mFeeRate = rechargeInfo.getFee_rate();
            mView.setHint(rechargeInfo.getInfo());
        }));

        // skip(1) drops the first value the amount observable emits, so checking and pricing start
        // with the next change.
        mView.getMoenyObservable()
                .skip(1)
                .map(text -> MathUtils.StringToDouble(text.toString()))
                .filter(money -> {
                    // rechargeMoney is recorded for every parsed value, including out-of-range
                    // ones, before the range check.
                    rechargeMoney=money;
                    if(money < 1000 || money > 2200){
                        mView.setHintVisible(true);
                        mView.setMoneyTotal(false);
                    }else{
                        mView.setHintVisible(false);
                        mView.setMoneyTotal(true);
                    }
                    // A value reaches the pricing step only if a rate is known and 1000 <= money
                    // <= 2200.
                    return 0.0 != mRate && !(money < 1000 || money > 2200);
                })
                .subscribe(money -> {
                    // Example: money 1000, rate 0.9, fee rate 0.01 gives 900 before fee, a total
                    // of 900 / 0.99 ≈ 909.09 and a fee of about 9.09.
                    double totalMoneyBeforeFee = money * mRate;
                    totalMoney = totalMoneyBeforeFee / (1-mFeeRate);
                    mView.setRMB(StringUtils.decimal2unit(totalMoneyBeforeFee) + "元");
                    totalMoneyBeforeFee = MathUtils.StringToDouble(String.valueOf(totalMoneyBeforeFee));
                    double fee = totalMoney - totalMoneyBeforeFee;
                    mView.setFee(StringUtils.decimal2unit(fee) + "元");
                    mView.setTotalMoney(String.format("%s元", StringUtils.decimal2unit(totalMoney)));
                });
    }

    private double totalMoney;
    private double rechargeMoney;

    @Override
    public void getPayData(){
        // The field is re-read and range-checked here on its own, so an out-of-range amount shows
        // a toast and sends no request.
        double rechangemoney = MathUtils.StringToDouble(mView.getRechargeMoney());
        if(rechangemoney < 1000 || rechangemoney > 2200){
            CustomToast.showToast(getString(R.string.recharge_hinttext));
            return;
        }
        mView.progressShow();
        // The total is worked out here from the typed amount as the stream does, since the amount
        // may have been typed before the rates came.
        subscribe(mModel.getRechargeOrder(mView.getRechargeMoney(),
                StringUtils.decimal2unit(rechangemoney * mRate / (1 - mFeeRate))),
                orderInfo -> {
                    // The order fields are joined into one XML request in a fixed element order
                    // under a welsalia root, with order details nested in a trade element.
                    String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><welsalia><request>"
                            + "<merchant_code>" + orderInfo.getMerchant_code() + "</merchant_code>"
                            + "<notify_url>" + orderInfo.getNotify_url() + "</notify_url>"
                            + "<interface_version>" + orderInfo.getInterface_version() + "</interface_version>"
                            + "<sign_type>" + orderInfo.getSign_type() + "</sign_type>"
                            + "<sign>" + orderInfo.getSign() + "</sign>"
                            + "<trade><order_no>" + orderInfo.getOrder_no() + "</order_no>"
                            + "<order_time>" + orderInfo.getOrder_time() + "</order_time>"
                            + "<order_amount>" + orderInfo.getOrder_amount() + "</order_amount>"
                            + "<product_name>" + orderInfo.getProduct_name() + "</product_name>"
                            + "</trade></request></welsalia>";
                    // The channel activity gets the XML and the name of the activity to open
                    // afterwards, and the order amount is then kept in GlobleInstance.
                    Intent intent = new Intent(mView.context(), WelsaliaChannelActivity.class);
                    intent.putExtra("xml", xml);
                    intent.putExtra("ActivityName","com.belrara.pegasus.views.activities.RechargeResultActivity_");
                    mView.context().startActivity(intent);
                    GlobleInstance.getInstance().setChargeMoney(orderInfo.getOrder_amount());
                });
    }

    @Override
    public void pay() {

    }
}
