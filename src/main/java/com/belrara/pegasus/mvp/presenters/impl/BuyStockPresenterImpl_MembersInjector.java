/*
 * Fills a presenter's injected fields: injectMembers rejects null, runs the supertype injector
 * first for the base presenter's fields, then sets mModel from its provider. create pairs the two
 * sources into one injector.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.model.rest.IBuyStockModel;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.views.IBuyStockView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyStockPresenterImpl_MembersInjector implements MembersInjector<BuyStockPresenterImpl> {
  private final MembersInjector<BasePresenter<IBuyStockView>> supertypeInjector;
  private final Provider<IBuyStockModel> mModelProvider;

  public BuyStockPresenterImpl_MembersInjector(
      MembersInjector<BasePresenter<IBuyStockView>> supertypeInjector,
      Provider<IBuyStockModel> mModelProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mModelProvider != null;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public void injectMembers(BuyStockPresenterImpl instance) {
    // Null input fails with a NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each injection, so whether presenters share one model depends
    // on that provider.
    instance.mModel = mModelProvider.get();
  }

  public static MembersInjector<BuyStockPresenterImpl> create(
      MembersInjector<BasePresenter<IBuyStockView>> supertypeInjector,
      Provider<IBuyStockModel> mModelProvider) {
    return new BuyStockPresenterImpl_MembersInjector(supertypeInjector, mModelProvider);
  }
}
