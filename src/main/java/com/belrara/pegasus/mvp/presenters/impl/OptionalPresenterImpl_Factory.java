/*
 * Creates OptionalPresenterImpl instances. get constructs a presenter and injects its members
 * before returning it, so each call returns a separate presenter with its model set.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OptionalPresenterImpl_Factory implements Factory<OptionalPresenterImpl> {
  private final MembersInjector<OptionalPresenterImpl> membersInjector;

  public OptionalPresenterImpl_Factory(MembersInjector<OptionalPresenterImpl> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OptionalPresenterImpl get() {
    OptionalPresenterImpl instance = new OptionalPresenterImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OptionalPresenterImpl> create(MembersInjector<OptionalPresenterImpl> membersInjector) {
    return new OptionalPresenterImpl_Factory(membersInjector);
  }
}
