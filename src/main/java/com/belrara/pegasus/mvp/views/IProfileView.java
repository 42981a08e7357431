package com.belrara.pegasus.mvp.views;

/**
 * All three setters take display text.
 */
public interface IProfileView extends MVPView {
    void setName(String name);

    void setPhone(String phone);

    void setAccountText(String accountText);
}
