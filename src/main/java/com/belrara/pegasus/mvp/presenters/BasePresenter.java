/*
 * Base presenter that turns REST observables into view updates and routes socket pushes to
 * overridable hooks. subscribe, subscribeResponse and subscribeList check connectivity, then run
 * the call through wrapModelObservable. That step shows server messages or dialogs, logs out and
 * opens the login screen on code 10001, and lets only error 0 reach the caller's setter; mError
 * and mComplete end the view's progress. Market and trade subscriptions are remembered in two
 * lists so they can be sent again on onStart, on a market reconnect or open, and on a trade
 * reconnect, and onStop cancels the market ones. Bus events arrive in the onEventMainThread
 * overloads, which parse each push and call the matching onReceive hook.
 */
package com.belrara.pegasus.mvp.presenters;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.StringRes;

import com.belrara.common.constants.ConnectServiceConstants;
import com.belrara.common.entities.MarketConnection;
import com.belrara.common.entities.MarketResponse;
import com.belrara.common.entities.TradeConnection;
import com.belrara.common.entities.TradeRequest;
import com.belrara.common.entities.TradeResponse;
import com.belrara.common.services.ConnectService;
import com.belrara.common.utils.Bus;
import com.belrara.common.utils.CommonUtils;
import com.belrara.common.utils.CustomToast;
import com.belrara.common.utils.GsonUtils;
import com.belrara.common.utils.Logger;
import com.belrara.common.utils.MathUtils;
import com.belrara.common.utils.NetWorkUtils;
import com.belrara.model.entities.BaseResponse;
import com.belrara.model.entities.Stock;
import com.belrara.model.entities.TenLevel;
import com.belrara.model.utils.Params;
import com.belrara.pegasus.R;
import com.belrara.pegasus.application.PegasusApp;
import com.belrara.pegasus.mvp.views.MVPView;
import com.belrara.pegasus.utils.DialogUtils;
import com.belrara.pegasus.utils.GlobleInstance;
import com.belrara.pegasus.utils.UserUtils;
import com.belrara.pegasus.views.activities.LoginActivity_;
import com.belrara.pegasus.views.activities.RegisterActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * mView is null before attachView and after onDestroy, so every use of the view here checks it
 * first.
 */
public class BasePresenter<T extends MVPView> implements MVPPresenter<T> {


    /**
     * Built from the runtime class, so each subclass logs under its own name.
     */
    protected       String         TAG    = getClass().getSimpleName();
    protected       Logger         logger = new Logger(TAG);
    protected       T              mView;
    /**
     * Created during construction, so it posts to the Looper of the thread that builds the
     * presenter.
     */
    protected       Handler        mHandler            = new Handler();
    /**
     * Runs only when a request completes; failures go through mError instead, so both paths must
     * end the view's loading state.
     */
    protected final Action0        mComplete           = () -> stopViewRefreshing();
    /**
     * An IOException (network failures and timeouts) shows the localized timeout text; any other
     * error shows its own message as the toast.
     */
    protected final Action1<Throwable> mError = t ->
    {
        String errorInfo = t.getMessage();
        if (t instanceof IOException) {
            CustomToast.showToast(getString(R.string.net_error_timeout));
        } else {
            CustomToast.showToast(errorInfo);
        }
        stopViewRefreshing();
    };
    /**
     * Toast text the subscribe helpers show when no network is available; no request is made in
     * that case.
     */
    public final static String NET_ERROR = "网络异常,请稍候重试";
    /**
     * Wire-format subscribe lines, one per command and code, kept without duplicates so onStart or
     * a reconnect can resend them and onStop can cancel them.
     */
    private List<String>      mMarketSubscribeCommands = new ArrayList<>();
    /**
     * Trade subscription types, without duplicates, resent when a TradeConnection event arrives.
     */
    private List<Integer>     mTradeSubscribeCommands  = new ArrayList<>();

    public BasePresenter() {
    }

