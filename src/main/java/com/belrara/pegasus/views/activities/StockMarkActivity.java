/*
 * Shows the market screen for one stock code: an intraday/K-line chart pager, buy and sell
 * ten-level order book lists, a detail popup opened from the custom title, and buy/sell buttons.
 * Setup happens in initializeTitleView, which builds the views and then asks the presenter for
 * stock info and watch-list state. The presenter pushes results back through the IStockMarkView
 * callbacks (setStockInfo, showTenLevel, refreshTenLevel, isStockAtten, stockCanDeal and others),
 * which feed the adapters, popup builder and menu. Chart touch events from TimeViewFragment are
 * forwarded to the presenter, and scrolling the page slides the time and change labels in the
 * title.
 */
package com.belrara.pegasus.views.activities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrara.common.annotations.ModuleName;
import com.belrara.common.utils.AnimatorUtils;
import com.belrara.common.utils.AppUtils;
import com.belrara.common.utils.CustomToast;
import com.belrara.common.utils.DensityUtils;
import com.belrara.common.widget.CustomButton;
import com.belrara.model.entities.Stock;
import com.belrara.model.entities.TenLevel;
import com.belrara.pegasus.R;
import com.belrara.pegasus.constants.StockConstants;
import com.belrara.pegasus.di.modules.StockMarkModule;
import com.belrara.pegasus.mvp.presenters.IStockMarkPresenter;
import com.belrara.pegasus.mvp.views.IStockMarkView;
import com.belrara.pegasus.utils.CommUtil;
import com.belrara.pegasus.utils.DialogUtils;
import com.belrara.pegasus.utils.IntentUtils;
import com.belrara.pegasus.views.adapters.TenLevelAdapter;
import com.belrara.pegasus.views.fragments.KChartFragment_;
import com.belrara.pegasus.views.fragments.TimeViewFragment;
import com.belrara.pegasus.views.fragments.TimeViewFragment_;
import com.belrara.pegasus.views.popupwindows.StockMarkDetailBuilder;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 股票盘口
 */
@EActivity(R.layout.activity_stockmark)
@ModuleName(StockMarkModule.class)
public class StockMarkActivity extends BaseActivity<IStockMarkPresenter> implements IStockMarkView, TimeViewFragment.CallBack {

	@ViewById
	CustomButton bt_buy, bt_sell;
	@ViewById
	TextView tv_price, tv_floatValue, tv_openHint, tv_multiple;
	/**
	 * These sit in the title header inflated by getTitleView, not in the content layout, so they
	 * are not injected and stay null until getTitleView has run.
	 */
	TextView tv_title, tv_time, tv_mark;
	ImageView iv_arrow;
	@ViewById
	LinearLayout ll_hint, ll_mark, ll_tenLevel, ll_trade, ll_borrow;
	@ViewById
	RelativeLayout rl_tenLevel_header;
	@ViewById
	RecyclerView ten_buy, ten_sell;
	@ViewById
	TabLayout tabLayout;
	@ViewById
	ViewPager viewPager;
	@ViewById
	NestedScrollView scrollView;
	@Extra
	String code, name;
	/**
	 * Holds the four chart pages in tab order; each index must match the same index in the
	 * stockmark_tabs string array used by getPageTitle.
	 */
	private List<Fragment> mViews = new ArrayList<>();
	private TenLevelAdapter buyAdapter, sellAdapter;
	private StockMarkDetailBuilder popupBuilder;

	/**
	 * Drives the star icon in onPrepareOptionsMenu and which watch-list action a star tap takes;
	 * set only through isStockAtten.
	 */
	private boolean isAttention;
	private PopupWindow stockPopup;
	private View titleView;
	/**
	 * Starts true, so trading is allowed until the presenter reports otherwise through
	 * stockCanDeal.
	 */
	private boolean canDeal = true;

