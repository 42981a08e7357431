/*
 * Connects each activity and fragment type listed in the inject methods to a presenter, and each
 * presenter to a model, by building a chain of Dagger providers and members injectors once, when
 * the component is built. Builder collects optional module instances and fills any missing ones
 * with no-argument defaults. It then hands itself to the private constructor, which runs
 * initialize and then initialize1 to assign the fields in dependency order. Each inject method
 * forwards the view to its injector, which draws its presenter from a scoped provider. Within one
 * component each model and presenter is created once, and the stock-market model is shared by
 * three presenters.
 */
package com.belrara.pegasus.di.components;

import com.belrara.model.rest.IAccountModel;
import com.belrara.model.rest.IBuyStockModel;
import com.belrara.model.rest.IDealModel;
import com.belrara.model.rest.IEditOptionalModel;
import com.belrara.model.rest.IFeedbackModel;
import com.belrara.model.rest.ILoginModel;
import com.belrara.model.rest.IMessageCenterModel;
import com.belrara.model.rest.IMessageDetailModel;
import com.belrara.model.rest.IMessageListModel;
import com.belrara.model.rest.IModifyPasswordModel;
import com.belrara.model.rest.IOptionalModel;
import com.belrara.model.rest.IProfileModel;
import com.belrara.model.rest.IRechargeModel;
import com.belrara.model.rest.IRegisterModel;
import com.belrara.model.rest.IRetrievePasswordModel;
import com.belrara.model.rest.ISearchStockModel;
import com.belrara.model.rest.ISellStockModel;
import com.belrara.model.rest.ISpeedySellStockModel;
import com.belrara.model.rest.IStockMarkModel;
import com.belrara.pegasus.di.modules.AccountModule;
import com.belrara.pegasus.di.modules.AccountModule_ProvideAccountModleFactory;
import com.belrara.pegasus.di.modules.AccountModule_ProvideAccountPresenterFactory;
import com.belrara.pegasus.di.modules.DealModule;
import com.belrara.pegasus.di.modules.DealModule_ProvideDealModelFactory;
import com.belrara.pegasus.di.modules.DealModule_ProvideDealPresenterFactory;
import com.belrara.pegasus.di.modules.EditOptionalModule;
import com.belrara.pegasus.di.modules.EditOptionalModule_ProvideEditOptionalModelFactory;
import com.belrara.pegasus.di.modules.EditOptionalModule_ProvideEditOptionalPresenterFactory;
import com.belrara.pegasus.di.modules.FeedbackModule;
import com.belrara.pegasus.di.modules.FeedbackModule_ProvideFeedbackModelFactory;
import com.belrara.pegasus.di.modules.FeedbackModule_ProvideFeedbackPresenterFactory;
import com.belrara.pegasus.di.modules.IBuyStockModule;
import com.belrara.pegasus.di.modules.IBuyStockModule_ProvideBuyStockModelFactory;
import com.belrara.pegasus.di.modules.IBuyStockModule_ProvideBuyStockPresenterFactory;
import com.belrara.pegasus.di.modules.ISellStockModule;
import com.belrara.pegasus.di.modules.ISellStockModule_ProvideSellStockModelFactory;
import com.belrara.pegasus.di.modules.ISellStockModule_ProvideSellStockPresenterFactory;
import com.belrara.pegasus.di.modules.LoginModule;
import com.belrara.pegasus.di.modules.LoginModule_ProvideLoginModelFactory;
import com.belrara.pegasus.di.modules.LoginModule_ProvideLoginPresenterFactory;
import com.belrara.pegasus.di.modules.MessageCenterModule;
import com.belrara.pegasus.di.modules.MessageCenterModule_ProvideMessageCenterModelFactory;
import com.belrara.pegasus.di.modules.MessageCenterModule_ProvideMessageCenterPresenterFactory;
import com.belrara.pegasus.di.modules.MessageDetailModule;
import com.belrara.pegasus.di.modules.MessageDetailModule_ProvideMessageDetailModelFactory;
import com.belrara.pegasus.di.modules.MessageDetailModule_ProvideMessageDetailPresenterFactory;
import com.belrara.pegasus.di.modules.MessageListModule;
import com.belrara.pegasus.di.modules.MessageListModule_ProvideMessageListModleFactory;
import com.belrara.pegasus.di.modules.MessageListModule_ProvideMessageListPresenterFactory;
import com.belrara.pegasus.di.modules.ModifyPasswordModule;
import com.belrara.pegasus.di.modules.ModifyPasswordModule_ProvideModifyPasswordModelFactory;
import com.belrara.pegasus.di.modules.ModifyPasswordModule_ProvideModifyPasswordPresenterFactory;
import com.belrara.pegasus.di.modules.OptionalModule;
import com.belrara.pegasus.di.modules.OptionalModule_ProvideOptionalModelFactory;
import com.belrara.pegasus.di.modules.OptionalModule_ProvideOptionalPresenterFactory;
import com.belrara.pegasus.di.modules.ProfileModule;
import com.belrara.pegasus.di.modules.ProfileModule_ProvideProfileModleFactory;
import com.belrara.pegasus.di.modules.ProfileModule_ProvideProfilePresenterFactory;
import com.belrara.pegasus.di.modules.RechargeModule;
import com.belrara.pegasus.di.modules.RechargeModule_ProvideRechargeModleFactory;
import com.belrara.pegasus.di.modules.RechargeModule_ProvideRechargePresenterFactory;
import com.belrara.pegasus.di.modules.RegisterModule;
import com.belrara.pegasus.di.modules.RegisterModule_ProvideRegisterModelFactory;
import com.belrara.pegasus.di.modules.RegisterModule_ProvideRegisterPresenterFactory;
import com.belrara.pegasus.di.modules.RetrievePasswordModule;
import com.belrara.pegasus.di.modules.RetrievePasswordModule_ProvideRetrievePasswordModelFactory;
import com.belrara.pegasus.di.modules.RetrievePasswordModule_ProvideRetrievePasswordPresenterFactory;
import com.belrara.pegasus.di.modules.SearchStockModule;
import com.belrara.pegasus.di.modules.SearchStockModule_ProvideSearchStockModelFactory;
import com.belrara.pegasus.di.modules.SearchStockModule_ProvideSearchStockPresenterFactory;
import com.belrara.pegasus.di.modules.SpeedySellStockModule;
import com.belrara.pegasus.di.modules.SpeedySellStockModule_ProvideSpeedySellStockModelFactory;
import com.belrara.pegasus.di.modules.SpeedySellStockModule_ProvideSpeedySellStockPresenterFactory;
import com.belrara.pegasus.di.modules.StockMarkModule;
import com.belrara.pegasus.di.modules.StockMarkModule_ProvideStockKChartPresenterFactory;
import com.belrara.pegasus.di.modules.StockMarkModule_ProvideStockMarkModelFactory;
import com.belrara.pegasus.di.modules.StockMarkModule_ProvideStockMarkPresenterFactory;
import com.belrara.pegasus.di.modules.StockMarkModule_ProvideStockTimePresenterFactory;
import com.belrara.pegasus.di.modules.WebViewMoudule;
import com.belrara.pegasus.di.modules.WebViewMoudule_ProvideWebViewPerserterFactory;
import com.belrara.pegasus.mvp.presenters.IAccountPresenter;
import com.belrara.pegasus.mvp.presenters.IBuyStockPresenter;
import com.belrara.pegasus.mvp.presenters.IDealPresenter;
import com.belrara.pegasus.mvp.presenters.IEditOptionalPresenter;
import com.belrara.pegasus.mvp.presenters.IFeedbackPresenter;
import com.belrara.pegasus.mvp.presenters.ILoginPresenter;
import com.belrara.pegasus.mvp.presenters.IMessageCenterPresenter;
import com.belrara.pegasus.mvp.presenters.IMessageDetailPresenter;
import com.belrara.pegasus.mvp.presenters.IMessageListPresenter;
import com.belrara.pegasus.mvp.presenters.IModifyPasswordPresenter;
import com.belrara.pegasus.mvp.presenters.IOptionalPresenter;
import com.belrara.pegasus.mvp.presenters.IProfilePresenter;
import com.belrara.pegasus.mvp.presenters.IRechargePresenter;
import com.belrara.pegasus.mvp.presenters.IRegisterPresenter;
import com.belrara.pegasus.mvp.presenters.IRetrievePasswordPresenter;
import com.belrara.pegasus.mvp.presenters.ISearchPresenter;
import com.belrara.pegasus.mvp.presenters.ISellStockPresenter;
import com.belrara.pegasus.mvp.presenters.ISpeedySellStockPresenter;
import com.belrara.pegasus.mvp.presenters.IStockKChartPresenter;
import com.belrara.pegasus.mvp.presenters.IStockMarkPresenter;
import com.belrara.pegasus.mvp.presenters.IStockTimePresenter;
import com.belrara.pegasus.mvp.presenters.IWebviewPresenter;
import com.belrara.pegasus.mvp.presenters.impl.AccountPresenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.AccountPresenterImpl_Factory;
import com.belrara.pegasus.mvp.presenters.impl.AccountPresenterImpl_MembersInjector;
import com.belrara.pegasus.mvp.presenters.impl.BuyStockPresenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.BuyStockPresenterImpl_Factory;
import com.belrara.pegasus.mvp.presenters.impl.BuyStockPresenterImpl_MembersInjector;
import com.belrara.pegasus.mvp.presenters.impl.DealPresenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.DealPresenterImpl_Factory;
import com.belrara.pegasus.mvp.presenters.impl.DealPresenterImpl_MembersInjector;
import com.belrara.pegasus.mvp.presenters.impl.EditOptionalPresenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.EditOptionalPresenterImpl_Factory;
import com.belrara.pegasus.mvp.presenters.impl.EditOptionalPresenterImpl_MembersInjector;
import com.belrara.pegasus.mvp.presenters.impl.FeedbackPresenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.FeedbackPresenterImpl_Factory;
import com.belrara.pegasus.mvp.presenters.impl.FeedbackPresenterImpl_MembersInjector;
import com.belrara.pegasus.mvp.presenters.impl.LoginPresenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.LoginPresenterImpl_Factory;
import com.belrara.pegasus.mvp.presenters.impl.LoginPresenterImpl_MembersInjector;
import com.belrara.pegasus.mvp.presenters.impl.MessageCenterPresenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.MessageCenterPresenterImpl_Factory;
import com.belrara.pegasus.mvp.presenters.impl.MessageCenterPresenterImpl_MembersInjector;
import com.belrara.pegasus.mvp.presenters.impl.MessageDetailPresenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.MessageDetailPresenterImpl_Factory;
import com.belrara.pegasus.mvp.presenters.impl.MessageDetailPresenterImpl_MembersInjector;
import com.belrara.pegasus.mvp.presenters.impl.MessageListPresenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.MessageListPresenterImpl_Factory;
import com.belrara.pegasus.mvp.presenters.impl.MessageListPresenterImpl_MembersInjector;
import com.belrara.pegasus.mvp.presenters.impl.ModifyPasswordPresenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.ModifyPasswordPresenterImpl_Factory;
import com.belrara.pegasus.mvp.presenters.impl.ModifyPasswordPresenterImpl_MembersInjector;
import com.belrara.pegasus.mvp.presenters.impl.OptionalPresenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.OptionalPresenterImpl_Factory;
import com.belrara.pegasus.mvp.presenters.impl.OptionalPresenterImpl_MembersInjector;
import com.belrara.pegasus.mvp.presenters.impl.ProfilePresenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.ProfilePresenterImpl_Factory;
import com.belrara.pegasus.mvp.presenters.impl.ProfilePresenterImpl_MembersInjector;
import com.belrara.pegasus.mvp.presenters.impl.RechargePresenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.RechargePresenterImpl_Factory;
import com.belrara.pegasus.mvp.presenters.impl.RechargePresenterImpl_MembersInjector;
import com.belrara.pegasus.mvp.presenters.impl.RegisterPresenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.RegisterPresenterImpl_Factory;
import com.belrara.pegasus.mvp.presenters.impl.RegisterPresenterImpl_MembersInjector;
import com.belrara.pegasus.mvp.presenters.impl.RetrievePasswordPresentImpl;
import com.belrara.pegasus.mvp.presenters.impl.RetrievePasswordPresentImpl_Factory;
import com.belrara.pegasus.mvp.presenters.impl.RetrievePasswordPresentImpl_MembersInjector;
import com.belrara.pegasus.mvp.presenters.impl.SearchPresenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.SearchPresenterImpl_Factory;
import com.belrara.pegasus.mvp.presenters.impl.SearchPresenterImpl_MembersInjector;
import com.belrara.pegasus.mvp.presenters.impl.SellStockPresenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.SellStockPresenterImpl_Factory;
import com.belrara.pegasus.mvp.presenters.impl.SellStockPresenterImpl_MembersInjector;
import com.belrara.pegasus.mvp.presenters.impl.SpeedySellStockPresenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.SpeedySellStockPresenterImpl_Factory;
import com.belrara.pegasus.mvp.presenters.impl.SpeedySellStockPresenterImpl_MembersInjector;
import com.belrara.pegasus.mvp.presenters.impl.StockKChartPresenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.StockKChartPresenterImpl_Factory;
import com.belrara.pegasus.mvp.presenters.impl.StockKChartPresenterImpl_MembersInjector;
import com.belrara.pegasus.mvp.presenters.impl.StockMarkPresenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.StockMarkPresenterImpl_Factory;
import com.belrara.pegasus.mvp.presenters.impl.StockMarkPresenterImpl_MembersInjector;
import com.belrara.pegasus.mvp.presenters.impl.StockTimePresenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.StockTimePresenterImpl_Factory;
import com.belrara.pegasus.mvp.presenters.impl.StockTimePresenterImpl_MembersInjector;
import com.belrara.pegasus.mvp.presenters.impl.WebViewPersenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.WebViewPersenterImpl_Factory;
import com.belrara.pegasus.views.activities.AccountActivity;
import com.belrara.pegasus.views.activities.AccountActivity_;
import com.belrara.pegasus.views.activities.BaseActivity;
import com.belrara.pegasus.views.activities.BaseActivity_MembersInjector;
import com.belrara.pegasus.views.activities.BaseFragmentActivity;
import com.belrara.pegasus.views.activities.BuyStockActivity;
import com.belrara.pegasus.views.activities.BuyStockActivity_;
import com.belrara.pegasus.views.activities.EditOptionalActivity;
import com.belrara.pegasus.views.activities.EditOptionalActivity_;
import com.belrara.pegasus.views.activities.FeedbackActivity;
import com.belrara.pegasus.views.activities.FeedbackActivity_;
import com.belrara.pegasus.views.activities.LoginActivity;
import com.belrara.pegasus.views.activities.LoginActivity_;
import com.belrara.pegasus.views.activities.MessageCenterActivity;
import com.belrara.pegasus.views.activities.MessageCenterActivity_;
import com.belrara.pegasus.views.activities.MessageDetailActivity;
import com.belrara.pegasus.views.activities.MessageDetailActivity_;
import com.belrara.pegasus.views.activities.MessageListActivity;
import com.belrara.pegasus.views.activities.MessageListActivity_;
import com.belrara.pegasus.views.activities.ModifyPasswordActivity;
import com.belrara.pegasus.views.activities.ModifyPasswordActivity_;
import com.belrara.pegasus.views.activities.RechargeActivity;
import com.belrara.pegasus.views.activities.RechargeActivity_;
import com.belrara.pegasus.views.activities.RegisterActivity;
import com.belrara.pegasus.views.activities.RetrievePasswordActivity;
import com.belrara.pegasus.views.activities.SearchStockActivity;
import com.belrara.pegasus.views.activities.SearchStockActivity_;
import com.belrara.pegasus.views.activities.SellStockActivity;
import com.belrara.pegasus.views.activities.SellStockActivity_;
import com.belrara.pegasus.views.activities.SpeedySellStockActivity;
import com.belrara.pegasus.views.activities.SpeedySellStockActivity_;
import com.belrara.pegasus.views.activities.StockMarkActivity;
import com.belrara.pegasus.views.activities.StockMarkActivity_;
import com.belrara.pegasus.views.fragments.BaseFragment;
import com.belrara.pegasus.views.fragments.BaseFragment_MembersInjector;
import com.belrara.pegasus.views.fragments.DealFragment;
import com.belrara.pegasus.views.fragments.DealFragment_;
import com.belrara.pegasus.views.fragments.KChartFragment;
import com.belrara.pegasus.views.fragments.KChartFragment_;
import com.belrara.pegasus.views.fragments.MyFragment;
import com.belrara.pegasus.views.fragments.MyFragment_;
import com.belrara.pegasus.views.fragments.MyOptionalFragment;
import com.belrara.pegasus.views.fragments.MyOptionalFragment_;
import com.belrara.pegasus.views.fragments.TimeViewFragment;
import com.belrara.pegasus.views.fragments.TimeViewFragment_;
import com.belrara.pegasus.views.fragments.WebFragment;
import com.belrara.pegasus.views.fragments.WebFragment_;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Holds the object graph as provider and injector fields that are assigned only during
 * construction, so one instance can serve any number of inject calls. ScopedProvider caches per
 * component: two AccountActivity_ objects injected through the same DaggerViewComponent receive
 * the same IAccountPresenter. A second component from another build() call produces separate
 * presenters and models.
 */
