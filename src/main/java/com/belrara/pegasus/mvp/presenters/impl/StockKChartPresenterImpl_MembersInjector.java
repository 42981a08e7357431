/*
 * Sets the injected fields of a StockKChartPresenterImpl. The BasePresenter<IStockKChartView>
 * injector handles the inherited members, then mModel receives an IStockMarkModel from its
 * Provider. create is a static shortcut to the constructor. The constructor's asserts guard
 * against null dependencies only when assertions are enabled.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.model.rest.IStockMarkModel;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.views.IStockKChartView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockKChartPresenterImpl_MembersInjector
    implements MembersInjector<StockKChartPresenterImpl> {
  private final MembersInjector<BasePresenter<IStockKChartView>> supertypeInjector;
  private final Provider<IStockMarkModel> mModelProvider;

  public StockKChartPresenterImpl_MembersInjector(
      MembersInjector<BasePresenter<IStockKChartView>> supertypeInjector,
      Provider<IStockMarkModel> mModelProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mModelProvider != null;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public void injectMembers(StockKChartPresenterImpl instance) {
    // A null target is rejected before either injector or provider is touched, so no partial
    // injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order matters: the base class is filled first, and this class's own model field is
    // filled afterwards from a fresh provider get().
    supertypeInjector.injectMembers(instance);
    instance.mModel = mModelProvider.get();
  }

  public static MembersInjector<StockKChartPresenterImpl> create(
      MembersInjector<BasePresenter<IStockKChartView>> supertypeInjector,
      Provider<IStockMarkModel> mModelProvider) {
    return new StockKChartPresenterImpl_MembersInjector(supertypeInjector, mModelProvider);
  }
}
