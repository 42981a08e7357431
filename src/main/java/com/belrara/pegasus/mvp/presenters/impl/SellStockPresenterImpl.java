/*
 * Drives a single-stock sell form: it searches stocks, loads the chosen stock's detail, live price
 * and sellable quantity, fills the price and quantity inputs, and checks an order before asking
 * the view to confirm it. getStockDetial sets curCode and the lot size hand, subscribes to prices
 * and then calls getSellNum. Price pushes reach onReceiveStockPrice and count only for curCode.
 * The quick-pick buttons and the typed quantity clear each other through a text watcher that is
 * detached while a button writes the number. verifyOrder relies on sellNum and hand, which those
 * callbacks set.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.belrara.common.utils.CustomToast;
import com.belrara.common.utils.MathUtils;
import com.belrara.common.utils.StringUtils;
import com.belrara.model.entities.BaseBean;
import com.belrara.model.entities.Stock;
import com.belrara.model.rest.ISellStockModel;
import com.belrara.pegasus.R;
import com.belrara.pegasus.constants.StockConstants;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.presenters.ISellStockPresenter;
import com.belrara.pegasus.mvp.views.ISellStockView;
import com.belrara.pegasus.utils.CommUtil;
import com.belrara.pegasus.utils.IntentUtils;

import javax.inject.Inject;

import rx.Subscription;

public class SellStockPresenterImpl extends BasePresenter<ISellStockView> implements ISellStockPresenter {

  @Inject
  ISellStockModel mModel;
  /**
   * Sellable shares from getSellNum. While it is 0, verifyOrder rejects every number.
   */
  private int sellNum;
  public static final int FLAG_PLUS = 0;
  /**
   * Shares per lot. It is 100 until the detail arrives, and while the detail reports lot size 0,
   * until onReceiveStockInfo supplies the real value.
   */
  private int hand = 100;
  /**
   * True while follow-price mode is chosen. Each price push for curCode then overwrites the price
   * input.
   */
  private boolean isFollowPrice;
  /**
   * Set when a different code is chosen, so the first price for it replaces the input once.
   */
  private boolean showPrice;
  /**
   * Latest price for curCode. It is applied as soon as follow mode is switched on.
   */
  private double newPrice;
  private String curCode;
  /**
   * Subscription of the running search, cancelled before the next one starts.
   */
  private Subscription call;
  /**
   * Last non-empty search text; null means the next input is treated as a first search.
   */
  private String kwd;

  @Inject
  public SellStockPresenterImpl() {
  }

  /**
   * The first search just starts a request. Later calls cancel the previous request before
   * starting a new one. Empty input cancels and resets kwd, so the next text counts as a first
   * search again. The threads search one at a time; call is null when there was no network.
   */
  @Override public void search(String input) {
    new Thread(() -> {
      synchronized (this) {
        //首次搜索
        if (kwd == null) {
          kwd = input;
          ISellStockView mView = this.mView;
          call = subscribeList(mModel.searchStock(input), list -> mView.showStocks(list));
          //之后搜索
        } else {
          //内容删光，取消网络请求
          if (TextUtils.isEmpty(input)) {
            kwd = null;
            // 取消请求
            if (call != null && !call.isUnsubscribed()) {
              call.unsubscribe();
            }
          } else {
            kwd = input;
            // 取消上次请求
            if (call != null && !call.isUnsubscribed()) {
              call.unsubscribe();
            }
            // 搜索
            ISellStockView mView = this.mView;
            call = subscribeList(mModel.searchStock(input), list -> mView.showStocks(list));
          }
        }
      }
    }).start();
  }

  @Override public void getStockDetial(String code) {
    //代码变更，替换输入框价格
    showPrice = !code.equals(curCode);
    curCode = code;
    subscribe(mModel.stockDetail(code), info -> {
      // A lot size of 0 means the detail lacks it. hand falls back to 100, and a stock-info
      // subscription lets onReceiveStockInfo replace it later.
      if (info.getLotSize() == 0) {
        hand = 100;
        subscribeStockInfo(curCode);
      } else {
        hand = info.getLotSize();
      }
      // Feeds the detail price through the same path as live pushes, so the header and follow
      // price update at once.
      onReceiveStockPrice(code,info.getLastClose(),info.getPrice());
      mView.setPrice(StringUtils.decimal3unit(info.getPrice()));
      subscribeStockPrice(code);
      getSellNum(curCode);
    });
  }

  @Override protected void onReceiveStockPrice(String code,double lastClose,double price) {
    if (code.equals(curCode)) {
      Stock stock = new Stock();
      stock.setStock_code(code);
      stock.setLastClose(lastClose);
      stock.setNew_price(price);
      // Rise or fall of price against lastClose, as a signed string from CommUtil.
      stock.setProfit_rate(CommUtil.getRatioSignString(price,lastClose));
      mView.showStockPrice(stock);
      newPrice = price;

      //替换输入框价格
      if (showPrice) {
        showPrice = false;
        mView.setPrice(StringUtils.decimal3unit(price));
      }

      //刷新价格
      setFollowPrice(price);
    }
  }

  private void setFollowPrice(double price) {
    if (isFollowPrice) {
      mView.setPrice(StringUtils.decimal3unit(price));
    }
  }

  /**
   * Price and amount are sent as the view's strings. Success shows a toast and opens the main
   * entrust screen.
   */
  @Override public void sell(String code, String price, String amount) {
    mView.progressShow();
    subscribe(mModel.sellStock(amount, price, code),response -> {
      CustomToast.showToast("委托成功");
      IntentUtils.gotoMainEntrust(mView.context());
    });
  }

  @Override public void getSellNum(String code) {
    // After loading, passes the all-shares button id to the view as the selected quick pick.
    subscribe(mModel.getUsableSellNum(code), info -> {
      sellNum = info.getNum();
      mView.setSellNumber(String.valueOf(sellNum));
      mView.setInputIndex(R.id.rb_all);
    });
  }

  //增减价格
  @Override public void getPrice(int flag) {
    float price = MathUtils.StringToFloat(mView.getPrice());
    float levelPrice = CommUtil.getLevelPrice(price);
    if (flag == FLAG_PLUS) {
      mView.setPrice(StringUtils.decimal3unit(price + levelPrice));
    } else {
      // Lowering never goes below one step: if price minus the step is smaller than the step, the
      // step itself is used.
      mView.setPrice(StringUtils.decimal3unit(Math.max(price - levelPrice, levelPrice)));
    }
  }

  /**
   * While following, the price input is disabled and newPrice is applied immediately.
   */
  @Override public void setFollowPrice(int index) {
    isFollowPrice = StockConstants.PRICE_FOLLOW == index;
    mView.setInputPriceEnable(!isFollowPrice);
    setFollowPrice(newPrice);
  }

  //监听输入框和快捷选择
  @Override public void attachEvent(EditText moneyEditText, RadioGroup radioGroup) {
    //数量输入框监听
    TextWatcher watcher = new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      // Any edit to the quantity box unchecks every quick-pick button.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
          ((RadioButton) radioGroup.getChildAt(i)).setChecked(false);
        }
      }

      @Override public void afterTextChanged(Editable s) {

      }
    };
    moneyEditText.addTextChangedListener(watcher);
    //快速选择按钮监听
    radioGroup.setOnCheckedChangeListener((group, checkId) -> {
      // Unchecking a button while typing also reports that button here; only a checked one fills
      // the number, so the typed number stays.
      if (!((RadioButton) group.findViewById(checkId)).isChecked()) return;
      // The watcher is removed while the number is written, so the write does not uncheck the
      // chosen button. It is re-added after the switch.
      moneyEditText.removeTextChangedListener(watcher);
      switch (checkId) {
        case R.id.rb_quarter:
          // Rounds down to whole lots. For sellNum 1050 and hand 100, quarter gives 262/100*100 =
          // 200, third 300, half 500, and all 1050 including the odd lot.
          mView.setSellNumber(String.valueOf(((sellNum / 4) / hand) * hand));
          break;
        case R.id.rb_third:
          mView.setSellNumber(String.valueOf((sellNum / 3) / hand * hand));
          break;
        case R.id.rb_half:
          mView.setSellNumber(String.valueOf((sellNum / 2) / hand * hand));
          break;
        case R.id.rb_all:
          mView.setSellNumber(String.valueOf(sellNum));
          break;
      }
      moneyEditText.addTextChangedListener(watcher);
    });
  }

  /**
   * Price times quantity, formatted by decimal2unit. For example, 200 shares at 10.5 give 2100
   * before formatting.
   */
  @Override public String getAmount() {
    float price = MathUtils.StringToFloat(mView.getPrice());
    int number = MathUtils.StringToInt(mView.getSellNumber());
    return StringUtils.decimal2unit(number * price);
  }

  @Override public void verifyOrder() {
    // Checks run in order: a stock is chosen, then the price is non-empty and non-zero, then the
    // quantity rule.
    if (curCode == null) {
      CustomToast.showToast(getString(R.string.input_stock));
    } else if (TextUtils.isEmpty(mView.getPrice()) || 0 == MathUtils.StringToFloat(mView
        .getPrice())) {
      CustomToast.showToast(getString(R.string.input_stockPrice));
    } else {
      //判断卖出数量
      int number = MathUtils.StringToInt(mView.getSellNumber());
      //1.不为0
      //2.没有大于可卖数量
      //3.每手股数的整数倍，全部卖出时零股一并卖出
      //4.不足一手时须全部卖出
      if (number == 0 || number > sellNum ||
          (sellNum >= hand && number % hand != 0 && number != sellNum) ||
          (sellNum < hand && number != sellNum)) {
        // With hand 100 and sellNum 1050, 200 and 1050 pass but 250 fails. With sellNum 60, only
        // 60 passes.
        CustomToast.showToast("下单股数无效");
      } else {
        //展示dialog
        mView.showOrderDialog();
      }
    }
  }

  @Override protected void onReceiveStockInfo(Stock stock) {
    // Only info for curCode counts. It sets the lot size and ends the stock-info subscription
    // started for it.
    if (curCode.equals(stock.getStock_code())) {
      hand = stock.getLotSize();
      cancelSubscribeStockInfo(curCode);
    }
  }

}
