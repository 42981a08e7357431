/*
 * Turns raw touch events into simple gesture callbacks for subclasses and records the view size
 * after layout. A down event saves the start point, keeps a copy of the event and schedules a
 * delayed long-press task. Later moves go to onScroll until that task fires, and to onLongMove
 * after it. Up or cancel removes the task and calls onSingleTapUp. Subclasses override initialize
 * for setup and initEdge to recompute their geometry from mWidth and mHeight.
 */
package com.belrara.pegasus.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.androidannotations.annotations.EView;

/**
 * 基于自定义View
 */
@EView
public class BaseView extends View{

    /**
     * 最短滑动距离
     */
    protected final float mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    /**
     * Long-press delay in milliseconds, read once and shared by all instances.
     */
    protected static final int LONG_TIME = ViewConfiguration.getLongPressTimeout();
    /**
     *  上次x坐标
     */
    private float mLastX;
    /**
     * 上次y坐标
     */
    private float mLastY;
    /**
     * 当前down的x坐标
     */
    private float mDownX;
    /**
     * 当前down的y坐标
     */
    private float mDownY;
    /**
     * 获取宽度
     */
    protected float mWidth;
    /**
     * 获取高度
     */
    protected float mHeight;

    /**
     * Field initializers run right after the super constructor returns and before initialize, so
     * mContext and mTouchSlop are already set when a subclass's initialize uses them.
     */
    protected Context mContext = getContext();

    /**
     * 当前DownEvent
     */
    private MotionEvent mCurrentDownEvent;

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs before a subclass's own field initializers, so a subclass field assigned here must
        // not also have an initial value in its declaration, or that value overwrites it.
        initialize(attrs);
    }

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected void initialize(AttributeSet attrs){}

    protected void initEdge(){}

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a changed layout refreshes mWidth and mHeight and calls initEdge, so subclass
        // geometry is rebuilt once per size or position change.
        if(changed) {
            //获取宽和高
            mWidth = getMeasuredWidth();
            mHeight = getMeasuredHeight();
            //获取边界
            initEdge();
        }
    }

    /**
     * Sets mLongPress before the callback so isLongPress already reports true inside onLongPress;
     * it stays true until the next up or cancel.
     */
    private Runnable mLongRunnable = new Runnable() {
        public void run() {
            mLongPress = true;
            onLongPress(mCurrentDownEvent);
        }
    };

    /** 是否长按状态 */
    private boolean mLongPress;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mLastX = mDownX = event.getX();
                mLastY = mDownY = event.getY();
                // The framework recycles the event it passes in, so a copy is kept to serve as the
                // first event for onScroll and onLongPress later in the gesture.
                mCurrentDownEvent = MotionEvent.obtain(event);
                //发送一个长按延迟处理
                postDelayed(mLongRunnable, LONG_TIME);
                // Returning false here, as the default onDown does, means the view receives no
                // further events of this gesture.
                result = onDown(event);
                break;

            case MotionEvent.ACTION_CANCEL:
            // Cancel is treated like up, so onSingleTapUp also runs when a parent takes over the
            // gesture.
            case MotionEvent.ACTION_UP:
                //清除延迟处理
                removeCallbacks(mLongRunnable);
                mLongPress = false;
                result = onSingleTapUp(event);
                break;

            case MotionEvent.ACTION_MOVE:
                final float scrollX = event.getX();
                final float scrollY = event.getY();
                // Distances are previous minus current: moving from x 100 to x 90 gives dx 10, so
                // the value is positive for leftward or upward movement.
                final float dx = mLastX - scrollX;
                final float dy = mLastY - scrollY;
                mLastX = scrollX;
                mLastY = scrollY;
                if(!mLongPress) {
                    //如果移动范围超出限制，则认为不是长按，则清除计时
                    if((Math.abs(scrollX - mDownX) > mTouchSlop) || Math.abs(scrollY - mDownY) > mTouchSlop) {
                        removeCallbacks(mLongRunnable);
                    }
                    result = onScroll(mCurrentDownEvent, event, dx, dy);
                } else {
                    result = onLongMove(event);
                }
                break;

            default:
                // Other actions, such as extra pointers going down or up, get View's default
                // handling.
                result = super.onTouchEvent(event);
                break;
        }

        return result;
    }

    protected boolean onDown(MotionEvent event){
        return false;
    }

    protected void onLongPress(MotionEvent e) {
    }

    protected boolean onLongMove(MotionEvent e) {
        return false;
    }

    protected boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    protected boolean onSingleTapUp(MotionEvent event) {
        return false;
    }

    protected final boolean isLongPress() {
        return mLongPress;
    }

    protected void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // When the view has no parent the request is simply dropped.
        if(getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }
}
