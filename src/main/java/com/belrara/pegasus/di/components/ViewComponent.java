/*
 * Declares one Dagger component that combines all the screen modules listed below and can inject
 * each activity and fragment named in its methods. Because a single component instance holds every
 * module, @ActivityScope bindings made by it are shared by all targets injected through that same
 * instance. Most targets are the underscore-suffixed classes, while RegisterActivity and
 * RetrievePasswordActivity are injected as the plain classes.
 */
package com.belrara.pegasus.di.components;

import com.belrara.pegasus.di.modules.AccountModule;
import com.belrara.pegasus.di.modules.DealModule;
import com.belrara.pegasus.di.modules.EditOptionalModule;
import com.belrara.pegasus.di.modules.FeedbackModule;
import com.belrara.pegasus.di.modules.IBuyStockModule;
import com.belrara.pegasus.di.modules.ISellStockModule;
import com.belrara.pegasus.di.modules.LoginModule;
import com.belrara.pegasus.di.modules.MessageCenterModule;
import com.belrara.pegasus.di.modules.MessageDetailModule;
import com.belrara.pegasus.di.modules.MessageListModule;
import com.belrara.pegasus.di.modules.ModifyPasswordModule;
import com.belrara.pegasus.di.modules.OptionalModule;
import com.belrara.pegasus.di.modules.ProfileModule;
import com.belrara.pegasus.di.modules.RechargeModule;
import com.belrara.pegasus.di.modules.RegisterModule;
import com.belrara.pegasus.di.modules.RetrievePasswordModule;
import com.belrara.pegasus.di.modules.SearchStockModule;
import com.belrara.pegasus.di.modules.SpeedySellStockModule;
import com.belrara.pegasus.di.modules.StockMarkModule;
import com.belrara.pegasus.di.modules.WebViewMoudule;
import com.belrara.pegasus.di.scopes.ActivityScope;
import com.belrara.pegasus.views.activities.AccountActivity_;
import com.belrara.pegasus.views.activities.BuyStockActivity_;
import com.belrara.pegasus.views.activities.EditOptionalActivity_;
import com.belrara.pegasus.views.activities.FeedbackActivity_;
import com.belrara.pegasus.views.activities.LoginActivity_;
import com.belrara.pegasus.views.activities.MessageCenterActivity_;
import com.belrara.pegasus.views.activities.MessageDetailActivity_;
import com.belrara.pegasus.views.activities.MessageListActivity_;
import com.belrara.pegasus.views.activities.ModifyPasswordActivity_;
import com.belrara.pegasus.views.activities.RechargeActivity_;
import com.belrara.pegasus.views.activities.RegisterActivity;
import com.belrara.pegasus.views.activities.RetrievePasswordActivity;
import com.belrara.pegasus.views.activities.SearchStockActivity_;
import com.belrara.pegasus.views.activities.SellStockActivity_;
import com.belrara.pegasus.views.activities.SpeedySellStockActivity_;
import com.belrara.pegasus.views.activities.StockMarkActivity_;
import com.belrara.pegasus.views.fragments.DealFragment_;
import com.belrara.pegasus.views.fragments.KChartFragment_;
import com.belrara.pegasus.views.fragments.MyFragment_;
import com.belrara.pegasus.views.fragments.MyOptionalFragment_;
import com.belrara.pegasus.views.fragments.TimeViewFragment_;
import com.belrara.pegasus.views.fragments.WebFragment_;

import dagger.Component;

/**
 * Every type requested by the injected members must be providable from this module set, because
 * the component declares no dependencies to fall back on.
 */
@ActivityScope
@Component(modules = {
        AccountModule.class,
        IBuyStockModule.class,
        EditOptionalModule.class,
        FeedbackModule.class,
        LoginModule.class,
        MessageCenterModule.class,
        MessageDetailModule.class,
        MessageListModule.class,
        ModifyPasswordModule.class,
        RechargeModule.class,
        RegisterModule.class,
        RetrievePasswordModule.class,
        ISellStockModule.class,
        SpeedySellStockModule.class,
        StockMarkModule.class,
        DealModule.class,
        StockMarkModule.class,
        ProfileModule.class,
        OptionalModule.class,
        StockMarkModule.class,
        WebViewMoudule.class,
        SearchStockModule.class
})
public interface ViewComponent {
    // Each overload takes the exact class named; since Java picks the overload by static type,
    // passing a reference typed as a superclass would not compile unless it matches another
    // overload.
    void inject(AccountActivity_ activity);

    void inject(BuyStockActivity_ activity);

    void inject(EditOptionalActivity_ activity);

    void inject(FeedbackActivity_ activity);

    void inject(LoginActivity_ activity);

    void inject(MessageCenterActivity_ activity);

    void inject(MessageDetailActivity_ activity);

    void inject(MessageListActivity_ activity);

    void inject(ModifyPasswordActivity_ activity);

    void inject(RechargeActivity_ activity);

    // Unlike most entries, these two take the plain activity classes, so their members are
    // injected as declared on RegisterActivity and RetrievePasswordActivity themselves.
    void inject(RegisterActivity activity);

    void inject(RetrievePasswordActivity activity);

    void inject(SearchStockActivity_ activity);

    void inject(SellStockActivity_ activity);

    void inject(SpeedySellStockActivity_ activity);

    // Injection through this component is separate from StockMarkComponent: a StockMarkActivity_
    // injected here gets instances scoped to this component, not to any StockMarkComponent.
    void inject(StockMarkActivity_ activity);

    // Fragment targets share the same component as the activities, so any @ActivityScope binding
    // is the same instance for a fragment and an activity injected through one component.
    void inject(DealFragment_ fragment);

    void inject(KChartFragment_ fragment);

    void inject(MyFragment_ fragment);

    void inject(MyOptionalFragment_ fragment);

    void inject(TimeViewFragment_ fragment);

    void inject(WebFragment_ fragment);
}
