/*
 * Holds profile data: nickname, phone, bind flag, avatar URL, total amount as text and an
 * unread-message count. Accessors copy values in and out without checks.
 */
package com.belrara.model.entities;

public class ProfileInfo extends BaseBean {

    private String username;//昵称
    private String phone;//电话号码
    /**
     * An int flag that is 0 until set; no range is enforced.
     */
    private int isbind;//是否绑定
    private String avatar;//头像URL
    private String total_assets;//总金额
    /**
     * msgNumber is camelCase while the other fields are snake_case; the setter accepts any int,
     * including negatives.
     */
    private int msgNumber;//未读信息


    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIsbind() {
        return isbind;
    }

    public void setIsbind(int isbind) {
        this.isbind = isbind;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTotal_assets() {
        return total_assets;
    }

    public void setTotal_assets(String total_assets) {
        this.total_assets = total_assets;
    }

    public int getMsgNumber() {
        return msgNumber;
    }

    public void setMsgNumber(int msgNumber) {
        this.msgNumber = msgNumber;
    }
}
