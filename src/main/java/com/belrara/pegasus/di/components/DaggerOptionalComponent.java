/*
 * Wires a Dagger graph that injects a MyOptionalFragment with an IOptionalPresenter. A scoped
 * IOptionalModel provider is passed into the presenter's members injector. The presenter factory
 * uses that injector, and the module turns the factory's result into a scoped IOptionalPresenter.
 * The BaseFragment injector places that presenter on the fragment. One component therefore hands
 * the same presenter to every fragment it injects, and a builder supplies a default OptionalModule
 * when none is given.
 */
package com.belrara.pegasus.di.components;

import com.belrara.model.rest.IOptionalModel;
import com.belrara.pegasus.di.modules.OptionalModule;
import com.belrara.pegasus.di.modules.OptionalModule_ProvideOptionalModelFactory;
import com.belrara.pegasus.di.modules.OptionalModule_ProvideOptionalPresenterFactory;
import com.belrara.pegasus.mvp.presenters.IOptionalPresenter;
import com.belrara.pegasus.mvp.presenters.impl.OptionalPresenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.OptionalPresenterImpl_Factory;
import com.belrara.pegasus.mvp.presenters.impl.OptionalPresenterImpl_MembersInjector;
import com.belrara.pegasus.views.fragments.BaseFragment;
import com.belrara.pegasus.views.fragments.BaseFragment_MembersInjector;
import com.belrara.pegasus.views.fragments.MyOptionalFragment;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerOptionalComponent implements OptionalComponent {
  private Provider<IOptionalModel> provideOptionalModelProvider;

  private MembersInjector<OptionalPresenterImpl> optionalPresenterImplMembersInjector;

  private Provider<OptionalPresenterImpl> optionalPresenterImplProvider;

  private Provider<IOptionalPresenter> provideOptionalPresenterProvider;

  private MembersInjector<BaseFragment<IOptionalPresenter>> baseFragmentMembersInjector;

  private MembersInjector<MyOptionalFragment> myOptionalFragmentMembersInjector;

  private DaggerOptionalComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static OptionalComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // ScopedProvider calls the module factory only on the first get and returns that same
    // IOptionalModel afterwards, so every presenter built here shares one model.
    this.provideOptionalModelProvider = ScopedProvider.create(OptionalModule_ProvideOptionalModelFactory
        .create(builder.optionalModule));

    // The no-op injector stands for the presenter's supertype, which has nothing to inject. The
    // model provider fills the presenter's own injected member.
    this.optionalPresenterImplMembersInjector =
        OptionalPresenterImpl_MembersInjector.create(MembersInjectors.noOp(),
            provideOptionalModelProvider);

    // This provider is unscoped, so each get builds a fresh OptionalPresenterImpl. The scoped
    // wrapper below calls it only once.
    this.optionalPresenterImplProvider = OptionalPresenterImpl_Factory.create(optionalPresenterImplMembersInjector);

    this.provideOptionalPresenterProvider = ScopedProvider.create(OptionalModule_ProvideOptionalPresenterFactory
        .create(builder.optionalModule, optionalPresenterImplProvider));

    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideOptionalPresenterProvider);

    this.myOptionalFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector);
  }

  /**
   * Every fragment passed here receives the same cached IOptionalPresenter, because its provider
   * is scoped to this component.
   */
  @Override
  public void inject(MyOptionalFragment optionalFragment) {
    myOptionalFragmentMembersInjector.injectMembers(optionalFragment);
  }

  public static final class Builder {
    private OptionalModule optionalModule;

    private Builder() {}

    public OptionalComponent build() {
      if (optionalModule == null) {
        this.optionalModule = new OptionalModule();
      }
      return new DaggerOptionalComponent(this);
    }

    /**
     * A null argument throws here instead of falling back to the default OptionalModule that build
     * would otherwise create.
     */
    public Builder optionalModule(OptionalModule optionalModule) {
      if (optionalModule == null) {
        throw new NullPointerException("optionalModule");
      }
      this.optionalModule = optionalModule;
      return this;
    }
  }
}
