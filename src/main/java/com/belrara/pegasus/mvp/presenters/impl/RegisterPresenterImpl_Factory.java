/*
 * Builds RegisterPresenterImpl objects for Dagger: get calls the no-argument constructor, applies
 * the members injector and returns the instance, so every call gives a new, injected presenter.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RegisterPresenterImpl_Factory implements Factory<RegisterPresenterImpl> {
  private final MembersInjector<RegisterPresenterImpl> membersInjector;

  public RegisterPresenterImpl_Factory(MembersInjector<RegisterPresenterImpl> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public RegisterPresenterImpl get() {
    RegisterPresenterImpl instance = new RegisterPresenterImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RegisterPresenterImpl> create(
      MembersInjector<RegisterPresenterImpl> membersInjector) {
    return new RegisterPresenterImpl_Factory(membersInjector);
  }
}
