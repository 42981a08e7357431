/*
 * Drives batch quick selling. getCanSellStocks loads the sellable stocks and the warning rate into
 * the view. showDialog gathers the checked stocks into checkStocks and opens the confirmation.
 * batchSellStock sends those stocks in one request. showDialog needs mList from a finished
 * getCanSellStocks, and batchSellStock sends whatever showDialog last gathered.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.common.utils.CommonUtils;
import com.belrara.common.utils.CustomToast;
import com.belrara.model.entities.Stock;
import com.belrara.model.rest.ISpeedySellStockModel;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.presenters.ISpeedySellStockPresenter;
import com.belrara.pegasus.mvp.views.ISpeedySellStockView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

public class SpeedySellStockPresenterImpl extends BasePresenter<ISpeedySellStockView>
    implements ISpeedySellStockPresenter {

  @Inject
  ISpeedySellStockModel mModel;
  private List<Stock> mList;
  private ArrayList<Stock> checkStocks = new ArrayList<>();

  @Inject
  public SpeedySellStockPresenterImpl() {
  }

  @Override public void getCanSellStocks() {
    mView.progressShow();
    subscribeResponse(mModel.getCanSellStocks(), response -> {
      mList = response.getDataList();
      // The warning rate is divided by 100 to give a fraction, for example 30 becomes 0.3.
      mView.setSeekProgress(response.getData().getWarning_rate() / 100f);
      mView.showSellStocks(mList);
    });
  }

  @Override public void showDialog() {
    // Cleared first so reopening the dialog does not add stocks twice.
    checkStocks.clear();
    for (Stock stock : mList) {
      //筛选勾选的股票
      if (stock.isCheck()) {
        checkStocks.add(stock);
      }
    }
    //没有勾选股票，返回
    if (CommonUtils.isCollectionEmpty(checkStocks)){
      CustomToast.showToast("请选择要卖出的股票");
    }else {
      //拉起dialog
      mView.showDialog(checkStocks);
    }
  }

  @Override public void batchSellStock() {
    mView.progressShow();
    try {
      //组装json
      JSONArray array = new JSONArray();
      JSONObject object ;
      // Each stock becomes one object with its code, price and its whole available quantity.
      for (Stock stock : checkStocks) {
        object = new JSONObject();
        object.put("stock_code", stock.getStock_code());
        object.put("entrust_price", stock.getPrice());
        object.put("entrust_amount", stock.getAvail_qty());
        array.put(object);
      }
      //网络请求
      subscribeList(mModel.batchSellStock(array.toString()), response -> {
        CustomToast.showToast("委托成功");
        mView.context().finish();
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
