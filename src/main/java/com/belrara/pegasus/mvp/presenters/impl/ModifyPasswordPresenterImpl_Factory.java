/*
 * Creates ModifyPasswordPresenterImpl instances. Each get call constructs a new presenter and runs
 * the stored members injector on it before returning it, so the password model is set from the
 * start.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ModifyPasswordPresenterImpl_Factory implements Factory<ModifyPasswordPresenterImpl> {
  private final MembersInjector<ModifyPasswordPresenterImpl> membersInjector;

  public ModifyPasswordPresenterImpl_Factory(MembersInjector<ModifyPasswordPresenterImpl> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ModifyPasswordPresenterImpl get() {
    // The no-argument constructor leaves mModel unset until the injection on the next line.
    ModifyPasswordPresenterImpl instance = new ModifyPasswordPresenterImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ModifyPasswordPresenterImpl> create(MembersInjector<ModifyPasswordPresenterImpl> membersInjector) {
    return new ModifyPasswordPresenterImpl_Factory(membersInjector);
  }
}
