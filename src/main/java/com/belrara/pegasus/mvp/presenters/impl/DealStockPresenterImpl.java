/*
 * Drives a stock buy/sell order screen. It tracks the current code's lot size (hand), its last
 * pushed price, the available cash and the sellable quantity, and uses them to fill the view's
 * price, quantity and amount fields. getStockInfo fixes the code and lot size and starts price
 * pushes, which onReceiveStockPrice then applies. dealFlag decides whether quantities are capped
 * by cash (FLAG_PLUS) or by maxSellnum. attachMoneyEvent keeps the quantity within that cap and
 * recomputes the amount whenever price or quantity text changes.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import android.support.annotation.CheckResult;
import android.text.TextUtils;

import com.belrara.common.utils.CustomToast;
import com.belrara.common.utils.MathUtils;
import com.belrara.common.utils.StringUtils;
import com.belrara.model.entities.BaseBean;
import com.belrara.model.entities.DealStockInfo;
import com.belrara.model.entities.Stock;
import com.belrara.model.rest.IDealStockModel;
import com.belrara.model.rest.impl.DealStockModelImpl;
import com.belrara.pegasus.R;
import com.belrara.pegasus.constants.StockConstants;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.presenters.IDealStockPresenter;
import com.belrara.pegasus.mvp.views.IDealStockView;
import com.belrara.pegasus.utils.CommUtil;
import com.belrara.pegasus.utils.IntentUtils;

import java.math.BigDecimal;
import java.util.Arrays;

import rx.Observable;
import rx.Subscription;

public class DealStockPresenterImpl extends BasePresenter<IDealStockView> implements IDealStockPresenter {
	private IDealStockModel mModel = new DealStockModelImpl();
	/**
	 * Subscription of the latest search; each new search replaces it after unsubscribing the old
	 * one.
	 */
	private Subscription call;
	public static final int FLAG_PLUS = 0;
	public static final int FLAG_REDUCE = 1;
	private String kwd;
	/**
	 * 每手数量
	 */
	private int hand;
	/**
	 * 可用资金
	 */
	private double cash;
	/**
	 * 可卖数量
	 */
	private int maxSellnum;

	private String curCode;
	/**
	 * Stays -1 until setDealFlag runs; any value other than FLAG_PLUS is treated as selling by
	 * getMaxNumber and getSpaceNumber.
	 */
	private int dealFlag = -1;
	/**
	 * Last pushed price for curCode, 0 before the first push; getMaxNumber falls back to it when
	 * the price field reads as 0.
	 */
	private double newPrice;

	/**
	 * One-shot flag set when cash or sellable quantity arrives, so the next price push rewrites
	 * the quantity with the new maximum.
	 */
	private boolean isCash;
	/**
	 * Set only when the code changes, so the first price push fills the price field once and later
	 * pushes leave the user's price alone.
	 */
	private boolean showPrice;
	/**
	 * When true, every price push overwrites the price field.
	 */
	private boolean isFollowPrice;


	public DealStockPresenterImpl(IDealStockView view) {
		super(view);
	}

	@Override
	public void setDealFlag(int dealFlag){
		this.dealFlag = dealFlag;
	}

	@Override
	public void search(final String text) {
		// Runs on a new thread, one search at a time over kwd and call. kwd == null marks that no
		// search has run yet, so there is no earlier call to cancel; call is null too when there
		// was no network.
		new Thread(() ->{
			synchronized (this) {
				if (kwd == null) {
					kwd = text;
					call = subscribeList(mModel.searchStock(text), mView::showStocks);
				} else if (TextUtils.isEmpty(text)) {
					kwd = null;//禁止联想词搜索
					if (call != null && !call.isUnsubscribed()) {
						call.unsubscribe();
					}
				} else {
					kwd = text;
					if (call != null && !call.isUnsubscribed()) {
						call.unsubscribe();
					}
					call = subscribeList(mModel.searchStock(text), mView::showStocks);
				}
			}
		}).start();
	}

	@Override public void getStockInfo(String code) {
		showPrice = !code.equals(curCode);
		curCode = code;
		try {
			Stock curStock = mModel.getStockByCode(code);
			// A lot size of 0 means unknown: 100 is used meanwhile and stock info is requested,
			// which onReceiveStockInfo uses to replace it.
			if (curStock.getLotSize() == 0) {
				hand = 100;
				subscribeStockInfo(curCode);
			} else {
				hand = curStock.getLotSize();
			}
		} catch (Exception e) {
			// On failure hand keeps its previous value, and the finally block still starts price
			// pushes.
			e.printStackTrace();
		} finally {
			subscribeStockPrice(code);
		}
	}

	@Override
	protected void onReceiveStockPrice(String code, double closePrice, double newPrice) {
		// Pushes for any other code are dropped.
		if (code.equals(curCode)){
			Stock stock = new Stock();
			stock.setStock_code(code);
			stock.setLastClose(closePrice);
			stock.setNew_price(newPrice);
			String floatValue = String.format("%s %s",CommUtil.getPriceSign3String(newPrice,closePrice),CommUtil.getRatioSignString(newPrice,closePrice));
			stock.setProfit_rate(floatValue);
				mView.showStockPrice(stock);

				this.newPrice = newPrice;
				if (showPrice) {
					showPrice = false;
					mView.setPrice(StringUtils.decimal3unit(newPrice));
				}
				if (isCash){
					isCash = false;
					mView.setNumber(String.valueOf(getMaxNumber()));
				}

				setFollowPrice(newPrice);
		}
	}

	private void setFollowPrice(double newPrice){
		if (isFollowPrice) {
			mView.setPrice(StringUtils.decimal3unit(newPrice));
		}
	}

	@Override public void buy(String code, String price, String number) {
		mView.progressShow();
		// On success a toast is shown and the entrust page opens; buy and sell differ only in the
		// model call.
		subscribe(mModel.buyStock(number, price, code), (BaseBean obj) -> {
			CustomToast.showToast("委托成功");
			IntentUtils.gotoMainEntrust(mView.context());
		});
	}

	@Override
	public void sell(String code, String price, String number) {
		mView.progressShow();
		subscribe(mModel.sellStock(number, price, code), (BaseBean obj) -> {
			CustomToast.showToast("委托成功");
			IntentUtils.gotoMainEntrust(mView.context());
		});
	}

	@Override
	public void getUseableMoney() {
		// The quantity is set at once to the most lots the cash buys at the current price.
		subscribe(mModel.getUsableMoney(), (DealStockInfo infos) -> {
			cash = infos.getCash();
			isCash = true;
				mView.setNumber(String.valueOf(getMaxNumber()));
		});
	}

	@Override public void getUseableSellNumber(String code) {
		subscribe(mModel.getUsableSellNum(code), (DealStockInfo infos) -> {
			// No quantity is written here; the next price push writes maxSellnum through isCash.
			isCash = true;
			maxSellnum = infos.getNum();
		});
	}

	@Override public void getSpaceNumber(int flag) {
		// Divisor of the maximum; an unrecognised flag keeps 1, the full amount.
		int accuracy = 1;
		switch (flag) {
			case StockConstants.SPACE_FULL:
				accuracy = 1;
				break;
			case StockConstants.SPACE_HALF:
				accuracy = 2;
				break;
			case StockConstants.SPACE_THIRD:
				accuracy = 3;
				break;
			case StockConstants.SPACE_QUARTER:
				accuracy = 4;
				break;
		}

		if (dealFlag == FLAG_PLUS){
			int maxNumber = getMaxNumber();
			// Buying is cut to whole lots. Max 1000, hand 100, accuracy 3 gives 1000/100/3*100 =
			// 300. An unknown lot (0) gives 0, as getMaxNumber does.
			mView.setNumber(String.valueOf(hand == 0 ? 0 : maxNumber / hand / accuracy * hand));
		}else {
			if (1 == accuracy){
				// Selling the full position keeps odd lots. Smaller fractions round down to whole
				// lots, to none while the lot is unknown.
				mView.setNumber(String.valueOf(maxSellnum));
			}else{
				mView.setNumber(String.valueOf(hand == 0 ? 0 : maxSellnum / accuracy / hand * hand));
			}
		}
	}

	@Override public void getNumber(int flag) {
		// Plus rounds up to the next lot boundary (250 with hand 100 gives 300, 300 gives 400);
		// minus removes a lot but never goes below one lot (150 gives max(50, 100) = 100).
		int number = MathUtils.StringToInt(mView.getNumber());

		if (flag == FLAG_PLUS) {
			if (hand == 0 || number % hand == 0) {
				mView.setNumber(String.valueOf(hand + number));
			} else {
				mView.setNumber(String.valueOf((number / hand + 1) * hand));
			}
		} else {
			mView.setNumber(String.valueOf(Math.max(number - hand, hand)));
		}
	}

	/**
	 * Buying: price from the field, else newPrice; cash 10000, price 12.5, hand 100 gives
	 * 10000/12.5/100 = 8 lots, so 800. Zero price or lot size gives 0. Selling ignores price and
	 * returns maxSellnum.
	 */
	@CheckResult private int getMaxNumber() {
		double price = MathUtils.StringToFloat(mView.getPrice());
		price = 0 == price ? newPrice : price;
		double money = 0 == price || hand == 0 ? 0 : cash / price / hand;
		return dealFlag == FLAG_PLUS ? hand * (int) money : maxSellnum;
	}

	@Override public void getPrice(int flag) {
		// Steps by 0.001; decreasing never goes below 0.001.
		float price = MathUtils.StringToFloat(mView.getPrice());
		if (flag == FLAG_PLUS) {
			mView.setPrice(StringUtils.decimal3unit(price + 0.001f));
		} else {
			mView.setPrice(StringUtils.decimal3unit(Math.max(price - 0.001f, 0.001f)));
		}
	}

	@Override public void setFollowPrice(int flag) {
		// Turning follow on writes the latest price immediately.
		isFollowPrice = StockConstants.PRICE_FOLLOW == flag;
		setFollowPrice(newPrice);
	}

	@Override public void attachMoneyEvent(Observable<CharSequence> priceObs,
		Observable<CharSequence> numberObs) {
		// combineLatest emits only after both fields have emitted once; an over-limit quantity is
		// replaced by the maximum with a toast, and that emission is filtered out.
		Observable.combineLatest(Arrays.asList(priceObs, numberObs), args -> {
			int number = MathUtils.StringToInt(args[1].toString());
			int maxNumber = getMaxNumber();
			boolean result = number <= maxNumber;
			if (!result) {
				CustomToast.showToast(String.format(getString(R.string.deal_stock_maxnumber_hint), dealFlag == FLAG_PLUS ? "买" : "卖", maxNumber));
				mView.setNumber(String.valueOf(maxNumber));
			}
			return result;
		}).filter(result -> result).subscribe(result -> {
			// Amount is read back from the view, so it reflects any capped quantity; it is shown
			// with two decimals.
			BigDecimal price = new BigDecimal(MathUtils.StringToFloat(mView.getPrice()));
			BigDecimal number = new BigDecimal(MathUtils.StringToInt(mView.getNumber()));
			mView.setMoney(StringUtils.decimal2unit(price.multiply(number).floatValue()));
		});
	}

	@Override
	protected void onReceiveStockInfo(Stock info) {
		// Once the lot size for the current code arrives, the info subscription is no longer
		// needed.
		if (curCode.equals(info.getStock_code())){
			hand = info.getLotSize();
			cancelSubscribeStockInfo(curCode);
		}
	}
}
