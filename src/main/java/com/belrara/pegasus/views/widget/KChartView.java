/*
 * Draws a candlestick chart of at most 50 rows, with three average lines, a date strip and volume
 * bars below. Users can scroll through longer data and long-press to inspect one row. setDatas
 * picks the visible window (startPosition, pointNum). getViewPath then scans that window for price
 * and volume extremes and rebuilds every Path in pixel coordinates. onDraw only replays those
 * paths, so any change to the window must go through getViewPath again. Row columns are read by
 * index: 0 time, 1 open, 2 high, 3 low, 4 close, 5 volume, 6 to 8 the three averages.
 */
package com.belrara.pegasus.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.belrara.common.utils.AppUtils;
import com.belrara.common.utils.CommonUtils;
import com.belrara.common.utils.DateUtils;
import com.belrara.common.utils.DensityUtils;
import com.belrara.common.utils.Logger;
import com.belrara.common.utils.MathUtils;
import com.belrara.pegasus.R;

import java.util.List;

public class KChartView extends BaseView {

    /**
     * Cap on visible rows; initEdge divides the width by it, so each row gets a fixed slot and no
     * more than 50 rows are ever in view.
     */
    private final int maxPointCount = 50;

    /**
     * 坐标点与坐标点之间的间距
     */
    private float pointSpace;

    /**
     * K线数据
     */
    private List<List<String>> mDatas;

    /**
     * Paths are split by colour so each set is filled or stroked with its own paint in one
     * drawPath call; getViewPath resets and refills all nine on every rebuild.
     */
    private Path mRedColumnPath = new Path();
    private Path mGreenColumnPath = new Path();

    private Path mRedLinePath = new Path();
    private Path mGreenLinePath = new Path();

    private Path mRedVolumePath = new Path();
    private Path mGreenVolumePath = new Path();

    /**
     * Each average path is a polyline through the slot centres of the visible rows, begun with
     * moveTo at the first visible row.
     */
    private Path mMA5Path = new Path();
    private Path mMA10Path = new Path();
    private Path mMA20Path = new Path();

    // 从第startPosition个开始显示
    private int startPosition = -1;
    // 一共显示多少个点
    private int pointNum;

    private Paint mRedPaint;
    private Paint mGreenPaint;
    private Paint mBorderPaint;

    private Paint mRedLinePaint;
    private Paint mGreenLinePaint;

    private Paint mMA5Paint;
    private Paint mMA10Paint;
    private Paint mMA20Paint;

    private Paint mTextPaint;

    // 柱状图与点边界之间的间隙
    private float mGap;

    // 存储最大、最小价格，用于计算高度
    private double maxPrice;
    private double minPrice;

    // 存储最大交易量
    private long maxVolume;

    // 时间栏的高度
    private float timeHeight;
    // 两个图的高度：价格及移动平均线、成交量
    private float lineHeight;
    private float volumeHeight;

    // K线上下的边距
    private float topHeight;

    /**
     * Set once a horizontal scroll has shifted the window; while set, further scrolls ask the
     * parent not to intercept, and a single tap clears it.
     */
    private boolean isScrolling;

    /**
     * Touch x from the latest long-press or long-move, mapped to a row slot in drawMoveLine.
     */
    private float mMoveX;
    private TimeView.CallBack mCallBack;

    /**
     * The callback gets the highlighted row each time the long-press marker is drawn and a release
     * notice on single tap; null disables both.
     */
    public void setCallBack(TimeView.CallBack callBack) {
        mCallBack = callBack;
    }

    public KChartView(Context context) {
        super(context);
    }

