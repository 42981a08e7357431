/*
 * Base contract for the presenter interfaces in this package, typed by their MVPView: attachView
 * plus the onStart, onStop and onDestroy hooks.
 */
package com.belrara.pegasus.mvp.presenters;

import com.belrara.pegasus.mvp.views.MVPView;

public interface MVPPresenter <T extends MVPView>{

    void onStart();

    void attachView(T view);

    void onDestroy();

    void onStop();
}
