/*
 * Fills the injected fields of a StockTimePresenterImpl. The fields declared on BasePresenter are
 * filled first, through the supertype injector, and then mModel is taken from its provider. The
 * factory calls injectMembers right after construction, and create is the static entry point that
 * wires both dependencies.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.model.rest.IStockMarkModel;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.views.IStockTimeView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockTimePresenterImpl_MembersInjector
    implements MembersInjector<StockTimePresenterImpl> {
  private final MembersInjector<BasePresenter<IStockTimeView>> supertypeInjector;
  private final Provider<IStockMarkModel> mModelProvider;

  public StockTimePresenterImpl_MembersInjector(
      MembersInjector<BasePresenter<IStockTimeView>> supertypeInjector,
      Provider<IStockMarkModel> mModelProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mModelProvider != null;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public void injectMembers(StockTimePresenterImpl instance) {
    // A null instance fails fast with NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before the subclass's own field, following the class
    // hierarchy order.
    supertypeInjector.injectMembers(instance);
    instance.mModel = mModelProvider.get();
  }

  public static MembersInjector<StockTimePresenterImpl> create(
      MembersInjector<BasePresenter<IStockTimeView>> supertypeInjector,
      Provider<IStockMarkModel> mModelProvider) {
    return new StockTimePresenterImpl_MembersInjector(supertypeInjector, mModelProvider);
  }
}
