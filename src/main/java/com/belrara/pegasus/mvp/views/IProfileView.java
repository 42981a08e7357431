package com.belrara.pegasus.mvp.views;

/**
 * The setters take display text; setMsgNumber hides the badge for an empty text and setAvatar
 * takes the avatar's address, empty for the placeholder.
 */
public interface IProfileView extends MVPView {
    void setName(String name);

    void setPhone(String phone);

    void setAccountText(String accountText);

    void setMsgNumber(String number);

    void setAvatar(String avatar);
}
