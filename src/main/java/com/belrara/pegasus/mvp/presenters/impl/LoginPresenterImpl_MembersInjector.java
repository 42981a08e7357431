/*
 * Injects a LoginPresenterImpl in two steps. The BasePresenter<ILoginView> injector fills the
 * inherited fields, then mModel is taken from the ILoginModel provider. The factory calls
 * injectMembers right after construction.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.model.rest.ILoginModel;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.views.ILoginView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenterImpl_MembersInjector implements MembersInjector<LoginPresenterImpl> {
  private final MembersInjector<BasePresenter<ILoginView>> supertypeInjector;
  private final Provider<ILoginModel> mModelProvider;

  public LoginPresenterImpl_MembersInjector(MembersInjector<BasePresenter<ILoginView>> supertypeInjector, Provider<ILoginModel> mModelProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mModelProvider != null;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public void injectMembers(LoginPresenterImpl instance) {  
    // A null instance is rejected with NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call, so whether presenters share one model depends on how
    // that binding is scoped.
    instance.mModel = mModelProvider.get();
  }

  public static MembersInjector<LoginPresenterImpl> create(MembersInjector<BasePresenter<ILoginView>> supertypeInjector, Provider<ILoginModel> mModelProvider) {  
      return new LoginPresenterImpl_MembersInjector(supertypeInjector, mModelProvider);
  }
}
