/*
 * View contract for a stock's market page. It sets the stock info and trading-time text, shows and
 * then refreshes the ten-level quotes, and toggles trading and attention state. It also exposes
 * two text views that the presenter writes into directly.
 */
package com.belrara.pegasus.mvp.views;

import android.widget.TextView;

import com.belrara.model.entities.Stock;
import com.belrara.model.entities.TenLevel;

public interface IStockMarkView extends MVPView {

    void setStockInfo(Stock stock);

    /**
     * 设置交易时间提示
     */
    void setTimeText(String timeStr);

    /**显示十档*/
    void showTenLevel(TenLevel tenLevel);

    /**刷新十档*/
    void refreshTenLevel(TenLevel tenLevel);

    void refreshStock(Stock stock);

    void stockCanDeal(boolean canDeal);

    void isStockAtten(boolean isAtten);

    TextView getRateTextView();

    TextView getMarkTextView();

    void showSellButton();

    void setMultiple(CharSequence multipleText);

    void hasMultiple(boolean multiple);

    void setPrice(CharSequence price);
}
