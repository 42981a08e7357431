/*
 * Draws a ruler of vertical tick marks along the bottom of a SeekBar, colouring them in three
 * bands and labelling every mNumber-th tick. setProgress sets the band limits, the label array and
 * the tick spacing, and it also makes progress3 the bar's maximum. The spacing comes from the
 * width recorded in onLayout, so setProgress must run after the first layout. Until setProgress
 * runs, perLength is 0 and onDraw draws only the plain SeekBar.
 */
package com.belrara.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.belrara.common.R;
import com.belrara.common.utils.DensityUtils;

/**
 * 带刻度的SeekBar
 */
public class ScaleSeekBar extends SeekBar {
    private Paint mProgressPaint1;
    private Paint mProgressPaint2;
    private Paint mProgressPaint3;
    private Paint mTextPaint;
    /**
     * The tick height unit, 5dp in pixels. Minor ticks are this tall, labelled ticks are 1.5 times
     * it, and label baselines sit at twice it above the bottom.
     */
    private float  mScaleHeight;


    private String[] mScales;
    private int progress1;
    private int progress2;
    private int progress3;
    /**
     * Horizontal pixels per progress unit. It stays 0 until setProgress runs.
     */
    private float perLength;
    /**
     * How many progress units lie between two labelled ticks.
     */
    private int mNumber;

    private float mWidth;
    private float mHeight;

    public ScaleSeekBar(Context context) {
        super(context);
        initialize(null);
    }

    public ScaleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    public ScaleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(attrs);
    }

    private void initialize(AttributeSet attrs) {
        // With the one-argument constructor attrs is null, so each value falls back to 0. These
        // values set the bands but not the spacing, so ticks still wait for setProgress.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,  R.styleable.ScaleSeekBar);
        progress1 = typedArray.getInteger(R.styleable.ScaleSeekBar_ssb_process1, 0);
        progress2 = typedArray.getInteger(R.styleable.ScaleSeekBar_ssb_process2, 0);
        progress3 = typedArray.getInteger(R.styleable.ScaleSeekBar_ssb_process3, 0);
        typedArray.recycle();

        mScaleHeight = DensityUtils.dip2px(getContext(), 5);

        initializePaint();
    }

    private void initializePaint() {
        mProgressPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint1.setColor(Color.parseColor("#e7e7e7"));
        mProgressPaint1.setStyle(Paint.Style.STROKE);
        mProgressPaint1.setStrokeWidth(DensityUtils.dip2px(getContext(), 0.5f));

        // Copies the first paint's stroke width, style and anti-aliasing, so the three band paints
        // differ only in colour.
        mProgressPaint2 = new Paint(mProgressPaint1);
        mProgressPaint2.setColor(Color.parseColor("#2eb3e8"));

        mProgressPaint3 = new Paint(mProgressPaint1);
        mProgressPaint3.setColor(Color.parseColor("#ff7000"));


        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(DensityUtils.dip2px(getContext(), 8));
        mTextPaint.setColor(Color.parseColor("#999999"));
    }

    /**
     * 设置三段颜色的分段
     * @param progress1 progress1之前显示灰色
     * @param progress2 progress1到progress2显示蓝色，大于progress2显示橘色
     * @param progress3 对应着设置成进度条的最大值
     */
    public void setProgress(int progress1, int progress2, int progress3, int scaleNumber, String[] scales){
        this.progress1 = progress1;
        this.progress2 = progress2;
        this.progress3 = progress3;
        // Example: width 620 with 10px padding on each side and progress3 of 100 gives 6px per
        // unit.
        perLength = (mWidth - getPaddingLeft() - getPaddingRight()) / progress3;

        // Example: progress3 of 100 and scaleNumber of 5 give 20, so labels fall at 20, 40, 60, 80
        // and 100 and use scales[0] to scales[4]. scaleNumber must be from 1 to progress3, or this
        // line or the modulo in onDraw divides by zero.
        mNumber = progress3 / scaleNumber;
        mScales = scales;

        setMax(progress3);
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if(changed){
            // Only stored here, so after a size change setProgress must be called again to
            // rescale.
            mWidth = getMeasuredWidth();
            mHeight = getMeasuredHeight();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(0 != perLength){
            // One tick per progress value with both ends included, so progress3 + 1 ticks.
            for (int i = 0; i < progress3 + 1; i++) {
                float x = perLength * i + getPaddingLeft();
                float y;
                // 刻度线
                if(i % mNumber != 0){
                    y = mHeight - mScaleHeight;
                }else{
                    // 整刻度线加长并绘制刻度文字
                    y = mHeight - mScaleHeight * 1.5f;

                    // 第一条刻度线的文字紧贴着边
                    if(0 == i){
                        mTextPaint.setTextAlign(Paint.Align.LEFT);
                        canvas.drawText("0", x, mHeight - mScaleHeight * 2f, mTextPaint);
                    } else if(progress3 == i){
                        // The one text paint is shared by all labels, so each branch sets its
                        // alignment again after the first label switched it to LEFT.
                        mTextPaint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText(mScales[i / mNumber - 1], x, mHeight - mScaleHeight * 2f, mTextPaint);
                    }else{
                        mTextPaint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText(mScales[i / mNumber- 1], x, mHeight - mScaleHeight * 2f, mTextPaint);
                    }
                }
                // Ticks up to and including progress1 use the first paint, ticks up to and
                // including progress2 use the second, and later ticks use the third.
                if(i <= progress1){
                    canvas.drawLine(x, y , x, mHeight, mProgressPaint1);
                } else if(i < progress2 + 1){
                    canvas.drawLine(x, y , x, mHeight, mProgressPaint2);
                }else{
                    canvas.drawLine(x, y , x, mHeight, mProgressPaint3);
                }

            }
        }
        // Called after the ticks, so the track and thumb paint over them.
        super.onDraw(canvas);
    }
}
