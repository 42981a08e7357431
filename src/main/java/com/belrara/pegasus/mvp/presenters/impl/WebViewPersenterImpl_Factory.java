/*
 * Dagger factory that creates a WebViewPersenterImpl with its empty constructor and then runs the
 * supplied members injector on it, so each get call returns a new, injected presenter.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class WebViewPersenterImpl_Factory implements Factory<WebViewPersenterImpl> {
  private final MembersInjector<WebViewPersenterImpl> membersInjector;

  public WebViewPersenterImpl_Factory(
      MembersInjector<WebViewPersenterImpl> membersInjector) {
    // This null check only runs when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public WebViewPersenterImpl get() {
    WebViewPersenterImpl instance = new WebViewPersenterImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WebViewPersenterImpl> create(
      MembersInjector<WebViewPersenterImpl> membersInjector) {
    return new WebViewPersenterImpl_Factory(membersInjector);
  }
}
