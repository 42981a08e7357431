/*
 * Dagger factory that builds a RetrievePasswordPresentImpl on each get call. It constructs the
 * instance with its empty constructor, then has the members injector fill its injected fields
 * before returning it.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RetrievePasswordPresentImpl_Factory implements Factory<RetrievePasswordPresentImpl> {
  private final MembersInjector<RetrievePasswordPresentImpl> membersInjector;

  public RetrievePasswordPresentImpl_Factory(MembersInjector<RetrievePasswordPresentImpl> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public RetrievePasswordPresentImpl get() {  
    RetrievePasswordPresentImpl instance = new RetrievePasswordPresentImpl();
    // Injection runs right after construction, so mModel is set before the instance leaves get.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RetrievePasswordPresentImpl> create(MembersInjector<RetrievePasswordPresentImpl> membersInjector) {    return new RetrievePasswordPresentImpl_Factory(membersInjector);
  }
}
