/*
 * Draws an intraday price chart for one trading day: a price line in an upper band, a dashed
 * reference-close line across it, and volume bars in a lower band that are green or red by a
 * per-row flag. setData stores rows of string fields, findExtreme sets the price and volume
 * ranges, and getPoints rebuilds every path from those ranges and the layout sizes set in
 * initEdge. If paths are built before initEdge has run, pointSpace is still zero and every point
 * falls at x = 0. setStock merges a live quote into the last row or appends a new one, then
 * rebuilds the paths. Long press, drag and tap snap a crosshair to the nearest row and report that
 * row through CallBack.
 */
package com.belrara.pegasus.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.belrara.common.utils.DateUtils;
import com.belrara.common.utils.DensityUtils;
import com.belrara.common.utils.Logger;
import com.belrara.common.utils.MathUtils;
import com.belrara.model.entities.Stock;
import com.belrara.pegasus.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeView extends BaseView {

	private Path mCurPicePath;// 当前价格线的路线
	private Path mAvgPricePath;// 平均价线的路线
	private Path mGreenVolumePath;// 跌的成交量线路
	private Path mRedVolumePath;// 涨的成交量线路
	private Path mClosePricePath;// 收盘价线路

	/**
	 * Each row holds, by position: 0 time in millis, 1 price, 2 a second price that also counts
	 * toward the range (setStock writes amount divided by volume there), 3 volume, 4 change ratio
	 * against the close, 5 reference close, 6 up flag.
	 */
	private List<List<String>> mDatas;// 每条数据的list
	/**
	 * Horizontal gap between rows, so row i is drawn at x = pointSpace * i.
	 */
	private float pointSpace;
	private float timeHeight;//时间线的高度
	private float lineHeight;//分时线的高度
	private float volumeHeight;//成交量分时线的高度
	private float topHeight;//顶部空隙高度
	private float maxPrice;
	private float minPrice;
	private long maxVolume;
	/**
	 * Cumulative volume from the previous push; setStock subtracts it from the new cumulative
	 * total to get that minute's increment.
	 */
	private long mVolume;

	private float mMoveX;
	private int mMoveIndex;

	private Paint curPaint;//当前线Paint
	private Paint avgPaint;//平均线Paint
	private Paint closePaint;//收盘线Paint
	private Paint textPaint;
	private Paint borderPaint;
	private Paint greenVolumePaint;
	private Paint redVolumePaint;

	private boolean isIndex;

	/**
	 * 332 slots give 331 gaps across the width. With mWidth 662, pointSpace is 2 and the last slot
	 * sits at x = 662.
	 */
	private final int maxPointCount = 332;//最大点的个数
	private boolean isAll;
	private CallBack mCallBack;

	public TimeView(Context context) {
		super(context);
	}

	public TimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TimeView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setCallBack(CallBack callBack) {
		this.mCallBack = callBack;
	}

	@Override
	protected void initialize(AttributeSet attrs) {
		borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		borderPaint.setStyle(Style.STROKE);
		borderPaint.setStrokeWidth(DensityUtils.dip2px(getContext(), 1));
		borderPaint.setColor(Color.parseColor("#24272a"));

		closePaint = new Paint(borderPaint);
		float minSpan = DensityUtils.dip2px(getContext(), 3);
		closePaint.setColor(Color.parseColor("#564f39"));
		DashPathEffect e = new DashPathEffect(new float[] { minSpan, minSpan },
				0);
		closePaint.setPathEffect(e);

		avgPaint = new Paint(borderPaint);
		avgPaint.setColor(Color.parseColor("#e4b248"));

		curPaint = new Paint(borderPaint);
		curPaint.setColor(Color.parseColor("#2268bc"));

		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(Align.CENTER);
		textPaint.setTextSize(DensityUtils.dip2px(getContext(), 10));

		greenVolumePaint = new Paint(borderPaint);
		greenVolumePaint.setStrokeWidth(DensityUtils.dip2px(getContext(), 0.5f));
		greenVolumePaint.setColor(Color.parseColor("#6faf50"));

		redVolumePaint = new Paint(greenVolumePaint);
		redVolumePaint.setColor(Color.parseColor("#da5432"));

		mCurPicePath = new Path();
		mAvgPricePath = new Path();
		mGreenVolumePath = new Path();
		mRedVolumePath = new Path();
		mClosePricePath = new Path();
	}

	/**
	 * Passing false leaves the close paint gray once it has been set.
	 */
	public void setIsIndex(boolean isIndex) {
		this.isIndex = isIndex;

		if (isIndex) {
			closePaint.setColor(getResources().getColor(R.color.gray_500));
			invalidate();
		}
	}

	/**
	 * The list is kept by reference, and setStock later edits and appends to it in place; a null
	 * list keeps the previous data.
	 */
	public void setData(List<List<String>> datas) {
		if (datas == null) {
			return;
		}

		mDatas = datas;

		findExtreme();

		getPoints(mDatas);
	}

	private void findExtreme() {
		int size = mDatas.size();
		if (size != 0) {

			// Ranges start from the first row's close (field 5), so the dashed close line always
			// stays inside the price band. An empty list leaves the old extremes in place.
			maxPrice = MathUtils.StringToFloat(mDatas.get(0).get(5));
			minPrice = maxPrice;
			maxVolume = MathUtils.StringToLong(mDatas.get(0).get(3));

			for (int i = 0; i < size; ++i) {
				List<String> item = mDatas.get(i);

				float itemCurPrice = MathUtils.StringToFloat(item.get(1));

				long itemVolume = MathUtils.StringToLong(item.get(3));

				if (itemCurPrice > maxPrice) {
					maxPrice = itemCurPrice;
				}
				if (itemCurPrice < minPrice) {
					minPrice = itemCurPrice;
				}

				itemCurPrice = MathUtils.StringToFloat(mDatas.get(i).get(2));

				if (itemCurPrice > maxPrice)
					maxPrice = itemCurPrice;
				if (itemCurPrice < minPrice)
					minPrice = itemCurPrice;

				if (itemVolume > maxVolume)
					maxVolume = itemVolume;
			}
		}
	}

	/**
	 * 获取曲线的路线
	 * @param datas
	 */
	private void getPoints(List<List<String>> datas) {
		mCurPicePath.reset();
		mRedVolumePath.reset();
		mGreenVolumePath.reset();
		mClosePricePath.reset();

		int size = datas.size();
		for (int i = 0; i < size; ++i) {
			// Example: pointSpace 2 puts row 10 at x = 20.
			float x = pointSpace * i;
			List<String> point = datas.get(i);

			float y = getLineViewY(MathUtils.StringToFloat(point.get(1)));

			// 画分时曲线路径
			if (i == 0) {
				mCurPicePath.moveTo(x, y);
			} else {
				mCurPicePath.lineTo(x, y);
			}

			// 画交易量路径
			long volume = MathUtils.StringToLong(point.get(3));
			// startY is the bottom edge of the volume band. Example: volume 50, maxVolume 200 and
			// volumeHeight 60 give a bar that reaches 15 px above the bottom; a zero maxVolume
			// gives zero-height bars.
			float startY = topHeight + lineHeight+timeHeight + volumeHeight;
			y = startY - (maxVolume==0?0:(float) volume / maxVolume) * volumeHeight;

			int flag = MathUtils.StringToInt(point.get(6));

			// Flag 0 draws the bar green and any other value draws it red; each bar is its own
			// moveTo/lineTo segment.
			if (flag == 0) {
				mGreenVolumePath.moveTo(x, startY);
				mGreenVolumePath.lineTo(x, y);
			} else {
				mRedVolumePath.moveTo(x, startY);
				mRedVolumePath.lineTo(x, y);
			}

		}

		//收盘线.
		if (size > 0) {
			// The close line uses the first row's field 5 and spans the full width.
			float startY = getLineViewY(MathUtils.StringToFloat(datas.get(0).get(5)));
			mClosePricePath.moveTo(0,startY);
			mClosePricePath.lineTo(mWidth,startY);
		}

		invalidate();
	}

	public void setVolume(long volume) {
		mVolume = volume;
	}
	
	public void setIsAll(boolean isAll) {
		this.isAll = isAll;
	}

	public void setStock(Stock push) {
		if (mDatas == null || mDatas.size() == 0) {
			return;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(push.getTime());
		int pushHour = calendar.get(Calendar.HOUR_OF_DAY);
		int pushMintue = calendar.get(Calendar.MINUTE);
		
		int lastIndex = mDatas.size() - 1;
		List<String> lastPoint = mDatas.get(lastIndex);
		long lastMillions = MathUtils.StringToLong(lastPoint.get(0));
		
		calendar.setTimeInMillis(lastMillions);
		int lastHour = calendar.get(Calendar.HOUR_OF_DAY);
		int lastMinute = calendar.get(Calendar.MINUTE);
		
		// Detects skipped minutes. Example: last row 10:58 and push 11:01 match the next-hour
		// case, since 1 + 60 - 58 = 3 > 1. The checks for 12:01 to 12:59, after 16:59 and before
		// 9:30 stop a refetch in those periods. When there is a gap inside trading time, the whole
		// list is re-requested through the callback and this push is dropped.
		boolean leave1minute=pushHour==lastHour&&pushMintue-lastMinute>1;
		boolean lanchDontCross=pushHour==lastHour+1
				&&pushMintue+60-lastMinute>1;
		boolean isBeforeLanch=pushHour==12&&pushMintue>0;
		boolean isAfterDayClosed=pushHour>16;
		boolean isStockClosingCall=(pushHour<9||((pushHour==9)&&pushMintue<30));
		boolean isMatch=leave1minute||lanchDontCross;
		if (isMatch&&!isBeforeLanch&&!isAfterDayClosed&&!isStockClosingCall) {
			Logger.debug("http重新获取,push=" + pushHour + ":" + pushMintue
					+ ",cur=" + lastHour + ":" + lastMinute);
			if (mCallBack != null) {
				mCallBack.reGetStockTime();
			}
			return;
		}

		// The close is read from the last row, so the change ratio below is measured against that
		// stored value.
		float firstDayClose=MathUtils.StringToFloat(lastPoint.get(5));

		// A negative increment skips the row edits, but mVolume and the price range are still
		// updated below.
		long volume = push.getVolume() - mVolume;
		float curPrice = new BigDecimal(push.getPrice()).floatValue();

		// A push in the same minute as the last row rewrites that row. Example: stored volume 500
		// and an increment of 20 store 520.
		if (pushHour == lastHour&&pushMintue == lastMinute) {// 更新最后一个价格点
			if (volume >= 0) {// 如果交易量需要更新
				// 累加最后一个和增量的交易量
				volume += MathUtils.StringToLong(lastPoint.get(3));

				// Each remove/add pair at one index puts the list back to its full length before
				// the next index is touched, so the positions of the other fields never shift.
				lastPoint.remove(1);
				lastPoint.add(1, String.valueOf(push.getPrice()));
				lastPoint.remove(2);
				lastPoint.add(2, String.valueOf(push.getAmount() / push.getVolume()));
				lastPoint.remove(3);
				lastPoint.add(3, String.valueOf(volume));
				lastPoint.remove(4);
				// Example: price 10.5 against close 10 stores 0.05.
				lastPoint.add(4,String.valueOf((push.getPrice()-firstDayClose)/firstDayClose));
				lastPoint.remove(6);
				float prevPrice;
				// The up flag compares the new price with the row before the last one, or with the
				// close when only one row exists.
				if (lastIndex == 0) {// 如果只有一个点
					prevPrice = firstDayClose;
				} else {
					prevPrice = MathUtils.StringToFloat(mDatas.get(lastIndex - 1).get(
							1));
				}
				if (push.getPrice() >= prevPrice) {
					lastPoint.add(6, "1");
				} else {
					lastPoint.add(6, "0");
				}
			}
		} else {// 添加一个价格点
			// A new minute appends a row with the same seven fields, in the same order as the
			// existing rows.
			if (volume >= 0) {
				List<String> newPoint = new ArrayList<String>();
				// 添加时间
				newPoint.add(String.valueOf(push.getTime()));
				// 添加价格,每股平均价格,成交量,涨幅
				newPoint.add(String.valueOf(push.getPrice()));
				newPoint.add(String.valueOf(push.getAmount() / push.getVolume()));
				newPoint.add(String.valueOf(volume));
				newPoint.add(String.valueOf((push.getPrice()-firstDayClose)/firstDayClose));
				// Unlike the update branch, field 5 of the new row comes from the push's own last
				// close.
				newPoint.add(String.valueOf(push.getLastClose()));

				float prevPrice = MathUtils.StringToFloat(lastPoint.get(1));

				// With a single existing row, the flag compares against the close instead of that
				// row's price.
				if (lastIndex == 0) {
					prevPrice = firstDayClose;
				}
				if (push.getPrice() >= prevPrice) {
					newPoint.add("1");
				} else {
					newPoint.add("0");
				}

				mDatas.add(newPoint);
			}
		}
		// Saved so the next push's increment is measured from this total.
		mVolume = push.getVolume();

		// Ranges only widen, and only by this price and increment, so earlier rows never shrink
		// them.
		maxPrice = Math.max(curPrice, maxPrice);
		minPrice = Math.min(curPrice, minPrice);
		maxVolume = Math.max(maxVolume, volume);
		getPoints(mDatas);
	}

	/**
	 * 获取price对应的y坐标
	 * @param price
	 * @return y
	 */
	private float getLineViewY(float price) {
		// A flat range puts every price in the middle of the band. Example: min 10, max 12, price
		// 11 gives yScale 0.5 and y = topHeight + lineHeight / 2.
		float yScale = 0.5f;
		if (maxPrice != minPrice) {
			yScale = (price - minPrice) / (maxPrice - minPrice);
		}

		// Higher prices get a smaller y, so the line rises on screen.
		return topHeight + (1 - yScale) * lineHeight;
	}

	@Override
	protected void initEdge() {
		// Example: mHeight 600 and a 50 px time strip give lineHeight 300 and volumeHeight 100.
		// That leaves 150 px, and half of it, 75, becomes topHeight above the price band.
		timeHeight = DensityUtils.dip2px(getContext(), 25);//时间线的高度
		lineHeight = mHeight / 2f;
		volumeHeight = mHeight / 6f;
		topHeight = (mHeight - timeHeight - lineHeight - volumeHeight) / 2f; //顶部空隙高度
		pointSpace = mWidth / (float) (maxPointCount-1);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawBorder(canvas);
		// Session time labels are shown only in the single-day mode, when isAll is false.
		if (!isAll) {
			drawText(canvas);
		}

		if (mDatas == null || mDatas.size() == 0) {
			return;
		}

		drawView(canvas);

		if (isLongPress()) {
			drawMoveLine(canvas);
		}
	}

	/**
	 * 绘制边框
	 * @param canvas
	 */
	private void drawBorder(Canvas canvas) {
		canvas.drawLine(0, (topHeight+ lineHeight)+timeHeight, mWidth,
				topHeight + lineHeight+timeHeight, borderPaint);//绘制交易量的顶部边框.

		canvas.drawLine(0, topHeight + lineHeight+timeHeight+volumeHeight, mWidth,
				topHeight + lineHeight+timeHeight+volumeHeight, borderPaint);//绘制交易量的底部边框.
	}

	private void drawText(Canvas canvas) {
		// The baseline sits at the middle of the time strip plus 4 dp, which roughly centres 10 dp
		// text vertically.
		float baseLine = topHeight + lineHeight + timeHeight / 2
				+ DensityUtils.dip2px(getContext(), 4);
		textPaint.setTextAlign(Align.LEFT);
		canvas.drawText("9:30", 0, baseLine, textPaint);
		textPaint.setTextAlign(Align.CENTER);
		canvas.drawText("12:00/13:00", mWidth / 2f, baseLine, textPaint);
		textPaint.setTextAlign(Align.RIGHT);
		canvas.drawText("16:00", mWidth, baseLine, textPaint);
	}

	/**
	 * 绘制图标
	 * @param canvas
	 */
	private void drawView(Canvas canvas) {

		canvas.drawPath(mClosePricePath, closePaint);//绘制收盘价标志线
		canvas.drawPath(mCurPicePath, curPaint);//绘制当前线
		canvas.drawPath(mGreenVolumePath, greenVolumePaint);//绘制绿色的交易量
		canvas.drawPath(mRedVolumePath, redVolumePaint);//绘制红色的交易量

	}

	/**
	 * Called on each draw while the long press lasts, so onMove fires with the current row every
	 * time the view redraws.
	 */
	private void drawMoveLine(Canvas canvas) {
		canvas.drawLine(mMoveX, 0, mMoveX, mHeight, borderPaint);
		textPaint.setTextAlign(Align.CENTER);
		// The all mode labels the crosshair with a date, and the day mode labels it with hour and
		// minute.
		if (isAll) {
			canvas.drawText(
					DateUtils.getDateString("yy-MM-dd",
							MathUtils.StringToLong(mDatas.get(mMoveIndex).get(0))), mMoveX,
					DensityUtils.dip2px(getContext(), 8), textPaint);
		} else {
			canvas.drawText(
					DateUtils.getDateString("HH:mm", MathUtils.StringToLong(mDatas
							.get(mMoveIndex).get(0))), mMoveX,
					DensityUtils.dip2px(getContext(), 8), textPaint);
		}

		if (mCallBack != null) {
			mCallBack.onMove(mDatas.get(mMoveIndex));
		}
	}

	@Override
	protected boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	protected void onLongPress(MotionEvent e) {
		redrawMoveLine(e);
	}

	private void redrawMoveLine(MotionEvent e) {
		if (mDatas == null) {
			return;
		}

		// Snaps the touch to the nearest point, no further than the first or the last one.
		// Example: pointSpace 3 and x 10 give index 3.
		mMoveIndex = Math.max(0, Math.min(Math.round(e.getX() / pointSpace),
				mDatas.size() - 1));
		mMoveX = pointSpace * mMoveIndex;
		// Only a strip 2 px wide around the new crosshair position is invalidated.
		invalidate((int) mMoveX - 1, 0, (int) mMoveX + 1, (int) mHeight + 1);
	}

	@Override
	protected boolean onLongMove(MotionEvent e) {
		requestDisallowInterceptTouchEvent(true);// 防止父控件拦截滑动事件
		redrawMoveLine(e);
		return true;
	}

	@Override
	protected boolean onSingleTapUp(MotionEvent e) {

		// A tap reports release first, then moves the crosshair to the tapped row.
		if (mCallBack != null) {
			mCallBack.onRelease();
		}
		redrawMoveLine(e);
		return true;
	}

	@Override
	public int getLayerType() {
		return LAYER_TYPE_SOFTWARE;
	}

	/**
	 * Receives the row under the crosshair, a tap release, and a request to refetch the whole day
	 * when setStock finds missing minutes.
	 */
	public interface CallBack {

		void onMove(List<String> data);

		void onRelease();

		void reGetStockTime();

	}

}
