/*
 * Fills the injectable fields of a SpeedySellStockPresenterImpl: the injector for the
 * BasePresenter<ISpeedySellStockView> part runs first, then mModel is set from a Provider of
 * ISpeedySellStockModel. The static create method only forwards to the constructor. The
 * constructor's non-null checks are Java assertions, so they take effect only when assertions are
 * enabled.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.model.rest.ISpeedySellStockModel;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.views.ISpeedySellStockView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeedySellStockPresenterImpl_MembersInjector
    implements MembersInjector<SpeedySellStockPresenterImpl> {
  private final MembersInjector<BasePresenter<ISpeedySellStockView>> supertypeInjector;
  private final Provider<ISpeedySellStockModel> mModelProvider;

  public SpeedySellStockPresenterImpl_MembersInjector(
      MembersInjector<BasePresenter<ISpeedySellStockView>> supertypeInjector,
      Provider<ISpeedySellStockModel> mModelProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mModelProvider != null;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public void injectMembers(SpeedySellStockPresenterImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before mModel, so the base-class fields are already set when
    // this class's own field is assigned. Every injectMembers call asks the provider again, so
    // whether presenters share one model depends on the provider passed in.
    supertypeInjector.injectMembers(instance);
    instance.mModel = mModelProvider.get();
  }

  public static MembersInjector<SpeedySellStockPresenterImpl> create(
      MembersInjector<BasePresenter<ISpeedySellStockView>> supertypeInjector,
      Provider<ISpeedySellStockModel> mModelProvider) {
    return new SpeedySellStockPresenterImpl_MembersInjector(supertypeInjector, mModelProvider);
  }
}
