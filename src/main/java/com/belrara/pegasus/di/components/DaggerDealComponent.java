/*
 * Assembles a Dagger object graph that supplies a DealFragment with a deal presenter. initialize
 * wires the providers in dependency order: a scoped model provider feeds the presenter's members
 * injector, which feeds the presenter factory, which the module wraps as a scoped IDealPresenter.
 * The BaseFragment injector then sets that presenter on the fragment. Because both model and
 * presenter are scoped, every fragment injected through one component shares a single presenter
 * and model. Components come from builder() or create(), and a missing module is replaced by a
 * default DealModule.
 */
package com.belrara.pegasus.di.components;

import com.belrara.model.rest.IDealModel;
import com.belrara.pegasus.di.modules.DealModule;
import com.belrara.pegasus.di.modules.DealModule_ProvideDealModelFactory;
import com.belrara.pegasus.di.modules.DealModule_ProvideDealPresenterFactory;
import com.belrara.pegasus.mvp.presenters.IDealPresenter;
import com.belrara.pegasus.mvp.presenters.impl.DealPresenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.DealPresenterImpl_Factory;
import com.belrara.pegasus.mvp.presenters.impl.DealPresenterImpl_MembersInjector;
import com.belrara.pegasus.views.fragments.BaseFragment;
import com.belrara.pegasus.views.fragments.BaseFragment_MembersInjector;
import com.belrara.pegasus.views.fragments.DealFragment;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerDealComponent implements DealComponent {
  private Provider<IDealModel> provideDealModelProvider;

  private MembersInjector<DealPresenterImpl> dealPresenterImplMembersInjector;

  private Provider<DealPresenterImpl> dealPresenterImplProvider;

  private Provider<IDealPresenter> provideDealPresenterProvider;

  private MembersInjector<BaseFragment<IDealPresenter>> baseFragmentMembersInjector;

  private MembersInjector<DealFragment> dealFragmentMembersInjector;

  /**
   * The assert runs only when assertions are enabled. Only Builder.build calls this constructor,
   * and it always passes itself.
   */
  private DaggerDealComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static DealComponent create() {
    return builder().build();
  }

  /**
   * Each assignment reads a field set just before it, so the order is fixed: model provider,
   * presenter members injector, presenter factory, scoped presenter, then the fragment injectors.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideDealModelProvider = ScopedProvider.create(DealModule_ProvideDealModelFactory.create(builder.dealModule));

    this.dealPresenterImplMembersInjector =
        DealPresenterImpl_MembersInjector.create(MembersInjectors.noOp(), provideDealModelProvider);

    this.dealPresenterImplProvider = DealPresenterImpl_Factory.create(dealPresenterImplMembersInjector);

    this.provideDealPresenterProvider = ScopedProvider.create(DealModule_ProvideDealPresenterFactory
        .create(builder.dealModule, dealPresenterImplProvider));

    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideDealPresenterProvider);

    // DealFragment adds no injected members of its own, so its injector just forwards to the
    // BaseFragment injector.
    this.dealFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector);
  }

  @Override
  public void inject(DealFragment dealFragment) {
    dealFragmentMembersInjector.injectMembers(dealFragment);
  }

  public static final class Builder {
    private DealModule dealModule;

    private Builder() {}

    /**
     * Calling build twice reuses the module stored by the first call, but each component gets its
     * own scoped providers and therefore its own presenter.
     */
    public DealComponent build() {
      if (dealModule == null) {
        this.dealModule = new DealModule();
      }
      return new DaggerDealComponent(this);
    }

    public Builder dealModule(DealModule dealModule) {
      if (dealModule == null) {
        throw new NullPointerException("dealModule");
      }
      this.dealModule = dealModule;
      return this;
    }
  }
}
