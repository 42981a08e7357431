/*
 * Dagger factory that builds a SearchPresenterImpl on each get call. It constructs the instance
 * with its empty constructor and runs the members injector on it before returning it, so callers
 * receive a presenter with mModel already set.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SearchPresenterImpl_Factory implements Factory<SearchPresenterImpl> {
  private final MembersInjector<SearchPresenterImpl> membersInjector;

  public SearchPresenterImpl_Factory(MembersInjector<SearchPresenterImpl> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SearchPresenterImpl get() {  
    SearchPresenterImpl instance = new SearchPresenterImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SearchPresenterImpl> create(MembersInjector<SearchPresenterImpl> membersInjector) {    return new SearchPresenterImpl_Factory(membersInjector);
  }
}
