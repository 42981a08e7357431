/*
 * Builds StockKChartPresenterImpl instances. get() calls the no-argument constructor, then passes
 * the new object to the stored MembersInjector, so mModel and the base-presenter fields are set
 * before the instance is returned. Each call yields a new presenter.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class StockKChartPresenterImpl_Factory implements Factory<StockKChartPresenterImpl> {
  private final MembersInjector<StockKChartPresenterImpl> membersInjector;

  public StockKChartPresenterImpl_Factory(
      MembersInjector<StockKChartPresenterImpl> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public StockKChartPresenterImpl get() {
    StockKChartPresenterImpl instance = new StockKChartPresenterImpl();
    // Without this step mModel stays null, and getDayKChart or getWeekKChart would throw
    // NullPointerException.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<StockKChartPresenterImpl> create(
      MembersInjector<StockKChartPresenterImpl> membersInjector) {
    return new StockKChartPresenterImpl_Factory(membersInjector);
  }
}
