/*
 * Fills the injectable fields of a MessageListPresenterImpl. The base presenter's fields are set
 * through the supertype injector, then mModel is taken from its provider. The factory calls
 * injectMembers right after construction, so the model is in place before any list request.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.model.rest.IMessageListModel;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.views.IMessageListView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageListPresenterImpl_MembersInjector implements MembersInjector<MessageListPresenterImpl> {
  private final MembersInjector<BasePresenter<IMessageListView>> supertypeInjector;
  private final Provider<IMessageListModel> mModelProvider;

  public MessageListPresenterImpl_MembersInjector(MembersInjector<BasePresenter<IMessageListView>> supertypeInjector, Provider<IMessageListModel> mModelProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mModelProvider != null;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public void injectMembers(MessageListPresenterImpl instance) {
    // A null target fails at once with a NullPointerException, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go first, then the subclass field. Each injection asks the provider again for
    // the model.
    supertypeInjector.injectMembers(instance);
    instance.mModel = mModelProvider.get();
  }

  public static MembersInjector<MessageListPresenterImpl> create(MembersInjector<BasePresenter<IMessageListView>> supertypeInjector, Provider<IMessageListModel> mModelProvider) {  
      return new MessageListPresenterImpl_MembersInjector(supertypeInjector, mModelProvider);
  }
}
