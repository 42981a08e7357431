/*
 * Base MVP fragment that owns a presenter, a logger and a loading dialog and ties the presenter to
 * the fragment lifecycle. onAttach stores the host. onCreate builds the dialog, takes a presenter
 * from getPresenter, runs Dagger injection by reflection, which can fill the @Inject presenter
 * field, and then attaches the view. onResume, onPause and onDestroy forward to the presenter's
 * onStart, onStop and onDestroy. The MVPView refresh callbacks do nothing by default.
 */
package com.belrara.pegasus.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.belrara.common.annotations.ModuleName;
import com.belrara.common.utils.Logger;
import com.belrara.common.widget.AVLoadingIndicatorDialog;
import com.belrara.pegasus.R;
import com.belrara.pegasus.di.components.DaggerViewComponent;
import com.belrara.pegasus.di.components.ViewComponent;
import com.belrara.pegasus.mvp.presenters.MVPPresenter;
import com.belrara.pegasus.mvp.views.MVPView;
import com.belrara.pegasus.views.activities.BaseActivity;

import java.lang.reflect.Method;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

@EFragment
public class BaseFragment<T extends MVPPresenter> extends Fragment implements MVPView {

    @Inject
    protected T mPresenter;

    protected Logger logger;

    protected BaseActivity mContext;

    protected String TAG = getClass().getSimpleName();

    protected AVLoadingIndicatorDialog mProgressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host activity to extend BaseActivity; any other host throws
        // ClassCastException here.
        mContext = (BaseActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProgressDialog = new AVLoadingIndicatorDialog(getActivity(), R.style.CustomDialog);
        mPresenter = getPresenter();
        logger = new Logger(TAG);
        // Injection runs after getPresenter, so an injected presenter takes the place of one
        // returned there, and before attachView, so the view is attached to whichever presenter
        // ends up in mPresenter.
        initInject();
        if (mPresenter != null) mPresenter.attachView(this);
    }

    /**
     * 初始化注入对象
     */
    private void initInject() {
        // Fragments without @ModuleName skip injection entirely and keep the presenter from
        // getPresenter.
        ModuleName module = getClass().getAnnotation(ModuleName.class);
        if (module == null) {
            return;
        }
        Class<?> clz = module.value();
        try {
            DaggerViewComponent.Builder builder = DaggerViewComponent.builder();
            Class<?> builderClz = builder.getClass();
            String methodName = clz.getSimpleName();
            // Derives the builder method name by lowercasing the first letter of the module class
            // name, e.g. FooModule becomes builder.fooModule(new FooModule()); newInstance needs a
            // public no-argument constructor on the module.
            methodName = methodName.substring(0, 1).toLowerCase() + methodName.substring(1);
            Method moduleMethod = builderClz.getMethod(methodName, clz);
            moduleMethod.invoke(builder, clz.newInstance());

            ViewComponent component = builder.build();
            // Looks up an inject overload that takes exactly this runtime class, so ViewComponent
            // must declare inject for each concrete subclass that carries @ModuleName.
            Method method = component.getClass().getMethod("inject", getClass());
            method.invoke(component, this);
        } catch (Exception e) {
            // Any reflection or construction failure is rethrown unchecked, so it surfaces as a
            // crash in onCreate.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    @AfterViews
    protected void initializeView() {

    }

    public void onClick(View view) {

    }

    /**
     * 子类重写以提供presenter
     * @return presenter
     */
    protected T getPresenter() {
        return null;
    }


    @Override
    public void setRefreshing(boolean isRefreshing){};

    @Override
    public void setPullUpRefreshing(boolean isRefreshing){};


    /**
     * Exceptions from show are caught and ignored, so a call made when the dialog cannot be shown
     * does nothing; progressDismiss below does the same for dismiss.
     */
    @Override   public void progressShow() {
        try {
            mProgressDialog.show();
        } catch (Exception e) {
        }
    }

    @Override   public void progressDismiss() {
        try {
            mProgressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Returns the host captured in onAttach, which is null before the fragment is attached.
     */
    @Override   public BaseActivity context() {
        return mContext;
    }
}