    public BasePresenter(T view) {
        mView = view;
    }

    /**
     * Offline, it toasts, clears the refresh state and returns null without subscribing, so
     * callers must allow a null Subscription. Online, the setter gets getDataList of each
     * successful response.
     */
    protected <D> Subscription subscribeList(Observable<BaseResponse<D>> observable, Action1<List<D>> dataSetter) {
        Subscription subscription;
        if (!NetWorkUtils.isNetWorkEnable(PegasusApp.getInstance())) {
            CustomToast.showToast(NET_ERROR);
            stopViewRefreshing();
            subscription = null;
        } else {
            subscription = mapListObservable(observable).subscribe(dataSetter, mError, mComplete);
        }
        return subscription;
    }
    /**
     * Same connectivity gate, but the setter receives the whole successful BaseResponse rather
     * than its payload.
     */
    protected <D> Subscription subscribeResponse(Observable<BaseResponse<D>> observable, Action1<BaseResponse<D>> dataSetter) {
        Subscription subscription;
        if (!NetWorkUtils.isNetWorkEnable(PegasusApp.getInstance())) {
            CustomToast.showToast(NET_ERROR);
            stopViewRefreshing();
            subscription = null;
        } else {
            subscription = wrapModelObservable(observable).subscribe(dataSetter, mError, mComplete);
        }
        return subscription;
    }

    /**
     * Same gate; the setter receives getData of each response whose error is 0.
     */
    protected <D> Subscription subscribe(Observable<BaseResponse<D>> observable, Action1<D> dataSetter) {
        Subscription subscription;
        if (!NetWorkUtils.isNetWorkEnable(PegasusApp.getInstance())) {
            CustomToast.showToast(NET_ERROR);
            stopViewRefreshing();
            subscription = null;
        } else {
            subscription = mapDataObservable(observable).subscribe(dataSetter, mError, mComplete);
        }
        return subscription;
    }


    /**
     * Returns null for a null source. Work runs on the io scheduler and results on the main
     * thread, so the dialog, toast and login start in doOnNext run on the UI thread.
     */
    @CheckResult
    protected <D> Observable<BaseResponse<D>> wrapModelObservable(
            Observable<BaseResponse<D>> observable) {

        if (observable == null) return null;

        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doOnNext(new Action1<BaseResponse<D>>() {
                    @Override
                    public void call(BaseResponse<D> response) {

                        // For any code but 10001 with a view attached: on the register screen the
                        // button info and message are parked in GlobleInstance for that screen to
                        // show; elsewhere they go into a dialog at once.
                        if (10001 != response.getError() && mView != null) {
                            if (mView.context() instanceof RegisterActivity) {
                                GlobleInstance.getInstance().setBtninfo(response.getBtninfo());
                                GlobleInstance.getInstance().setMsg(response.getMsg());
                                GlobleInstance.getInstance().setRegsit(true);
                            } else {
                                DialogUtils.customDialog(mView.context(), response.getBtninfo(), response.getMsg());
                            }
                        }

                        switch (response.getError()) {
                            case 0:
                                // 拦截
                                if (interruptRESTError(response)) {
                                    // Returning true only ends this doOnNext; the response still
                                    // passes the filter below, since its error is 0.
                                    return;
                                }
                                break;
                            case 10001:
                                // 强制跳转
                                // From the application, so the answer also logs out after the
                                // screen is gone; a new cleared task then holds only the login.
                                UserUtils.logout(PegasusApp.getInstance());
                                LoginActivity_.intent(PegasusApp.getInstance())
                                        .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        .info(GsonUtils.toJson(response.getBtninfo()))
                                        .msg(response.getMsg())
                                        .start();
                                break;
                            default:
                                // 拦截
                                if (interruptRESTError(response) || !CommonUtils.isCollectionEmpty(response.getBtninfo())) {
                                    // The toast is skipped when a subclass claims the error or
                                    // when button info exists, because that case was already
                                    // routed to a dialog or the register screen above.
                                    return;
                                }
                                CustomToast.showToast(response.getMsg());
                                break;
                        }

                    }
                })
                .filter(new Func1<BaseResponse<D>, Boolean>() {
                    // Only error 0 reaches onNext; any other code ends the stream without data, so
                    // the setter never sees failures and mComplete still runs.
                    @Override
                    public Boolean call(BaseResponse<D> dBaseResponse) {
                        // 过滤error状态
                        return dBaseResponse.getError() == 0;
                    }
                });

    }