	@Override
	protected View getTitleView() {
		titleView = LayoutInflater.from(mContext).inflate(R.layout.header_stockmark, null);
		tv_title = (TextView) titleView.findViewById(R.id.tv_title);
		tv_time = (TextView) titleView.findViewById(R.id.tv_time);
		tv_mark = (TextView) titleView.findViewById(R.id.tv_mark);
		iv_arrow = (ImageView) titleView.findViewById(R.id.iv_arrow);
		return titleView;
	}

	@Override
	protected void initializeTitleView() {
		super.initializeTitleView();
		// Tabs are time view, day K, week K, then another time view with the all-K type; code must
		// be non-null because code.length() is called below.
		mViews.add(TimeViewFragment_.builder().code(code).type(StockConstants.TYPE_TIME).build());
		mViews.add(KChartFragment_.builder().code(code).type(StockConstants.TYPE_DAY_K).build());
		mViews.add(KChartFragment_.builder().code(code).type(StockConstants.TYPE_WEEK_K).build());
		mViews.add(TimeViewFragment_.builder().code(code).type(StockConstants.TYPE_ALL_K).build());

		buyAdapter = new TenLevelAdapter(mContext, TenLevelAdapter.TYPE_BUY);
		sellAdapter = new TenLevelAdapter(mContext, TenLevelAdapter.TYPE_SELL);

		ten_buy.setLayoutManager(new LinearLayoutManager(mContext));
		ten_buy.setNestedScrollingEnabled(false);
		ten_buy.setAdapter(buyAdapter);
		ten_sell.setLayoutManager(new LinearLayoutManager(mContext));
		ten_sell.setNestedScrollingEnabled(false);
		ten_sell.setAdapter(sellAdapter);
		tv_title.setText(String.format("%s(%s)", name, code));

		popupBuilder = new StockMarkDetailBuilder();
		// The boolean passed is true for every code whose length is not exactly five characters.
		stockPopup = popupBuilder.newInstance(mContext, 5 != code.length());
		// Rotates the arrow back to 0° when the popup closes, undoing the -180° turn applied in
		// onClick when the header is tapped.
		stockPopup.setOnDismissListener(() -> {
			Animator animator = ObjectAnimator.ofFloat(iv_arrow, "rotation", 0f);
			animator.setDuration(330L);
			animator.start();
		});
		showHint();

		int screenHeight = AppUtils.getScreenHeight(mContext, true);
		// Sets the mark section to the full screen height. Five-character codes also stretch the
		// ten-level section the same way; other codes hide the trade bar further down.
		ll_mark.getLayoutParams().height = screenHeight;
		ll_mark.invalidate();
		if (5 == code.length()) {
			ll_tenLevel.getLayoutParams().height = screenHeight;
			ll_tenLevel.invalidate();
		}
		FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return mViews.get(position);
			}

			@Override
			public int getCount() {
				return mViews.size();
			}

