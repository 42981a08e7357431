/*
 * A bean with getters and setters for five unread counters and for the type, title, image and link
 * of an activity row.
 */
package com.belrara.model.entities;

/**
 * 消息中心: the unread counts come as data, the activity rows as the list.
 */
public class MessageEvent extends BaseBean {

    /**
     * This and the other counters stay 0 when they are never set.
     */
    private int newsnum;//新闻

    private int noticenum;//公告

    private int tradenum;//交易记录

    private int fundnum;//资产变化

    private int risknum;//风控通知

    // 1 文字, 其他 图片
    private int type;

    private String title;

    /**
     * With type 1, text, the image URL is not needed for that row.
     */
    private String imgurl;

    /**
     * Stays null when it is never set.
     */
    private String linkurl;

    public int getNewsnum() {
        return newsnum;
    }

    public void setNewsnum(int newsnum) {
        this.newsnum = newsnum;
    }

    public int getNoticenum() {
        return noticenum;
    }

    public void setNoticenum(int noticenum) {
        this.noticenum = noticenum;
    }

    public int getTradenum() {
        return tradenum;
    }

    public void setTradenum(int tradenum) {
        this.tradenum = tradenum;
    }

    public int getFundnum() {
        return fundnum;
    }

    public void setFundnum(int fundnum) {
        this.fundnum = fundnum;
    }

    public int getRisknum() {
        return risknum;
    }

    public void setRisknum(int risknum) {
        this.risknum = risknum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }
}
