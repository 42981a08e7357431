/*
 * View contract for the recharge form: the presenter observes amount edits through
 * getMoenyObservable and writes back the hint, RMB, fee and total texts.
 */
package com.belrara.pegasus.mvp.views;

import rx.Observable;

public interface IRechargeView extends MVPView {
    Observable<CharSequence> getMoenyObservable();

    String getRechargeMoney();

    void setHint(CharSequence hint);

    void setMoneyTotal(boolean total);

    void setRMB(CharSequence rmb);

    void setFee(CharSequence fee);

    void setTotalMoney(CharSequence total);

    void setHintVisible(boolean visibility);

    void setRechargeMoney(String money);
}
