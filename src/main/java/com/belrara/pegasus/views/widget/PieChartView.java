/*
 * Draws two values as a ring split into two coloured sectors, with a title, formatted value and
 * tabbed label box above each half. The view is forced square, and initEdge derives every position
 * from its width: the arc bounds, a centre disc in the background colour that hollows the pie, and
 * the two box paths. setValue turns the values into sweep angles and starts an animator. The
 * animator's fraction, stored by onAnimationUpdate, scales both sweeps on each redraw, so the
 * sectors grow from the top. Until setValue runs, the fraction is 0 and only the boxes, disc and
 * text appear.
 */
package com.belrara.pegasus.views.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.belrara.common.utils.AppUtils;
import com.belrara.common.utils.DensityUtils;
import com.belrara.common.utils.StringUtils;
import com.belrara.pegasus.R;

/**
 * 圆形的配置
 */
public class PieChartView extends BaseView implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Length of the grow-in animation in milliseconds.
     */
    private long ANIMATOR_DURATION = 2000L; //动画时间

    private Paint mLeftPaint; //画笔
    private Paint mRightPaint; //画笔

    private Paint mContentTextPaint;
    private Paint mTitleTextPaint;

    private Path mLeftFramePath;
    private Path mRightFramePath;

    /**
     * Shared text baseline for both values, set in initEdge so each number sits vertically centred
     * in its box.
     */
    private float mValueY;

    private RectF mRectF;

    /**
     * Sweep angles in degrees; setValue makes them sum to 360.
     */
    private float mLeftAngle; //左边饼图的角度
    private float mRightAngle; //右边饼图的角度

    private String mLeftTitle;
    private String mRightTitle;

    private double mLeftValue;
    private double mRightValue;

    private Paint mBgPaint;

    /**
     * mRadius is 30% of the width, equal to the arc's own radius; the centre disc uses half of it.
     */
    private PointF centerPoint;
    private float mRadius;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 正方形
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    @Override
    protected void initialize(AttributeSet attrs) {
        // The left and right colours default to yellow and red, the titles to none.
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.PieChartView);
        mLeftTitle = ta.hasValue(R.styleable.PieChartView_pcv_title1) ? ta.getString(R.styleable.PieChartView_pcv_title1) : "";
        mRightTitle = ta.hasValue(R.styleable.PieChartView_pcv_title2) ? ta.getString(R.styleable.PieChartView_pcv_title2) : "";

        int leftColor = ta.getColor(R.styleable.PieChartView_pcv_color1, Color.YELLOW);
        int rightColor = ta.getColor(R.styleable.PieChartView_pcv_color2, Color.RED);

        ta.recycle();

        mLeftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLeftPaint.setStrokeWidth(DensityUtils.dip2px(mContext, 1));
        mLeftPaint.setStyle(Paint.Style.FILL);
        mLeftPaint.setColor(leftColor);

        // The right and background paints copy the left one, so all three fill with the same
        // settings and differ only in colour.
        mRightPaint = new Paint(mLeftPaint);
        mRightPaint.setColor(rightColor);

        mBgPaint = new Paint(mLeftPaint);
        mBgPaint.setColor(AppUtils.getColorOfColorAttr(mContext, R.attr.dark_primary2));

        mTitleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTitleTextPaint.setTextAlign(Paint.Align.CENTER);
        mTitleTextPaint.setColor(AppUtils.getColorOfColorAttr(mContext, R.attr.light_text_color));
        mTitleTextPaint.setTextSize(DensityUtils.dip2px(mContext, 12));

        // Value text inherits the title paint's centre alignment, so title and value centre on the
        // same x.
        mContentTextPaint = new Paint(mTitleTextPaint);
        mContentTextPaint.setColor(Color.WHITE);
        mContentTextPaint.setTextSize(DensityUtils.dip2px(mContext, 10));

    }

    /*
     * 设置值,以及占的比例
     */
    public void setValue(double leftVal, double rightVal) {
        // A non-positive sum leaves the previous values and angles untouched and starts no
        // animation.
        if (leftVal + rightVal <= 0) {
            return;
        }

        this.mLeftValue = leftVal;
        this.mRightValue = rightVal;

        // Example: 30 and 10 give a left sweep of 90 degrees and a right sweep of 270.
        this.mLeftAngle = (float) (360 * mLeftValue / (mLeftValue + mRightValue));
        this.mRightAngle = 360 - mLeftAngle;

        //开启动画
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1);
        // Each frame calls onAnimationUpdate with a fraction rising to 1, which scales both
        // sweeps.
        valueAnimator.addUpdateListener(this);
        valueAnimator.setDuration(ANIMATOR_DURATION);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();
    }

    @Override
    protected void initEdge() {

        // For width 1000, mRectF is (200,300)-(800,900): a 600 square whose circle has radius 300
        // = mRadius, centred at (500,600). The centre disc then has radius 150.
        float startX = mWidth / 5.0f;
        float startY = mWidth * 0.3f; //距离顶部30%

        float frameMargin = DensityUtils.dip2px(mContext, 2);

        float bottomHeight = mWidth * 0.12f; // 标签框高度

        mRadius = mWidth * 0.3f;

        centerPoint = new PointF(mWidth / 2.0f, mWidth * 0.6f);

        mRectF = new RectF(startX, startY, mWidth * 0.8f, mWidth * 0.9f);

        mLeftFramePath = new Path();
        mRightFramePath = new Path();

        // startY is reused as the top of the label boxes: 10% of the width plus three margins.
        startY = mWidth * 0.1f + frameMargin * 3; // 标签框顶部

        // ascent is negative, so |descent + ascent| / 2 moves the baseline down by half the text
        // height, centring the number in the box.
        mValueY = startY + bottomHeight / 2.0f + Math.abs(mContentTextPaint.descent() + mContentTextPaint.ascent()) / 2.0f;

        RectF rectF = new RectF(startX, startY,
                startX + mRadius - frameMargin, startY + bottomHeight);
        // Left box: a small tab hanging below its inner bottom corner, then the rounded rectangle;
        // filling closes the tab's open outline.
        mLeftFramePath.moveTo(startX + mRadius - frameMargin, startY + frameMargin);
        mLeftFramePath.lineTo(startX + mRadius - frameMargin, startY + bottomHeight + frameMargin * 2);
        mLeftFramePath.lineTo(startX + mRadius - frameMargin * 3, startY + bottomHeight);
        mLeftFramePath.addRoundRect(rectF, frameMargin, frameMargin, Path.Direction.CW);

        // The right box starts two margins past the left box's right edge, leaving a gap, and its
        // tab mirrors to the bottom-left corner.
        startX += mRadius + frameMargin;

        rectF = new RectF(startX, startY,
                startX + mRadius - frameMargin, startY + bottomHeight);
        mRightFramePath.moveTo(startX, startY + frameMargin);
        mRightFramePath.lineTo(startX, startY + bottomHeight + frameMargin * 2);
        mRightFramePath.lineTo(startX + frameMargin * 2, startY + bottomHeight);
        mRightFramePath.addRoundRect(rectF, frameMargin, frameMargin, Path.Direction.CCW);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawPath(mLeftFramePath, mLeftPaint);
        canvas.drawPath(mRightFramePath, mRightPaint);

        // 右侧数值的扇形
        final float right = mRightAngle * currFraction;
        // The right sector starts at 12 o'clock (-90 degrees) and sweeps clockwise, and the left
        // one starts where it ends. With sweeps of 270 and 90 at fraction 0.5, the right covers
        // 135 degrees and the left 45.
        canvas.drawArc(mRectF, -90, right, true, mRightPaint);

        // 左侧数值的扇形
        final float left = mLeftAngle * currFraction;
        canvas.drawArc(mRectF, right - 90, left, true, mLeftPaint);

        // The disc is drawn after both sectors, so it covers their centre and leaves a ring.
        canvas.drawCircle(centerPoint.x, centerPoint.y, mRadius / 2, mBgPaint);

        drawText(canvas);
    }

    private void drawText(Canvas canvas) {
        // 0.35 and 0.65 of the width are the centres of the left box (0.2 to 0.5) and the right
        // box (0.5 to 0.8).
        float x = mWidth * 0.35f;
        float y = mWidth * 0.1f;

        canvas.drawText(mLeftTitle, x,
                y, mTitleTextPaint);

        String leftValueStr = StringUtils.decimal2unit(mLeftValue);
        canvas.drawText(leftValueStr, x, mValueY, mContentTextPaint);

        x = mWidth * 0.65f;

        canvas.drawText(mRightTitle, x,
                y, mTitleTextPaint);

        String rightValueStr = StringUtils.decimal2unit(mRightValue);
        canvas.drawText(rightValueStr, x, mValueY, mContentTextPaint);
    }


    /**
     * Animation progress; it stays 0 until the first setValue animation runs.
     */
    private float currFraction;

    //动画更新的时候刷新界面
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.currFraction = (Float) animation.getAnimatedValue();
        this.postInvalidate();
    }

    @Override
    public void setLayerType(int layerType, Paint paint) {
        // Software is applied whatever layer type is requested.
        super.setLayerType(LAYER_TYPE_SOFTWARE, paint);
    }
}