    /**
     * Unwraps getData from each response that passed the filter.
     */
    @CheckResult
    protected final <D> Observable<D> mapDataObservable(
            Observable<BaseResponse<D>> observable) {

        return wrapModelObservable(observable)
                .flatMap(new Func1<BaseResponse<D>, Observable<D>>() {
                    @Override
                    public Observable<D> call(BaseResponse<D> dBaseResponse) {
                        return Observable.just(dBaseResponse.getData());
                    }
                });
    }

    /**
     * Unwraps getDataList, so a list endpoint delivers one List per response.
     */
    @CheckResult
    protected final <D> Observable<List<D>> mapListObservable(
            Observable<BaseResponse<D>> observable) {

        return wrapModelObservable(observable)
                        .flatMap(new Func1<BaseResponse<D>, Observable<List<D>>>() {
                            @Override
                            public Observable<List<D>> call(BaseResponse<D> dBaseResponse) {
                                return Observable.just(dBaseResponse.getDataList());
                            }
                        });
    }


    /**
     * Hook called from wrapModelObservable for error 0 and for every code other than 10001;
     * returning true suppresses the toast for non-zero codes. The base returns false.
     */
    protected boolean interruptRESTError(BaseResponse baseResponse) {
        return false;
    }

    /**
     * Final, so subclasses cannot skip setting mView; the constructor that takes a view sets it
     * the same way.
     */
    @Override
    public final void attachView(T mvpView) {
        mView = mvpView;
    }

    @Override
    @CallSuper
    public void onStart() {
        // Registering before the resend means pushes that answer the resent commands reach this
        // presenter's handlers.
        Bus.register(this);

        //载入已经保存的命令全部重新订阅
        reSubscribeMarkCommand();

    }

    @Override
    @CallSuper
    public void onStop() {
        // Unregisters, then sends cancels for the stored market lines; the list is kept, so the
        // next onStart subscribes to the same codes again. Trade subscriptions are not cancelled
        // here.
        Bus.unregister(this);

        cancelMarketCommand();

        stopViewRefreshing();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        // After this, stopViewRefreshing does nothing.
        mView = null;
    }

