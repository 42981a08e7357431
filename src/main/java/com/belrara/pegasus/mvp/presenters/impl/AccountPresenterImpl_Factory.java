/*
 * Dagger factory that builds AccountPresenterImpl with its no-argument constructor and then runs
 * the members injector, so the returned instance already has its fields injected. create is a
 * static shortcut to the constructor.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AccountPresenterImpl_Factory implements Factory<AccountPresenterImpl> {
  private final MembersInjector<AccountPresenterImpl> membersInjector;

  public AccountPresenterImpl_Factory(MembersInjector<AccountPresenterImpl> membersInjector) {
    // This check only runs when assertions are enabled; otherwise a null injector fails later,
    // inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AccountPresenterImpl get() {
    AccountPresenterImpl instance = new AccountPresenterImpl();
    // Injection happens after construction, which is why the presenter's constructor cannot use
    // injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AccountPresenterImpl> create(
      MembersInjector<AccountPresenterImpl> membersInjector) {
    return new AccountPresenterImpl_Factory(membersInjector);
  }
}
