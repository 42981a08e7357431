package com.belrara.pegasus.views.activities;

import android.view.KeyEvent;
import android.widget.ImageView;

import com.belrara.pegasus.R;
import com.belrara.pegasus.application.PegasusApp;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_start)
public class StartActivity extends BaseActivity {

    @ViewById
    ImageView iv_bg;


    @Override
    protected void initializeView() {
        super.initializeView();
        // After 3000 ms, go to login if there is no user, otherwise to the main screen. finish()
        // keeps back from returning to the splash.
        iv_bg.postDelayed(() -> {
            if (PegasusApp.getCurrentUser() == null) {
                LoginActivity_.intent(mContext).start();
            } else {
                MainActivity_.intent(mContext).start();
            }
            finish();
        }, 3 * 1000);
    }


    // Swallow the back key while the splash screen is showing
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK.
        return 4 == keyCode ? true : super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected boolean canSwipeBack() {
        // Swipe-back is off, so the splash cannot be dismissed before routing.
        return false;
    }


}