public final class DaggerViewComponent implements ViewComponent {
    /**
     * Each feature uses the same run of fields. There is a scoped model provider, then a members
     * injector that puts the model into the presenter implementation, then a factory provider for
     * that implementation. Next come a scoped provider exposing it as the presenter interface and
     * a base view injector fed by that provider. Last are delegating injectors for the concrete
     * view class and its underscore subclass. The account group is the template; later groups
     * differ in their types and in the exceptions noted on their fields.
     */
    private Provider<IAccountModel> provideAccountModleProvider;
    private MembersInjector<AccountPresenterImpl> accountPresenterImplMembersInjector;
    private Provider<AccountPresenterImpl> accountPresenterImplProvider;
    private Provider<IAccountPresenter> provideAccountPresenterProvider;
    /**
     * The suffixes on baseActivityMembersInjector (none, then 1 to 15) only keep the fields apart.
     * Each holds a BaseActivity injector parameterised with a different presenter interface, so
     * they cannot be swapped for one another even though they share a raw type.
     */
    private MembersInjector<BaseActivity<IAccountPresenter>> baseActivityMembersInjector;
    private MembersInjector<AccountActivity> accountActivityMembersInjector;
    private MembersInjector<AccountActivity_> accountActivity_MembersInjector;
    private Provider<IBuyStockModel> provideBuyStockModelProvider;
    private MembersInjector<BuyStockPresenterImpl> buyStockPresenterImplMembersInjector;
    private Provider<BuyStockPresenterImpl> buyStockPresenterImplProvider;
    private Provider<IBuyStockPresenter> provideBuyStockPresenterProvider;
    private MembersInjector<BaseActivity<IBuyStockPresenter>> baseActivityMembersInjector1;
    private MembersInjector<BuyStockActivity> buyStockActivityMembersInjector;
    private MembersInjector<BuyStockActivity_> buyStockActivity_MembersInjector;
    private Provider<IEditOptionalModel> provideEditOptionalModelProvider;
    private MembersInjector<EditOptionalPresenterImpl> editOptionalPresenterImplMembersInjector;
    private Provider<EditOptionalPresenterImpl> editOptionalPresenterImplProvider;
    private Provider<IEditOptionalPresenter> provideEditOptionalPresenterProvider;
    private MembersInjector<BaseActivity<IEditOptionalPresenter>> baseActivityMembersInjector2;
    private MembersInjector<EditOptionalActivity> editOptionalActivityMembersInjector;
    private MembersInjector<EditOptionalActivity_> editOptionalActivity_MembersInjector;
    private Provider<IFeedbackModel> provideFeedbackModelProvider;
    private MembersInjector<FeedbackPresenterImpl> feedbackPresenterImplMembersInjector;
    private Provider<FeedbackPresenterImpl> feedbackPresenterImplProvider;
    private Provider<IFeedbackPresenter> provideFeedbackPresenterProvider;
    private MembersInjector<BaseActivity<IFeedbackPresenter>> baseActivityMembersInjector3;
    private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;
    private MembersInjector<FeedbackActivity_> feedbackActivity_MembersInjector;
    private Provider<ILoginModel> provideLoginModelProvider;
    private MembersInjector<LoginPresenterImpl> loginPresenterImplMembersInjector;
    private Provider<LoginPresenterImpl> loginPresenterImplProvider;
    private Provider<ILoginPresenter> provideLoginPresenterProvider;
    private MembersInjector<BaseActivity<ILoginPresenter>> baseActivityMembersInjector4;
    private MembersInjector<LoginActivity> loginActivityMembersInjector;
    private MembersInjector<LoginActivity_> loginActivity_MembersInjector;
    private Provider<IMessageCenterModel> provideMessageCenterModelProvider;
    private MembersInjector<MessageCenterPresenterImpl> messageCenterPresenterImplMembersInjector;
    private Provider<MessageCenterPresenterImpl> messageCenterPresenterImplProvider;
    private Provider<IMessageCenterPresenter> provideMessageCenterPresenterProvider;
    private MembersInjector<BaseActivity<IMessageCenterPresenter>> baseActivityMembersInjector5;
    private MembersInjector<MessageCenterActivity> messageCenterActivityMembersInjector;
    private MembersInjector<MessageCenterActivity_> messageCenterActivity_MembersInjector;
    private Provider<IMessageDetailModel> provideMessageDetailModelProvider;
    private MembersInjector<MessageDetailPresenterImpl> messageDetailPresenterImplMembersInjector;
    private Provider<MessageDetailPresenterImpl> messageDetailPresenterImplProvider;
    private Provider<IMessageDetailPresenter> provideMessageDetailPresenterProvider;
    private MembersInjector<BaseActivity<IMessageDetailPresenter>> baseActivityMembersInjector6;
    private MembersInjector<MessageDetailActivity> messageDetailActivityMembersInjector;
    private MembersInjector<MessageDetailActivity_> messageDetailActivity_MembersInjector;
    private Provider<IMessageListModel> provideMessageListModleProvider;
    private MembersInjector<MessageListPresenterImpl> messageListPresenterImplMembersInjector;
    private Provider<MessageListPresenterImpl> messageListPresenterImplProvider;
    private Provider<IMessageListPresenter> provideMessageListPresenterProvider;
    private MembersInjector<BaseActivity<IMessageListPresenter>> baseActivityMembersInjector7;
    private MembersInjector<MessageListActivity> messageListActivityMembersInjector;
    private MembersInjector<MessageListActivity_> messageListActivity_MembersInjector;
    private Provider<IModifyPasswordModel> provideModifyPasswordModelProvider;
    private MembersInjector<ModifyPasswordPresenterImpl> modifyPasswordPresenterImplMembersInjector;
    private Provider<ModifyPasswordPresenterImpl> modifyPasswordPresenterImplProvider;
    private Provider<IModifyPasswordPresenter> provideModifyPasswordPresenterProvider;
    private MembersInjector<BaseActivity<IModifyPasswordPresenter>> baseActivityMembersInjector8;
    private MembersInjector<ModifyPasswordActivity> modifyPasswordActivityMembersInjector;
    private MembersInjector<ModifyPasswordActivity_> modifyPasswordActivity_MembersInjector;
    private Provider<IRechargeModel> provideRechargeModleProvider;
    private MembersInjector<RechargePresenterImpl> rechargePresenterImplMembersInjector;
    private Provider<RechargePresenterImpl> rechargePresenterImplProvider;
    private Provider<IRechargePresenter> provideRechargePresenterProvider;
    private MembersInjector<BaseActivity<IRechargePresenter>> baseActivityMembersInjector9;
    private MembersInjector<RechargeActivity> rechargeActivityMembersInjector;
    private MembersInjector<RechargeActivity_> rechargeActivity_MembersInjector;
    private Provider<IRegisterModel> provideRegisterModelProvider;
    private MembersInjector<RegisterPresenterImpl> registerPresenterImplMembersInjector;
    private Provider<RegisterPresenterImpl> registerPresenterImplProvider;
    private Provider<IRegisterPresenter> provideRegisterPresenterProvider;
    private MembersInjector<BaseActivity<IRegisterPresenter>> baseActivityMembersInjector10;
    /**
     * RegisterActivity has no underscore subclass and passes through BaseFragmentActivity, so this
     * chain has a BaseFragmentActivity injector in place of the usual underscore injector. The
     * same shape repeats below for RetrievePasswordActivity, with its fields suffixed 1 or named
     * for that screen.
     */
    private MembersInjector<BaseFragmentActivity<IRegisterPresenter>> baseFragmentActivityMembersInjector;
    private MembersInjector<RegisterActivity> registerActivityMembersInjector;
    private Provider<IRetrievePasswordModel> provideRetrievePasswordModelProvider;
    private MembersInjector<RetrievePasswordPresentImpl> retrievePasswordPresentImplMembersInjector;
    private Provider<RetrievePasswordPresentImpl> retrievePasswordPresentImplProvider;
    private Provider<IRetrievePasswordPresenter> provideRetrievePasswordPresenterProvider;
    private MembersInjector<BaseActivity<IRetrievePasswordPresenter>> baseActivityMembersInjector11;
    private MembersInjector<BaseFragmentActivity<IRetrievePasswordPresenter>> baseFragmentActivityMembersInjector1;
    private MembersInjector<RetrievePasswordActivity> retrievePasswordActivityMembersInjector;
    private Provider<ISellStockModel> provideSellStockModelProvider;
    private MembersInjector<SellStockPresenterImpl> sellStockPresenterImplMembersInjector;
    private Provider<SellStockPresenterImpl> sellStockPresenterImplProvider;
    private Provider<ISellStockPresenter> provideSellStockPresenterProvider;
    private MembersInjector<BaseActivity<ISellStockPresenter>> baseActivityMembersInjector12;
    private MembersInjector<SellStockActivity> sellStockActivityMembersInjector;
    private MembersInjector<SellStockActivity_> sellStockActivity_MembersInjector;
    private Provider<ISpeedySellStockModel> provideSpeedySellStockModelProvider;
    private MembersInjector<SpeedySellStockPresenterImpl> speedySellStockPresenterImplMembersInjector;
    private Provider<SpeedySellStockPresenterImpl> speedySellStockPresenterImplProvider;
    private Provider<ISpeedySellStockPresenter> provideSpeedySellStockPresenterProvider;
    private MembersInjector<BaseActivity<ISpeedySellStockPresenter>> baseActivityMembersInjector13;
    private MembersInjector<SpeedySellStockActivity> speedySellStockActivityMembersInjector;
    private MembersInjector<SpeedySellStockActivity_> speedySellStockActivity_MembersInjector;
    /**
     * This single IStockMarkModel provider is read by the StockMark, StockKChart and StockTime
     * presenter injectors. Within one component all three presenters therefore hold the same model
     * object, and any state kept in it is seen by the market activity and by the chart and time
     * fragments alike.
     */
    private Provider<IStockMarkModel> provideStockMarkModelProvider;
    private MembersInjector<StockMarkPresenterImpl> stockMarkPresenterImplMembersInjector;
    private Provider<StockMarkPresenterImpl> stockMarkPresenterImplProvider;
    private Provider<IStockMarkPresenter> provideStockMarkPresenterProvider;
    private MembersInjector<BaseActivity<IStockMarkPresenter>> baseActivityMembersInjector14;
    private MembersInjector<StockMarkActivity> stockMarkActivityMembersInjector;
    private MembersInjector<StockMarkActivity_> stockMarkActivity_MembersInjector;
    private Provider<IDealModel> provideDealModelProvider;
    private MembersInjector<DealPresenterImpl> dealPresenterImplMembersInjector;
    private Provider<DealPresenterImpl> dealPresenterImplProvider;
    private Provider<IDealPresenter> provideDealPresenterProvider;
    private MembersInjector<BaseFragment<IDealPresenter>> baseFragmentMembersInjector;
    private MembersInjector<DealFragment> dealFragmentMembersInjector;
    private MembersInjector<DealFragment_> dealFragment_MembersInjector;
    /**
     * The K-chart group, like the time-view group further down, has no model provider field of its
     * own. Both reuse provideStockMarkModelProvider, and both presenter providers come from
     * StockMarkModule.
     */
    private MembersInjector<StockKChartPresenterImpl> stockKChartPresenterImplMembersInjector;
    private Provider<StockKChartPresenterImpl> stockKChartPresenterImplProvider;
    private Provider<IStockKChartPresenter> provideStockKChartPresenterProvider;
    private MembersInjector<BaseFragment<IStockKChartPresenter>> baseFragmentMembersInjector1;
    private MembersInjector<KChartFragment> kChartFragmentMembersInjector;
    private MembersInjector<KChartFragment_> kChartFragment_MembersInjector;
    private Provider<IProfileModel> provideProfileModleProvider;
    private MembersInjector<ProfilePresenterImpl> profilePresenterImplMembersInjector;
    private Provider<ProfilePresenterImpl> profilePresenterImplProvider;
    private Provider<IProfilePresenter> provideProfilePresenterProvider;
    private MembersInjector<BaseFragment<IProfilePresenter>> baseFragmentMembersInjector2;
    private MembersInjector<MyFragment> myFragmentMembersInjector;
    private MembersInjector<MyFragment_> myFragment_MembersInjector;
    private Provider<IOptionalModel> provideOptionalModelProvider;
    private MembersInjector<OptionalPresenterImpl> optionalPresenterImplMembersInjector;
    private Provider<OptionalPresenterImpl> optionalPresenterImplProvider;
    private Provider<IOptionalPresenter> provideOptionalPresenterProvider;
    private MembersInjector<BaseFragment<IOptionalPresenter>> baseFragmentMembersInjector3;
    private MembersInjector<MyOptionalFragment> myOptionalFragmentMembersInjector;
    private MembersInjector<MyOptionalFragment_> myOptionalFragment_MembersInjector;
    private MembersInjector<StockTimePresenterImpl> stockTimePresenterImplMembersInjector;
    private Provider<StockTimePresenterImpl> stockTimePresenterImplProvider;
    private Provider<IStockTimePresenter> provideStockTimePresenterProvider;
    private MembersInjector<BaseFragment<IStockTimePresenter>> baseFragmentMembersInjector4;
    private MembersInjector<TimeViewFragment> timeViewFragmentMembersInjector;
    private MembersInjector<TimeViewFragment_> timeViewFragment_MembersInjector;
    /**
     * The search group's presenter provider is named for the stock search module but typed as
     * ISearchPresenter, matching what SearchStockModule supplies.
     */
    private Provider<ISearchStockModel> provideSearchStockModelProvider;
    private MembersInjector<SearchPresenterImpl> searchPresenterImplMembersInjector;
    private Provider<SearchPresenterImpl> searchPresenterImplProvider;
    private Provider<ISearchPresenter> provideSearchStockPresenterProvider;
    private MembersInjector<BaseActivity<ISearchPresenter>> baseActivityMembersInjector15;
    private MembersInjector<SearchStockActivity> searchStockActivityMembersInjector;
    private MembersInjector<SearchStockActivity_> searchStockActivity_MembersInjector;
    /**
     * The web view group has neither a model provider nor a presenter members injector. Its
     * factory is handed a no-op injector, so this component sets no fields on
     * WebViewPersenterImpl.
     */
    private Provider<WebViewPersenterImpl> webViewPersenterImplProvider;
    private Provider<IWebviewPresenter> provideWebViewPerserterProvider;
    private MembersInjector<BaseFragment<IWebviewPresenter>> baseFragmentMembersInjector5;
    private MembersInjector<WebFragment> webFragmentMembersInjector;
    private MembersInjector<WebFragment_> webFragment_MembersInjector;

