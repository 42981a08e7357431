/*
 * Fills a MessageCenterPresenterImpl's injectable fields. injectMembers hands the inherited fields
 * to the BasePresenter<IMessageCenterView> injector, then assigns mModel from the
 * IMessageCenterModel provider. The constructor checks both dependencies with assert, which fires
 * only when Java assertions are enabled.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.model.rest.IMessageCenterModel;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.views.IMessageCenterView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageCenterPresenterImpl_MembersInjector implements MembersInjector<MessageCenterPresenterImpl> {
  private final MembersInjector<BasePresenter<IMessageCenterView>> supertypeInjector;
  private final Provider<IMessageCenterModel> mModelProvider;

  public MessageCenterPresenterImpl_MembersInjector(MembersInjector<BasePresenter<IMessageCenterView>> supertypeInjector, Provider<IMessageCenterModel> mModelProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mModelProvider != null;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public void injectMembers(MessageCenterPresenterImpl instance) {  
    // A null instance throws NullPointerException up front, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The subclass field is set after the superclass injector returns, and the provider is queried
    // on every call.
    instance.mModel = mModelProvider.get();
  }

  public static MembersInjector<MessageCenterPresenterImpl> create(MembersInjector<BasePresenter<IMessageCenterView>> supertypeInjector, Provider<IMessageCenterModel> mModelProvider) {  
      return new MessageCenterPresenterImpl_MembersInjector(supertypeInjector, mModelProvider);
  }
}
