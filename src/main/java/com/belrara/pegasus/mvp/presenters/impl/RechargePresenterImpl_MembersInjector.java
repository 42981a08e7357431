/*
 * Fills the injectable fields of an already constructed RechargePresenterImpl for Dagger.
 * injectMembers first passes the instance to the BasePresenter supertype injector, then sets
 * mModel from the IRechargeModel provider. The static create method builds one from these two
 * collaborators, as RechargePresenterImpl_Factory expects.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.model.rest.IRechargeModel;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.views.IRechargeView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargePresenterImpl_MembersInjector implements MembersInjector<RechargePresenterImpl> {
  private final MembersInjector<BasePresenter<IRechargeView>> supertypeInjector;
  private final Provider<IRechargeModel> mModelProvider;

  public RechargePresenterImpl_MembersInjector(
      MembersInjector<BasePresenter<IRechargeView>> supertypeInjector,
      Provider<IRechargeModel> mModelProvider) {
    // Checked only when assertions are enabled; otherwise a null collaborator is stored and fails
    // at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mModelProvider != null;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public void injectMembers(RechargePresenterImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base presenter fields are injected before mModel, so the subclass field is set last.
    supertypeInjector.injectMembers(instance);
    instance.mModel = mModelProvider.get();
  }

  public static MembersInjector<RechargePresenterImpl> create(
      MembersInjector<BasePresenter<IRechargeView>> supertypeInjector,
      Provider<IRechargeModel> mModelProvider) {
    return new RechargePresenterImpl_MembersInjector(supertypeInjector, mModelProvider);
  }
}
