/*
 * Drives the trading screen. On start it subscribes to the pending-order count and first-account
 * notices handled by the base class, then loads holdings and pending orders from IDealModel and
 * records the account's bind status. The holdings result fills the view's money fields, warning
 * and risk bar. Cancelling an order, or receiving a new order count, reloads both lists. The
 * displayed count is formatted in one place.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.common.utils.CustomToast;
import com.belrara.common.utils.MathUtils;
import com.belrara.model.entities.DealInfo;
import com.belrara.model.entities.Scalar;
import com.belrara.model.rest.IDealModel;
import com.belrara.pegasus.R;
import com.belrara.pegasus.application.PegasusApp;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.presenters.IDealPresenter;
import com.belrara.pegasus.mvp.views.IDealView;
import com.belrara.pegasus.utils.UserUtils;

import javax.inject.Inject;

public class DealPresenterImpl extends BasePresenter<IDealView> implements IDealPresenter{
    private int lastNum;
    @Inject
    IDealModel mModel;

    @Inject
    public DealPresenterImpl(){

    }

    @Override
    public void onStart() {
        super.onStart();
        subscribeEntrustNumber();
        subscribeIsFirstAccount();
        getHoldList();
        getEntrustList();
        subscribe(mModel.getBindStatus(),(Scalar status)-> {
            PegasusApp.getCurrentUser().setIsbind(status.getScalar());
            // Saving the user keeps the updated bind flag in the stored copy of the current user,
            // not just in memory.
            UserUtils.saveUser(mView.context(), PegasusApp.getCurrentUser());
        });
    }

    @Override
    public void getHoldList() {
        subscribe(mModel.getHoldList(),(DealInfo info)->{
            mView.setFloatingEarn(info.getTotal_profit());
            mView.setHoldList(info.getStk_list());
            mView.setCash(info.getCash_balance());
            mView.setNetAsset(info.getTotal_assets());
            mView.setFinancing(info.getFinancing_money());
            // The warning rate is on a percent scale, so 120 shows the warning and 1.2 is passed
            // to the risk bar.
            mView.setShowWarning(info.getWarning_rate() >= 110f);
            mView.setDealSeek(info.getWarning_rate() / 100f);

            // The risk bar is shown only when the parsed financing amount is above zero; a value
            // of zero or less hides it.
            if (!(MathUtils.StringToFloat(info.getFinancing_money()) <= 0)) {
                mView.setShowDealSeek(true);
                mView.setDealSeek(info.getWarning_rate() / 100f);
            }else{
                mView.setShowDealSeek(false);
            }
        });
    }

    @Override
    public void getEntrustList() {
        subscribeList(mModel.getEntrustList(),(stocks)->{
            mView.showEntrustList(stocks);
            setEntrustNumber(stocks.size());
        });
    }

    @Override
    public void cancelOrder(String id, final int position) {
        mView.progressShow();
        subscribe(mModel.cancelOrder(id),(result)->{
            CustomToast.showToast(getString(R.string.cancelOrder_ok));
            mView.cancelOk(position);
            getHoldList();
            getEntrustList();
        });
    }

    @Override
    protected void onReceiveEntrustNum(int number) {
        // lastNum starts at 0, so a first notice of 0 causes no reload; a repeated count is also
        // ignored.
        if (number != lastNum) {
            lastNum = number;
            setEntrustNumber(number);
            getHoldList();
            getEntrustList();
        }
    }

    @Override
    protected void onReceiveIsFirstAccount(boolean isFistAccount) {
        if(isFistAccount && mView!=null) {
            mView.showIsFirstAccount();
            noticeServiceHasShowed();
        }
    }

    private synchronized void setEntrustNumber(int number){
        // A count of 0 clears the label, 5 shows "5", and 150 shows "99+".
        mView.setEntrustNumber(number == 0 ? "" : 99 < number ? "99+" : String.valueOf(number));
    }
}
