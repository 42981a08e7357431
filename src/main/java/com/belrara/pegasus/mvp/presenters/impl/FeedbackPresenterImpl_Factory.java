/*
 * Builds FeedbackPresenterImpl instances. get() calls the no-argument constructor and then hands
 * the new object to the stored MembersInjector, so each returned presenter already has its base
 * fields and mModel set. Every get() call makes a fresh instance.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FeedbackPresenterImpl_Factory implements Factory<FeedbackPresenterImpl> {
  private final MembersInjector<FeedbackPresenterImpl> membersInjector;

  public FeedbackPresenterImpl_Factory(MembersInjector<FeedbackPresenterImpl> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public FeedbackPresenterImpl get() {  
    FeedbackPresenterImpl instance = new FeedbackPresenterImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FeedbackPresenterImpl> create(MembersInjector<FeedbackPresenterImpl> membersInjector) {  
    return new FeedbackPresenterImpl_Factory(membersInjector);
  }
}
