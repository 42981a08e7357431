/*
 * Builds the screen's app bar from a layout and splices it into the activity's content view, then
 * fills its title area. If the content root is a CoordinatorLayout, the app bar is added to it
 * directly. Otherwise the root is wrapped in a vertical LinearLayout with the app bar on top.
 * attachToActivity must run before the other methods, because they act on views it creates.
 * setAppBarVisible and showShadow use mAppBarView without a null check.
 */
package com.belrara.pegasus.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrara.common.utils.AppUtils;
import com.belrara.pegasus.R;
import com.belrara.pegasus.views.activities.BaseActivity;

/**
 * Toolbar helper class to handle various things
 */
public class ToolbarHelper {
    /**
     * Activity that owns the toolbar; it supplies the inflater, resources, theme colours and the
     * support action bar.
     */
    private BaseActivity mActivity;
    private Toolbar mToolbar;
    /**
     * Set only by setToolbarTitle, so it stays null when a custom title view was attached;
     * setTitle then does nothing.
     */
    private TextView mTitle;
    private TextView mLeftSubTitle;
    private TextView mRightSubTitle;
    private AppBarLayout mAppBarView;
    /**
     * Centred title area inside the app bar; custom views, the title and the left subtitle are all
     * added here.
     */
    private FrameLayout mTitleLayout;

    public ToolbarHelper(BaseActivity activity) {
        this.mActivity = activity;
    }

    @SuppressLint("InflateParams")
    private void initDefaultLayout(int layoutId) {
        // Inflated with a null parent, so the root's XML layout params are not applied; each
        // branch below supplies its own params when it adds the view.
        mAppBarView = (AppBarLayout) LayoutInflater.from(mActivity).inflate(layoutId, null);
        mToolbar = (Toolbar) mAppBarView.findViewById(R.id.toolbar);
        mTitleLayout = (FrameLayout) mAppBarView.findViewById(R.id.frameLayout);

        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        ViewGroup container = (ViewGroup) decor.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the view passed to setContentView. If it is
        // missing or is not a ViewGroup, nothing is attached and the action bar is never set.
        View mRealContentView = container.getChildAt(0);
        if (mRealContentView != null && mRealContentView instanceof ViewGroup) {
            ViewGroup realContentView = (ViewGroup) mRealContentView;
            // A CoordinatorLayout can host the AppBarLayout as a direct child, so no wrapper is
            // needed.
            if (realContentView instanceof CoordinatorLayout) {
                CoordinatorLayout.LayoutParams params=new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                realContentView.addView(mAppBarView,params);
            } else {
                // Any other root gets a vertical wrapper: app bar first, then the old content
                // filling the remaining space.
                LinearLayout realContentRootView = new LinearLayout(mActivity);
                // 设置LinearLayout的方向
                realContentRootView.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                realContentRootView.addView(mAppBarView, layoutParams);
                // 设置Matchparent 意图让AppBarLayout下成为真正的内容
                LinearLayout.LayoutParams realLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // 移除出真正的内容再添加到LinearLayout
                ViewGroup oldContentParent = (ViewGroup) realContentView.getParent();
                // 拿到真正的布局后先移除
                oldContentParent.removeView(mRealContentView);
                // The content must be removed from its old parent first, because a view can have
                // only one parent and addView would otherwise throw.
                realContentRootView.addView(mRealContentView, realLayoutParams);
                // 再把包含有AppBarLayout和真正内容的LienarLayout作为与初始真正内容的替换
                oldContentParent.addView(realContentRootView);
            }

            // Reached only when a content ViewGroup was found. The built-in title is blanked so
            // that only the view placed in mTitleLayout shows.
            mActivity.setSupportActionBar(mToolbar);
            mToolbar.setTitle("");
            // The cast needs mTitleLayout to be a direct child of the AppBarLayout. The flags let
            // the title area scroll off and come back on any downward scroll.
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) mTitleLayout
                    .getLayoutParams();
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        }
    }

    /**
     * A non-null custom view takes precedence, and title is then ignored; with a null view the
     * text title is built instead, even when title is null.
     */
    public void attachToActivity(View view, String title) {
        initDefaultLayout(R.layout.view_toolbar);
        if (view != null) {
            setTitleLayout(view);
        }else {
            setToolbarTitle(title);
        }
    }

    private void setTitleLayout(View view) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        mTitleLayout.addView(view, lp);
    }

    /**
     * Creates and adds a new TextView on every call, so a second call stacks another title rather
     * than replacing the first. getDimension returns pixels, hence COMPLEX_UNIT_PX.
     */
    public void setToolbarTitle(String title) {
        mTitle = new TextView(mActivity);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R.dimen.text_size_54));
        mTitle.setTextColor(AppUtils.getColorOfColorAttr(mActivity,R.attr.usual_text_color));
        mTitle.setText(title);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        mTitleLayout.addView(mTitle, lp);
    }

    public View getAppbarView() {
        return mAppBarView;
    }

    public void setDisplayHomeAsUpEnabled(boolean show) {
        if (mActivity.getSupportActionBar() != null) {
            mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(show);
        }
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Only updates an existing text title; it never creates one.
     */
    public void setTitle(String title) {
        if(mTitle != null){
            mTitle.setText(title);
        }
    }

    /**
     * Created once, left-aligned and vertically centred with a margin. Later calls only change its
     * text, which the line after the block also sets on the first call.
     */
    public void setLeftSubTitle(String title) {
        if(mLeftSubTitle == null){
            mLeftSubTitle = new TextView(mActivity);
            mLeftSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R.dimen.text_size_48));
            mLeftSubTitle.setTextColor(AppUtils.getColorOfColorAttr(mActivity,R.attr.usual_text_color));
            mLeftSubTitle.setText(title);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = mActivity.getResources().getDimensionPixelSize(R.dimen.widget_margin_15);
            lp.gravity = Gravity.CENTER_VERTICAL;
            mTitleLayout.addView(mLeftSubTitle, lp);
        }
        mLeftSubTitle.setText(title);
    }
    /**
     * Both left-subtitle setters do nothing until setLeftSubTitle has created the view.
     */
    public void setLeftSubTitleOnClickListener(View.OnClickListener listener) {
        if(mLeftSubTitle != null){
            mLeftSubTitle.setOnClickListener(listener);
        }
    }

    public void setLeftSubTitleTextColor(int color){
        if(mLeftSubTitle != null){
            mLeftSubTitle.setTextColor(color);
        }
    }

    public void setAppBarVisible(boolean visible){
        if(visible){
            mAppBarView.setVisibility(View.VISIBLE);
        }else{
            // GONE, rather than INVISIBLE, also frees the space the app bar occupied.
            mAppBarView.setVisibility(View.GONE);
        }
    }

    /**
     * Only removes elevation, and only on API 21+; passing true leaves whatever elevation is
     * current.
     */
    public void showShadow(boolean show){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !show){
            mAppBarView.setElevation(0);
        }
    }
}