    /**
     * Final, so subclasses receive data only through the onReceive hooks. Each command in the
     * pushed batch is handled in order, and commands without a case are ignored.
     */
    public final void onEventMainThread(MarketResponse socketResponse) {
        // 根据不同的命令处理
        for (int i = 0; i < socketResponse.getCommends().size(); i++) {
            MarketResponse.Command command = socketResponse.getCommends().get(i);
            double newPrice;

            switch (command.getCommand()) {
                case ConnectServiceConstants.MARKET_LOGIN_STATUS:
                    // A code of "1" means open; anything else, including null, marks the market
                    // closed. The flag is static, shared by all presenters, and gates
                    // subscribeMarket, reSubscribeMarkCommand and cancelMarketCommand.
                    boolean isOpen = "1".equals(command.getCode());
                    //更改市场状态
                    ConnectServiceConstants.marketFlag = isOpen;
                    // Subscriptions recorded while the market was closed are sent once it opens.
                    reSubscribeMarkCommand();
                    break;
                case ConnectServiceConstants.MARKET_STOCK_PRICE:
                    //更改股价  仅仅是股价 没有市场
                    String code = command.getCode();
                     newPrice = command.getNewPrice();
                    double closePirce = command.getClosePirce();
                    onReceiveStockPrice(code, closePirce, newPrice);

                    break;
                case ConnectServiceConstants.MARKET_STOCK_TENLEVEL:
                    //更改十档
                    TenLevel tenLevel = new TenLevel();
                    List<MarketResponse.Stall> stalls = command.getStalls();
                    // Expects at least 20 stalls: indexes 0 to 9 become the buy side and 10 to 19
                    // the sell side, and fewer throws IndexOutOfBoundsException. subList returns
                    // views backed by the pushed list.
                    tenLevel.setBuy(stalls.subList(0, 10));
                    tenLevel.setSell(stalls.subList(10, 20));
                    onReceiveTenLevel(tenLevel);
                    break;
                case ConnectServiceConstants.MARKET_STOCK_DETAIL:
                    //更改股票详情
                    Stock stock = new Stock();
                    // Only the fields carried by the detail push are set; the rest of the Stock
                    // keeps its defaults.
                    stock.setStock_code(command.getCode());
                    stock.setHigh(command.getMaxPrice());
                    stock.setLow(command.getMinPrice());
                    stock.setVolume(command.getVolume());
                    stock.setLastClose(command.getClosePirce());
                    stock.setPrice(command.getNewPrice());
                    stock.setAmount(command.getAmount());
                    stock.setTime(command.getTime());
                    onReceiveStockDetail(stock);
                    break;
                case ConnectServiceConstants.MARKET_STOCK_INFO:
                    //更改股票信息
                    Stock stockBase = new Stock();
                    // The info push carries only code, name and lot size.
                    stockBase.setStock_code(command.getCode());
                    stockBase.setStock_name(command.getName());
                    stockBase.setLotSize(command.getHand());
                    onReceiveStockInfo(stockBase);
                    break;
            }
        }

    }

    public final void onEventMainThread(TradeResponse<String> tradeResponse) {

        switch (tradeResponse.getType()) {
            case ConnectServiceConstants.TRADE_ENTRUST_NUMBER:
                // Data arrives as a string and is parsed by MathUtils.StringToInt before reaching
                // the hook.
                int num = MathUtils.StringToInt(tradeResponse.getData());
                onReceiveEntrustNum(num);
                break;
            case ConnectServiceConstants.TRADE_BIND_CHANGE:
                int state = MathUtils.StringToInt(tradeResponse.getData());
                onReceiveBindStatus(state);
                break;
            case ConnectServiceConstants.TRADE_GOTO_RECHARGE:
                // Copies both flags from the push onto the current user, persists the user, then
                // tells the hook whether isFirstAccount equals 1.
                PegasusApp.getCurrentUser().setIsFirstAccount(tradeResponse.getIsFirstAccount());
                PegasusApp.getCurrentUser().setIsMoney(tradeResponse.getIsMoney());
                UserUtils.saveUser(PegasusApp.getInstance(), PegasusApp.getCurrentUser());
                onReceiveIsFirstAccount(PegasusApp.getCurrentUser().getIsFirstAccount() == 1);
                break;

        }
    }


    /**
     * Forwards to the overridable onSocketConnect so subclasses can add their own reconnect work.
     */
    public final void onEventMainThread(MarketConnection state) {
        onSocketConnect(state);
    }

    /**
     * A trade socket connection resends every remembered trade subscription.
     */
    public final void onEventMainThread(TradeConnection state) {
        reSubscribeTradeCommand();
    }


    /**
     * Ends both the progress dialog and the pull-to-refresh state; the offline branch, mError and
     * mComplete all end here.
     */
    @CallSuper
    protected void stopViewRefreshing() {
        if (mView != null) {
            mView.progressDismiss();
            mView.setRefreshing(false);
        }
    }


    /**********
     * 市价
     ********/
    protected void onReceiveStockPrice(String code, double closePrice, double newPrice) {
    }

