/*
 * View contract for the message center, which shows one tag per message category (system notices,
 * news, trade records, position adjustments and asset changes) plus a recent-activity list. Each
 * numbered category has a setter for its count text and a show/hide pair for its new-item badge,
 * so badges are toggled separately from count updates.
 */
package com.belrara.pegasus.mvp.views;

import com.belrara.model.entities.MessageEvent;

import java.util.List;

public interface IMessageCenterView extends MVPView{

    // 设置系统公告tag
    public void setAfficheNumber(String afficheNumber);

    //设置近期活动tag
    public void setActivityList(List<MessageEvent> activityList);

    //设置新闻信息tag
    public void setNewsNumber(String newsNumber);

    //设置交易记录tag
    public void setRecordNumber(String recordNumber);

    //设置调仓信息tag
    public void setRiskNumber(String riskNumber);

    //设置资产变动tag
    public void setAssetNumber(String assetNumber);

    /** 显示/隐藏调仓信息新数字标识*/
    public void showRiskNumber();

    public void hiddenRiskNumber();

    /** 显示/隐藏资产变动新数字标识*/
    public void showAssetNumber();

    public void hiddenAssetNumber();

    /** 显示/隐藏新闻消息新数字标识*/
    public void showNewsNumber();

    public void hiddenNewsNumber();

    /** 显示/隐藏交易记录新数字标识*/
    public void showRecordNumber();

    public void hiddenRecordNumber();

    /** 显示/隐藏系统公告新数字标识*/
    public void showAfficheNumber();

    public void hiddenAfficheNumber();

}
