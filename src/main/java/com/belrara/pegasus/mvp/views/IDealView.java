package com.belrara.pegasus.mvp.views;

import com.belrara.model.entities.Stock;

import java.util.List;

/**
 * 交易显示信息
 */
public interface IDealView extends MVPView {

    /**显示可用现金*/
    void setCash(String money);

    /**显示净资产*/
    void setNetAsset(String money);

    /**显示浮动盈亏*/
    void setFloatingEarn(String money);

    /**设置融资利息等*/
    void setFinancing(String financing);

    /**显示仓位*/
    void setDealSeek(float num);


    /**设置委托持仓数量*/
    void setEntrustNumber(String number);

    /**显示持仓列表*/
    void setHoldList(List<Stock> stocks);

    /**显示委托记录列表*/
    void showEntrustList(List<Stock> stocks);

    /**
     *
     * @param position row of the cancelled order in the entrust list
     */
    void cancelOk(int position);

    /**是否显示仓位*/
    void setShowDealSeek(boolean show);

    /**设置是否显示提醒*/
    void setShowWarning(boolean show);

    /**账户没开户提示*/
    void showIsFirstAccount();
}