    /**********
     * 十档
     ********/
    protected void onReceiveTenLevel(TenLevel tenLevel) {

    }

    /**********
     * 股票详情
     ********/
    protected void onReceiveStockDetail(Stock stock) {

    }

    /**********
     * 股票信息
     ********/
    protected void onReceiveStockInfo(Stock stock) {

    }

    /**********
     * 交易 委托数
     *******/
    protected void onReceiveEntrustNum(int num) {

    }

    /**********
     * 交易 资金过户
     *******/
    protected void onReceiveIsFirstAccount(boolean isFistAccount) {

    }

    /**********
     * 交易 绑定状态
     *******/
    protected void onReceiveBindStatus(int status) {
        // The default stores the new bind state on the current user and persists it, so an
        // override keeps this only by calling super.
        if (PegasusApp.getCurrentUser() != null) {
            PegasusApp.getCurrentUser().setIsbind(status);
            UserUtils.saveUser(PegasusApp.getInstance(), PegasusApp.getCurrentUser());
        }

    }

    /**********
     * 收到仓位信息时
     ********/
    protected void onReceiveStockPositions(String code, int num) {

    }

    /**********
     * 接受到socket链接 做了命令重新订阅
     ********/
    @CallSuper
    protected void onSocketConnect(MarketConnection state) {
        // Overrides must call super so the stored market lines are resent.
        reSubscribeMarkCommand();
    }


    /***********
     * 订阅module
     ***********/
    private boolean subscribeMarket(int subscribeCommand, String subscribeCode) {
        // For command 3 and code "ABC" this gives [3,["ABC"]] ending in the %n line separator. The
        // line is stored even while the market is closed, and the method then returns false
        // without sending.
        String subscribeStockPrice = String.format("[%s,[\"%s\"]]%n", subscribeCommand, subscribeCode);
        if (!this.mMarketSubscribeCommands.contains(subscribeStockPrice)) {
            this.mMarketSubscribeCommands.add(subscribeStockPrice);
        }
        return ConnectServiceConstants.marketFlag ? ConnectService.sendMarketMessage(subscribeStockPrice) : false;
    }

    /**
     * Records the type once, then sends on every call: a Gson-serialized TradeRequest with the
     * type as a string, the current uid, the current time in milliseconds and a token from
     * Params.getToken over those two values. Needs a logged-in current user.
     */
    private boolean subscribeTrade(int subscribeTrade) {
        if (!this.mTradeSubscribeCommands.contains(subscribeTrade)) {
            this.mTradeSubscribeCommands.add(subscribeTrade);
        }

        String uid = PegasusApp.getCurrentUser().getUid();
        String tm = String.valueOf(System.currentTimeMillis());
        TradeRequest tradeRequest = new TradeRequest(String.valueOf(subscribeTrade),
                uid, tm, Params.getToken("uid", uid, "tm", tm));
        return ConnectService.sendTradeMessage(GsonUtils.toJson(tradeRequest));
    }

    /**********
     * subscribe market
     *********/

    protected final boolean subscribeStockPrice(String code) {
        return subscribeMarket(ConnectServiceConstants.MARKET_STOCK_PRICE, code);
    }

    protected final boolean subscribeTenLevel(String code) {
        return subscribeMarket(ConnectServiceConstants.MARKET_STOCK_TENLEVEL, code);
    }

    protected final boolean subscribeStockDetail(String code) {
        return subscribeMarket(ConnectServiceConstants.MARKET_STOCK_DETAIL, code);
    }

    protected final boolean subscribeStockInfo(String code) {
        return subscribeMarket(ConnectServiceConstants.MARKET_STOCK_INFO, code);
    }
    /**********
     * subscribe trade
     *********/

    protected final boolean subscribeEntrustNumber() {
        return subscribeTrade(ConnectServiceConstants.TRADE_ENTRUST_NUMBER);
    }

