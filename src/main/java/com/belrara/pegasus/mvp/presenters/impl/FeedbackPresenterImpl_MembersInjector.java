/*
 * Fills the injectable fields of a FeedbackPresenterImpl. injectMembers first runs the
 * BasePresenter injector for inherited fields, then sets mModel from its provider. The factory
 * calls it right after constructing each presenter.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.model.rest.IFeedbackModel;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.views.IFeedbackView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackPresenterImpl_MembersInjector implements MembersInjector<FeedbackPresenterImpl> {
  private final MembersInjector<BasePresenter<IFeedbackView>> supertypeInjector;
  private final Provider<IFeedbackModel> mModelProvider;

  public FeedbackPresenterImpl_MembersInjector(MembersInjector<BasePresenter<IFeedbackView>> supertypeInjector, Provider<IFeedbackModel> mModelProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mModelProvider != null;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public void injectMembers(FeedbackPresenterImpl instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are set before the subclass field, so inherited state is in place first; a
    // null instance throws NullPointerException before anything is written.
    supertypeInjector.injectMembers(instance);
    // The provider is called on each injection, so whether presenters share one model depends on
    // how its binding is scoped.
    instance.mModel = mModelProvider.get();
  }

  public static MembersInjector<FeedbackPresenterImpl> create(MembersInjector<BasePresenter<IFeedbackView>> supertypeInjector, Provider<IFeedbackModel> mModelProvider) {  
      return new FeedbackPresenterImpl_MembersInjector(supertypeInjector, mModelProvider);
  }
}
