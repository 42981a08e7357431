/*
 * Declares the three password-recovery steps: send a code, verify it, then set the new password.
 */
package com.belrara.pegasus.views.inter;

public interface RetrievePasswordCallBack {
    public void sendCode(String phone);

    public void verifyCode(String code);

    public void retrievePassword(String password);
}
