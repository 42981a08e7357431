/*
 * Builds a popup listing a stock's or an index's daily quote figures, then fills and refreshes it
 * from Stock objects. newInstance must run first: it stores the context and the index flag, and
 * binds every TextView that setStock and refreshStock later write. setStock fills every field
 * once. refreshStock rewrites only the close, high, low, volume and amount figures. For an index
 * the share-specific rows are hidden and never written.
 */
package com.belrara.pegasus.views.popupwindows;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrara.common.utils.AppUtils;
import com.belrara.common.utils.StringUtils;
import com.belrara.model.entities.Stock;
import com.belrara.pegasus.R;
import com.belrara.pegasus.utils.CommUtil;

public class StockMarkDetailBuilder {
	private Context context;
	private TextView tv_open, tv_close, tv_max, tv_min, tv_dealNum, tv_dealValue, tv_value, tv_valueRatio, tv_handRate, tv_perHand;
	/**
	 * Set by newInstance; when true, the volume, total-share, ttm, turnover and lot-size fields
	 * are neither shown nor updated.
	 */
	private boolean isIndex;

	/**
	 * 初始化view
	 * 
	 * @param context
	 * 
	 * @param isIndex
	 *            代表指数
	 */
	public PopupWindow newInstance(Context context, boolean isIndex) {
		this.context = context;
		this.isIndex = isIndex;
		View view = LayoutInflater.from(context).inflate(R.layout.popup_stockmark_detail, null);
		tv_open = (TextView) view.findViewById(R.id.tv_open);
		tv_close = (TextView) view.findViewById(R.id.tv_close);
		tv_max = (TextView) view.findViewById(R.id.tv_max);
		tv_min = (TextView) view.findViewById(R.id.tv_min);
		tv_dealNum = (TextView) view.findViewById(R.id.tv_dealNum);
		tv_dealValue = (TextView) view.findViewById(R.id.tv_dealValue);

		tv_value = (TextView) view.findViewById(R.id.tv_value);
		tv_valueRatio = (TextView) view.findViewById(R.id.tv_valueRatio);

		tv_handRate = (TextView) view.findViewById(R.id.tv_handRate);
		tv_perHand = (TextView) view.findViewById(R.id.tv_perHand);

		// 隐藏不需要的 若是指数
		if (isIndex) {
			tv_dealNum.setVisibility(View.GONE);
			tv_value.setVisibility(View.GONE);
			tv_valueRatio.setVisibility(View.GONE);
			tv_handRate.setVisibility(View.GONE);
			tv_perHand.setVisibility(View.GONE);
			view.findViewById(R.id.ll_value).setVisibility(View.GONE);
			view.findViewById(R.id.ll_hand).setVisibility(View.GONE);
			view.findViewById(R.id.ll_dealNum).setVisibility(View.GONE);
		}
		// The width is 80% of the screen width, truncated to an int: a 1080-pixel screen gives
		// 864. The height wraps the content.
		PopupWindow popupWindow = new PopupWindow(view, (int) (AppUtils.getScreenWidth(context) * 0.8F), LinearLayout.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		return popupWindow;

	}

	/**
	 * 设置初始值
	 * 
	 * @param stock
	 */
	public void setStock(Stock stock) {

		// An open of 0 means no opening price is present, so the last close is shown instead and
		// is compared with itself for its colour.
		if (0.0 == stock.getOpen()) {
			setPrice(tv_open, stock.getLastClose(), stock.getLastClose());
		} else {
			setPrice(tv_open, stock.getOpen(), stock.getLastClose());
		}
		setExtremunText(stock);
		tv_dealValue.setText(CommUtil.getAmountString(stock.getAmount()));

		if (!isIndex) { // 非指数
			tv_dealNum.setText(CommUtil.getVolumeString(stock.getVolume()));
			// Total share gets the 亿 unit suffix; no scaling is applied here, only decimal2unit
			// formatting.
			tv_value.setText(String.format("%s亿", StringUtils.decimal2unit(stock.getTotalShare())));
			tv_valueRatio.setText(StringUtils.decimal2unit(stock.getTtm()));
			// 单位为%
			tv_handRate.setText(String.format("%s%%", StringUtils.decimal2unit(stock.getTurnover())));

			// 单位为股
			tv_perHand.setText(String.format("%s股", stock.getLotSize()));
		}
	}

	/**
	 * Lighter update for repeated quotes: open, total share, ttm, turnover and lot size stay as
	 * setStock wrote them.
	 */
	public void refreshStock(Stock stock) {
		setExtremunText(stock);
		if (!isIndex) // 非指数
			tv_dealNum.setText(CommUtil.getVolumeString(stock.getVolume()));
		tv_dealValue.setText(CommUtil.getAmountString(stock.getAmount()));
	}

	private void setExtremunText(Stock stock) {
		tv_close.setText(StringUtils.decimal3unit(stock.getLastClose()));
		setExtremun(tv_max, stock.getHigh(), stock.getLastClose());
		setExtremun(tv_min, stock.getLow(), stock.getLastClose());
	}

	private void setExtremun(TextView tv, double price, double lastclose) {
		// A high or low of 0 is treated as no data and shown as dashes, and its colour is left
		// unchanged.
		if (0.0 == price) {
			tv.setText("---");
		} else {
			setPrice(tv, price, lastclose);
		}
	}

	private void setPrice(TextView tv, double price, double lastclose) {
		CommUtil.setValueSignTextColor(context, tv, price, lastclose);
		tv.setText(StringUtils.decimal3unit(price));
	}
}
