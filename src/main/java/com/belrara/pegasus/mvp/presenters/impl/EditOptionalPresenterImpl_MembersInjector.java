/*
 * Dagger members injector for EditOptionalPresenterImpl. It runs the BasePresenter injector on the
 * instance first, then sets mModel from its provider. The constructor's asserts only run when
 * assertions are enabled, while a null instance is always rejected.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.model.rest.IEditOptionalModel;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.views.IEditOptionalView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditOptionalPresenterImpl_MembersInjector implements MembersInjector<EditOptionalPresenterImpl> {
  private final MembersInjector<BasePresenter<IEditOptionalView>> supertypeInjector;
  private final Provider<IEditOptionalModel> mModelProvider;

  public EditOptionalPresenterImpl_MembersInjector(
      MembersInjector<BasePresenter<IEditOptionalView>> supertypeInjector,
      Provider<IEditOptionalModel> mModelProvider) {
    // Checked only under -ea; otherwise a null injector or provider is stored as is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mModelProvider != null;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public void injectMembers(EditOptionalPresenterImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are injected before the subclass field.
    supertypeInjector.injectMembers(instance);
    // Whether each call yields a new model depends on the provider's binding.
    instance.mModel = mModelProvider.get();
  }

  public static MembersInjector<EditOptionalPresenterImpl> create(
      MembersInjector<BasePresenter<IEditOptionalView>> supertypeInjector,
      Provider<IEditOptionalModel> mModelProvider) {
    return new EditOptionalPresenterImpl_MembersInjector(supertypeInjector, mModelProvider);
  }
}
