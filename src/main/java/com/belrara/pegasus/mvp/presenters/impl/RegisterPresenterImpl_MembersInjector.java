/*
 * Fills the injectable fields of an already constructed RegisterPresenterImpl for Dagger.
 * injectMembers first passes the instance to the BasePresenter supertype injector, then sets
 * mModel from the IRegisterModel provider. The static create method builds one from these two
 * collaborators, as RegisterPresenterImpl_Factory expects.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.model.rest.IRegisterModel;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.views.IRegisterView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPresenterImpl_MembersInjector implements MembersInjector<RegisterPresenterImpl> {
  private final MembersInjector<BasePresenter<IRegisterView>> supertypeInjector;
  private final Provider<IRegisterModel> mModelProvider;

  public RegisterPresenterImpl_MembersInjector(
      MembersInjector<BasePresenter<IRegisterView>> supertypeInjector,
      Provider<IRegisterModel> mModelProvider) {
    // Checked only when assertions are enabled; otherwise a null collaborator is stored and fails
    // at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mModelProvider != null;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public void injectMembers(RegisterPresenterImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base presenter fields are injected first, then mModel takes whatever instance the provider
    // returns at this moment.
    supertypeInjector.injectMembers(instance);
    instance.mModel = mModelProvider.get();
  }

  public static MembersInjector<RegisterPresenterImpl> create(
      MembersInjector<BasePresenter<IRegisterView>> supertypeInjector,
      Provider<IRegisterModel> mModelProvider) {
    return new RegisterPresenterImpl_MembersInjector(supertypeInjector, mModelProvider);
  }
}
