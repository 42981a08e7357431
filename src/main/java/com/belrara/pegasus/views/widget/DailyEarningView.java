/*
 * Draws a line chart of daily income values with five grid lines, value labels and the first,
 * middle and last dates. While the chart is touched, it also shows a marker with the value of the
 * nearest point. initEdge sets the margins from the laid-out size and replots any data already
 * set. setDatas builds the full line in mLinePath and starts an animator whose updates copy a
 * growing prefix of it into mCurrLinePath, which onDraw strokes. Touch callbacks from BaseView
 * update mCurrX and isTouch and request a redraw.
 */
package com.belrara.pegasus.views.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.belrara.common.utils.CommonUtils;
import com.belrara.common.utils.DensityUtils;
import com.belrara.common.utils.StringUtils;
import com.belrara.model.entities.AccountInfo;

import java.util.List;

/**
 * 每日收益
 */
public class DailyEarningView extends BaseView implements ValueAnimator.AnimatorUpdateListener {

    /**
     * 线的画笔
     */
    private Paint mLinePaint;

    /**
     * 线背景的画笔
     */
    private Paint mLineBgPaint;

    /**
     * 滑动线的画笔
     */
    private Paint mMoveLinePaint;

    /**
     * 横向网格线的画笔
     */
    private Paint mBroaderPaint;

    /**
     * 坐标轴底部字的画笔
     */
    private Paint mTextPaint;

    /**
     * 字的背景画笔
     */
    private Paint mTextBgPaint;

    /**
     * 标签上的文字画笔
     */
    private Paint mTagTextPaint;

    /**
     * 线
     */
    private Path mLinePath;

    /**
     * 当前线
     */
    private Path mCurrLinePath;

    /**
     * 当前线背景
     */
    private Path mCurrLineBgPath;

    private Path mBgPath;

    /**
     * 路径测量，用于动画
     */
    private PathMeasure mPathMeasure;

    /**
     * X of the last down or move in view pixels; drawMoveLine snaps it to a data point.
     */
    private float mCurrX;

    /**
     * 左边留白
     */
    private float mLeftSpace;

    /**
     * 右边留白
     */
    private float mRightSpace;

    /**
     * 上面留白
     */
    private float mTopSpace;

    /**
     * 底部留白
     */
    private float mBottomSpace;

    /**
     * 图表区域宽度
     */
    private float mViewWidth;

    /**
     * 图表区域高度
     */
    private float mViewHeight;

    /**
     * 每格的高度
     */
    private float perSpace;

    /**
     * 3dp in pixels, used as the padding unit and the corner radius for the tag and no-data boxes.
     */
    private float mOffset;

    /**
     * 当前最大值
     */
    private float maxRate;

    /**
     * 当前最小值
     */
    private float minRate;

    /**
     * 点之间的距离
     */
    private float pointSpace;

    private RectF mTagRectf;

    private float mTagHeight;

    private float mTagTextOffset;

    private RectF mNoDataRectf;

    /**
     * Holds the last list with at least two entries passed to setDatas; it is null until then.
     */
    private List<AccountInfo> mDatas;

    private boolean isTouch;

    private static final String NODATA = "暂无可显示收益";

    private static final int ANIMATOR_DURATION = 2000;


    public DailyEarningView(Context context) {
        this(context, null);
    }