    public KChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initialize(AttributeSet attrs) {
        // Fill paints for candle bodies and volume bars; their colours come from the stock_drop
        // and stock_up theme attributes.
        mGreenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGreenPaint.setStyle(Paint.Style.FILL);
        mGreenPaint.setColor(AppUtils.getColorOfColorAttr(getContext(), R.attr.stock_drop));

        mRedPaint = new Paint(mGreenPaint);
        mRedPaint.setColor(AppUtils.getColorOfColorAttr(getContext(), R.attr.stock_up));

        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(DensityUtils.dip2px(getContext(), 1));
        mBorderPaint.setColor(Color.parseColor("#24272a"));

        // Stroke paints are copied from the border paint, so wicks and average lines share its 1dp
        // stroke width and differ only in colour.
        mGreenLinePaint = new Paint(mBorderPaint);
        mGreenLinePaint.setColor(AppUtils.getColorOfColorAttr(getContext(), R.attr.stock_drop));
        mRedLinePaint = new Paint(mBorderPaint);
        mRedLinePaint.setColor(AppUtils.getColorOfColorAttr(getContext(), R.attr.stock_up));

        mMA5Paint = new Paint(mBorderPaint);
        mMA5Paint.setColor(Color.parseColor("#fbb100"));

        mMA10Paint = new Paint(mBorderPaint);
        mMA10Paint.setColor(Color.parseColor("#0fdded"));

        mMA20Paint = new Paint(mBorderPaint);
        mMA20Paint.setColor(Color.parseColor("#ff4c94"));

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(DensityUtils.dip2px(getContext(), 10));
        mTextPaint.setColor(AppUtils.getColorOfColorAttr(getContext(), R.attr.usual_text_color));

        // Inset on each side of a slot so neighbouring bodies and volume bars don't touch.
        mGap = DensityUtils.dip2px(getContext(), 0.8f);
    }

    @Override
    protected void initEdge() {
        // Vertical layout from the top: topHeight margin, price area (half the height), 25dp date
        // strip, volume area (a sixth), then the same margin again. For mHeight 600 and a 75px
        // strip: lineHeight 300, volumeHeight 100, topHeight (600-75-300-100)/2 = 62.5.
        timeHeight = DensityUtils.dip2px(getContext(), 25);
        lineHeight = mHeight / 2.0f;
        volumeHeight = mHeight / 6.0f;
        topHeight = (mHeight - timeHeight - lineHeight - volumeHeight) / 2;

        // 先写死，一共为50个点
        pointSpace = mWidth / maxPointCount;
    }

    /**
     * Replaces the data and shows its newest rows: 120 rows give pointNum 50 and startPosition 70,
     * while 30 rows give pointNum 30 and startPosition 0. Null or empty input returns early and
     * leaves the previous chart in place.
     */
    public void setDatas(List<List<String>> datas) {
        if (CommonUtils.isCollectionEmpty(datas)) {
            return;
        }

        pointNum = datas.size();


        if (pointNum > maxPointCount) {
            pointNum = maxPointCount;
            startPosition = datas.size() - pointNum;
        } else {
            startPosition = 0;
        }

        mDatas = datas;

        getViewPath();
    }

    /**
     * 获取画出视图需要使用的Path
     * 价格线、交易量从数据中直接获取
     */
    private void getViewPath() {
        // 清空所有存放path的容器
        mMA5Path.reset();
        mMA10Path.reset();
        mMA20Path.reset();
        mRedColumnPath.reset();
        mGreenColumnPath.reset();
        mRedLinePath.reset();
        mGreenLinePath.reset();
        mRedVolumePath.reset();
        mGreenVolumePath.reset();

        // 获取最大价格和最小价格
        findExtremum();

        // x is measured from the window start, so row startPosition lands in slot 0 at the left
        // edge. With pointSpace 20, slot 3 has pivotX 60 and centre pointX 70.
        for (int i = startPosition; i < startPosition + pointNum; i++) {
            // 每个点的左边横坐标
            float pivotX = pointSpace * (i - startPosition);

            // 点横坐标
            float pointX = pivotX + pointSpace / 2;

            // Columns go in as open (1), close (4), high (2), low (3), volume (5).
            addColumnPath(pivotX,
                    MathUtils.StringToDouble(mDatas.get(i).get(1)),
                    MathUtils.StringToDouble(mDatas.get(i).get(4)),
                    MathUtils.StringToDouble(mDatas.get(i).get(2)),
                    MathUtils.StringToDouble(mDatas.get(i).get(3)),
                    MathUtils.StringToLong(mDatas.get(i).get(5)));

            // The slot index rather than the row index is passed, so each average path restarts
            // with moveTo at the left edge on every rebuild.
            addMAPathTrack(mMA5Path, i - startPosition, pointX,
                    MathUtils.StringToDouble(mDatas.get(i).get(6)));
            addMAPathTrack(mMA10Path, i - startPosition, pointX,
                    MathUtils.StringToDouble(mDatas.get(i).get(7)));
            addMAPathTrack(mMA20Path, i - startPosition, pointX,
                    MathUtils.StringToDouble(mDatas.get(i).get(8)));
        }

        // postInvalidate is used so this works both from setDatas and from scroll callbacks;
        // onDraw then replays the new paths.
        this.postInvalidate();
    }