    /**
     * The constructor is private, so the only way in is Builder.build, which always passes a
     * builder whose modules are all non-null. The two initialize calls must run in this order,
     * because initialize1 starts by reading retrievePasswordPresentImplProvider, the last field
     * that initialize assigns.
     */
    private DaggerViewComponent(Builder builder) {
        // This check runs only when the JVM has assertions enabled. Otherwise a null builder would
        // show up as a NullPointerException at the first module read in initialize.
        assert builder != null;
        initialize(builder);
        initialize1(builder);
    }

    /**
     * Returns a fresh Builder. Use it when a module must be supplied explicitly, for example a
     * prepared AccountModule passed to accountModule before build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Shortcut for a component whose modules are all created by their no-argument constructors; it
     * is the same as builder().build() with no setters called.
     */
    public static ViewComponent create() {
        return builder().build();
    }

    /**
     * Assigns the groups from account through register, plus the first half of retrieve-password.
     * Within a group the order is fixed, because each create call stores the reference it is
     * handed at that moment. Moving a line above the line that assigns its dependency would pass a
     * null field to the downstream factory instead of the provider.
     */
    private void initialize(final Builder builder) {

        // Scoped provider around the model factory. The first get() asks AccountModule for an
        // IAccountModel, and every later get() on this component returns that same object.
        this.provideAccountModleProvider =
                ScopedProvider.create(AccountModule_ProvideAccountModleFactory.create(builder.accountModule));

        // Sets the account model into AccountPresenterImpl after it is constructed. The no-op
        // injector fills the superclass slot, so no inherited presenter fields are injected here.
        this.accountPresenterImplMembersInjector =
                AccountPresenterImpl_MembersInjector.create(
                        MembersInjectors.noOp(), provideAccountModleProvider);

        // Unscoped factory: each get() constructs a new AccountPresenterImpl and runs the injector
        // above on it. On its own it would therefore yield a new presenter for every request.
        this.accountPresenterImplProvider =
                AccountPresenterImpl_Factory.create(accountPresenterImplMembersInjector);

        // The module factory gets AccountModule and the implementation provider, and returns an
        // IAccountPresenter. ScopedProvider keeps the first result, which turns the per-call
        // factory above into one presenter per component.
        this.provideAccountPresenterProvider =
                ScopedProvider.create(
                        AccountModule_ProvideAccountPresenterFactory.create(
                                builder.accountModule, accountPresenterImplProvider));

        // BaseActivity injector for the account screen. It draws from the scoped presenter
        // provider, so every AccountActivity_ injected by this component sees the same presenter.
        this.baseActivityMembersInjector =
                BaseActivity_MembersInjector.create(
                        MembersInjectors.noOp(), provideAccountPresenterProvider);

        // delegatingTo hands back the same injector typed for the subclass. AccountActivity
        // therefore adds no injected members of its own, and injection ends with the BaseActivity
        // fields.
        this.accountActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector);
        // AccountActivity_ is the type actually passed to inject. Its injector is still
        // baseActivityMembersInjector, reached through two type conversions.
        this.accountActivity_MembersInjector = MembersInjectors.delegatingTo(accountActivityMembersInjector);

