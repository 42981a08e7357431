/*
 * Builds RechargePresenterImpl objects for Dagger: get calls the no-argument constructor, runs the
 * members injector on the result and returns it, so each call yields a new, injected presenter.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RechargePresenterImpl_Factory implements Factory<RechargePresenterImpl> {
  private final MembersInjector<RechargePresenterImpl> membersInjector;

  public RechargePresenterImpl_Factory(MembersInjector<RechargePresenterImpl> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public RechargePresenterImpl get() {
    RechargePresenterImpl instance = new RechargePresenterImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RechargePresenterImpl> create(
      MembersInjector<RechargePresenterImpl> membersInjector) {
    return new RechargePresenterImpl_Factory(membersInjector);
  }
}
