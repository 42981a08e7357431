/*
 * Base for MVP activities. onCreate builds helpers, tints the status bar, injects the presenter by
 * reflection and attaches it as the view. onPostCreate runs after the subclass has set its
 * content, then attaches the toolbar and swipe-back layout as the hook methods request. Lifecycle
 * callbacks forward to the presenter and the push SDK. Subclasses change behaviour by overriding
 * hooks that return flags, a title or a title view.
 */
package com.belrara.pegasus.views.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.belrara.common.annotations.ModuleName;
import com.belrara.common.utils.Logger;
import com.belrara.common.widget.AVLoadingIndicatorDialog;
import com.belrara.common.widget.SwipeBackLayout;
import com.belrara.common.widget.SystemBarTintManager;
import com.belrara.pegasus.R;
import com.belrara.pegasus.application.PegasusApp;
import com.belrara.pegasus.di.components.DaggerViewComponent;
import com.belrara.pegasus.di.components.ViewComponent;
import com.belrara.pegasus.mvp.presenters.MVPPresenter;
import com.belrara.pegasus.mvp.views.MVPView;
import com.belrara.pegasus.utils.ToolbarHelper;

import java.lang.reflect.Method;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity
public abstract class BaseActivity<T extends MVPPresenter> extends AppCompatActivity implements MVPView {
    /**
     * Taken from the runtime class, so each subclass logs under its own name.
     */
    protected String TAG = getClass().getSimpleName();
    protected PegasusApp mApplication;
    protected BaseActivity mContext;
    protected Logger logger;
    @Inject
    protected T mPresenter;
    protected SwipeBackLayout mSwipeBackLayout;
    ToolbarHelper mToolbarHelper;
    private AVLoadingIndicatorDialog progressdialog;
    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        
        mToolbarHelper = new ToolbarHelper(mContext);
        // Inflated without a parent; it joins the window only when canSwipeBack allows it in
        // onPostCreate.
        mSwipeBackLayout = (SwipeBackLayout) getLayoutInflater().inflate(R.layout.view_swipebacklayout,null);
        progressdialog = new AVLoadingIndicatorDialog(this, R.style.CustomDialog);
        mApplication = (PegasusApp) getApplication();
        logger = new Logger(TAG);
        // Status bar tinting is applied only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
        	initSystemBar(BaseActivity.this);
        }
        // Injection must come before attachView; if it fails, mPresenter stays null and the null
        // checks skip all presenter calls.
        initInject();
        if(mPresenter != null){
            mPresenter.attachView(this);
        }
        initializeVariable();
        loadData();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // onPostCreate runs after the subclass's onCreate has set the content view, which
        // ToolbarHelper needs in order to wrap it.
        if (hasToolbar()) {
            mToolbarHelper.attachToActivity(getTitleView(),getActivityTitle());
            mToolbarHelper.setDisplayHomeAsUpEnabled(showBackIcon());
            mToolbarHelper.showShadow(showAppBarShadow());

            initializeToolbar(mToolbarHelper);
        }
        if(canSwipeBack()){
            mSwipeBackLayout.attachToActivity(mContext);
        }
        // Called last, so subclasses can customise the title after the toolbar is in place.
        initializeTitleView();
    }
    private void initInject(){
        // Example: @ModuleName(AccountModule.class) gives "accountModule". That builder method is
        // called with a new AccountModule from its no-arg constructor, and then inject is looked
        // up with the exact runtime class as its parameter type. Any reflection failure is only
        // printed.
        ModuleName annotation = getClass().getAnnotation(ModuleName.class);

        if(annotation != null){
            Class value = annotation.value();
            try {
                DaggerViewComponent.Builder builder = DaggerViewComponent.builder();

                Class<? extends DaggerViewComponent.Builder> aClass = builder.getClass();
                String name = value.getSimpleName();
                name = name.substring(0,1).toLowerCase()+name.substring(1);
                Method moduleMethod = aClass.getMethod(name, value);
                moduleMethod.invoke(builder,value.newInstance());

                ViewComponent component = builder.build();
                Method method = component.getClass().getMethod("inject",getClass());
                method.invoke(component,this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @AfterViews
    protected void initializeView(){

    }

    protected void initializeToolbar(ToolbarHelper toolbarHelper){

    }

    /**
     * 子类可以重写这个方法去设置自定义标题
     */
    protected void initializeTitleView(){

    }
    protected void initializeVariable(){

    }
     /**
     * 加载数据接口
     */
    @AfterViews
    protected void loadData(){}
    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if(mPresenter != null){
            // The presenter is started on resume and stopped on pause, matching the foreground
            // period.
            mPresenter.onStart();
        }

        JPushInterface.onResume(mContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mPresenter != null){
            mPresenter.onStop();
        }

        JPushInterface.onPause(mContext);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mPresenter != null){
            mPresenter.onDestroy();
            // Cleared after onDestroy, so later calls go through the null checks instead of
            // reaching a destroyed presenter.
            mPresenter = null;
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // Up first pops the fragment back stack and finishes the activity only when there was
        // nothing to pop.
        if (android.R.id.home == item.getItemId()) {
            FragmentManager sfm = getSupportFragmentManager();
            if (!sfm.popBackStackImmediate()) {
                finish();
            }
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    /**
     * On KitKat and above the translucent-status flag is cleared, then the status bar is tinted
     * with colorPrimary.
     */
    public static void initSystemBar(BaseActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            setTranslucentStatus(activity,false);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.colorPrimary);
    }
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void setTranslucentStatus(Activity activity, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            // Clears only the translucent-status bit with an AND against its complement, leaving
            // all other window flags unchanged.
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Default null title; with no title view, ToolbarHelper still creates an empty centred
     * TextView.
     */
    protected String getActivityTitle() {
        return null;
    }

    protected boolean showAppBarShadow() {
        return true;
    }

    protected boolean hasToolbar(){
        return true;
    }

    protected boolean canSwipeBack(){
        return true;
    }

    protected boolean showBackIcon(){
        return true;
    }

    protected View getTitleView() {
        return null;
    }

    protected void addFragment(int layout, Fragment fragment) {
        // commitAllowingStateLoss lets these run after state is saved, at the cost that the change
        // may be lost when the activity is restored.
        getSupportFragmentManager().beginTransaction().add(layout, fragment).commitAllowingStateLoss();
    }

    /**
     * 动态添加fragment
     * @param layout
     * @param fragment
     * @param tag
     */
    protected void addFragment(int layout, Fragment fragment,String tag) {
        getSupportFragmentManager().beginTransaction().add(layout, fragment,tag).commitAllowingStateLoss();
    }

    protected void hideFragment(Fragment fragment){
        getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
    }
    protected void showFragment(Fragment fragment){
        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }
    protected void removeFragment(Fragment fragment){
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }
    /**
     * Launches a fresh instance of this same activity class from the given context.
     */
    protected void start(Context context){
        startActivity(new Intent(context,this.getClass()));
    }

    /**
     * Null until onPostCreate has attached the toolbar, or whenever hasToolbar returns false.
     */
    public Toolbar getToolbar() {
        return mToolbarHelper.getToolbar();
    }
    public void setAppBarTitle(String title) {
        mToolbarHelper.setTitle(title);
    }

    public void setToolbarLeftSubTitle(String title) {
        mToolbarHelper.setLeftSubTitle(title);
    }

    public void setAppBarVisible(boolean visible){
        mToolbarHelper.setAppBarVisible(visible);
    }

    public void onClick(View v) {

    }

    @Override
    public BaseActivity context() {
        return mContext;
    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }

    @Override
    public void setPullUpRefreshing(boolean refreshing) {

    }

    @Override
    public void progressShow() {
        // progressDismiss cancels the same dialog instance, which is created once in onCreate.
        progressdialog.show();
    }

    @Override
    public void progressDismiss() {
        progressdialog.cancel();
    }
}
