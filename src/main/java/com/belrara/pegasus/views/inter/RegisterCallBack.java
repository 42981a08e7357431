/*
 * Declares the callbacks a registration screen uses to request a verification code and to
 * register.
 */
package com.belrara.pegasus.views.inter;

public interface RegisterCallBack {
    // 获取验证码
    void sendCode(String phone, String password);

    // 用户注册
    void register(String phone, String password, String code);
}
