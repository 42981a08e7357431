/*
 * Registration view callbacks for a sent code, a finished registration and a code count.
 */
package com.belrara.pegasus.mvp.views;

public interface IRegisterView extends MVPView {
    void registerOk();

    void sendOk();

    void codeCount(int count);
}