    protected final boolean subscribeBindStatus() {
        return subscribeTrade(ConnectServiceConstants.TRADE_BIND_CHANGE);
    }

    protected final boolean subscribeIsFirstAccount() {
        return subscribeTrade(ConnectServiceConstants.TRADE_GOTO_RECHARGE);
    }

    /**
     * Sends and records the HASSHOWED_ISFIRSTACCOUNT type, but reSubscribeTradeCommand has no case
     * for it, so it is not resent on reconnect.
     */
    protected final boolean noticeServiceHasShowed() {
        return subscribeTrade(ConnectServiceConstants.HASSHOWED_ISFIRSTACCOUNT);
    }
    /**********
     * cancel subscribe market
     *********/

    protected final boolean cancelSubscribeStockPrice(String code) {
        return cancelSubscribeMarket(ConnectServiceConstants.MARKET_STOCK_PRICE, code);
    }

    protected final boolean cancelSubscribeTenLevel(String code) {
        return cancelSubscribeMarket(ConnectServiceConstants.MARKET_STOCK_TENLEVEL, code);
    }

    protected final boolean cancelSubscribeStockDetail(String code) {
        return cancelSubscribeMarket(ConnectServiceConstants.MARKET_STOCK_DETAIL, code);
    }

    protected final boolean cancelSubscribeStockInfo(String code) {
        return cancelSubscribeMarket(ConnectServiceConstants.MARKET_STOCK_INFO, code);
    }

    /**
     * Removes the stored subscribe line and sends a cancel that puts 99 ahead of the command:
     * command 3 and code "ABC" give [99,3,["ABC"]] plus a newline. Unlike subscribeMarket, it
     * sends whatever the market flag is.
     */
    protected final boolean cancelSubscribeMarket(int subscribeCommand, String subscribeCode) {
        String subscribeStockMarket = "[" + subscribeCommand + ",[\"" + subscribeCode + "\"]]" + "\n";

        mMarketSubscribeCommands.remove(subscribeStockMarket);
        String cancelSubscribeMarket = "[" + 99 + "," + subscribeCommand + ",[\"" + subscribeCode + "\"]]" + "\n";
        return ConnectService.sendMarketMessage(cancelSubscribeMarket);
    }

    /**
     * Sends stored lines only while the market is open; while it is closed they wait for a
     * login-status push.
     */
    private void reSubscribeMarkCommand() {
        if (ConnectServiceConstants.marketFlag) {
            for (String commend : mMarketSubscribeCommands) {
                ConnectService.sendMarketMessage(commend);
            }
        }
    }

    private void reSubscribeTradeCommand() {
        // Each subscribe call finds its type already in the list, so nothing is added to the list
        // while it is being iterated.
        for (Integer commmand : mTradeSubscribeCommands) {
            switch (commmand) {
                case ConnectServiceConstants.TRADE_BIND_CHANGE:
                    subscribeBindStatus();
                    break;
                case ConnectServiceConstants.TRADE_GOTO_RECHARGE:
                    subscribeIsFirstAccount();
                    break;
                case ConnectServiceConstants.TRADE_ENTRUST_NUMBER:
                    subscribeEntrustNumber();
                    break;
            }
        }

    }

    /**
     * Turns each stored line into its cancel form by inserting 99 and a comma after the opening
     * bracket: [3,["ABC"]] becomes [99,3,["ABC"]]. Only the loop variable changes, so the stored
     * list still holds the subscribe lines.
     */
    protected void cancelMarketCommand() {
        if (ConnectServiceConstants.marketFlag) {
            for (String commend : mMarketSubscribeCommands) {
                commend = commend.substring(0, 1) + 99 + "," + commend.substring(1);
                ConnectService.sendMarketMessage(commend);
            }
        }
    }

    protected
    String getString(@StringRes int stringRes) {
        // Read from the application, so it also serves callbacks that come after onDestroy.
        return PegasusApp.getInstance().getString(stringRes);
    }
}
