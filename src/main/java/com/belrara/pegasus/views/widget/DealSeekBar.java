/*
 * Draws a horizontal risk bar split into green, yellow and red bands, with a tagged marker placed
 * by rate, where a rate of 1.0 maps to two thirds of the width. setRate fixes the reference x,
 * indexX, and moves the live marker currX there; a drag moves currX with the finger and a single
 * tap snaps it back to indexX. updateRate adds to an offset that draws a second marker left of
 * indexX, with a dark overlay between the two. onDraw reads this shared state on every frame and
 * hides any gray scale label that would collide with a marker's percentage text.
 */
package com.belrara.pegasus.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.belrara.common.utils.DensityUtils;
import com.belrara.common.utils.StringUtils;

public class DealSeekBar extends BaseView {
    /**
     * Paint
     */
    private Paint mProgressPaint1;
    private Paint mProgressPaint2;
    private Paint mProgressPaint3;
    private Paint mProgressPaint4;

    private Paint
            mTextPaint;

    private Paint mTagTextPaint, mMovePaint;

    private float mTagWidthOffset,mTagTextHeight;

    private Path mTagBgPath;

    /**
     * Colors are kept as ints because onDraw recolors mTextPaint to match each marker's band and
     * then resets it to gray.
     */
    private int COLOR_GREEN, COLOR_YELLOW, COLOR_RED, COLOR_GRAY,COLOR_OVERLAY;
    /**
     * shiftOffset is the pixel total added by updateRate, indexX is the x set by setRate, and
     * shiftedRate is the second marker's rate as a fraction.
     */
    private float shiftOffset=0,indexX,shiftedRate;
    /**
     * -1 means no marker has been placed yet; onDraw skips the marker for any negative value.
     */
    private float currX = -1;
    private String curRate,newRate;


    public DealSeekBar(Context context) {
        super(context);
    }

    public DealSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DealSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initialize(AttributeSet attrs) {
        // progressPaint
        mProgressPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        COLOR_GREEN = Color.parseColor("#6faf50");
        mProgressPaint1.setColor(COLOR_GREEN);
        mProgressPaint1.setStyle(Paint.Style.FILL);
        // Yellow
        mProgressPaint2 = new Paint(mProgressPaint1);
        COLOR_YELLOW = Color.parseColor("#ffcd13");
        mProgressPaint2.setColor(COLOR_YELLOW);
        // Red
        mProgressPaint3 = new Paint(mProgressPaint1);
        COLOR_RED = Color.parseColor("#f15150");
        mProgressPaint3.setColor(COLOR_RED);
        // Translucent dark overlay
        mProgressPaint4 = new Paint(mProgressPaint1);
        COLOR_OVERLAY = Color.parseColor("#c0333333");
        mProgressPaint4.setColor(COLOR_OVERLAY);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        COLOR_GRAY = Color.parseColor("#999999");
        mTextPaint.setColor(COLOR_GRAY);
        mTextPaint.setTextSize(DensityUtils.dip2px(mContext, 12));

        // Copying mTextPaint keeps its 12dp size; center alignment lets x = mTagWidthOffset center
        // the text in the tag.
        mTagTextPaint = new Paint(mTextPaint);
        mTagTextPaint.setColor(Color.WHITE);
        mTagTextPaint.setTextAlign(Paint.Align.CENTER);

        mMovePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMovePaint.setColor(Color.WHITE);
        mMovePaint.setStyle(Paint.Style.STROKE);
        mMovePaint.setStrokeWidth(DensityUtils.dip2px(mContext, 1));

        mTagBgPath = new Path();
    }