			@Override
			public CharSequence getPageTitle(int position) {
				// Throws if the array has fewer entries than mViews, which holds four pages.
				return getResources().getStringArray(R.array.stockmark_tabs)[position];
			}
		};
		viewPager.setEnabled(false);
		viewPager.setAdapter(adapter);
		tabLayout.setupWithViewPager(viewPager);
		// Scroll threshold of 100dp in pixels; the labels only react once the page has scrolled
		// past this point.
		float y = DensityUtils.dip2px(mContext, 100);
		scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
			// Past the threshold, scrolling up (scrollY shrinking) brings the time back and
			// scrolling down hides it; below the threshold nothing changes.
			if (scrollY > y && scrollY < oldScrollY) {//显示时间和涨跌
				showTime();
			} else if (scrollY > y && scrollY > oldScrollY) {//隐藏时间和涨跌
				hiddenTime();
			}
		});
		// Both replies arrive asynchronously through setStockInfo and isStockAtten; popupBuilder
		// and the adapters are already built by now, so those callbacks can use them.
		mPresenter.getStockInfo(code);
		mPresenter.isStockAtten(code);
		if (code.length() != 5) {
			ll_trade.setVisibility(View.GONE);
		}

	}

	@Override
	protected boolean canSwipeBack() {
		return false;
	}

	private void showTime() {
		// A translationY of 0 means the time label is already fully shown, so no animation starts.
		if (0 != tv_time.getTranslationY()) {//开启动画
			cancelAnimator();
			float translationY = tv_time.getTranslationY();
			float height = tv_time.getHeight();
			// The duration scales with the distance left to travel. Example: a height of 40px and
			// a translationY of -20px give a fraction of 0.5 and a duration of 165ms. The mark
			// label moves down by its own height at the same time.
			float fraction = Math.abs(translationY) / height;
			Animator animator = ObjectAnimator.ofFloat(tv_time, "translationY", tv_time.getTranslationY(), 0)
					.setDuration((long) (fraction * 330F));
			tv_time.setTag(animator);
			animator.start();
			Animator animator1 = ObjectAnimator.ofFloat(tv_mark, "translationY", tv_mark.getTranslationY(), tv_mark.getHeight())
					.setDuration((long) (fraction * 330F));
			tv_mark.setTag(animator1);
			animator1.start();
		}
	}

	private void cancelAnimator() {
		// The running animators are stored as view tags by showTime and hiddenTime; before either
		// has run the tags are null and nothing is cancelled.
		if (null != tv_time.getTag() && null != tv_mark.getTag()) {
			((Animator) tv_time.getTag()).cancel();
			((Animator) tv_mark.getTag()).cancel();
		}
	}

	private void hiddenTime() {
		// The guard checks the mark label, because a mark translation of 0 means the labels are
		// already in the hidden state.
		if (0 != tv_mark.getTranslationY()) {
			cancelAnimator();
			float translationY = tv_time.getTranslationY();
			float height = tv_time.getHeight();
			float fraction = Math.abs(translationY) / height;
			Animator animator = ObjectAnimator.ofFloat(tv_time, "translationY", tv_time.getTranslationY(), -tv_time.getHeight())
					.setDuration((long) ((1 - fraction) * 330F));
			tv_time.setTag(animator);
			animator.start();
			Animator animator1 = ObjectAnimator.ofFloat(tv_mark, "translationY", tv_mark.getTranslationY(), 0)
					.setDuration((long) ((1 - fraction) * 330F));
			tv_mark.setTag(animator1);
			animator1.start();
		}
	}


	private void showHint() {
		// Only users with no bound account see the hint; a bind code of 2 shows plain text with no
		// link.
		if (!CommUtil.isBindAccount()) {
			SpannableString ss;
			if (2 == CommUtil.getBindCode()) {
				ss = new SpannableString(getString(R.string.open_hint_opening));
			} else {
				ss = new SpannableString(getString(R.string.open_hint_openAccount));
				// The link covers four characters, ending six characters before the end of the
				// string; for a 30-character string that is indices 20 to 24.
				ss.setSpan(new ClickableSpan() {
					@Override
					public void onClick(View widget) {
						IntentUtils.gotoBindAccount(mContext);
					}

					@Override
					public void updateDrawState(TextPaint ds) {
						ds.setColor(AppUtils.getColorOfColorAttr(mContext, R.attr.link_color));
						super.updateDrawState(ds);
					}
				}, ss.length() - 10, ss.length() - 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			}
			tv_openHint.setText(ss);
			tv_openHint.setMovementMethod(new LinkMovementMethod());
			// Posted so that ll_hint has been laid out before the slide-in animation reads its
			// size.
			ll_hint.post(() -> {
				AnimatorUtils.translationYUpShow(ll_hint).start();
			});
		}
	}

	@Override
	protected boolean showAppBarShadow() {
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_stockmark, menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// isStockAtten calls invalidateOptionsMenu, which makes the system call this method again
		// so the icon matches isAttention.
		MenuItem star = menu.findItem(R.id.menu_star);
		if (isAttention) {
			star.setIcon(R.drawable.stock_atten);
		} else {
			star.setIcon(R.drawable.stock_unatten);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_star:
				if (isAttention) {
					// Removing a stock from the watch list waits for the dialog's confirm
					// callback, while adding happens immediately.
					DialogUtils.showAttenStockDialog(mContext, (dialog, which) -> {
						mPresenter.cancelAtten(code);
					});
				} else {
					mPresenter.addAtten(code);
				}
				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.header:
				// Shows the popup at the top of the window, 80dp down, anchored to the title view.
				stockPopup.showAtLocation(titleView, Gravity.TOP, 0, (int) DensityUtils.dip2px(mContext, 80));
				Animator animator = ObjectAnimator.ofFloat(iv_arrow, "rotation", -180f);
				animator.setDuration(330L);
				animator.start();
				break;
			case R.id.iv_cancelHint:
				AnimatorUtils.translationYUpDismiss(ll_hint).start();
				break;
			case R.id.bt_buy:
				// Short-circuit evaluation means canDeal() and its toast only run when the
				// CommUtil check passes first.
				if (CommUtil.canDealandShowPopup(mContext, scrollView) && canDeal()) {
					BuyStockActivity_.intent(mContext).code(code).name(name).start();
				}
				break;
			case R.id.bt_sell:
				if (CommUtil.canDealandShowPopup(mContext, scrollView) && canDeal()) {
					SellStockActivity_.intent(mContext).code(code).name(name).start();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void setTimeText(String text) {
		tv_time.setText(text);
	}

	@Override
	public void isStockAtten(boolean isAtten) {
		this.isAttention = isAtten;
		invalidateOptionsMenu();
	}

	@Override
	public void setStockInfo(Stock stock) {
		popupBuilder.setStock(stock);
		// Both adapters get the previous close price, presumably as the baseline for their level
		// rows.
		buyAdapter.setClosePrice(stock.getLastClose());
		sellAdapter.setClosePrice(stock.getLastClose());
	}

	@Override
	public void showTenLevel(TenLevel tenLevel) {
		// The first snapshot makes the header and list visible and replaces the adapter data;
		// later updates go through refreshTenLevel instead.
		rl_tenLevel_header.setVisibility(View.VISIBLE);
		ll_tenLevel.setVisibility(View.VISIBLE);
		buyAdapter.setDatas(tenLevel.getBuy());
		sellAdapter.setDatas(tenLevel.getSell());
	}

	@Override
	public void refreshTenLevel(TenLevel tenLevel) {
		buyAdapter.refreshData(tenLevel.getBuy());
		sellAdapter.refreshData(tenLevel.getSell());
	}

	@Override
	public void refreshStock(Stock stock) {
		popupBuilder.refreshStock(stock);
	}

	@Override
	public void setPrice(CharSequence charSequence) {
		tv_price.setText(charSequence);
	}

	@Override
	public void onMove(List<String> point) {
		// Chart long-press moves and releases are passed to the presenter, which updates the
		// figure shown in tv_floatValue.
		mPresenter.setFloatValue(point);
	}

	@Override
	public void onRelease() {
		mPresenter.releaseLongPress();
	}

	@Override
	public void stockCanDeal(boolean candeal) {
		canDeal = candeal;
	}

	/**
	 * Returns the flag last set by stockCanDeal, showing a toast when trading is not allowed.
	 */
	public boolean canDeal() {
		if (!canDeal) {
			CustomToast.showToast(getString(R.string.stock_can_deal));
		}
		return canDeal;
	}

	@Override
	public TextView getRateTextView() {
		return tv_floatValue;
	}

	@Override
	public TextView getMarkTextView() {
		return tv_mark;
	}

	@Override
	public void showSellButton() {
		bt_sell.setVisibility(View.VISIBLE);
	}

	@Override
	public void hasMultiple(boolean has) {
		ll_borrow.setVisibility(has ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setMultiple(CharSequence multiple) {
		tv_multiple.setText(multiple);
	}
}
