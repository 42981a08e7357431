/*
 * Drives a stock quote screen. getStockInfo records the code and loads the stock once to show
 * price, suspension, holding and leverage, then starts streaming price and detail updates whose
 * callbacks refresh the view. All price text goes through the three-argument setFloatValue, which
 * is shared by the initial load, live pushes, long-press chart values and releaseLongPress;
 * releaseLongPress restores the saved mPrice and mClosePrice. Between onStart and onStop, a
 * self-reposting Runnable on mHandler refreshes a dealing-time label every second.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;

import com.belrara.common.utils.Bus;
import com.belrara.common.utils.CheckFormat;
import com.belrara.common.utils.CustomToast;
import com.belrara.common.utils.MathUtils;
import com.belrara.common.utils.StringUtils;
import com.belrara.model.entities.Stock;
import com.belrara.model.entities.TenLevel;
import com.belrara.model.rest.IStockMarkModel;
import com.belrara.pegasus.R;
import com.belrara.pegasus.events.ChangeStockFocusEvent;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.presenters.IStockMarkPresenter;
import com.belrara.pegasus.mvp.views.IStockMarkView;
import com.belrara.pegasus.utils.CommUtil;

import java.util.List;

import javax.inject.Inject;

public class StockMarkPresenterImpl extends BasePresenter<IStockMarkView>
    implements IStockMarkPresenter {

  @Inject IStockMarkModel mModel;

  /**
   * Code of the stock last passed to getStockInfo; live price pushes for other codes are ignored.
   * onReceiveStockDetail calls code.equals, so it relies on getStockInfo having run first.
   */
  private String code;
  /**
   * Suspension flag copied from the loaded stock. setFloatValue skips the price text for any
   * nonzero value when not moving, and only the value 1 shows the suspended text.
   */
  private int isStop;
  /**
   * Last known price and previous close, used by releaseLongPress to restore the display after a
   * long press.
   */
  private double mPrice;
  private double mClosePrice;

  /**
   * 递归调用runnable做定时器
   */
  private Runnable runnable = new Runnable() {
    // Reposts itself 1000 ms later, so the label updates once a second until onStop removes the
    // callback.
    @Override public void run() {
      mView.setTimeText(CommUtil.getDealString(isStop));
      mHandler.postDelayed(runnable, 1000L);
    }
  };

  @Inject public StockMarkPresenterImpl() {
  }

  @Override public void onStart() {
    super.onStart();
    mHandler.post(runnable);
  }

  @Override public void onStop() {
    super.onStop();
    mHandler.removeCallbacks(runnable);
  }

  @Override public void isStockAtten(String code) {
    subscribe(mModel.isAttenStock(code), stock -> {
      mView.isStockAtten(stock.getIsattention() == 1);
    });
  }

  @Override public void getStockInfo(String code) {
    this.code = code;
    mView.progressShow();
    subscribe(mModel.getStockInfo(code), stock -> {
      // isStop is stored before setFloatValue runs, so the first price display already reflects
      // suspension.
      isStop = stock.getStop();

      mView.setStockInfo(stock);
      savePrice(stock);
      setFloatValue(stock.getPrice(), stock.getLastClose());

      if (1 == isStop) {
        mView.setPrice(getString(R.string.suspended));
        mView.stockCanDeal(false);
      } else {
        // Ten-level depth is requested only for five-character codes, for example "12345" but not
        // "1234".
        if (5 == code.length()) getTenLevel(code);

        if (1 == stock.getHold()) {
          mView.showSellButton();
        }
        // The leverage string is parsed as a float, so "2" becomes 2.0 and the label reads "2.0倍",
        // because %s prints the float form.
        if (MathUtils.StringToFloat(stock.getLeverage()) > 0) {
          mView.hasMultiple(true);
          SpannableString ss =
              CheckFormat.getNumberSpannable(String.format("%s倍", MathUtils.StringToFloat(stock.getLeverage())),
                  new TextAppearanceSpan(mView.context(), R.style.stockmark_multiple_text));
          mView.setMultiple(ss);
        }
      }
    });

    // Streaming subscriptions start at once; they do not wait for the one-shot stock load to
    // finish.
    subscribeStockPrice(code);
    subscribeStockDetail(code);
  }

  @Override public void getTenLevel(String code) {
    subscribe(mModel.tenLevel(code), mView::showTenLevel);
    subscribeTenLevel(code);
  }

  @Override public void addAtten(final String code) {
    mView.progressShow();
    subscribe(mModel.attenStock(code), o -> {
      CustomToast.showToast("关注成功");
      Bus.post(new ChangeStockFocusEvent(code, true));
      mView.isStockAtten(true);
    });
  }

  @Override public void cancelAtten(String code) {
    mView.progressShow();
    // cancelStock takes a JSON-style array string, so code 12345 is sent as ["12345"].
    subscribe(mModel.cancelStock("[\"" + code + "\"]"), o -> {
      CustomToast.showToast("取消关注");
      Bus.post(new ChangeStockFocusEvent(code, false));
      mView.isStockAtten(false);
    });
  }

  @Override public void setFloatValue(List<String> list) {
    // Lists longer than 10 take price and close from indices 4 and 11, shorter lists from indices
    // 1 and 5. isMove is true, so the price is shown even for a suspended stock.
    if (list.size() > 10) {
      setFloatValue(MathUtils.StringToFloat(list.get(4)),
          MathUtils.StringToFloat(list.get(11)), true);
    } else {
      setFloatValue(MathUtils.StringToFloat(list.get(1)),
          MathUtils.StringToFloat(list.get(5)), true);
    }
  }

  @Override public void releaseLongPress() {
    setFloatValue(mPrice, mClosePrice);
  }

  private void setFloatValue(double newPrice, double closePirce) {
    setFloatValue(newPrice, closePirce, false);
  }

  private void setFloatValue(double newPrice, double closePirce, boolean isMove) {
    // When not moving and isStop is nonzero, the price text is replaced only when isStop is 1; the
    // rate and mark texts below are updated in every case.
    if (!isMove && isStop != 0) {
      if (1 == isStop) {
        mView.setPrice(getString(R.string.suspended));
      }
    } else {
      // The large style spans from index 2, just after "HK", up to the decimal point. If the
      // formatted value is 12.345, the text is HK12.345 and the span covers 2 to 4, enlarging
      // "12".
      String price = "HK" + StringUtils.decimal3unit(newPrice);
      SpannableString ss = new SpannableString(price);
      ss.setSpan(new TextAppearanceSpan(mView.context(), R.style.stockPrice_big_style), 2,
          price.indexOf("."), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      mView.setPrice(ss);
    }

    // The rate and mark views are each coloured by CommUtil from the new and close prices, then
    // given the price delta and ratio.
    CommUtil.setValueSignTextColor(mView.context(), mView.getRateTextView(), newPrice, closePirce);
    String deltaPrice = CommUtil.getPriceSign3String(newPrice, closePirce);
    String deltaRate = CommUtil.getRatioSignString(newPrice, closePirce);
    mView.getRateTextView().setText(String.format("%s(%s)", deltaPrice, deltaRate));
    CommUtil.setValueSignTextColor(mView.context(), mView.getMarkTextView(), newPrice, closePirce);
    mView.getMarkTextView().setText(String.format("%s %s %s", StringUtils.decimal3unit(newPrice), "  " + deltaPrice, "  " + deltaRate));
  }

  private void savePrice(Stock stock) {
    mPrice = stock.getPrice();
    mClosePrice = stock.getLastClose();
  }

  @Override protected void onReceiveStockPrice(String code, double closePrice, double newPrice) {
    if (code.equals(this.code)) {
      // Only mPrice follows pushes; mClosePrice keeps the value from the initial load, so
      // releaseLongPress combines the latest pushed price with that close.
      mPrice = newPrice;
      setFloatValue(newPrice, closePrice);
    }
  }

  @Override protected void onReceiveStockDetail(Stock stock) {
    // Detail updates are matched on stock code, while ten-level updates below are forwarded
    // without any code check.
    if (code.equals(stock.getStock_code())) {
      mView.refreshStock(stock);
    }
  }

  @Override protected void onReceiveTenLevel(TenLevel tenLevels) {
    mView.refreshTenLevel(tenLevels);
  }
}
