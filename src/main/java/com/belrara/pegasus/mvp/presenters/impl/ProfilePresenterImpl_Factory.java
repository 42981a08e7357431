/*
 * Creates ProfilePresenterImpl instances. get builds a new presenter with the no-argument
 * constructor and runs the stored members injector on it, so the profile model is set before the
 * presenter is handed out.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ProfilePresenterImpl_Factory implements Factory<ProfilePresenterImpl> {
  private final MembersInjector<ProfilePresenterImpl> membersInjector;

  public ProfilePresenterImpl_Factory(MembersInjector<ProfilePresenterImpl> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ProfilePresenterImpl get() {
    // The presenter has no model until injectMembers runs on the next line.
    ProfilePresenterImpl instance = new ProfilePresenterImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ProfilePresenterImpl> create(MembersInjector<ProfilePresenterImpl> membersInjector) {
    return new ProfilePresenterImpl_Factory(membersInjector);
  }
}
