/*
 * Builds presenters for dependency injection: get creates an instance with the no-argument
 * constructor and then has the members injector fill its injected fields, while create wraps an
 * injector in this factory.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BuyStockPresenterImpl_Factory implements Factory<BuyStockPresenterImpl> {
  private final MembersInjector<BuyStockPresenterImpl> membersInjector;

  public BuyStockPresenterImpl_Factory(MembersInjector<BuyStockPresenterImpl> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BuyStockPresenterImpl get() {
    BuyStockPresenterImpl instance = new BuyStockPresenterImpl();
    // Each get returns a new, fully injected instance; nothing is cached here.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BuyStockPresenterImpl> create(
      MembersInjector<BuyStockPresenterImpl> membersInjector) {
    return new BuyStockPresenterImpl_Factory(membersInjector);
  }
}
