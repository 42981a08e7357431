/*
 * Runs a stock-buy order screen: a keyword search lists stocks, choosing one loads its detail, lot
 * size and usable money, and live price pushes then size a seek bar and a money field.
 * getStockDetial starts the chain: its detail callback sets hand and calls getUsableMoney, and
 * that callback replays the detail price through onReceiveStockPrice and resubscribes to price
 * pushes. The first price for a newly chosen code builds the seek bar scale; later pushes only
 * update the quote and, in follow mode, the price field. The money field and seek bar mirror each
 * other through the listeners from attachEvent, changeViewText turns price and money into lots and
 * amounts, and verifyOrder gates the dialog that leads to buy.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.belrara.common.utils.CustomToast;
import com.belrara.common.utils.MathUtils;
import com.belrara.common.utils.StringUtils;
import com.belrara.model.entities.Stock;
import com.belrara.model.rest.IBuyStockModel;
import com.belrara.pegasus.R;
import com.belrara.pegasus.constants.StockConstants;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.presenters.IBuyStockPresenter;
import com.belrara.pegasus.mvp.views.IBuyStockView;
import com.belrara.pegasus.utils.CommUtil;
import com.belrara.pegasus.utils.IntentUtils;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class BuyStockPresenterImpl extends BasePresenter<IBuyStockView> implements IBuyStockPresenter {
    /**
     * Largest amount that can be spent, from getUsableMoney; zero or less than one lot hides the
     * seek bar.
     */
    private float max_cash;
    private TextWatcher mTextWatcher;
    private SeekBar.OnSeekBarChangeListener mListener;
    /**
     * Last searched keyword, read and written only under the lock in search.
     */
    private String kwd;
    private Subscription call;
    /**
     * Money for one seek bar step, max_cash divided by the step count; converts between progress
     * and money in both directions.
     */
    private float perSeekMoney;
    /**
     * Selected stock code; price and info pushes for any other code are ignored.
     */
    private String curCode;
    /**
     * Lot size in shares; falls back to 100 when the detail reports zero, until stock info
     * supplies the real size.
     */
    private float hand;
    @Inject
    IBuyStockModel mModel;
    /**
     * Stays true until the first seek bar scale is built, so typed money cannot move the bar while
     * perSeekMoney is still unset.
     */
    private boolean isInit = true;
    /**
     * Own cash from getUsableMoney; any deal money above it is shown as borrowed.
     */
    private float cash;
    private boolean isFollowPrice;
    /**
     * Close and price from the detail, kept so they can be replayed once the money figures arrive.
     */
    private double initClosePrice;
    private double initNewPrice;
    private double newPrice;
    /**
     * Set when getStockDetial picks a code different from the current one; the next matching price
     * push rebuilds the seek bar and clears it.
     */
    private boolean showPrice;

    @Inject
    public BuyStockPresenterImpl() {
    }

    @Override
    public void search(final String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            new Thread(() -> {
                // Each new keyword drops the previous search subscription, so results for an older
                // keyword never reach the view. The threads search one at a time; call is null
                // when there was no network.
                synchronized (this) {
                    if (kwd == null) {
                        kwd = keyword;

                        call = subscribeList(mModel.searchStock(keyword), mView::showStocks);
                    } else if (TextUtils.isEmpty(keyword)) {
                        kwd = null;
                        if (call != null && !call.isUnsubscribed()) {
                            call.unsubscribe();
                        }
                    } else {
                        kwd = keyword;
                        if (call != null && !call.isUnsubscribed()) {
                            call.unsubscribe();
                        }
                        call = subscribeList(mModel.searchStock(keyword), mView::showStocks);
                    }
                }
            }).start();
        }
    }

    @Override
    public void getStockDetial(String code) {
        // Reloading the same code keeps the user's seek bar and money; only a new code rebuilds
        // them.
        showPrice = !code.equals(curCode);
        curCode = code;
        subscribe(mModel.stockDetail(code), stock -> {
            mView.setPrice(StringUtils.decimal3unit(stock.getPrice()));
            initClosePrice = stock.getLastClose();
            initNewPrice = stock.getPrice();
            // hand must be set before getUsableMoney, because its callback sizes lots with it.
            setHand(stock.getLotSize());
            getUsableMoney(code);
        });
    }

    @Override
    protected void onReceiveStockDetail(Stock info) {
        //读取详情头，不要做任何操作
    }

    @Override
    protected void onReceiveStockPrice(String code, double close, double newPrice) {
        if (code.equals(curCode)) {
            Stock stock = new Stock();
            stock.setStock_code(code);
            stock.setLastClose(close);
            stock.setNew_price(newPrice);
            stock.setProfit_rate(CommUtil.getRatioSignString(newPrice, close));
            mView.showStockPrice(stock);
            this.newPrice = newPrice;
            if (showPrice) {
                showPrice = false;
                mView.setPrice(StringUtils.decimal3unit(newPrice));
                // Example: hand 100 at price 12.5 costs 1250, so with max_cash 1000 not even one
                // lot fits and the bar is hidden with price input disabled.
                if (max_cash == 0 || max_cash < hand * newPrice) {
                    CustomToast.showToast("\u60a8\u5f53\u524d\u6240\u6301\u6709\u7684\u73b0\u91d1\u4e0d\u8db3\u8d2d\u4e70\u4e00\u624b");
                    mView.setSeekBarVisible(View.INVISIBLE);
                    mView.setInputPriceEnable(false);
                } else {
                    mView.setSeekBarVisible(View.VISIBLE);
                    int progress;
                    int max_progress;
                    int scale_progress;
                    int longNum;
                    // Tiers by max_cash: below 100000 gives 20 steps and 4 labels, up to 1000000
                    // gives 50 and 5, above that 100 and 10. Example: max_cash 50000, cash 30000,
                    // hand 100, price 10 gives progress (int)(1000/50000*20) = 0, max_progress 12,
                    // and labels at 12500, 25000, 37500 and 50000.
                    if (max_cash < 100000) {
                        progress = (int) (hand * newPrice / max_cash * 20);
                        max_progress = (int) (cash / max_cash * 20);
                        scale_progress = 20;
                        longNum = 4;
                    } else if (max_cash <= 1000000) {
                        progress = (int) (hand * newPrice / max_cash * 50);
                        max_progress = (int) (cash / max_cash * 50);
                        scale_progress = 50;
                        longNum = 5;
                    } else {
                        progress = (int) (hand * newPrice / max_cash * 100);
                        max_progress = (int) (cash / max_cash * 100);
                        scale_progress = 100;
                        longNum = 10;
                    }
                    Log.e("hand", hand + "");
                    Log.e("newPrice", newPrice + "");
                    Log.e("max_cash", max_cash + "");
                    Log.e("progress1", progress + "");
                    Log.e("progress2", max_progress + "");
                    Log.e("progress3", scale_progress + "");
                    String[] values = new String[longNum];
                    for (int i = 0; i < longNum; i++) {
                        values[i] = CommUtil.getNumberString(max_cash / longNum * (i + 1));
                    }
                    // In the example above, 50000 / 20 = 2500 per step.
                    perSeekMoney = max_cash / scale_progress;
                    mView.setSeekBarProgress(progress, max_progress, scale_progress, longNum, values);
                    // Progress is truncated, so it can sit below one lot; starting one step higher
                    // makes the money at least one lot. In the example, step 1 puts 2500 in the
                    // money field.
                    mView.setSeekBarProgress(progress + 1);
                    mView.setMoney(String.valueOf(Math.round((progress + 1) * perSeekMoney)));
                    // From now on, edits to the money text move the seek bar.
                    isInit = false;
                }
                changeViewText();
            }
            // Runs for every matching push, not only the first.
            setFollowPrice(newPrice);
        }
    }


    private void setFollowPrice(double newPrice) {
        if (isFollowPrice) {
            mView.setPrice(StringUtils.decimal3unit(newPrice));
        }
    }

    /**
     * A zero lot size subscribes to stock info; onReceiveStockInfo then sets the real size and
     * cancels that subscription.
     */
    private void setHand(int hand) {
        if (hand == 0) {
            this.hand = 100;
            subscribeStockInfo(curCode);
        } else {
            this.hand = hand;
        }
    }

    @Override
    public void buy(String code, String price, String num) {
        mView.progressShow();
        subscribe(mModel.buyStock(num, price, code), o -> {
            CustomToast.showToast("\u59d4\u6258\u6210\u529f");
            IntentUtils.gotoMainEntrust(mView.context());
        });
    }

    @Override
    public void getUsableMoney(String code) {
        subscribe(mModel.getUsableMoney(code), info -> {
            cash = info.getCash();
            max_cash = info.getMax_cash();
            // Replays the detail's close and price so the seek bar is built with the fresh money
            // figures without waiting for a push.
            onReceiveStockPrice(code, initClosePrice, initNewPrice);
            subscribeStockPrice(code);//重新订阅
        });
    }

    @Override
    public void getPrice(int flag) {
        // Steps the price by the tick getLevelPrice gives for the current price; with a tick of
        // 0.01, 10.00 becomes 10.01, and reducing never goes below one tick.
        float originPrice = MathUtils.StringToFloat(mView.getPrice());
        float accuracy = CommUtil.getLevelPrice(originPrice);

        if (flag == FLAG_PLUS) {
            mView.setPrice(StringUtils.decimal3unit(originPrice + accuracy));
        } else {
            mView.setPrice(StringUtils.decimal3unit(Math.max(originPrice - accuracy, accuracy)));
        }
    }

    @Override
    public void setFollowPrice(int flag) {
        // Follow mode locks price input and applies the latest pushed price at once.
        isFollowPrice = StockConstants.PRICE_FOLLOW == flag;
        mView.setInputPriceEnable(!isFollowPrice);
        setFollowPrice(newPrice);
    }

    @Override
    protected void onReceiveStockInfo(Stock stock) {
        if (curCode.equals(stock.getStock_code())) {
            setHand(stock.getLotSize());
            cancelSubscribeStockInfo(curCode);
        }
    }

    @Override
    public void attachMoneyEvent(Observable<CharSequence> price, Observable<CharSequence> money, Observable<Integer> progress) {
        // Each change of the price text recomputes the order summary.
        price.subscribe(charSequence -> changeViewText());
    }

    public static final int FLAG_PLUS = 0;
    public static final int FLAG_REDUCE = 1;

    /**
     * Buys whole lots the money covers. Example: money 2500, price 10, hand 100 gives num 2, 200
     * shares and deal money 2000, split into min(cash, 2000) own cash and the rest borrowed. A
     * zero price leaves the fields unchanged.
     */
    private void changeViewText() {
        float price = MathUtils.StringToFloat(mView.getPrice());
        int money = MathUtils.StringToInt(mView.getMoney());

        if (price != 0) {
            int num = (int) (money / price / hand);
            float dealMoney = num * price * hand;
            mView.setBuyNumber(String.valueOf(num * hand));
            mView.setDealMoney(StringUtils.decimal2unit(dealMoney));
            mView.setCash(StringUtils.decimal2unit(Math.min(cash, dealMoney)));
            mView.setBorrowMoney(StringUtils.decimal2unit(Math.max(dealMoney - cash, 0)));
        }
    }

    @Override
    public void attachEvent(EditText et, SeekBar sb) {
        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The bar's listener is detached while text sets its progress, so the bar does not
                // write money back into the field and start a loop.
                sb.setOnSeekBarChangeListener(null);
                if (TextUtils.isEmpty(s)) {
                    mView.setSeekBarProgress(0);
                } else if (!isInit) {
                    // The text must parse as an int here. Example: 5000 with 2500 per step puts
                    // the bar at step 2.
                    int money = Integer.parseInt(s.toString());
                    mView.setSeekBarProgress((int) (money / perSeekMoney));
                }
                sb.setOnSeekBarChangeListener(mListener);
                changeViewText();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        mListener = new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The watcher is removed while the bar writes the money, for the same reason as in
                // onTextChanged.
                et.removeTextChangedListener(mTextWatcher);
                mView.setMoney(String.valueOf(Math.round(progress * perSeekMoney)));
                et.addTextChangedListener(mTextWatcher);
                changeViewText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        };

        et.addTextChangedListener(mTextWatcher);
        sb.setOnSeekBarChangeListener(mListener);
    }

    @Override
    public void verifyOrder() {
        // Checks run in order: stock chosen, nonzero price, money at most max_cash, money at least
        // one lot. Example: price 10 and hand 100 need at least 1000.
        if (curCode == null) {
            CustomToast.showToast(getString(R.string.input_stock));
        } else if (TextUtils.isEmpty(mView.getPrice()) || 0 == MathUtils.StringToFloat(mView.getPrice())) {
            CustomToast.showToast(getString(R.string.input_stockPrice));
        } else {
            float price = MathUtils.StringToFloat(mView.getPrice());
            int amount = MathUtils.StringToInt(mView.getMoney());
            if (amount > max_cash) {
                CustomToast.showToast("最大可买金额为" + max_cash + "元");
            } else if (amount < price * hand) {
                CustomToast.showToast("下单股数无效");
            } else {
                mView.showOrderDialog();
            }
        }
    }
}
