/*
 * Presenter contract bound to IProfileView with getInfo and eight click methods, none of which
 * take arguments or return a value.
 */
package com.belrara.pegasus.mvp.presenters;

import com.belrara.pegasus.mvp.views.IProfileView;

public interface IProfilePresenter extends MVPPresenter<IProfileView> {

    void getInfo();

    void clickHelperCenter();

    void clickMessageCenter();

    void clickOptions();

    void clickFeedback();

    void clickAsset();

    void clickCallCenter();

    void clickAccount();

    void clickStatement();
}
