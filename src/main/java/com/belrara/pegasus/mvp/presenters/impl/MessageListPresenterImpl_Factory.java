/*
 * Creates MessageListPresenterImpl instances. get builds a presenter with its no-argument
 * constructor and has the stored members injector fill its fields, so each call returns a
 * separate, fully injected instance.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MessageListPresenterImpl_Factory implements Factory<MessageListPresenterImpl> {
  private final MembersInjector<MessageListPresenterImpl> membersInjector;

  public MessageListPresenterImpl_Factory(MembersInjector<MessageListPresenterImpl> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MessageListPresenterImpl get() {
    // Construction and injection are two steps. The instance has no model until injectMembers
    // runs.
    MessageListPresenterImpl instance = new MessageListPresenterImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MessageListPresenterImpl> create(MembersInjector<MessageListPresenterImpl> membersInjector) {
    return new MessageListPresenterImpl_Factory(membersInjector);
  }
}