    @Override
    protected void initEdge() {
        mTagBgPath.reset();

        // The tag is sized from the first tag word plus 10dp of padding, and that width is used
        // for all three tag words.
        float width = mTagTextPaint.measureText("安全") + DensityUtils.dip2px(mContext, 10);
        mTagWidthOffset = width / 2;
        mTagTextHeight=DensityUtils.dip2px(mContext, 13);
        // Reads mHeight, so the tag shape follows the view's current height.
        float height = mHeight / 3f;
        float radius = DensityUtils.dip2px(mContext, 3);

        RectF rectF = new RectF(0, 0, width, height);
        // Draws a pointer triangle below the rounded box: its tip is 3dp above the bar's top edge
        // (mHeight / 2) and its base sits on the box's bottom edge, 3dp either side of the center.
        mTagBgPath.moveTo(width / 2, mHeight / 2f - DensityUtils.dip2px(mContext, 3));
        mTagBgPath.lineTo(width / 2 - radius, height);
        mTagBgPath.lineTo(width / 2 + radius, height);
        mTagBgPath.addRoundRect(rectF, radius, radius, Path.Direction.CCW);

    }

    public void setRate(float rate) {
        // Rates above 1.45 are capped. With width 300, a rate of 1.2 gives x = 300 * 1.2 * 2 / 3 =
        // 240, which falls in the yellow band; the cap keeps x at or below 290. Negative rates are
        // not clamped and give a negative x, so no marker is drawn.
        float riskRate = Math.min(rate, 1.45f);
        indexX=mWidth * riskRate * 2 / 3;
        currX = indexX;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The bands fill the lower middle of the view, from mHeight/2 to 3/4 mHeight. Their edges
        // at 11/15 and 13/15 of the width are rates 1.1 and 1.3, matching the 110% and 130%
        // labels.
        canvas.drawRect(0, mHeight / 2f, mWidth * 11f / 15, mHeight * 3f / 4, mProgressPaint1);
        canvas.drawRect(mWidth * 11f / 15, mHeight / 2f, mWidth * 13f / 15, mHeight * 3f / 4, mProgressPaint2);
        canvas.drawRect(mWidth * 13f / 15, mHeight / 2f, mWidth, mHeight * 3f / 4, mProgressPaint3);
        // Reverses the setRate mapping as a percentage, for example x 240 of width 300 gives 240 /
        // 200 * 100 = 120.
        float rete=currX / (mWidth * 2f / 3) * 100;
        curRate=StringUtils.decimal2unit(rete) + "%";
        if (currX >= 0) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawLine(currX,mHeight/2f,currX,mHeight*3f/4,mMovePaint);
            canvas.save();
            // Clamps the tag inside the view. With width 300 and a 40px tag, currX 10 gives 0 and
            // currX 295 gives 260, so the pointer may sit off the tag's center near the edges.
            canvas.translate(Math.min(Math.max(0, currX - mTagWidthOffset), mWidth - mTagWidthOffset * 2), 0);
            // Boundaries are inclusive, so a marker exactly on 11/15 of the width counts as green.
            if (currX <= mWidth * 11f / 15) {
                canvas.drawPath(mTagBgPath, mProgressPaint1);
                canvas.drawText("安全", mTagWidthOffset, mTagTextHeight, mTagTextPaint);
                mTextPaint.setColor(COLOR_GREEN);
                canvas.drawText(curRate,mTagWidthOffset,mHeight,mTextPaint);
            } else if (currX <= mWidth * 13f / 15) {
                canvas.drawPath(mTagBgPath, mProgressPaint2);
                canvas.drawText("预警", mTagWidthOffset, mTagTextHeight, mTagTextPaint);
                mTextPaint.setColor(COLOR_YELLOW);
                canvas.drawText(curRate,mTagWidthOffset,mHeight,mTextPaint);
            } else {
                canvas.drawPath(mTagBgPath, mProgressPaint3);
                canvas.drawText("平仓", mTagWidthOffset, mTagTextHeight, mTagTextPaint);
                mTextPaint.setColor(COLOR_RED);
                canvas.drawText(curRate,mTagWidthOffset,mHeight,mTextPaint);
            }
            canvas.restore();

        }
        // Restores the gray set for the scale labels after the marker branch may have recolored
        // it.
        mTextPaint.setColor(COLOR_GRAY);
        if (shiftOffset!=0){

            // With indexX 240, width 300 and shiftOffset 40, shiftedX is 200, so shiftedRate is
            // 1.0 and the text is formatted from 100.
            float shiftedX=(indexX-shiftOffset);
            shiftedRate= shiftedX/ (mWidth * 2f / 3);
            // Only the rate is floored at 0; shiftedX keeps its raw value for the line, overlay
            // and tag.
            if (shiftedRate<0)shiftedRate=0;
            newRate=StringUtils.decimal2unit(shiftedRate *100) + "%";

            // Each scale label is dropped if either marker's percentage would be close enough to
            // overlap it.
            if (!(rete< 10)&&!(shiftedRate* 100 < 10)) {
                mTextPaint.setTextAlign(Paint.Align.LEFT);
                mTextPaint.setColor(COLOR_GRAY);
                canvas.drawText("0%", 0, mHeight, mTextPaint);

            }
            if (!(rete > 100&& rete <= 130)&&!(shiftedRate* 100 > 100&& shiftedRate* 100 <= 130)) {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText("110%", mWidth * 11f / 15, mHeight, mTextPaint);
            }
            if (!(rete > 110)&&!(shiftedRate* 100 > 110)) {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText("130%", mWidth * 13f / 15, mHeight, mTextPaint);
            }
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawLine(shiftedX,mHeight/2f,shiftedX,mHeight*3f/4,mMovePaint);
            // Darkens the span between the shifted marker and the reference position.
            canvas.drawRect(shiftedX, mHeight / 2f, indexX, mHeight * 3f / 4, mProgressPaint4);

            canvas.save();
            canvas.translate(Math.min(Math.max(0, shiftedX - mTagWidthOffset), mWidth - mTagWidthOffset * 2), 0);
            if (shiftedX <= mWidth * 11f / 15) {
                canvas.drawPath(mTagBgPath, mProgressPaint1);
                canvas.drawText("安全", mTagWidthOffset, mTagTextHeight, mTagTextPaint);
                mTextPaint.setColor(COLOR_GREEN);
                canvas.drawText(newRate,mTagWidthOffset,mHeight,mTextPaint);
            } else if (shiftedX <= mWidth * 13f / 15) {
                canvas.drawPath(mTagBgPath, mProgressPaint2);
                canvas.drawText("预警", mTagWidthOffset, mTagTextHeight, mTagTextPaint);
                mTextPaint.setColor(COLOR_YELLOW);
                canvas.drawText(newRate,mTagWidthOffset,mHeight,mTextPaint);
            } else {
                canvas.drawPath(mTagBgPath, mProgressPaint3);
                canvas.drawText("平仓", mTagWidthOffset, mTagTextHeight, mTagTextPaint);
                mTextPaint.setColor(COLOR_RED);
                canvas.drawText(newRate,mTagWidthOffset,mHeight,mTextPaint);
            }
            canvas.restore();




        }else{
            // While currX is -1, rete is negative, so the 0% label is skipped until a marker is
            // placed.
            if (!(rete< 10)) {
                mTextPaint.setTextAlign(Paint.Align.LEFT);
                mTextPaint.setColor(COLOR_GRAY);
                canvas.drawText("0%", 0, mHeight, mTextPaint);
            }

            if (!(rete > 100&& rete <= 130)) {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText("110%", mWidth * 11f / 15, mHeight, mTextPaint);
            }
            if (!(rete > 110)) {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText("130%", mWidth * 13f / 15, mHeight, mTextPaint);
            }

        }

    }

    @Override
    protected boolean onDown(MotionEvent e) {
        // Returning true consumes the down event.
        return true;
    }

    @Override
    protected boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        requestDisallowInterceptTouchEvent(true);

        // The view's own x, where the marker is drawn, wherever the view sits on the screen.
        currX = e2.getX();
        invalidate();
        return true;
    }

    @Override
    protected boolean onSingleTapUp(MotionEvent e) {
        // A tap discards any drag position and returns the marker to the last setRate position.
        currX = indexX;
        invalidate();
        return super.onSingleTapUp(e);
    }

      public void updateRate(float newRate) {
        // Adds up across calls rather than replacing the offset: with width 300, two calls with
        // 0.1 give shiftOffset 40. A total of exactly 0 turns the second marker off.
        shiftOffset +=mWidth * newRate * 2 / 3;
        invalidate();
    }


}
