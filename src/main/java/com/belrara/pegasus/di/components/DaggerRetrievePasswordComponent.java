/*
 * Assembles a Dagger graph that injects a RetrievePasswordActivity with an
 * IRetrievePasswordPresenter backed by RetrievePasswordPresentImpl. initialize builds the pieces
 * in order: a scoped IRetrievePasswordModel provider, the presenter's members injector that
 * consumes it, the presenter factory, and the module's scoped presenter provider. Three injectors
 * follow, with the activity's forwarding to BaseFragmentActivity's, which forwards to
 * BaseActivity's, where the presenter is set. Scoping gives each component exactly one model and
 * one presenter, shared by every activity it injects. The builder supplies a default
 * RetrievePasswordModule when none is set.
 */
package com.belrara.pegasus.di.components;

import com.belrara.model.rest.IRetrievePasswordModel;
import com.belrara.pegasus.di.modules.RetrievePasswordModule;
import com.belrara.pegasus.di.modules.RetrievePasswordModule_ProvideRetrievePasswordModelFactory;
import com.belrara.pegasus.di.modules.RetrievePasswordModule_ProvideRetrievePasswordPresenterFactory;
import com.belrara.pegasus.mvp.presenters.IRetrievePasswordPresenter;
import com.belrara.pegasus.mvp.presenters.impl.RetrievePasswordPresentImpl;
import com.belrara.pegasus.mvp.presenters.impl.RetrievePasswordPresentImpl_Factory;
import com.belrara.pegasus.mvp.presenters.impl.RetrievePasswordPresentImpl_MembersInjector;
import com.belrara.pegasus.views.activities.BaseActivity;
import com.belrara.pegasus.views.activities.BaseActivity_MembersInjector;
import com.belrara.pegasus.views.activities.BaseFragmentActivity;
import com.belrara.pegasus.views.activities.RetrievePasswordActivity;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerRetrievePasswordComponent implements RetrievePasswordComponent {
  private Provider<IRetrievePasswordModel> provideRetrievePasswordModelProvider;

  private MembersInjector<RetrievePasswordPresentImpl> retrievePasswordPresentImplMembersInjector;

  private Provider<RetrievePasswordPresentImpl> retrievePasswordPresentImplProvider;

  private Provider<IRetrievePasswordPresenter> provideRetrievePasswordPresenterProvider;

  private MembersInjector<BaseActivity<IRetrievePasswordPresenter>> baseActivityMembersInjector;

  private MembersInjector<BaseFragmentActivity<IRetrievePasswordPresenter>> baseFragmentActivityMembersInjector;

  private MembersInjector<RetrievePasswordActivity> retrievePasswordActivityMembersInjector;

  /**
   * The assert runs only with assertions enabled. In practice the builder is never null, because
   * Builder.build is the sole caller.
   */
  private DaggerRetrievePasswordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static RetrievePasswordComponent create() {
    return builder().build();
  }

  /**
   * Every field here depends on the one assigned before it. Reordering would pass a not-yet-set,
   * null provider into a factory or injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // ScopedProvider defers the module call until the first get, then returns the cached model on
    // every later call.
    this.provideRetrievePasswordModelProvider = ScopedProvider.create(RetrievePasswordModule_ProvideRetrievePasswordModelFactory
        .create(builder.retrievePasswordModule));

    // noOp covers the presenter's supertype, which injects nothing. The model provider supplies
    // RetrievePasswordPresentImpl's own injected member.
    this.retrievePasswordPresentImplMembersInjector =
        RetrievePasswordPresentImpl_MembersInjector.create(MembersInjectors.noOp(),
            provideRetrievePasswordModelProvider);

    // The factory builds a new RetrievePasswordPresentImpl on each get and runs the members
    // injector on it. The scoped wrapper below limits this to one call per component.
    this.retrievePasswordPresentImplProvider = RetrievePasswordPresentImpl_Factory.create(retrievePasswordPresentImplMembersInjector);

    this.provideRetrievePasswordPresenterProvider = ScopedProvider.create(RetrievePasswordModule_ProvideRetrievePasswordPresenterFactory
        .create(builder.retrievePasswordModule, retrievePasswordPresentImplProvider));

    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideRetrievePasswordPresenterProvider);

    // BaseFragmentActivity has nothing of its own to inject, so its injector defers entirely to
    // the BaseActivity one.
    this.baseFragmentActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector);

    this.retrievePasswordActivityMembersInjector = MembersInjectors.delegatingTo(baseFragmentActivityMembersInjector);
  }

  /**
   * Injects the activity through the forwarding chain. Repeated calls with different activities
   * all receive the same cached presenter.
   */
  @Override
  public void inject(RetrievePasswordActivity retrievePasswordActivity) {
    retrievePasswordActivityMembersInjector.injectMembers(retrievePasswordActivity);
  }

  public static final class Builder {
    private RetrievePasswordModule retrievePasswordModule;

    private Builder() {}

    /**
     * Repeated build calls reuse the module stored on the first call, but each new component
     * creates fresh scoped providers.
     */
    public RetrievePasswordComponent build() {
      if (retrievePasswordModule == null) {
        this.retrievePasswordModule = new RetrievePasswordModule();
      }
      return new DaggerRetrievePasswordComponent(this);
    }

    /**
     * Null throws here instead of falling back to the default module in build.
     */
    public Builder retrievePasswordModule(RetrievePasswordModule retrievePasswordModule) {
      if (retrievePasswordModule == null) {
        throw new NullPointerException("retrievePasswordModule");
      }
      this.retrievePasswordModule = retrievePasswordModule;
      return this;
    }
  }
}
