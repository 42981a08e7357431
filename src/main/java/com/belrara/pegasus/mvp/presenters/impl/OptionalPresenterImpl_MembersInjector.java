/*
 * Fills the injectable fields of an OptionalPresenterImpl. The base presenter's fields are set
 * through the supertype injector, then mModel comes from the provider. The factory calls this
 * right after construction, so getStocks has a model to use.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.model.rest.IOptionalModel;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.views.IOptionalView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptionalPresenterImpl_MembersInjector implements MembersInjector<OptionalPresenterImpl> {
  private final MembersInjector<BasePresenter<IOptionalView>> supertypeInjector;
  private final Provider<IOptionalModel> mModelProvider;

  public OptionalPresenterImpl_MembersInjector(MembersInjector<BasePresenter<IOptionalView>> supertypeInjector, Provider<IOptionalModel> mModelProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mModelProvider != null;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public void injectMembers(OptionalPresenterImpl instance) {
    // A null target throws a NullPointerException before either injector step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base presenter's fields are set before the subclass field. Each call asks the provider
    // again for the model.
    supertypeInjector.injectMembers(instance);
    instance.mModel = mModelProvider.get();
  }

  public static MembersInjector<OptionalPresenterImpl> create(MembersInjector<BasePresenter<IOptionalView>> supertypeInjector, Provider<IOptionalModel> mModelProvider) {  
      return new OptionalPresenterImpl_MembersInjector(supertypeInjector, mModelProvider);
  }
}
