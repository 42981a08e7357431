/*
 * Draws a divider after each visible child of a RecyclerView and reserves room for it through
 * getItemOffsets. The list is treated as vertical when the orientation equals
 * LinearLayoutManager.VERTICAL, and as horizontal otherwise. The two insets shorten the divider
 * across the list's cross axis. Drawing and offsets both read the same mDivider, so setting it to
 * null turns both off.
 */
package com.belrara.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 分割线, 默认取主题的 listDivider. 没有分割线图片时不画也不占位.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * The only attribute read, at index 0 of the TypedArray.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    /**
     * Null when the theme has no listDivider.
     */
    private Drawable mDivider;

    private int mOrientation;

    //竖直列表时为左右缩进, 水平列表时为上下缩进
    private int mPaddingStart;

    private int mPaddingEnd;

    public DividerDecoration(Context context, int orientation) {
        this(context, orientation, 0, 0);
    }

    public DividerDecoration(Context context, int orientation, int paddingStart, int paddingEnd) {
        // The TypedArray is recycled right after reading, as the platform requires.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        mOrientation = orientation;
        mPaddingStart = paddingStart;
        mPaddingEnd = paddingEnd;
    }

    /**
     * Offsets are queried again at the next layout, and drawing uses the new value on the next
     * draw.
     */
    public void setDivider(Drawable divider) {
        mDivider = divider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        // The line runs across the list's content width, minus the two insets.
        int left = parent.getPaddingLeft() + mPaddingStart;
        int right = parent.getWidth() - parent.getPaddingRight() - mPaddingEnd;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts just below the child's bottom margin and follows translationY, so dividers
            // move with animating items. For example, bottom 100, margin 8, translation 0 and a
            // 2px divider give a top of 108 and a bottom of 110.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop() + mPaddingStart;
        int bottom = parent.getHeight() - parent.getPaddingBottom() - mPaddingEnd;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The same as drawVertical, rotated: the divider sits to the right of each child, its
            // intrinsic width wide.
            int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
            int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            // With no divider, items get no extra space, so nothing blank is left between them.
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Space is reserved below every item, the last one included.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
