/*
 * Wraps an activity's content so that a rightward horizontal drag slides the content to the right.
 * A translucent backdrop fades as the content moves, and a shadow is drawn along the content's
 * left edge. onInterceptTouchEvent records the down point and claims the gesture once it turns
 * into a rightward swipe. onTouchEvent then scrolls the content with the finger. On release, the
 * Scroller animates the content either back to the origin or fully off to the right, and
 * computeScroll finishes the activity after the slide-out. ViewPagers past their first page keep
 * their own horizontal swipes. Scroll values are negative while the content is shifted right.
 */
package com.belrara.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.belrara.common.R;

import java.util.LinkedList;
import java.util.List;

/**
 *
 * 左右滑动返回
 */
public class SwipeBackLayout extends FrameLayout {

    private Scroller mScroller;

    private int mViewWidth;
    private float mTouchSlop;
    /**
     * Raw screen coordinates of the last down seen by onInterceptTouchEvent. onTouchEvent measures
     * its drags from them as well.
     */
    private float downX, downY;
    /**
     * Set by scroll2right and cleared by scroll2original. computeScroll finishes the activity only
     * while this is true.
     */
    private boolean isFinish;

    /**
     * Latched once a drag passes the slop rightward, and cleared on release. Until then, moves in
     * onTouchEvent don't scroll.
     */
    private boolean isSlide;
    private List<ViewPager> mViewPagers = new LinkedList<>();
    private Activity mActivity;
    private final int TRANSLUCENT_BACKGROUND = 0xe0000000;
    private Drawable mShadowDrawable = getResources().getDrawable(R.drawable.shadow_left);
    private Drawable mBackDrawable;



    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mBackDrawable = new ColorDrawable(TRANSLUCENT_BACKGROUND);
        setBackgroundDrawable(mBackDrawable);
    }

    /**
     * Moves the first child of android.R.id.content into this layout and puts this layout in its
     * place. It must run after setContentView, because with no child nothing is moved. It also
     * supplies the activity that computeScroll finishes.
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        ViewGroup g = (ViewGroup) activity.getWindow().getDecorView();
        g = (ViewGroup) g.findViewById(android.R.id.content);
        ViewGroup contentView = (ViewGroup) g.getChildAt(0);
        if(contentView != null){
            g.removeView(contentView);
            addView(contentView);
            setBackgroundDrawable(mBackDrawable);
            g.addView(this);
        }


    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            mViewWidth = getWidth();
            // Walks the whole subtree whenever layout changes, so pagers added later are found on
            // the next changed layout.
            getAllViewPager(this);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mShadowDrawable != null) {
            // The bounds end at the layout's left edge, so the shadow sits just outside the
            // content and comes into view as the content is dragged right.
            mShadowDrawable.setBounds(getLeft() - mShadowDrawable.getIntrinsicWidth(), getTop(), getLeft(), getBottom());
            mShadowDrawable.draw(canvas);
        }
    }

    private void getAllViewPager(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof ViewPager) {
                mViewPagers.add((ViewPager) childAt);
            } else if (childAt instanceof ViewGroup) {
                getAllViewPager((ViewGroup) childAt);
            }
        }
    }

    private ViewPager getTouchViewPager(List<ViewPager> viewpagerList, MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();
        Rect rect = new Rect();
        for (ViewPager item : viewpagerList) {
            item.getHitRect(rect);
            int[] location = new int[2];
            item.getLocationOnScreen(location);
            // The hit rect is in the parent's space; moved to the pager's place on screen, it
            // compares with the raw touch.
            rect.offsetTo(location[0], location[1]);
            if (rect.contains((int) x, (int) y)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;

        if (isEnabled()) {
            ViewPager viewPager = getTouchViewPager(mViewPagers, ev);
            // A pager under the finger that is past page 0 keeps the gesture. On page 0, or with
            // no pager under the finger, a swipe can go to this layout.
            if (viewPager == null || viewPager.getCurrentItem() == 0) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = ev.getRawX();
                        downY = ev.getRawY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        float moveX = ev.getRawX();
                        float moveY = ev.getRawY();
                        float distanceX = moveX - downX;
                        float distanceY = Math.abs(moveY - downY);
                        // Only a rightward move beyond the slop, with vertical drift under it, is
                        // claimed. Leftward or mostly vertical moves stay with the children.
                        if (distanceX > mTouchSlop && distanceY < mTouchSlop) {
                            return true;
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        break;

                    default:
                        break;
                }
                intercepted = super.onInterceptTouchEvent(ev);
            }
        }
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;

                case MotionEvent.ACTION_UP:
                    isSlide = false;
                    // Example: width 1080, released at scrollX -600. 600 is more than 540, so the
                    // content slides out; released at -400, it snaps back.
                    if (-getScrollX() <= mViewWidth / 2) {
                        scroll2original();
                    } else {
                        scroll2right();
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    float moveX = event.getRawX();
                    float relativeMoveX = moveX - downX;
                    float relativeMoveY = Math.abs(event.getRawY() - downY);
                    if (relativeMoveX > mTouchSlop && relativeMoveY < mTouchSlop) {
                        isSlide = true;
                    }
                    int distance = (int) (moveX - downX);
                    // The content is only shifted right, never left of the origin.
                    if(distance >= 0 && isSlide){
                        scrollTo(-distance, 0);
                        // The backdrop is fully faded at half the width. Example: a 270px drag on
                        // 1080px gives fraction 0.5, so setAlpha gets 127.
                        float fraction = (moveX - downX) * 2 / mViewWidth;
                        drawBackground(fraction);
                    }

                    break;
            }
            return true;
        } else {
            return false;
        }
    }

    private void scroll2original() {
        int distance = getScrollX();
        // Animates scrollX back to 0 at one millisecond per pixel. Example: from -300, that is
        // 300ms.
        mScroller.startScroll(getScrollX(), 0, -distance, 0, Math.abs(distance));
        isFinish = false;
        postInvalidate();
    }

    private void scroll2right() {
        // Example: width 1080 at scrollX -600 gives distance 480. The scroll ends at -1080, with
        // the content fully off to the right, after 480ms.
        int distance = mViewWidth + getScrollX();
        mScroller.startScroll(getScrollX(), 0, -distance, 0, Math.abs(distance));
        isFinish = true;
        postInvalidate();
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset still returns true on the frame where the animation ends, so
        // isFinished is true there and the finish check runs on that last frame.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            float fraction = -(float) mScroller.getCurrX() * 2 / mViewWidth;
            drawBackground(fraction);
            postInvalidate();
            if (mScroller.isFinished() && isFinish) {
                mActivity.finish();
            }
        }
    }

    /**
     * A negative fraction leaves the alpha unchanged, and values of 1 or more make the backdrop
     * fully transparent.
     */
    private void drawBackground(float fraction){
        if(fraction < 0){
            return;
        }
        if(fraction < 1f){
            mBackDrawable.setAlpha((int)((1 - fraction) * 255));
        }else{
            mBackDrawable.setAlpha(0);
        }
    }
}
