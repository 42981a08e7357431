package com.belrara.pegasus.views.fragments;

import android.support.v4.app.Fragment;

import com.belrara.pegasus.mvp.presenters.MVPPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a BaseFragment: only mPresenter. Subclasses add no injected
 * members, so their injectors delegate here.
 */
public final class BaseFragment_MembersInjector<T extends MVPPresenter>
    implements MembersInjector<BaseFragment<T>> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<T> mPresenterProvider;

  public BaseFragment_MembersInjector(
      MembersInjector<Fragment> supertypeInjector, Provider<T> mPresenterProvider) {
    // Checked only when JVM assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members first, then the presenter from the provider.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <T extends MVPPresenter> MembersInjector<BaseFragment<T>> create(
      MembersInjector<Fragment> supertypeInjector, Provider<T> mPresenterProvider) {
    return new BaseFragment_MembersInjector<T>(supertypeInjector, mPresenterProvider);
  }
}
