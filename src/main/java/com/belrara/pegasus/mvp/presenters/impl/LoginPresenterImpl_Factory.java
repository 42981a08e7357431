/*
 * Produces LoginPresenterImpl objects. get() constructs one with the empty constructor and passes
 * it to the stored MembersInjector, so the presenter comes back with mModel and its BasePresenter
 * fields set. Each call makes a new instance.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LoginPresenterImpl_Factory implements Factory<LoginPresenterImpl> {
  private final MembersInjector<LoginPresenterImpl> membersInjector;

  public LoginPresenterImpl_Factory(MembersInjector<LoginPresenterImpl> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LoginPresenterImpl get() {  
    LoginPresenterImpl instance = new LoginPresenterImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoginPresenterImpl> create(MembersInjector<LoginPresenterImpl> membersInjector) {  
    return new LoginPresenterImpl_Factory(membersInjector);
  }
}
