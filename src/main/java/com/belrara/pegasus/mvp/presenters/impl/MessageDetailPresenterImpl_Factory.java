/*
 * Supplies MessageDetailPresenterImpl instances. get() constructs a presenter with the empty
 * constructor and at once passes it to the stored MembersInjector, so the returned object has
 * mModel and its BasePresenter fields filled. Each call builds a new presenter; none are reused.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MessageDetailPresenterImpl_Factory implements Factory<MessageDetailPresenterImpl> {
  private final MembersInjector<MessageDetailPresenterImpl> membersInjector;

  public MessageDetailPresenterImpl_Factory(MembersInjector<MessageDetailPresenterImpl> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MessageDetailPresenterImpl get() {  
    MessageDetailPresenterImpl instance = new MessageDetailPresenterImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MessageDetailPresenterImpl> create(MembersInjector<MessageDetailPresenterImpl> membersInjector) {  
    return new MessageDetailPresenterImpl_Factory(membersInjector);
  }
}
