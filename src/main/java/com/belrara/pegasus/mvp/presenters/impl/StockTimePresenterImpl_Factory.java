/*
 * Dagger factory that builds a StockTimePresenterImpl with its no-argument constructor and then
 * runs the members injector on it, so each get returns a new presenter with its model and base
 * fields set.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class StockTimePresenterImpl_Factory implements Factory<StockTimePresenterImpl> {
  private final MembersInjector<StockTimePresenterImpl> membersInjector;

  public StockTimePresenterImpl_Factory(
      MembersInjector<StockTimePresenterImpl> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public StockTimePresenterImpl get() {
    StockTimePresenterImpl instance = new StockTimePresenterImpl();
    // Injection runs after construction, so the constructor cannot rely on injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<StockTimePresenterImpl> create(
      MembersInjector<StockTimePresenterImpl> membersInjector) {
    return new StockTimePresenterImpl_Factory(membersInjector);
  }
}
