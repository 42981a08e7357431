/*
 * Holds a user's identity, verification and binding flags and session id, as returned by the login
 * and register calls. The integer flags are 0 until set. Only getSession_id transforms its value;
 * every other accessor returns the field as stored.
 */
package com.belrara.model.entities;

public class User extends BaseBean {

    private String uid;

    private String username;

    private String phone;

    private String avatar;

    private int phone_verify;

    private int isbind;

    private int isFirstAccount; //是否第一次开户

    private int isMoney;

    private String session_id;

    public int getIsMoney() {
        return isMoney;
    }

    public void setIsMoney(int isMoney) {
        this.isMoney = isMoney;
    }

    public int getIsFirstAccount() {
        return isFirstAccount;
    }

    public void setIsFirstAccount(int isFirstAccount) {
        this.isFirstAccount = isFirstAccount;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIsbind() {
        return isbind;
    }

    public void setIsbind(int isbind) {
        this.isbind = isbind;
    }

    /**
     * Returns the stored id with "htg_session=" in front, e.g. session_id "abc" gives
     * "htg_session=abc", and a null id gives "htg_session=null". The setter stores the raw id, so
     * passing this getter's result back to setSession_id adds the prefix again, giving
     * "htg_session=htg_session=abc".
     */
    public String getSession_id() {
        return "htg_session=" + session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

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

    public int getPhone_verify() {
        return phone_verify;
    }

    public void setPhone_verify(int phone_verify) {
        this.phone_verify = phone_verify;
    }

    /**
     * Prints the raw session_id, without the prefix that getSession_id adds.
     */
    @Override
    public String toString() {
        return "User{" +
                "uid='" + uid + '\'' +
                ", username='" + username + '\'' +
                ", phone='" + phone + '\'' +
                ", avatar='" + avatar + '\'' +
                ", phone_verify=" + phone_verify +
                ", isbind=" + isbind +
                ", isFirstAccount=" + isFirstAccount +
                ", isMoney=" + isMoney +
                ", session_id='" + session_id + '\'' +
                '}';
    }
}
