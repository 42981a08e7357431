package com.belrara.pegasus.views.widget;

import android.content.Context;
import android.util.AttributeSet;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaseView_
    extends BaseView
    implements HasViews
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BaseView_(Context context) {
        super(context);
        init_();
    }

    public BaseView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public BaseView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * A view created in code is not inflated from XML, so nothing else calls onFinishInflate. It
     * is called here so the view-changed notification still happens.
     */
    public static BaseView build(Context context) {
        BaseView_ instance = new BaseView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        // The flag makes the notification fire only once, even if onFinishInflate is called more
        // than once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This view's notifier is swapped in and the previous one restored right away. Nothing
        // registers with it in between.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static BaseView build(Context context, AttributeSet attrs) {
        BaseView_ instance = new BaseView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static BaseView build(Context context, AttributeSet attrs, int defStyleAttr) {
        BaseView_ instance = new BaseView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

}