    public DailyEarningView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DailyEarningView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height always follows width: a measured width of 1000 px gives a height of 600 px,
        // whatever the height spec says.
        setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * 0.6f));
    }

    /**
     * 初始化画笔和路径
     */
    @Override
    protected void initialize(AttributeSet attrs) {
        // Later paints are copies of earlier ones, so they inherit anti-aliasing, the 1dp stroke
        // width and, for mTextBgPaint, the fill style of mLineBgPaint; each copy must come after
        // its source is configured.
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(DensityUtils.dip2px(mContext, 1));
        mLinePaint.setColor(Color.parseColor("#2267ba"));

        mBroaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBroaderPaint.setColor(Color.parseColor("#24272a"));

        mLineBgPaint = new Paint(mLinePaint);
        mLineBgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mLineBgPaint.setColor(Color.parseColor("#1b2532"));

        //底部字的画笔
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(DensityUtils.dip2px(mContext, 10));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.parseColor("#a9a9ac"));

        mTagTextPaint = new Paint(mTextPaint);
        mTagTextPaint.setColor(Color.WHITE);

        mTextBgPaint = new Paint(mLineBgPaint);
        mTextBgPaint.setColor(Color.parseColor("#0093ff"));

        mMoveLinePaint = new Paint(mLinePaint);
        mMoveLinePaint.setColor(Color.parseColor("#88929c"));

        mLinePath = new Path();
        mCurrLinePath = new Path();
        mCurrLineBgPath = new Path();
        mPathMeasure = new PathMeasure();
        mTagRectf = new RectF();
    }

    /**
     * 设置View边界
     */
    protected void initEdge() {
        // For a 1000 x 600 view this gives left 150, right 83.3, top 120 and bottom 60, a chart of
        // 766.7 x 420, and grid rows 105 apart.
        mLeftSpace = mWidth * 0.15f;
        mRightSpace = mWidth / 12.0f;
        mTopSpace = mHeight / 5.0f;
        mBottomSpace = mHeight / 10.0f;
        mViewWidth = mWidth - mLeftSpace - mRightSpace;
        mViewHeight = mHeight - mTopSpace - mBottomSpace;
        perSpace = mViewHeight / 4.0f;
        mOffset = DensityUtils.dip2px(mContext, 3);
        // Ascent is negative, so this is the ascent minus the descent; adding half of it to a
        // centre y centres text vertically.
        float textHeight = Math.abs(mTextPaint.ascent() + mTextPaint.descent());
        mTagTextOffset = textHeight / 2.0f;
        mTagHeight = mOffset * 4 + textHeight;
        float width = mTextPaint.measureText(NODATA);
        // Box around the no-data text, centred in the view with two mOffset of padding on each
        // side.
        mNoDataRectf = new RectF((mWidth - width) / 2.0f - mOffset * 2.0f, mHeight / 2.0f - mTagTextOffset - mOffset * 2.0f, (mWidth + width) / 2.0f + mOffset * 2.0f, mHeight / 2.0f + mTagTextOffset + mOffset * 2.0f);
        // Data set before this layout is placed again with the new edges.
        if (mDatas != null) {
            setDatas(mDatas);
        }
    }

    /**
     * 设置数据
     */
    public void setDatas(List<AccountInfo> datas) {
        // Lists with fewer than two points are ignored and the previous data stays, which also
        // keeps the divisor size - 1 above zero.
        if (CommonUtils.isCollectionEmpty(datas) || datas.size() < 2) {
            return;
        }
        mDatas = datas;
        findExtremum(mDatas);
        // This relies on mViewWidth and the spaces from initEdge(), which places the points again
        // after each layout. Five points over 766.7 gives 191.7 between points.
        float perWidth = mViewWidth / (mDatas.size() - 1);
        pointSpace = perWidth;
        mLinePath.reset();
        for (int i = 0; i < mDatas.size(); i++) {
            //计算x轴坐标
            float x = i * perWidth + mLeftSpace;
            // The largest income maps to mTopSpace and the smallest to the chart bottom: with min
            // 0, max 100 and a height of 420, income 25 gives 120 + 0.75 * 420 = 435. Equal
            // extremes put every point on the middle line and avoid a division by zero.
            float y = mTopSpace + (maxRate == minRate ? mViewHeight / 2.0f : (1.0f - (mDatas.get(i).getIncome() - minRate) / (maxRate - minRate)) * mViewHeight);
            if (i == 0) {
                mLinePath.moveTo(x, y);
            } else {
                mLinePath.lineTo(x, y);
            }
        }

        // Each call starts a new animator with this view as listener; the animated fraction, which
        // ends at 1, decides how much of the line is shown.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f);
        animator.setDuration(ANIMATOR_DURATION);
        animator.addUpdateListener(this);
        animator.start();
    }

    /**
     * 寻找极值（最值）
     */
    private void findExtremum(List<AccountInfo> datas) {
        // Needs a non-empty list; setDatas only calls this with at least two entries.
        maxRate = datas.get(0).getIncome();
        minRate = maxRate;
        for (int i = 1; i < datas.size(); i++) {
            maxRate = Math.max(maxRate, datas.get(i).getIncome());
            minRate = Math.min(minRate, datas.get(i).getIncome());
        }
    }

    @Override
    protected boolean onDown(MotionEvent event) {
        isTouch = true;
        mCurrX = event.getX();
        postInvalidate();
        // Returning true keeps the following move and up events coming to this view.
        return true;
    }

    /**
     * Once BaseView's long-press timeout passes with the finger still inside the slop, moves go to
     * onLongMove instead, which is not overridden here, so the marker stops following the finger.
     */
    @Override
    protected boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        isTouch = true;
        mCurrX = e2.getX();
        // Keeps a scrolling parent from taking over the drag while the marker follows the finger.
        requestDisallowInterceptTouchEvent(true);
        postInvalidate();
        return true;
    }

    @Override
    protected boolean onSingleTapUp(MotionEvent event) {
        isTouch = false;
        postInvalidate();
        // Also called on cancel, so the marker disappears whenever the gesture ends.
        return super.onSingleTapUp(event);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        mPathMeasure.setPath(mLinePath, false);
        float value = (float) valueAnimator.getAnimatedValue();
        // The cut point is the fraction times the path length: at 0.5 on an 800 px line, the first
        // 400 px are copied, and startWithMoveTo true makes the copied segment begin with a move.
        float distance = value * mPathMeasure.getLength();
        mCurrLinePath.reset();
        mPathMeasure.getSegment(0, distance, mCurrLinePath, true);
        float[] position = new float[2];
        // Position at the cut point, used to drop the fill outline straight down from the visible
        // end of the line.
        mPathMeasure.getPosTan(distance, position, null);
        mCurrLineBgPath.reset();
        mCurrLineBgPath.set(mCurrLinePath);
        // Closes the copied line down to the chart bottom and back to the left edge, which gives a
        // filled area under the visible part.
        mCurrLineBgPath.lineTo(position[0], mTopSpace + mViewHeight);
        mCurrLineBgPath.lineTo(mLeftSpace, mTopSpace + mViewHeight);
        mCurrLineBgPath.close();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Data stays null until setDatas accepts a list, so this placeholder covers the time
        // before any data arrives.
        if (CommonUtils.isCollectionEmpty(mDatas)) {
            canvas.drawRoundRect(mNoDataRectf, mOffset, mOffset, mLineBgPaint);
            canvas.drawText(NODATA, mWidth / 2.0f, mHeight / 2.0f + mTagTextOffset, mTextPaint);
            return;
        }

        drawText(canvas);

        // Only the animated prefix is drawn, so the line grows over ANIMATOR_DURATION after each
        // setDatas.
        canvas.drawPath(mCurrLinePath, mLinePaint);

        if (isTouch) {
            drawMoveLine(canvas);
        }
    }

    /**
     * 画文字跟坐标轴
     */
    private void drawText(Canvas canvas) {
        //文字向右对齐
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("每日收益", mLeftSpace, mTopSpace / 2.0f, mTextPaint);
        // Row i = 0 is at the top and shows the maximum: with min 0 and max 100 the labels read
        // 100, 75, 50, 25 and 0 going down.
        for (int i = 0; i < 5; i++) {
            float y = perSpace * i + mTopSpace;
            canvas.drawLine(mLeftSpace, y, mWidth - mRightSpace, y, mBroaderPaint);
            String text = StringUtils.decimal2unit((maxRate - minRate) / 4.0f * (4 - i) + minRate);
            canvas.drawText(text, mLeftSpace, y, mTextPaint);
        }
        //文字向左对齐
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        // Date baselines sit 30 raw pixels below the chart bottom; this offset is not
        // density-scaled.
        canvas.drawText(mDatas.get(0).getStat_date(), mLeftSpace, mHeight - mBottomSpace + 30, mTextPaint);

        //画中间日期
        if (mDatas.size() > 2) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            // Drawn under its point: for five points, index 2 sits exactly at the horizontal centre
            // of the chart; for four, index 1 sits a third of the way along.
            canvas.drawText(mDatas.get((mDatas.size() - 1) / 2).getStat_date(), mLeftSpace + (mDatas.size() - 1) / 2 * pointSpace, mHeight - mBottomSpace + 30, mTextPaint);
        }

        //文字向右对齐
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        // Right alignment makes the last date end at the chart's right edge, under the last point.
        canvas.drawText(mDatas.get(mDatas.size() - 1).getStat_date(), mWidth - mRightSpace, mHeight - mBottomSpace + 30, mTextPaint);
    }

    /**
     * 画滑动线
     */
    private void drawMoveLine(Canvas canvas) {
        // Snaps the touch to the nearest point: with left 150 and 191.7 between points, x 400
        // gives 250 / 191.7 = 1.30, which rounds to index 1 at x 341.7. Touches left of the chart
        // give 0, and those past the end are capped at the last index.
        int pos = Math.round(Math.max(0, mCurrX - mLeftSpace) / pointSpace);
        pos = Math.min(pos, mDatas.size() - 1);
        float dot = mDatas.get(pos).getIncome();
        float x = pos * pointSpace + mLeftSpace;
        canvas.drawLine(x, mTopSpace, x, mHeight - mBottomSpace, mMoveLinePaint);
        String text = StringUtils.decimal2unit(dot);
        // Tag width is the value text plus two mOffset of padding on each side.
        float width = mTextPaint.measureText(text) + 4 * mOffset;

        // Centres the tag on the marker but keeps it inside the chart: near the left edge it
        // starts at mLeftSpace, and near the right edge it ends at mWidth - mRightSpace.
        mTagRectf.left = Math.min(Math.max(mLeftSpace, x - width / 2.0f), mWidth - mRightSpace - width);
        mTagRectf.top = mTopSpace;
        mTagRectf.right = Math.min(mWidth - mRightSpace, mTagRectf.left + width);
        mTagRectf.bottom = mTopSpace + mTagHeight;

        canvas.drawRoundRect(mTagRectf, mOffset, mOffset, mTextBgPaint);
        // mTagTextPaint was copied while mTextPaint was centre-aligned, so the value sits centred
        // across the box, and adding half the text height centres it vertically.
        canvas.drawText(text, mTagRectf.centerX(), mTagRectf.centerY() + mTagTextOffset, mTagTextPaint);
    }

    @Override
    public int getLayerType() {
        // Always reports the software layer type to callers of getLayerType.
        return LAYER_TYPE_SOFTWARE;
    }

}
