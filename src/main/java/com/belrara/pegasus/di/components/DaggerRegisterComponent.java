/*
 * Wires a Dagger graph that supplies a RegisterActivity with an IRegisterPresenter. A scoped
 * IRegisterModel is passed to the presenter's members injector, and the presenter factory uses
 * that injector. The module then exposes the factory's result as a scoped IRegisterPresenter.
 * Injection runs through three levels: RegisterActivity forwards to BaseFragmentActivity, which
 * forwards to BaseActivity, the only level that sets the presenter. All activities injected by one
 * component share one presenter and one model.
 */
package com.belrara.pegasus.di.components;

import com.belrara.model.rest.IRegisterModel;
import com.belrara.pegasus.di.modules.RegisterModule;
import com.belrara.pegasus.di.modules.RegisterModule_ProvideRegisterModelFactory;
import com.belrara.pegasus.di.modules.RegisterModule_ProvideRegisterPresenterFactory;
import com.belrara.pegasus.mvp.presenters.IRegisterPresenter;
import com.belrara.pegasus.mvp.presenters.impl.RegisterPresenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.RegisterPresenterImpl_Factory;
import com.belrara.pegasus.mvp.presenters.impl.RegisterPresenterImpl_MembersInjector;
import com.belrara.pegasus.views.activities.BaseActivity;
import com.belrara.pegasus.views.activities.BaseActivity_MembersInjector;
import com.belrara.pegasus.views.activities.BaseFragmentActivity;
import com.belrara.pegasus.views.activities.RegisterActivity;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerRegisterComponent implements RegisterComponent {
  private Provider<IRegisterModel> provideRegisterModelProvider;

  private MembersInjector<RegisterPresenterImpl> registerPresenterImplMembersInjector;

  private Provider<RegisterPresenterImpl> registerPresenterImplProvider;

  private Provider<IRegisterPresenter> provideRegisterPresenterProvider;

  private MembersInjector<BaseActivity<IRegisterPresenter>> baseActivityMembersInjector;

  private MembersInjector<BaseFragmentActivity<IRegisterPresenter>> baseFragmentActivityMembersInjector;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private DaggerRegisterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static RegisterComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Scoped, so RegisterModule's model method runs at most once per component, on the first
    // request.
    this.provideRegisterModelProvider = ScopedProvider.create(RegisterModule_ProvideRegisterModelFactory
        .create(builder.registerModule));

    this.registerPresenterImplMembersInjector =
        RegisterPresenterImpl_MembersInjector.create(MembersInjectors.noOp(),
            provideRegisterModelProvider);

    this.registerPresenterImplProvider = RegisterPresenterImpl_Factory.create(registerPresenterImplMembersInjector);

    // The module method receives the unscoped presenter factory. Because the result is scoped,
    // that factory is reached only once per component.
    this.provideRegisterPresenterProvider = ScopedProvider.create(RegisterModule_ProvideRegisterPresenterFactory
        .create(builder.registerModule, registerPresenterImplProvider));

    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideRegisterPresenterProvider);

    // BaseFragmentActivity adds no injected members beyond BaseActivity's, so its injector only
    // forwards to the BaseActivity injector.
    this.baseFragmentActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector);

    // RegisterActivity forwards to the BaseFragmentActivity injector, which keeps the chain in
    // class-hierarchy order.
    this.registerActivityMembersInjector = MembersInjectors.delegatingTo(baseFragmentActivityMembersInjector);
  }

  /**
   * Calls into the three-level forwarding chain. The actual presenter assignment happens in the
   * BaseActivity injector.
   */
  @Override
  public void inject(RegisterActivity activity) {
    registerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RegisterModule registerModule;

    private Builder() {}

    public RegisterComponent build() {
      if (registerModule == null) {
        this.registerModule = new RegisterModule();
      }
      return new DaggerRegisterComponent(this);
    }

    /**
     * A null argument throws immediately rather than letting build substitute a default
     * RegisterModule. The builder is returned so calls can be chained.
     */
    public Builder registerModule(RegisterModule registerModule) {
      if (registerModule == null) {
        throw new NullPointerException("registerModule");
      }
      this.registerModule = registerModule;
      return this;
    }
  }
}
