/*
 * Sets the injected fields of a SearchPresenterImpl. It first goes through the injector for its
 * BasePresenter<ISearchStockView> part, then takes mModel from the provider. The two collaborators
 * arrive through the constructor or create and stay in final fields.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.model.rest.ISearchStockModel;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.views.ISearchStockView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPresenterImpl_MembersInjector implements MembersInjector<SearchPresenterImpl> {
  private final MembersInjector<BasePresenter<ISearchStockView>> supertypeInjector;
  private final Provider<ISearchStockModel> mModelProvider;

  public SearchPresenterImpl_MembersInjector(
      MembersInjector<BasePresenter<ISearchStockView>> supertypeInjector, Provider<ISearchStockModel> mModelProvider) {  
    // These asserts check only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mModelProvider != null;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public void injectMembers(SearchPresenterImpl instance) {  
    // Null is rejected before either the supertype injector or the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked once for each instance injected.
    instance.mModel = mModelProvider.get();
  }

  public static MembersInjector<SearchPresenterImpl> create(MembersInjector<BasePresenter<ISearchStockView>> supertypeInjector, Provider<ISearchStockModel> mModelProvider) {    return new SearchPresenterImpl_MembersInjector(supertypeInjector, mModelProvider);
  }
}
