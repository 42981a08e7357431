/*
 * Builds a Dagger graph that injects a RechargeActivity with an IRechargePresenter. initialize
 * links the pieces so that a scoped IRechargeModel reaches the presenter through its members
 * injector. The presenter factory uses that injector, and the module wraps its output as a scoped
 * IRechargePresenter. The BaseActivity injector then sets that presenter on the activity, and
 * RechargeActivity's own injector only forwards to it. Each component caches one model and one
 * presenter, and build falls back to a new RechargeModule.
 */
package com.belrara.pegasus.di.components;

import com.belrara.model.rest.IRechargeModel;
import com.belrara.pegasus.di.modules.RechargeModule;
import com.belrara.pegasus.di.modules.RechargeModule_ProvideRechargeModleFactory;
import com.belrara.pegasus.di.modules.RechargeModule_ProvideRechargePresenterFactory;
import com.belrara.pegasus.mvp.presenters.IRechargePresenter;
import com.belrara.pegasus.mvp.presenters.impl.RechargePresenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.RechargePresenterImpl_Factory;
import com.belrara.pegasus.mvp.presenters.impl.RechargePresenterImpl_MembersInjector;
import com.belrara.pegasus.views.activities.BaseActivity;
import com.belrara.pegasus.views.activities.BaseActivity_MembersInjector;
import com.belrara.pegasus.views.activities.RechargeActivity;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerRechargeComponent implements RechargeComponent {
  private Provider<IRechargeModel> provideRechargeModleProvider;

  private MembersInjector<RechargePresenterImpl> rechargePresenterImplMembersInjector;

  private Provider<RechargePresenterImpl> rechargePresenterImplProvider;

  private Provider<IRechargePresenter> provideRechargePresenterProvider;

  private MembersInjector<BaseActivity<IRechargePresenter>> baseActivityMembersInjector;

  private MembersInjector<RechargeActivity> rechargeActivityMembersInjector;

  private DaggerRechargeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static RechargeComponent create() {
    return builder().build();
  }

  /**
   * The statements must stay in this order. Moving one above the field it reads would hand a null
   * provider to a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The model is created lazily on the first get and then reused for the lifetime of this
    // component.
    this.provideRechargeModleProvider = ScopedProvider.create(RechargeModule_ProvideRechargeModleFactory
        .create(builder.rechargeModule));

    this.rechargePresenterImplMembersInjector =
        RechargePresenterImpl_MembersInjector.create(MembersInjectors.noOp(),
            provideRechargeModleProvider);

    this.rechargePresenterImplProvider = RechargePresenterImpl_Factory.create(rechargePresenterImplMembersInjector);

    this.provideRechargePresenterProvider = ScopedProvider.create(RechargeModule_ProvideRechargePresenterFactory
        .create(builder.rechargeModule, rechargePresenterImplProvider));

    // BaseActivity is the class that receives the presenter. Its noOp argument stands for the
    // supertypes above it, which have nothing injected.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideRechargePresenterProvider);

    // RechargeActivity declares no injected members of its own, so injection is fully handled by
    // the BaseActivity injector.
    this.rechargeActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector);
  }

  @Override
  public void inject(RechargeActivity rechargeActivity) {
    rechargeActivityMembersInjector.injectMembers(rechargeActivity);
  }

  public static final class Builder {
    private RechargeModule rechargeModule;

    private Builder() {}

    /**
     * When no module was set, a default RechargeModule is created here, so create() needs no
     * arguments.
     */
    public RechargeComponent build() {
      if (rechargeModule == null) {
        this.rechargeModule = new RechargeModule();
      }
      return new DaggerRechargeComponent(this);
    }

    public Builder rechargeModule(RechargeModule rechargeModule) {
      if (rechargeModule == null) {
        throw new NullPointerException("rechargeModule");
      }
      this.rechargeModule = rechargeModule;
      return this;
    }
  }
}
