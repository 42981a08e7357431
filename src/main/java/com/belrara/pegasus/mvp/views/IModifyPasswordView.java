/*
 * Change-password view contract that exposes the old, new and confirmation entries as text.
 */
package com.belrara.pegasus.mvp.views;

public interface IModifyPasswordView extends MVPView {
    String getOldPassword();

    String getNewPassword();

    String getConfirmPassword();

}
