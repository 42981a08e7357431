/*
 * View contract for the account screen: daily earnings, total and withdrawable amounts as text,
 * and cash and net pie slices as a yuan amount plus a percentage.
 */
package com.belrara.pegasus.mvp.views;

import com.belrara.model.entities.AccountInfo;

import java.util.List;

public interface IAccountView extends MVPView {
    /**设置每日收益*/
    void setDailyEarning(List<AccountInfo> dailyAccounts);

    /**设置总资产*/
    void setTotalAsset(String total);

    /**设置可提金额*/
    void setExtractAsset(String extractAsset);

    /**设置资产分配*/
    void setCashPieChart(double yuan, double percentage);

    void setNetPieChart(double yuan, double percentage);
}
