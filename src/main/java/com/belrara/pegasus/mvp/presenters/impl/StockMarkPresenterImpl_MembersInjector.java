/*
 * Sets the injected fields of a StockMarkPresenterImpl. The BasePresenter<IStockMarkView> injector
 * fills the inherited members, then mModel is taken from an IStockMarkModel Provider. create only
 * forwards to the constructor, whose asserts on both arguments apply only with assertions enabled.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.model.rest.IStockMarkModel;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.views.IStockMarkView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockMarkPresenterImpl_MembersInjector
    implements MembersInjector<StockMarkPresenterImpl> {
  private final MembersInjector<BasePresenter<IStockMarkView>> supertypeInjector;
  private final Provider<IStockMarkModel> mModelProvider;

  public StockMarkPresenterImpl_MembersInjector(
      MembersInjector<BasePresenter<IStockMarkView>> supertypeInjector,
      Provider<IStockMarkModel> mModelProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mModelProvider != null;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public void injectMembers(StockMarkPresenterImpl instance) {
    // A null instance fails fast here, before any dependency is requested from a provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base part is injected first; mModel is then assigned from a new provider get() on every
    // call.
    supertypeInjector.injectMembers(instance);
    instance.mModel = mModelProvider.get();
  }

  public static MembersInjector<StockMarkPresenterImpl> create(
      MembersInjector<BasePresenter<IStockMarkView>> supertypeInjector,
      Provider<IStockMarkModel> mModelProvider) {
    return new StockMarkPresenterImpl_MembersInjector(supertypeInjector, mModelProvider);
  }
}
