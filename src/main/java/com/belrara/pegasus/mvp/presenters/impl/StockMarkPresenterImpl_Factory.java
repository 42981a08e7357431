/*
 * Creates StockMarkPresenterImpl objects. get() constructs one with the no-argument constructor
 * and runs the stored MembersInjector on it, so mModel and the inherited fields are set before the
 * caller receives it. Each call returns a new presenter.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class StockMarkPresenterImpl_Factory implements Factory<StockMarkPresenterImpl> {
  private final MembersInjector<StockMarkPresenterImpl> membersInjector;

  public StockMarkPresenterImpl_Factory(MembersInjector<StockMarkPresenterImpl> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public StockMarkPresenterImpl get() {
    StockMarkPresenterImpl instance = new StockMarkPresenterImpl();
    // Injection must come before return, because the presenter's methods use mModel directly.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<StockMarkPresenterImpl> create(
      MembersInjector<StockMarkPresenterImpl> membersInjector) {
    return new StockMarkPresenterImpl_Factory(membersInjector);
  }
}
