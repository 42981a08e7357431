/*
 * Sets the injectable state of a ModifyPasswordPresenterImpl. The supertype injector handles the
 * base presenter's fields, then mModel is taken from the provider. The factory runs this right
 * after construction, so modifyPassword always finds a model in place.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.model.rest.IModifyPasswordModel;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.views.IModifyPasswordView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPasswordPresenterImpl_MembersInjector implements MembersInjector<ModifyPasswordPresenterImpl> {
  private final MembersInjector<BasePresenter<IModifyPasswordView>> supertypeInjector;
  private final Provider<IModifyPasswordModel> mModelProvider;

  public ModifyPasswordPresenterImpl_MembersInjector(MembersInjector<BasePresenter<IModifyPasswordView>> supertypeInjector, Provider<IModifyPasswordModel> mModelProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mModelProvider != null;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public void injectMembers(ModifyPasswordPresenterImpl instance) {
    // A null target is refused with a NullPointerException before either injector step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base presenter's fields are filled before the subclass's own model field.
    supertypeInjector.injectMembers(instance);
    instance.mModel = mModelProvider.get();
  }

  public static MembersInjector<ModifyPasswordPresenterImpl> create(MembersInjector<BasePresenter<IModifyPasswordView>> supertypeInjector, Provider<IModifyPasswordModel> mModelProvider) {  
      return new ModifyPasswordPresenterImpl_MembersInjector(supertypeInjector, mModelProvider);
  }
}
