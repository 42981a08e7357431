/*
 * Dagger factory for EditOptionalPresenterImpl. Each get builds a new presenter with the
 * no-argument constructor, then runs the members injector so that its injected fields are filled
 * before it is returned.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class EditOptionalPresenterImpl_Factory implements Factory<EditOptionalPresenterImpl> {
  private final MembersInjector<EditOptionalPresenterImpl> membersInjector;

  public EditOptionalPresenterImpl_Factory(
      MembersInjector<EditOptionalPresenterImpl> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public EditOptionalPresenterImpl get() {
    EditOptionalPresenterImpl instance = new EditOptionalPresenterImpl();
    // Without this step mModel would stay null.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EditOptionalPresenterImpl> create(
      MembersInjector<EditOptionalPresenterImpl> membersInjector) {
    return new EditOptionalPresenterImpl_Factory(membersInjector);
  }
}
