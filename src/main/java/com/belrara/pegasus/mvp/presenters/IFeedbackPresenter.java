/*
 * Presenter contract for an IFeedbackView; setTextChange receives input text as an RxJava
 * Observable, and commitFeedback takes no arguments.
 */
package com.belrara.pegasus.mvp.presenters;

import com.belrara.pegasus.mvp.views.IFeedbackView;

import rx.Observable;

public interface IFeedbackPresenter extends MVPPresenter<IFeedbackView> {

    void commitFeedback();

    void setTextChange(Observable<CharSequence> textObservable);

}
