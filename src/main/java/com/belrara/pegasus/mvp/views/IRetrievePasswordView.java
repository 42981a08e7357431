/*
 * Password retrieval callbacks, one per completed step, plus a code count update.
 */
package com.belrara.pegasus.mvp.views;

public interface IRetrievePasswordView extends MVPView {

    void sendCodeOk();

    void verifyCodeOk();

    void codeCount(int count);

    void retrieveOk();
}
