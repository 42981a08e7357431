/*
 * Fills the injected fields of a RetrievePasswordPresentImpl. It first runs the injector for its
 * BasePresenter<IRetrievePasswordView> part, then sets mModel from the provider. Both
 * collaborators arrive through the constructor or create and are kept in final fields.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.model.rest.IRetrievePasswordModel;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.views.IRetrievePasswordView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RetrievePasswordPresentImpl_MembersInjector implements MembersInjector<RetrievePasswordPresentImpl> {
  private final MembersInjector<BasePresenter<IRetrievePasswordView>> supertypeInjector;
  private final Provider<IRetrievePasswordModel> mModelProvider;

  public RetrievePasswordPresentImpl_MembersInjector(
      MembersInjector<BasePresenter<IRetrievePasswordView>> supertypeInjector, Provider<IRetrievePasswordModel> mModelProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null is stored and
    // fails later, when it is used.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mModelProvider != null;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public void injectMembers(RetrievePasswordPresentImpl instance) {  
    // A null instance fails with NullPointerException before any injector or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injection; whether the model is shared depends on the
    // provider.
    instance.mModel = mModelProvider.get();
  }

  public static MembersInjector<RetrievePasswordPresentImpl> create(MembersInjector<BasePresenter<IRetrievePasswordView>> supertypeInjector, Provider<IRetrievePasswordModel> mModelProvider) {    return new RetrievePasswordPresentImpl_MembersInjector(supertypeInjector, mModelProvider);
  }
}
