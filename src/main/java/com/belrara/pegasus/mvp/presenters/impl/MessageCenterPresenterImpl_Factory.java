/*
 * Creates MessageCenterPresenterImpl instances. get() runs the empty constructor and then the
 * stored MembersInjector, so callers receive a presenter whose mModel and BasePresenter fields are
 * already set. Nothing is cached; each get() returns a new presenter.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MessageCenterPresenterImpl_Factory implements Factory<MessageCenterPresenterImpl> {
  private final MembersInjector<MessageCenterPresenterImpl> membersInjector;

  public MessageCenterPresenterImpl_Factory(MembersInjector<MessageCenterPresenterImpl> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MessageCenterPresenterImpl get() {  
    MessageCenterPresenterImpl instance = new MessageCenterPresenterImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MessageCenterPresenterImpl> create(MembersInjector<MessageCenterPresenterImpl> membersInjector) {  
    return new MessageCenterPresenterImpl_Factory(membersInjector);
  }
}