    /**
     * 添加K线中的竖线和柱状图，以及下方的交易量柱状图
     *
     * @param pivotX 当前点左边的横坐标
     * @param open   开盘价
     * @param close  收盘价
     * @param max    当日最高价
     * @param min    当日最低价
     * @param volume 交易量
     */
    private void addColumnPath(float pivotX, double open, double close, double max,
                               double min, long volume) {

        // 开盘价和收盘价换成坐标系下的点
        float closeY = getViewY(close);
        float openY = getViewY(open);

        // 交易量柱顶部的纵坐标，按最大交易量的比例画出
        float volumePointY = topHeight + lineHeight + timeHeight +
                (1 - ((float)volume / (float)maxVolume)) * volumeHeight;

        // 收盘>=开盘
        if (close >= open) {
            // Up candle: the body spans closeY (top, higher price) to openY. When open equals
            // close, the bottom becomes closeY - 1, so the body is a one-pixel bar instead of an
            // empty rectangle.
            mRedColumnPath.addRect(pivotX + mGap, closeY,
                    pivotX + pointSpace - mGap, close == open ? closeY - 1 : openY,
                    Path.Direction.CW);

            // The volume bar runs from volumePointY down to the bottom of the volume area: volume
            // equal to maxVolume fills the whole volumeHeight, half of it fills half.
            mRedVolumePath.addRect(pivotX + mGap, volumePointY,
                    pivotX + pointSpace - mGap, timeHeight + topHeight + lineHeight + volumeHeight,
                    Path.Direction.CW);

            // A wick is added only if the high sits above the body or the low below it. It runs
            // through the slot centre from high to low, and the body covers the part inside it.
            if (max > close || min < open) {
                pivotX = pivotX + pointSpace / 2;
                mRedLinePath.moveTo(pivotX, getViewY(max));
                mRedLinePath.lineTo(pivotX, getViewY(min));
            }

        } else {
            // Down candle: open is the higher price, so openY is the top edge and closeY the
            // bottom.
            mGreenColumnPath.addRect(pivotX + mGap, openY,
                    pivotX + pointSpace - mGap, closeY,
                    Path.Direction.CW);

            mGreenVolumePath.addRect(pivotX + mGap, volumePointY,
                    pivotX + pointSpace - mGap, timeHeight + topHeight + lineHeight + volumeHeight,
                    Path.Direction.CW);

            // Same wick test with the body edges swapped: open is the top, close the bottom.
            if (max > open || min < close) {
                pivotX = pivotX + pointSpace / 2;
                mGreenLinePath.moveTo(pivotX, getViewY(max));
                mGreenLinePath.lineTo(pivotX, getViewY(min));
            }
        }
    }

    /**
     * 添加移动均线的path
     *
     * @param path 对应的均线path
     * @param i    索引
     * @param x    当前横坐标
     * @param v    点的值
     */
    private void addMAPathTrack(Path path, int i, float x, double v) {
        float y = getViewY(v);
        // The first slot starts a new subpath and later slots extend it, so a freshly reset path
        // always begins at slot 0.
        if (i == 0) {
            path.moveTo(x, y);
        } else {
            path.lineTo(x, y);
        }
    }

    /**
     * 获取点所对应的y坐标
     */
    private float getViewY(double v) {

        // y轴比例
        float yScale = maxPrice == minPrice ? 0.5f :
                (float)((v - minPrice) / (maxPrice - minPrice));
        // Maps price linearly into the price area, with higher prices nearer the top. With min 10,
        // max 20 and v 15, yScale 0.5 gives topHeight + lineHeight/2. When the range is flat,
        // every value is placed at mid-height rather than dividing by zero.
        return topHeight + (1 - yScale) * lineHeight;
    }

