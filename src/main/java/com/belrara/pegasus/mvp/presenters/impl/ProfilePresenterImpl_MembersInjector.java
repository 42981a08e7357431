/*
 * Fills the injectable fields of an already constructed ProfilePresenterImpl for Dagger.
 * injectMembers first hands the instance to the injector for the BasePresenter supertype, then
 * sets mModel from the provider. The static create method is the usual way to obtain one, given
 * those two collaborators.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.model.rest.IProfileModel;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.views.IProfileView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePresenterImpl_MembersInjector implements MembersInjector<ProfilePresenterImpl> {
  private final MembersInjector<BasePresenter<IProfileView>> supertypeInjector;
  private final Provider<IProfileModel> mModelProvider;

  public ProfilePresenterImpl_MembersInjector(
      MembersInjector<BasePresenter<IProfileView>> supertypeInjector,
      Provider<IProfileModel> mModelProvider) {
    // These asserts run only when the JVM has assertions enabled, so in other runs a null argument
    // is stored without complaint.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mModelProvider != null;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public void injectMembers(ProfilePresenterImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's fields are injected before the subclass field, so base presenter state is in
    // place before mModel is assigned.
    supertypeInjector.injectMembers(instance);
    instance.mModel = mModelProvider.get();
  }

  public static MembersInjector<ProfilePresenterImpl> create(
      MembersInjector<BasePresenter<IProfileView>> supertypeInjector,
      Provider<IProfileModel> mModelProvider) {
    return new ProfilePresenterImpl_MembersInjector(supertypeInjector, mModelProvider);
  }
}
