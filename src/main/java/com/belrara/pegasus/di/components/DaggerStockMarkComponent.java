/*
 * Wires the stock market screen's object graph. One StockMarkModule supplies a shared
 * IStockMarkModel and three presenters, which reach StockMarkActivity, TimeViewFragment and
 * KChartFragment through their base-class injectors. Builder collects the module, the private
 * constructor runs initialize, and initialize links each provider to the ones built before it. The
 * model and the three module-provided presenters are wrapped in ScopedProvider, so each is created
 * once per component instance and reused by later inject calls. Two components therefore hold
 * separate model and presenter instances.
 */
package com.belrara.pegasus.di.components;

import com.belrara.model.rest.IStockMarkModel;
import com.belrara.pegasus.di.modules.StockMarkModule;
import com.belrara.pegasus.di.modules.StockMarkModule_ProvideStockKChartPresenterFactory;
import com.belrara.pegasus.di.modules.StockMarkModule_ProvideStockMarkModelFactory;
import com.belrara.pegasus.di.modules.StockMarkModule_ProvideStockMarkPresenterFactory;
import com.belrara.pegasus.di.modules.StockMarkModule_ProvideStockTimePresenterFactory;
import com.belrara.pegasus.mvp.presenters.IStockKChartPresenter;
import com.belrara.pegasus.mvp.presenters.IStockMarkPresenter;
import com.belrara.pegasus.mvp.presenters.IStockTimePresenter;
import com.belrara.pegasus.mvp.presenters.impl.StockKChartPresenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.StockKChartPresenterImpl_Factory;
import com.belrara.pegasus.mvp.presenters.impl.StockKChartPresenterImpl_MembersInjector;
import com.belrara.pegasus.mvp.presenters.impl.StockMarkPresenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.StockMarkPresenterImpl_Factory;
import com.belrara.pegasus.mvp.presenters.impl.StockMarkPresenterImpl_MembersInjector;
import com.belrara.pegasus.mvp.presenters.impl.StockTimePresenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.StockTimePresenterImpl_Factory;
import com.belrara.pegasus.mvp.presenters.impl.StockTimePresenterImpl_MembersInjector;
import com.belrara.pegasus.views.activities.BaseActivity;
import com.belrara.pegasus.views.activities.BaseActivity_MembersInjector;
import com.belrara.pegasus.views.activities.StockMarkActivity;
import com.belrara.pegasus.views.fragments.BaseFragment;
import com.belrara.pegasus.views.fragments.BaseFragment_MembersInjector;
import com.belrara.pegasus.views.fragments.KChartFragment;
import com.belrara.pegasus.views.fragments.TimeViewFragment;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerStockMarkComponent implements StockMarkComponent {
  /**
   * Assigned once in initialize; the inject methods only read them.
   */
  private Provider<IStockMarkModel> provideStockMarkModelProvider;
  private MembersInjector<StockMarkPresenterImpl> stockMarkPresenterImplMembersInjector;
  private Provider<StockMarkPresenterImpl> stockMarkPresenterImplProvider;
  private Provider<IStockMarkPresenter> provideStockMarkPresenterProvider;
  private MembersInjector<BaseActivity<IStockMarkPresenter>> baseActivityMembersInjector;
  private MembersInjector<StockMarkActivity> stockMarkActivityMembersInjector;
  private MembersInjector<StockTimePresenterImpl> stockTimePresenterImplMembersInjector;
  private Provider<StockTimePresenterImpl> stockTimePresenterImplProvider;
  private Provider<IStockTimePresenter> provideStockTimePresenterProvider;
  private MembersInjector<BaseFragment<IStockTimePresenter>> baseFragmentMembersInjector;
  private MembersInjector<TimeViewFragment> timeViewFragmentMembersInjector;
  private MembersInjector<StockKChartPresenterImpl> stockKChartPresenterImplMembersInjector;
  private Provider<StockKChartPresenterImpl> stockKChartPresenterImplProvider;
  private Provider<IStockKChartPresenter> provideStockKChartPresenterProvider;
  private MembersInjector<BaseFragment<IStockKChartPresenter>> baseFragmentMembersInjector1;
  private MembersInjector<KChartFragment> kChartFragmentMembersInjector;

  /**
   * The assert only runs when assertions are enabled; build() is the only caller and passes its
   * own Builder.
   */
  private DaggerStockMarkComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(), so a default-constructed StockMarkModule is used.
   */
  public static StockMarkComponent create() {
    return builder().build();
  }

  /**
   * Each statement captures provider fields assigned above it, so this order is a dependency
   * order: moving a line up would hand a null provider to a factory.
   */
  private void initialize(final Builder builder) {

    // Cached by ScopedProvider, so all three presenters built by this component share one
    // IStockMarkModel instance.
    this.provideStockMarkModelProvider =
        ScopedProvider.create(
            StockMarkModule_ProvideStockMarkModelFactory.create(builder.stockMarkModule));

    // noOp means the presenter's superclass contributes no injected members; only the model
    // provider is wired in.
    this.stockMarkPresenterImplMembersInjector =
        StockMarkPresenterImpl_MembersInjector.create(
            MembersInjectors.noOp(),
            provideStockMarkModelProvider);

    // Unscoped: each get() constructs a new StockMarkPresenterImpl and runs the members injector
    // on it.
    this.stockMarkPresenterImplProvider =
        StockMarkPresenterImpl_Factory.create(stockMarkPresenterImplMembersInjector);

    // ScopedProvider keeps the first presenter the module method returns, so every inject call on
    // this component gets the same IStockMarkPresenter.
    this.provideStockMarkPresenterProvider =
        ScopedProvider.create(
            StockMarkModule_ProvideStockMarkPresenterFactory.create(
                builder.stockMarkModule, stockMarkPresenterImplProvider));

    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideStockMarkPresenterProvider);

    // delegatingTo reuses the BaseActivity injector unchanged, so injecting a StockMarkActivity
    // fills only the members that injector covers.
    this.stockMarkActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector);

    this.stockTimePresenterImplMembersInjector =
        StockTimePresenterImpl_MembersInjector.create(
            MembersInjectors.noOp(), provideStockMarkModelProvider);

    this.stockTimePresenterImplProvider =
        StockTimePresenterImpl_Factory.create(stockTimePresenterImplMembersInjector);

    // Example: injecting two TimeViewFragment instances through one component gives both the same
    // IStockTimePresenter.
    this.provideStockTimePresenterProvider =
        ScopedProvider.create(
            StockMarkModule_ProvideStockTimePresenterFactory.create(
                builder.stockMarkModule, stockTimePresenterImplProvider));

    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideStockTimePresenterProvider);

    // Typed for TimeViewFragment but runs only the BaseFragment injector for the time presenter.
    this.timeViewFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentMembersInjector);

    this.stockKChartPresenterImplMembersInjector =
        StockKChartPresenterImpl_MembersInjector.create(
            MembersInjectors.noOp(), provideStockMarkModelProvider);

    this.stockKChartPresenterImplProvider =
        StockKChartPresenterImpl_Factory.create(stockKChartPresenterImplMembersInjector);

    this.provideStockKChartPresenterProvider =
        ScopedProvider.create(
            StockMarkModule_ProvideStockKChartPresenterFactory.create(
                builder.stockMarkModule, stockKChartPresenterImplProvider));

    // A separate BaseFragment injector is needed because the type argument differs: this one
    // supplies IStockKChartPresenter, the earlier one IStockTimePresenter.
    this.baseFragmentMembersInjector1 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideStockKChartPresenterProvider);

    this.kChartFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentMembersInjector1);
  }

  /**
   * The overload is chosen by the argument's static type.
   */
  @Override
  public void inject(StockMarkActivity stockMarkActivity) {
    stockMarkActivityMembersInjector.injectMembers(stockMarkActivity);
  }

  @Override
  public void inject(TimeViewFragment timeViewFragment) {
    timeViewFragmentMembersInjector.injectMembers(timeViewFragment);
  }

  @Override
  public void inject(KChartFragment kChartFragment) {
    kChartFragmentMembersInjector.injectMembers(kChartFragment);
  }

  public static final class Builder {
    private StockMarkModule stockMarkModule;

    private Builder() {}

    /**
     * An unset module is replaced by new StockMarkModule() before the builder is passed to the
     * constructor.
     */
    public StockMarkComponent build() {
      if (stockMarkModule == null) {
        this.stockMarkModule = new StockMarkModule();
      }
      return new DaggerStockMarkComponent(this);
    }

    /**
     * A null module fails immediately with NullPointerException instead of falling back to the
     * default in build().
     */
    public Builder stockMarkModule(StockMarkModule stockMarkModule) {
      if (stockMarkModule == null) {
        throw new NullPointerException("stockMarkModule");
      }
      this.stockMarkModule = stockMarkModule;
      return this;
    }
  }
}
