/*
 * Dagger members injector for AccountPresenterImpl. injectMembers first delegates to the injector
 * for the BasePresenter supertype, then sets mModel from its provider. Both dependencies come in
 * through the constructor or the static create method.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.model.rest.IAccountModel;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.views.IAccountView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountPresenterImpl_MembersInjector
    implements MembersInjector<AccountPresenterImpl> {
  private final MembersInjector<BasePresenter<IAccountView>> supertypeInjector;
  private final Provider<IAccountModel> mModelProvider;

  public AccountPresenterImpl_MembersInjector(
      MembersInjector<BasePresenter<IAccountView>> supertypeInjector,
      Provider<IAccountModel> mModelProvider) {
    // These asserts are active only with assertions enabled, so without them null arguments are
    // accepted here.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mModelProvider != null;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public void injectMembers(AccountPresenterImpl instance) {
    // A null instance fails fast with a NullPointerException instead of being silently skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected before the subclass's own field, following the class hierarchy
    // from the top down.
    supertypeInjector.injectMembers(instance);
    // The provider is called on every injection, so whether presenters share one model depends on
    // how the provider is scoped.
    instance.mModel = mModelProvider.get();
  }

  public static MembersInjector<AccountPresenterImpl> create(
      MembersInjector<BasePresenter<IAccountView>> supertypeInjector,
      Provider<IAccountModel> mModelProvider) {
    return new AccountPresenterImpl_MembersInjector(supertypeInjector, mModelProvider);
  }
}
