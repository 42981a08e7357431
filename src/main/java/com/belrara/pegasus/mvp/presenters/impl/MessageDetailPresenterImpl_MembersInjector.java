/*
 * Fills a MessageDetailPresenterImpl. injectMembers runs the BasePresenter<IMessageDetailView>
 * injector for inherited fields, then assigns mModel from the IMessageDetailModel provider. The
 * factory holds an instance of this class and calls injectMembers after each construction.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.model.rest.IMessageDetailModel;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.views.IMessageDetailView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDetailPresenterImpl_MembersInjector implements MembersInjector<MessageDetailPresenterImpl> {
  private final MembersInjector<BasePresenter<IMessageDetailView>> supertypeInjector;
  private final Provider<IMessageDetailModel> mModelProvider;

  public MessageDetailPresenterImpl_MembersInjector(MembersInjector<BasePresenter<IMessageDetailView>> supertypeInjector, Provider<IMessageDetailModel> mModelProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mModelProvider != null;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public void injectMembers(MessageDetailPresenterImpl instance) {  
    // Null is rejected with NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Inherited fields are ready before mModel is set. The provider is called each time, so the
    // scoping of its binding decides whether models are shared.
    instance.mModel = mModelProvider.get();
  }

  public static MembersInjector<MessageDetailPresenterImpl> create(MembersInjector<BasePresenter<IMessageDetailView>> supertypeInjector, Provider<IMessageDetailModel> mModelProvider) {  
      return new MessageDetailPresenterImpl_MembersInjector(supertypeInjector, mModelProvider);
  }
}
