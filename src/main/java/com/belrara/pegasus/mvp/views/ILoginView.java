package com.belrara.pegasus.mvp.views;

/**登录显示*/
public interface ILoginView extends MVPView {

    /**用户名不能为空
     * @param error*/
    void showUsernameError(String error);

    /** 密码不能为空
     * @param error*/
    void showPasswordError(String error);


    /** 获取用户名*/
    String getUsername();
    /** 获取密码*/
    String getPassword();
}
