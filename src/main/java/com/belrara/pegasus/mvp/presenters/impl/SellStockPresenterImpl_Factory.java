/*
 * Dagger factory that builds SellStockPresenterImpl through its no-argument constructor. It then
 * runs the members injector, so mModel and the base presenter's fields are set before get returns
 * the instance.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SellStockPresenterImpl_Factory
    implements Factory<SellStockPresenterImpl> {
  private final MembersInjector<SellStockPresenterImpl> membersInjector;

  public SellStockPresenterImpl_Factory(
      MembersInjector<SellStockPresenterImpl> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SellStockPresenterImpl get() {
    SellStockPresenterImpl instance = new SellStockPresenterImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SellStockPresenterImpl> create(
      MembersInjector<SellStockPresenterImpl> membersInjector) {
    return new SellStockPresenterImpl_Factory(membersInjector);
  }
}
