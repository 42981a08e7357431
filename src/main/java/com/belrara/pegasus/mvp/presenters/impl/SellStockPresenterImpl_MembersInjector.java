/*
 * Dagger members injector for SellStockPresenterImpl. It first fills the BasePresenter fields
 * through the supertype injector and then sets mModel from its provider. create is the static
 * entry used when the component is wired, and the factory calls injectMembers on each new
 * instance.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.model.rest.ISellStockModel;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.views.ISellStockView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SellStockPresenterImpl_MembersInjector
    implements MembersInjector<SellStockPresenterImpl> {
  private final MembersInjector<BasePresenter<ISellStockView>> supertypeInjector;
  private final Provider<ISellStockModel> mModelProvider;

  public SellStockPresenterImpl_MembersInjector(
      MembersInjector<BasePresenter<ISellStockView>> supertypeInjector,
      Provider<ISellStockModel> mModelProvider) {
    // These asserts run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mModelProvider != null;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public void injectMembers(SellStockPresenterImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injection, so its scope decides whether instances share a
    // model.
    instance.mModel = mModelProvider.get();
  }

  public static MembersInjector<SellStockPresenterImpl> create(
      MembersInjector<BasePresenter<ISellStockView>> supertypeInjector,
      Provider<ISellStockModel> mModelProvider) {
    return new SellStockPresenterImpl_MembersInjector(supertypeInjector, mModelProvider);
  }
}
