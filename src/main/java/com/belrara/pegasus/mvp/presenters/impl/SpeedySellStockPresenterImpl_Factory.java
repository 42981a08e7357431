/*
 * Dagger factory for SpeedySellStockPresenterImpl. get creates the presenter with its no-argument
 * constructor, then lets the members injector set mModel and the base presenter fields before
 * returning it, so each call yields a newly injected instance.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SpeedySellStockPresenterImpl_Factory
    implements Factory<SpeedySellStockPresenterImpl> {
  private final MembersInjector<SpeedySellStockPresenterImpl> membersInjector;

  public SpeedySellStockPresenterImpl_Factory(
      MembersInjector<SpeedySellStockPresenterImpl> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SpeedySellStockPresenterImpl get() {
    // Field injection must follow construction, since mModel is a field and not a constructor
    // argument.
    SpeedySellStockPresenterImpl instance = new SpeedySellStockPresenterImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SpeedySellStockPresenterImpl> create(
      MembersInjector<SpeedySellStockPresenterImpl> membersInjector) {
    return new SpeedySellStockPresenterImpl_Factory(membersInjector);
  }
}