        // Buy-stock group, built in the same steps as the account group, with IBuyStockModule
        // supplying both the model and the presenter.
        this.provideBuyStockModelProvider =
                ScopedProvider.create(IBuyStockModule_ProvideBuyStockModelFactory.create(builder.iBuyStockModule));

        this.buyStockPresenterImplMembersInjector =
                BuyStockPresenterImpl_MembersInjector.create(
                        MembersInjectors.noOp(), provideBuyStockModelProvider);

        this.buyStockPresenterImplProvider =
                BuyStockPresenterImpl_Factory.create(buyStockPresenterImplMembersInjector);

        // As with the account presenter, the scoped wrapper caches what the module returns, so
        // buy-stock screens on this component share one IBuyStockPresenter.
        this.provideBuyStockPresenterProvider =
                ScopedProvider.create(
                        IBuyStockModule_ProvideBuyStockPresenterFactory.create(
                                builder.iBuyStockModule, buyStockPresenterImplProvider));

        this.baseActivityMembersInjector1 =
                BaseActivity_MembersInjector.create(
                        MembersInjectors.noOp(), provideBuyStockPresenterProvider);

        this.buyStockActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector1);
        this.buyStockActivity_MembersInjector = MembersInjectors.delegatingTo(buyStockActivityMembersInjector);

        // Edit-optional group. The model provider is assigned first so that it exists when the
        // presenter injector on the next statement captures it.
        this.provideEditOptionalModelProvider =
                ScopedProvider.create(EditOptionalModule_ProvideEditOptionalModelFactory.create(builder.editOptionalModule));

        this.editOptionalPresenterImplMembersInjector =
                EditOptionalPresenterImpl_MembersInjector.create(
                        MembersInjectors.noOp(), provideEditOptionalModelProvider);

        this.editOptionalPresenterImplProvider =
                EditOptionalPresenterImpl_Factory.create(editOptionalPresenterImplMembersInjector);

        this.provideEditOptionalPresenterProvider =
                ScopedProvider.create(
                        EditOptionalModule_ProvideEditOptionalPresenterFactory.create(
                                builder.editOptionalModule, editOptionalPresenterImplProvider));

        this.baseActivityMembersInjector2 =
                BaseActivity_MembersInjector.create(
                        MembersInjectors.noOp(), provideEditOptionalPresenterProvider);

        this.editOptionalActivityMembersInjector =
                MembersInjectors.delegatingTo(baseActivityMembersInjector2);
        this.editOptionalActivity_MembersInjector = MembersInjectors.delegatingTo(editOptionalActivityMembersInjector);

        // Feedback group, same pattern: the model and presenter both come from FeedbackModule, and
        // each is cached once per component.
        this.provideFeedbackModelProvider =
                ScopedProvider.create(FeedbackModule_ProvideFeedbackModelFactory.create(builder.feedbackModule));

        this.feedbackPresenterImplMembersInjector =
                FeedbackPresenterImpl_MembersInjector.create(
                        MembersInjectors.noOp(), provideFeedbackModelProvider);

        this.feedbackPresenterImplProvider =
                FeedbackPresenterImpl_Factory.create(feedbackPresenterImplMembersInjector);

        this.provideFeedbackPresenterProvider =
                ScopedProvider.create(
                        FeedbackModule_ProvideFeedbackPresenterFactory.create(
                                builder.feedbackModule, feedbackPresenterImplProvider));

        this.baseActivityMembersInjector3 =
                BaseActivity_MembersInjector.create(
                        MembersInjectors.noOp(), provideFeedbackPresenterProvider);

        this.feedbackActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector3);
        this.feedbackActivity_MembersInjector = MembersInjectors.delegatingTo(feedbackActivityMembersInjector);

        // Login group. LoginModule is asked once per component for each of the model and the
        // presenter, so a login screen injected again on the same component reuses the earlier
        // LoginPresenterImpl.
        this.provideLoginModelProvider =
                ScopedProvider.create(LoginModule_ProvideLoginModelFactory.create(builder.loginModule));

        this.loginPresenterImplMembersInjector =
                LoginPresenterImpl_MembersInjector.create(
                        MembersInjectors.noOp(), provideLoginModelProvider);

        this.loginPresenterImplProvider =
                LoginPresenterImpl_Factory.create(loginPresenterImplMembersInjector);

        this.provideLoginPresenterProvider =
                ScopedProvider.create(
                        LoginModule_ProvideLoginPresenterFactory.create(
                                builder.loginModule, loginPresenterImplProvider));

        this.baseActivityMembersInjector4 =
                BaseActivity_MembersInjector.create(
                        MembersInjectors.noOp(), provideLoginPresenterProvider);

        this.loginActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector4);
        this.loginActivity_MembersInjector = MembersInjectors.delegatingTo(loginActivityMembersInjector);

        // Message-center group. It follows the account pattern with MessageCenterModule supplying
        // both providers.
        this.provideMessageCenterModelProvider =
                ScopedProvider.create(
                        MessageCenterModule_ProvideMessageCenterModelFactory.create(
                                builder.messageCenterModule));

        this.messageCenterPresenterImplMembersInjector =
                MessageCenterPresenterImpl_MembersInjector.create(
                        MembersInjectors.noOp(), provideMessageCenterModelProvider);

        this.messageCenterPresenterImplProvider =
                MessageCenterPresenterImpl_Factory.create(messageCenterPresenterImplMembersInjector);

        this.provideMessageCenterPresenterProvider =
                ScopedProvider.create(
                        MessageCenterModule_ProvideMessageCenterPresenterFactory.create(
                                builder.messageCenterModule, messageCenterPresenterImplProvider));

        this.baseActivityMembersInjector5 =
                BaseActivity_MembersInjector.create(
                        MembersInjectors.noOp(), provideMessageCenterPresenterProvider);

        this.messageCenterActivityMembersInjector =
                MembersInjectors.delegatingTo(baseActivityMembersInjector5);
        this.messageCenterActivity_MembersInjector = MembersInjectors.delegatingTo(messageCenterActivityMembersInjector);

        // Message-detail group. Its model and presenter are separate objects from the
        // message-center and message-list ones, because each group has its own scoped providers.
        this.provideMessageDetailModelProvider =
                ScopedProvider.create(
                        MessageDetailModule_ProvideMessageDetailModelFactory.create(
                                builder.messageDetailModule));

        this.messageDetailPresenterImplMembersInjector =
                MessageDetailPresenterImpl_MembersInjector.create(
                        MembersInjectors.noOp(), provideMessageDetailModelProvider);

        this.messageDetailPresenterImplProvider =
                MessageDetailPresenterImpl_Factory.create(messageDetailPresenterImplMembersInjector);

        this.provideMessageDetailPresenterProvider =
                ScopedProvider.create(
                        MessageDetailModule_ProvideMessageDetailPresenterFactory.create(
                                builder.messageDetailModule, messageDetailPresenterImplProvider));

        this.baseActivityMembersInjector6 =
                BaseActivity_MembersInjector.create(
                        MembersInjectors.noOp(), provideMessageDetailPresenterProvider);

        this.messageDetailActivityMembersInjector =
                MembersInjectors.delegatingTo(baseActivityMembersInjector6);
        this.messageDetailActivity_MembersInjector = MembersInjectors.delegatingTo(messageDetailActivityMembersInjector);

        // Message-list group, same shape, with MessageListModule supplying the model and the
        // presenter.
        this.provideMessageListModleProvider =
                ScopedProvider.create(
                        MessageListModule_ProvideMessageListModleFactory.create(
                                builder.messageListModule));

        this.messageListPresenterImplMembersInjector =
                MessageListPresenterImpl_MembersInjector.create(
                        MembersInjectors.noOp(), provideMessageListModleProvider);

        this.messageListPresenterImplProvider =
                MessageListPresenterImpl_Factory.create(messageListPresenterImplMembersInjector);

        this.provideMessageListPresenterProvider =
                ScopedProvider.create(
                        MessageListModule_ProvideMessageListPresenterFactory.create(
                                builder.messageListModule, messageListPresenterImplProvider));

        this.baseActivityMembersInjector7 =
                BaseActivity_MembersInjector.create(
                        MembersInjectors.noOp(), provideMessageListPresenterProvider);

        this.messageListActivityMembersInjector =
                MembersInjectors.delegatingTo(baseActivityMembersInjector7);
        this.messageListActivity_MembersInjector = MembersInjectors.delegatingTo(messageListActivityMembersInjector);

        // Modify-password group; its view chain ends at ModifyPasswordActivity_ like the other
        // activity groups.
        this.provideModifyPasswordModelProvider =
                ScopedProvider.create(
                        ModifyPasswordModule_ProvideModifyPasswordModelFactory.create(
                                builder.modifyPasswordModule));

        this.modifyPasswordPresenterImplMembersInjector =
                ModifyPasswordPresenterImpl_MembersInjector.create(
                        MembersInjectors.noOp(), provideModifyPasswordModelProvider);

        this.modifyPasswordPresenterImplProvider =
                ModifyPasswordPresenterImpl_Factory.create(modifyPasswordPresenterImplMembersInjector);

        this.provideModifyPasswordPresenterProvider =
                ScopedProvider.create(
                        ModifyPasswordModule_ProvideModifyPasswordPresenterFactory.create(
                                builder.modifyPasswordModule, modifyPasswordPresenterImplProvider));

        this.baseActivityMembersInjector8 =
                BaseActivity_MembersInjector.create(
                        MembersInjectors.noOp(), provideModifyPasswordPresenterProvider);

        this.modifyPasswordActivityMembersInjector =
                MembersInjectors.delegatingTo(baseActivityMembersInjector8);
        this.modifyPasswordActivity_MembersInjector = MembersInjectors.delegatingTo(modifyPasswordActivityMembersInjector);

        // Recharge group; the model comes from RechargeModule and is cached for the life of this
        // component.
        this.provideRechargeModleProvider =
                ScopedProvider.create(RechargeModule_ProvideRechargeModleFactory.create(builder.rechargeModule));

        this.rechargePresenterImplMembersInjector =
                RechargePresenterImpl_MembersInjector.create(
                        MembersInjectors.noOp(), provideRechargeModleProvider);

        this.rechargePresenterImplProvider =
                RechargePresenterImpl_Factory.create(rechargePresenterImplMembersInjector);

        this.provideRechargePresenterProvider =
                ScopedProvider.create(
                        RechargeModule_ProvideRechargePresenterFactory.create(
                                builder.rechargeModule, rechargePresenterImplProvider));

        this.baseActivityMembersInjector9 =
                BaseActivity_MembersInjector.create(
                        MembersInjectors.noOp(), provideRechargePresenterProvider);

        this.rechargeActivityMembersInjector =
                MembersInjectors.delegatingTo(baseActivityMembersInjector9);
        this.rechargeActivity_MembersInjector = MembersInjectors.delegatingTo(rechargeActivityMembersInjector);

        // Register group. The model and presenter follow the usual pattern, but the view side
        // differs, as the next three assignments show.
        this.provideRegisterModelProvider =
                ScopedProvider.create(RegisterModule_ProvideRegisterModelFactory.create(builder.registerModule));

        this.registerPresenterImplMembersInjector =
                RegisterPresenterImpl_MembersInjector.create(
                        MembersInjectors.noOp(), provideRegisterModelProvider);

        this.registerPresenterImplProvider =
                RegisterPresenterImpl_Factory.create(registerPresenterImplMembersInjector);

        this.provideRegisterPresenterProvider =
                ScopedProvider.create(
                        RegisterModule_ProvideRegisterPresenterFactory.create(
                                builder.registerModule, registerPresenterImplProvider));

        // The BaseActivity injector is built as usual, and it is the only injector in the register
        // chain that holds a presenter provider.
        this.baseActivityMembersInjector10 =
                BaseActivity_MembersInjector.create(
                        MembersInjectors.noOp(), provideRegisterPresenterProvider);

        // BaseFragmentActivity adds no injected members, so its injector is
        // baseActivityMembersInjector10 under another type.
        this.baseFragmentActivityMembersInjector =
                MembersInjectors.delegatingTo(baseActivityMembersInjector10);

        // RegisterActivity is injected directly, with no underscore subclass, so this is the last
        // link in the chain and the one inject(RegisterActivity) calls.
        this.registerActivityMembersInjector =
                MembersInjectors.delegatingTo(baseFragmentActivityMembersInjector);
        // The retrieve-password group is split across the two methods. The model provider, the
        // presenter injector and the implementation factory are set here, and the scoped presenter
        // provider is created at the start of initialize1.
        this.provideRetrievePasswordModelProvider =
                ScopedProvider.create(RetrievePasswordModule_ProvideRetrievePasswordModelFactory.create(
                        builder.retrievePasswordModule));

        this.retrievePasswordPresentImplMembersInjector =
                RetrievePasswordPresentImpl_MembersInjector.create(
                        MembersInjectors.noOp(), provideRetrievePasswordModelProvider);

        // This is the last assignment in initialize, and initialize1 needs it to be non-null
        // before it runs.
        this.retrievePasswordPresentImplProvider =
                RetrievePasswordPresentImpl_Factory.create(retrievePasswordPresentImplMembersInjector);
    }

    /**
     * Finishes retrieve-password, then assigns the sell, speedy-sell, stock-market, deal, K-chart,
     * profile, optional, time-view, search and web view groups in that order. Order also matters
     * across groups: the K-chart and time-view presenter injectors read
     * provideStockMarkModelProvider, so the stock-market group must come before them.
     */
    private void initialize1(final Builder builder) {

        // Wraps retrievePasswordPresentImplProvider, which initialize assigned. Had initialize not
        // run first, this call would capture null.
        this.provideRetrievePasswordPresenterProvider =
                ScopedProvider.create(
                        RetrievePasswordModule_ProvideRetrievePasswordPresenterFactory.create(
                                builder.retrievePasswordModule, retrievePasswordPresentImplProvider));

        this.baseActivityMembersInjector11 =
                BaseActivity_MembersInjector.create(
                        MembersInjectors.noOp(), provideRetrievePasswordPresenterProvider);

        // As with register, BaseFragmentActivity adds nothing, so this is
        // baseActivityMembersInjector11 seen under another type.
        this.baseFragmentActivityMembersInjector1 =
                MembersInjectors.delegatingTo(baseActivityMembersInjector11);

        // RetrievePasswordActivity is the final type in this chain, since it has no underscore
        // subclass.
        this.retrievePasswordActivityMembersInjector =
                MembersInjectors.delegatingTo(baseFragmentActivityMembersInjector1);
        // Sell-stock group, using ISellStockModule for both the model and the presenter.
        this.provideSellStockModelProvider =
                ScopedProvider.create(ISellStockModule_ProvideSellStockModelFactory.create(builder.iSellStockModule));

        this.sellStockPresenterImplMembersInjector =
                SellStockPresenterImpl_MembersInjector.create(
                        MembersInjectors.noOp(), provideSellStockModelProvider);

        this.sellStockPresenterImplProvider =
                SellStockPresenterImpl_Factory.create(sellStockPresenterImplMembersInjector);

        this.provideSellStockPresenterProvider =
                ScopedProvider.create(
                        ISellStockModule_ProvideSellStockPresenterFactory.create(
                                builder.iSellStockModule, sellStockPresenterImplProvider));

        this.baseActivityMembersInjector12 =
                BaseActivity_MembersInjector.create(
                        MembersInjectors.noOp(), provideSellStockPresenterProvider);

        this.sellStockActivityMembersInjector =
                MembersInjectors.delegatingTo(baseActivityMembersInjector12);
        this.sellStockActivity_MembersInjector = MembersInjectors.delegatingTo(sellStockActivityMembersInjector);
        // Speedy-sell group. It has its own model and presenter, separate from the sell-stock
        // group even though both deal in selling.
        this.provideSpeedySellStockModelProvider =
                ScopedProvider.create(SpeedySellStockModule_ProvideSpeedySellStockModelFactory.create(
                        builder.speedySellStockModule));

        this.speedySellStockPresenterImplMembersInjector =
                SpeedySellStockPresenterImpl_MembersInjector.create(
                        MembersInjectors.noOp(), provideSpeedySellStockModelProvider);

        this.speedySellStockPresenterImplProvider =
                SpeedySellStockPresenterImpl_Factory.create(speedySellStockPresenterImplMembersInjector);

        this.provideSpeedySellStockPresenterProvider =
                ScopedProvider.create(SpeedySellStockModule_ProvideSpeedySellStockPresenterFactory.create(
                        builder.speedySellStockModule, speedySellStockPresenterImplProvider));

        this.baseActivityMembersInjector13 =
                BaseActivity_MembersInjector.create(
                        MembersInjectors.noOp(), provideSpeedySellStockPresenterProvider);

        this.speedySellStockActivityMembersInjector =
                MembersInjectors.delegatingTo(baseActivityMembersInjector13);
        this.speedySellStockActivity_MembersInjector = MembersInjectors.delegatingTo(speedySellStockActivityMembersInjector);
        // Stock-market model provider. It is created once here and reused below by the K-chart and
        // time-view presenter injectors, so those fragments get no model of their own.
        this.provideStockMarkModelProvider =
                ScopedProvider.create(StockMarkModule_ProvideStockMarkModelFactory.create(builder.stockMarkModule));

        this.stockMarkPresenterImplMembersInjector =
                StockMarkPresenterImpl_MembersInjector.create(
                        MembersInjectors.noOp(), provideStockMarkModelProvider);

        this.stockMarkPresenterImplProvider =
                StockMarkPresenterImpl_Factory.create(stockMarkPresenterImplMembersInjector);

        // Presenter for the market activity, cached separately from the K-chart and time
        // presenters that StockMarkModule also provides.
        this.provideStockMarkPresenterProvider =
                ScopedProvider.create(
                        StockMarkModule_ProvideStockMarkPresenterFactory.create(
                                builder.stockMarkModule, stockMarkPresenterImplProvider));

        this.baseActivityMembersInjector14 =
                BaseActivity_MembersInjector.create(
                        MembersInjectors.noOp(), provideStockMarkPresenterProvider);

        this.stockMarkActivityMembersInjector =
                MembersInjectors.delegatingTo(baseActivityMembersInjector14);
        this.stockMarkActivity_MembersInjector = MembersInjectors.delegatingTo(stockMarkActivityMembersInjector);
        // The deal group is the first fragment group. Its presenter goes to a BaseFragment
        // injector rather than a BaseActivity one, but the caching works the same way.
        this.provideDealModelProvider =
                ScopedProvider.create(DealModule_ProvideDealModelFactory.create(builder.dealModule));

        this.dealPresenterImplMembersInjector =
                DealPresenterImpl_MembersInjector.create(
                        MembersInjectors.noOp(), provideDealModelProvider);

        this.dealPresenterImplProvider =
                DealPresenterImpl_Factory.create(dealPresenterImplMembersInjector);

        this.provideDealPresenterProvider =
                ScopedProvider.create(
                        DealModule_ProvideDealPresenterFactory.create(
                                builder.dealModule, dealPresenterImplProvider));

        // BaseFragment injector for deals. DealFragment and DealFragment_ delegate to it, just as
        // the activities delegate to BaseActivity.
        this.baseFragmentMembersInjector =
                BaseFragment_MembersInjector.create(
                        MembersInjectors.noOp(), provideDealPresenterProvider);

        this.dealFragmentMembersInjector =
                MembersInjectors.delegatingTo(baseFragmentMembersInjector);
        this.dealFragment_MembersInjector = MembersInjectors.delegatingTo(dealFragmentMembersInjector);
        // The K-chart presenter injector takes the stock-market model provider. The chart
        // presenter therefore shares its model with StockMarkPresenterImpl and
        // StockTimePresenterImpl on this component.
        this.stockKChartPresenterImplMembersInjector =
                StockKChartPresenterImpl_MembersInjector.create(
                        MembersInjectors.noOp(), provideStockMarkModelProvider);

        this.stockKChartPresenterImplProvider =
                StockKChartPresenterImpl_Factory.create(stockKChartPresenterImplMembersInjector);

        // StockMarkModule also supplies the K-chart presenter, through a separate scoped provider.
        // The chart presenter is thus a different cached instance from the market presenter, even
        // though both come from one module.
        this.provideStockKChartPresenterProvider =
                ScopedProvider.create(
                        StockMarkModule_ProvideStockKChartPresenterFactory.create(
                                builder.stockMarkModule, stockKChartPresenterImplProvider));

        this.baseFragmentMembersInjector1 =
                BaseFragment_MembersInjector.create(
                        MembersInjectors.noOp(), provideStockKChartPresenterProvider);

        this.kChartFragmentMembersInjector =
                MembersInjectors.delegatingTo(baseFragmentMembersInjector1);
        this.kChartFragment_MembersInjector = MembersInjectors.delegatingTo(kChartFragmentMembersInjector);
        // Profile group; it feeds MyFragment, with the model and presenter both coming from
        // ProfileModule.
        this.provideProfileModleProvider =
                ScopedProvider.create(ProfileModule_ProvideProfileModleFactory.create(builder.profileModule));

        this.profilePresenterImplMembersInjector =
                ProfilePresenterImpl_MembersInjector.create(
                        MembersInjectors.noOp(), provideProfileModleProvider);

        this.profilePresenterImplProvider =
                ProfilePresenterImpl_Factory.create(profilePresenterImplMembersInjector);

        this.provideProfilePresenterProvider =
                ScopedProvider.create(
                        ProfileModule_ProvideProfilePresenterFactory.create(
                                builder.profileModule, profilePresenterImplProvider));

        this.baseFragmentMembersInjector2 =
                BaseFragment_MembersInjector.create(
                        MembersInjectors.noOp(), provideProfilePresenterProvider);

        this.myFragmentMembersInjector =
                MembersInjectors.delegatingTo(baseFragmentMembersInjector2);
        this.myFragment_MembersInjector = MembersInjectors.delegatingTo(myFragmentMembersInjector);
        // Optional group; it feeds MyOptionalFragment through a BaseFragment injector.
        this.provideOptionalModelProvider =
                ScopedProvider.create(OptionalModule_ProvideOptionalModelFactory.create(builder.optionalModule));

        this.optionalPresenterImplMembersInjector =
                OptionalPresenterImpl_MembersInjector.create(
                        MembersInjectors.noOp(), provideOptionalModelProvider);

        this.optionalPresenterImplProvider =
                OptionalPresenterImpl_Factory.create(optionalPresenterImplMembersInjector);

        this.provideOptionalPresenterProvider =
                ScopedProvider.create(
                        OptionalModule_ProvideOptionalPresenterFactory.create(
                                builder.optionalModule, optionalPresenterImplProvider));

        this.baseFragmentMembersInjector3 =
                BaseFragment_MembersInjector.create(
                        MembersInjectors.noOp(), provideOptionalPresenterProvider);

        this.myOptionalFragmentMembersInjector =
                MembersInjectors.delegatingTo(baseFragmentMembersInjector3);
        this.myOptionalFragment_MembersInjector = MembersInjectors.delegatingTo(myOptionalFragmentMembersInjector);
        // The time-view presenter also reuses the stock-market model provider, making it the third
        // presenter to share that model.
        this.stockTimePresenterImplMembersInjector =
                StockTimePresenterImpl_MembersInjector.create(
                        MembersInjectors.noOp(), provideStockMarkModelProvider);

        this.stockTimePresenterImplProvider =
                StockTimePresenterImpl_Factory.create(stockTimePresenterImplMembersInjector);

        this.provideStockTimePresenterProvider =
                ScopedProvider.create(
                        StockMarkModule_ProvideStockTimePresenterFactory.create(
                                builder.stockMarkModule, stockTimePresenterImplProvider));

        this.baseFragmentMembersInjector4 =
                BaseFragment_MembersInjector.create(
                        MembersInjectors.noOp(), provideStockTimePresenterProvider);

        this.timeViewFragmentMembersInjector =
                MembersInjectors.delegatingTo(baseFragmentMembersInjector4);
        this.timeViewFragment_MembersInjector = MembersInjectors.delegatingTo(timeViewFragmentMembersInjector);
        // Search group. SearchStockModule exposes SearchPresenterImpl as ISearchPresenter, and the
        // result goes to a BaseActivity injector, so this is an activity group placed among the
        // fragment groups.
        this.provideSearchStockModelProvider =
                ScopedProvider.create(SearchStockModule_ProvideSearchStockModelFactory.create(builder.searchStockModule));

        this.searchPresenterImplMembersInjector =
                SearchPresenterImpl_MembersInjector.create(
                        MembersInjectors.noOp(), provideSearchStockModelProvider);

        this.searchPresenterImplProvider =
                SearchPresenterImpl_Factory.create(searchPresenterImplMembersInjector);

        this.provideSearchStockPresenterProvider =
                ScopedProvider.create(
                        SearchStockModule_ProvideSearchStockPresenterFactory.create(
                                builder.searchStockModule, searchPresenterImplProvider));

        this.baseActivityMembersInjector15 =
                BaseActivity_MembersInjector.create(
                        MembersInjectors.noOp(), provideSearchStockPresenterProvider);

        this.searchStockActivityMembersInjector =
                MembersInjectors.delegatingTo(baseActivityMembersInjector15);
        this.searchStockActivity_MembersInjector = MembersInjectors.delegatingTo(searchStockActivityMembersInjector);

        // Typed no-op injector. With no model to supply, the factory builds WebViewPersenterImpl
        // without setting any field.
        this.webViewPersenterImplProvider =
                WebViewPersenterImpl_Factory.create(MembersInjectors.<WebViewPersenterImpl>noOp());

        // WebViewMoudule exposes the implementation as IWebviewPresenter, which is cached for this
        // component like the other presenters.
        this.provideWebViewPerserterProvider =
                ScopedProvider.create(
                        WebViewMoudule_ProvideWebViewPerserterFactory.create(
                                builder.webViewMoudule, webViewPersenterImplProvider));

        this.baseFragmentMembersInjector5 =
                BaseFragment_MembersInjector.create(
                        MembersInjectors.noOp(), provideWebViewPerserterProvider);

        this.webFragmentMembersInjector =
                MembersInjectors.delegatingTo(baseFragmentMembersInjector5);
        // This is the last assignment; after it every injector field used by the inject methods
        // has been assigned.
        this.webFragment_MembersInjector = MembersInjectors.delegatingTo(webFragmentMembersInjector);
    }

    /**
     * Each inject method forwards to the injector for its view type. The overload is chosen by the
     * argument's static type, so a caller holding only an AccountActivity reference cannot reach
     * this method.
     */
    @Override
    public void inject(AccountActivity_ activity) {
        accountActivity_MembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(BuyStockActivity_ activity) {
        buyStockActivity_MembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(EditOptionalActivity_ activity) {
        editOptionalActivity_MembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(FeedbackActivity_ activity) {
        feedbackActivity_MembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(LoginActivity_ activity) {
        loginActivity_MembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MessageCenterActivity_ activity) {
        messageCenterActivity_MembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MessageDetailActivity_ activity) {
        messageDetailActivity_MembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MessageListActivity_ activity) {
        messageListActivity_MembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ModifyPasswordActivity_ activity) {
        modifyPasswordActivity_MembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(RechargeActivity_ activity) {
        rechargeActivity_MembersInjector.injectMembers(activity);
    }

    /**
     * RegisterActivity is injected directly rather than through an underscore subclass. The call
     * runs baseActivityMembersInjector10 through two delegating links.
     */
    @Override
    public void inject(RegisterActivity activity) {
        registerActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Same route as register: the call runs baseActivityMembersInjector11 through the
     * BaseFragmentActivity link.
     */
    @Override
    public void inject(RetrievePasswordActivity activity) {
        retrievePasswordActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(SellStockActivity_ activity) {
        sellStockActivity_MembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(SpeedySellStockActivity_ activity) {
        speedySellStockActivity_MembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(StockMarkActivity_ activity) {
        stockMarkActivity_MembersInjector.injectMembers(activity);
    }

    /**
     * Fragments are injected the same way. This call ends in the BaseFragment injector fed by the
     * scoped deal presenter.
     */
    @Override
    public void inject(DealFragment_ fragment) {
        dealFragment_MembersInjector.injectMembers(fragment);
    }

    /**
     * K-chart fragments receive the K-chart presenter from StockMarkModule, whose model is the
     * same object the market activity's presenter holds.
     */
    @Override
    public void inject(KChartFragment_ fragment) {
        kChartFragment_MembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(MyFragment_ fragment) {
        myFragment_MembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(MyOptionalFragment_ fragment) {
        myOptionalFragment_MembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(TimeViewFragment_ fragment) {
        // The time-view fragment's presenter also holds the shared stock-market model, so it reads
        // the same model state as the chart and market screens.
        timeViewFragment_MembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SearchStockActivity_ activity) {
        searchStockActivity_MembersInjector.injectMembers(activity);
    }

    /**
     * Web fragments receive the cached IWebviewPresenter, whose implementation had no fields set
     * by this component.
     */
    @Override
    public void inject(WebFragment_ fragment) {
        webFragment_MembersInjector.injectMembers(fragment);
    }

    /**
     * Collects optional module instances before build. The setters reject null and return the
     * builder for chaining, and calling a setter twice keeps the last module given.
     */
    public static final class Builder {
        /**
         * Each module field stays null until a setter fills it or build supplies a default.
         */
        private AccountModule accountModule;
        private IBuyStockModule iBuyStockModule;
        private EditOptionalModule editOptionalModule;
        private FeedbackModule feedbackModule;
        private LoginModule loginModule;
        private MessageCenterModule messageCenterModule;
        private MessageDetailModule messageDetailModule;
        private MessageListModule messageListModule;
        private ModifyPasswordModule modifyPasswordModule;
        private RechargeModule rechargeModule;
        private RegisterModule registerModule;
        private RetrievePasswordModule retrievePasswordModule;
        private ISellStockModule iSellStockModule;
        private SpeedySellStockModule speedySellStockModule;
        private StockMarkModule stockMarkModule;
        private DealModule dealModule;
        private ProfileModule profileModule;
        private OptionalModule optionalModule;
        private WebViewMoudule webViewMoudule;
        private SearchStockModule searchStockModule;

        private Builder() {
        }

        /**
         * Fills each unset module with a new instance from its no-argument constructor, then
         * creates the component. The builder keeps these modules, so a second build gives a
         * component sharing the same module objects. That component still has its own scoped
         * providers, and so its own cached models and presenters.
         */
        public ViewComponent build() {
            if (accountModule == null) {
                this.accountModule = new AccountModule();
            }
            if (iBuyStockModule == null) {
                this.iBuyStockModule = new IBuyStockModule();
            }
            if (editOptionalModule == null) {
                this.editOptionalModule = new EditOptionalModule();
            }
            if (feedbackModule == null) {
                this.feedbackModule = new FeedbackModule();
            }
            if (loginModule == null) {
                this.loginModule = new LoginModule();
            }
            if (messageCenterModule == null) {
                this.messageCenterModule = new MessageCenterModule();
            }
            if (messageDetailModule == null) {
                this.messageDetailModule = new MessageDetailModule();
            }
            if (messageListModule == null) {
                this.messageListModule = new MessageListModule();
            }
            if (modifyPasswordModule == null) {
                this.modifyPasswordModule = new ModifyPasswordModule();
            }
            if (rechargeModule == null) {
                this.rechargeModule = new RechargeModule();
            }
            if (registerModule == null) {
                this.registerModule = new RegisterModule();
            }
            if (retrievePasswordModule == null) {
                this.retrievePasswordModule = new RetrievePasswordModule();
            }
            if (iSellStockModule == null) {
                this.iSellStockModule = new ISellStockModule();
            }
            if (speedySellStockModule == null) {
                this.speedySellStockModule = new SpeedySellStockModule();
            }
            if (stockMarkModule == null) {
                this.stockMarkModule = new StockMarkModule();
            }
            if (dealModule == null) {
                this.dealModule = new DealModule();
            }
            if (profileModule == null) {
                this.profileModule = new ProfileModule();
            }
            if (optionalModule == null) {
                this.optionalModule = new OptionalModule();
            }
            if (webViewMoudule == null) {
                this.webViewMoudule = new WebViewMoudule();
            }
            if (searchStockModule == null) {
                this.searchStockModule = new SearchStockModule();
            }
            // The component reads every module during this constructor call and hands the
            // references to its factories. Setting a module on the builder afterwards does not
            // affect the component returned here.
            return new DaggerViewComponent(this);
        }

        /**
         * Supplies a specific AccountModule, used by both the account model and presenter
         * providers. A null argument throws a NullPointerException naming the parameter, so null
         * cannot be used to ask for the default.
         */
        public Builder accountModule(AccountModule accountModule) {
            if (accountModule == null) {
                throw new NullPointerException("accountModule");
            }
            this.accountModule = accountModule;
            return this;
        }

        public Builder iBuyStockModule(IBuyStockModule iBuyStockModule) {
            if (iBuyStockModule == null) {
                throw new NullPointerException("iBuyStockModule");
            }
            this.iBuyStockModule = iBuyStockModule;
            return this;
        }

        public Builder editOptionalModule(EditOptionalModule editOptionalModule) {
            if (editOptionalModule == null) {
                throw new NullPointerException("editOptionalModule");
            }
            this.editOptionalModule = editOptionalModule;
            return this;
        }

        public Builder feedbackModule(FeedbackModule feedbackModule) {
            if (feedbackModule == null) {
                throw new NullPointerException("feedbackModule");
            }
            this.feedbackModule = feedbackModule;
            return this;
        }

        public Builder loginModule(LoginModule loginModule) {
            if (loginModule == null) {
                throw new NullPointerException("loginModule");
            }
            this.loginModule = loginModule;
            return this;
        }

        public Builder messageCenterModule(MessageCenterModule messageCenterModule) {
            if (messageCenterModule == null) {
                throw new NullPointerException("messageCenterModule");
            }
            this.messageCenterModule = messageCenterModule;
            return this;
        }

        public Builder messageDetailModule(MessageDetailModule messageDetailModule) {
            if (messageDetailModule == null) {
                throw new NullPointerException("messageDetailModule");
            }
            this.messageDetailModule = messageDetailModule;
            return this;
        }

        public Builder messageListModule(MessageListModule messageListModule) {
            if (messageListModule == null) {
                throw new NullPointerException("messageListModule");
            }
            this.messageListModule = messageListModule;
            return this;
        }

        public Builder modifyPasswordModule(ModifyPasswordModule modifyPasswordModule) {
            if (modifyPasswordModule == null) {
                throw new NullPointerException("modifyPasswordModule");
            }
            this.modifyPasswordModule = modifyPasswordModule;
            return this;
        }

        public Builder rechargeModule(RechargeModule rechargeModule) {
            if (rechargeModule == null) {
                throw new NullPointerException("rechargeModule");
            }
            this.rechargeModule = rechargeModule;
            return this;
        }

        public Builder registerModule(RegisterModule registerModule) {
            if (registerModule == null) {
                throw new NullPointerException("registerModule");
            }
            this.registerModule = registerModule;
            return this;
        }

        public Builder retrievePasswordModule(RetrievePasswordModule retrievePasswordModule) {
            if (retrievePasswordModule == null) {
                throw new NullPointerException("retrievePasswordModule");
            }
            this.retrievePasswordModule = retrievePasswordModule;
            return this;
        }

        public Builder iSellStockModule(ISellStockModule iSellStockModule) {
            if (iSellStockModule == null) {
                throw new NullPointerException("iSellStockModule");
            }
            this.iSellStockModule = iSellStockModule;
            return this;
        }

        public Builder speedySellStockModule(SpeedySellStockModule speedySellStockModule) {
            if (speedySellStockModule == null) {
                throw new NullPointerException("speedySellStockModule");
            }
            this.speedySellStockModule = speedySellStockModule;
            return this;
        }

        /**
         * The stock-market module feeds four providers: the shared model and the market, K-chart
         * and time presenters.
         */
        public Builder stockMarkModule(StockMarkModule stockMarkModule) {
            if (stockMarkModule == null) {
                throw new NullPointerException("stockMarkModule");
            }
            this.stockMarkModule = stockMarkModule;
            return this;
        }

        public Builder dealModule(DealModule dealModule) {
            if (dealModule == null) {
                throw new NullPointerException("dealModule");
            }
            this.dealModule = dealModule;
            return this;
        }

        public Builder profileModule(ProfileModule profileModule) {
            if (profileModule == null) {
                throw new NullPointerException("profileModule");
            }
            this.profileModule = profileModule;
            return this;
        }

        public Builder optionalModule(OptionalModule optionalModule) {
            if (optionalModule == null) {
                throw new NullPointerException("optionalModule");
            }
            this.optionalModule = optionalModule;
            return this;
        }

        /**
         * Only the web view presenter provider reads this module.
         */
        public Builder webViewMoudule(WebViewMoudule webViewMoudule) {
            if (webViewMoudule == null) {
                throw new NullPointerException("webViewMoudule");
            }
            this.webViewMoudule = webViewMoudule;
            return this;
        }

        /**
         * Supplies the module that provides both the search model and the ISearchPresenter for
         * SearchStockActivity_.
         */
        public Builder searchStockModule(SearchStockModule searchStockModule) {
            if (searchStockModule == null) {
                throw new NullPointerException("searchStockModule");
            }
            this.searchStockModule = searchStockModule;
            return this;
        }
    }
}
