/*
 * Presenter contract for an IEditOptionalView: one edit action plus a text update driven by the
 * checked count.
 */
package com.belrara.pegasus.mvp.presenters;

import com.belrara.pegasus.mvp.views.IEditOptionalView;

public interface IEditOptionalPresenter extends MVPPresenter<IEditOptionalView> {
    void editOptional();

    void setDeleteText(int checkedCount);
}