    /**
     * 寻找最大价格点和最小价格点
     */
    private void findExtremum() {

        // 均线包含在kline里了
        minPrice = MathUtils.StringToDouble(mDatas.get(startPosition).get(3));
        // Seeded from the first visible row's high and low; the loop then widens the range with
        // each visible high, low and all three averages, so the average lines stay inside the
        // price area too.
        maxPrice = MathUtils.StringToDouble(mDatas.get(startPosition).get(2));

        // maxVolume scales the volume bars: each bar is volume/maxVolume of volumeHeight tall.
        maxVolume = MathUtils.StringToLong(mDatas.get(startPosition).get(5));

        for (int i = startPosition; i < startPosition + pointNum; i++) {
            maxPrice = Math.max(maxPrice, MathUtils.StringToDouble(mDatas.get(i).get(2)));
            maxPrice = Math.max(maxPrice, MathUtils.StringToDouble(mDatas.get(i).get(6)));
            maxPrice = Math.max(maxPrice, MathUtils.StringToDouble(mDatas.get(i).get(7)));
            maxPrice = Math.max(maxPrice, MathUtils.StringToDouble(mDatas.get(i).get(8)));

            minPrice = Math.min(minPrice, MathUtils.StringToDouble(mDatas.get(i).get(3)));
            minPrice = Math.min(minPrice, MathUtils.StringToDouble(mDatas.get(i).get(6)));
            minPrice = Math.min(minPrice, MathUtils.StringToDouble(mDatas.get(i).get(7)));
            minPrice = Math.min(minPrice, MathUtils.StringToDouble(mDatas.get(i).get(8)));

            maxVolume = Math.max(maxVolume, MathUtils.StringToLong(mDatas.get(i).get(5)));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Borders are drawn before the data check, so an empty chart still shows its three frame
        // lines; text and paths follow only once data exists.
        drawBorder(canvas);

        if (CommonUtils.isCollectionEmpty(mDatas)) {
            return;
        }

        drawText(canvas);

        drawView(canvas);
    }

    /**
     * 画出边框
     */
    private void drawBorder(Canvas canvas) {
        // 时间轴下方的边框
        canvas.drawLine(0, topHeight + lineHeight + timeHeight, mWidth,
                topHeight + lineHeight + timeHeight, mBorderPaint);

        // K线图下边框
        canvas.drawLine(0, topHeight + lineHeight, mWidth, topHeight + lineHeight, mBorderPaint);

        // 交易量下边框
        canvas.drawLine(0, topHeight + lineHeight + timeHeight + volumeHeight, mWidth,
                topHeight + lineHeight + timeHeight + volumeHeight, mBorderPaint);
    }

    /**
     * 画说明性文字部分：第一个点、中间点、最后一个点的日期
     */
    private void drawText(Canvas canvas) {
        // 文字的y轴坐标，位于时间栏中
        float y = topHeight + lineHeight + timeHeight / 2 +
                DensityUtils.dip2px(getContext(), 4);

        // 第一个点
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        String format = "yyyy-MM-dd";
        canvas.drawText(DateUtils.getDateString(format,
                MathUtils.StringToLong(mDatas.get(startPosition).get(0))), 0, y, mTextPaint);

        // The middle label is row 25 of the window (index startPosition + 24), shown only when at
        // least 25 rows are visible and centred at half the width.
        if (pointNum >= 25) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            Logger.debug(startPosition + 25 - 1);
            canvas.drawText(DateUtils.getDateString(format,
                    MathUtils.StringToLong(mDatas.get(startPosition + 25 - 1).get(0))), mWidth / 2.0f,
                    y, mTextPaint);
        }

        // The right-edge date appears only when the window is full, so with fewer than 50 rows
        // just the left and possibly middle labels are drawn.
        if (pointNum == maxPointCount) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(DateUtils.getDateString(format,
                    MathUtils.StringToLong(mDatas.get(startPosition + maxPointCount - 1).get(0))), mWidth,
                    y, mTextPaint);
        }
    }

    /**
     * 画出K线
     */
    private void drawView(Canvas canvas) {

        // Draw order sets overlap: average lines first, then bodies, wicks and volume bars over
        // them. The same up and down fill paints serve both bodies and volume bars.
        canvas.drawPath(mMA5Path, mMA5Paint);
        canvas.drawPath(mMA10Path, mMA10Paint);
        canvas.drawPath(mMA20Path, mMA20Paint);
        canvas.drawPath(mRedColumnPath, mRedPaint);
        canvas.drawPath(mGreenColumnPath, mGreenPaint);
        canvas.drawPath(mRedLinePath, mRedLinePaint);
        canvas.drawPath(mGreenLinePath, mGreenLinePaint);
        canvas.drawPath(mRedVolumePath, mRedPaint);
        canvas.drawPath(mGreenVolumePath, mGreenPaint);

        // The long-press marker is drawn last so it sits above everything else.
        if (isLongPress()) {
            drawMoveLine(canvas);
        }
    }

    /**
     * 绘制长按之后的坐标等样式
     */
    private void drawMoveLine(Canvas canvas) {

        // Maps touch x to a slot clamped to 0..pointNum-1. With pointSpace 20 and x 105,
        // round(5.25) = 5, and minus 1 gives slot 4. x 0 gives -1, which is raised to 0. x past
        // the end gives pointNum - 1.
        int position = Math.max(0, Math.min(Math.round(mMoveX / pointSpace), pointNum) - 1);

        // 先画出线
        float x = position * pointSpace + pointSpace / 2;

        // A vertical marker through the slot centre spans the full height, with the row's short
        // date printed near the top.
        canvas.drawLine(x, 0, x, mHeight, mBorderPaint);

        mTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(
                DateUtils.getDateString("yy-MM-dd",
                        MathUtils.StringToLong(mDatas.get(position + startPosition).get(0))), x,
                DensityUtils.dip2px(getContext(), 8), mTextPaint);

        // Fires on every redraw while the marker shows and passes the whole row: time, prices,
        // volume and averages.
        if (mCallBack != null) {
            // 回调日期和值的变化
            mCallBack.onMove(mDatas.get(position + startPosition));
        }
    }

    @Override
    protected boolean onDown(MotionEvent e) {
        // return true之后才开始走滚动事件
        return true;
    }

    @Override
    protected boolean onSingleTapUp(MotionEvent e) {
        // A tap ends any scroll state, redraws, and tells the callback to clear its highlighted
        // values.
        if (mCallBack != null) {
            mCallBack.onRelease();
        }
        isScrolling = false;
        this.postInvalidate();
        return true;
    }

    @Override
    protected boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (isScrolling) {
            requestDisallowInterceptTouchEvent(true);
        }

        // distanceX is the previous x minus the current x, so a leftward drag (positive) moves
        // toward newer rows. The window shifts only when the step exceeds half a slot, by about
        // two rows per slot dragged. With pointSpace 20 and distanceX 15 the step is 1.5, so 70
        // becomes 71.5, truncated to 71, then capped at size - pointNum.
        if (distanceX > pointSpace / 2 && mDatas != null && startPosition < mDatas.size() - pointNum) {
            startPosition += distanceX * 2 / pointSpace;
            startPosition = Math.min(mDatas.size() - pointNum, startPosition);
            isScrolling = true;
            getViewPath();
        }

        // A rightward drag moves toward older rows: distanceX -15 gives -1.5, so 70 becomes 68.5,
        // truncated to 68 and clamped at 0. pointNum never changes here, so the window keeps its
        // size.
        if (-distanceX > pointSpace / 2 && startPosition > 0) {
            startPosition += distanceX * 2 / pointSpace;
            startPosition = Math.max(0, startPosition);
            isScrolling = true;
            getViewPath();
        }

        return true;
    }

    /**
     * Long-press only records x and redraws; whether the marker appears is decided by
     * isLongPress() at draw time.
     */
    @Override
    protected void onLongPress(MotionEvent e) {
        mMoveX = e.getX();
        this.postInvalidate();
    }

    @Override
    protected boolean onLongMove(MotionEvent e) {
        // While dragging after a long-press, the parent is asked not to intercept, so the marker
        // can follow the finger.
        requestDisallowInterceptTouchEvent(true);
        mMoveX = e.getX();
        this.postInvalidate();
        return true;
    }

    /**
     * Always reports a software layer, whatever type was set.
     */
    @Override
    public int getLayerType() {
        return LAYER_TYPE_SOFTWARE;
    }
}
