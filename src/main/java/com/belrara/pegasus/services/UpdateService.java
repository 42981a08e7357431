/*
 * Runs background updates through an IUpdateInfoPresenter built once per service instance. The
 * presenter is started in onCreate and stopped in onDestroy, and each start command picks a
 * presenter call from the UPDATE_ACTION int extra.
 */
package com.belrara.pegasus.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.belrara.pegasus.constants.IntentConstants;
import com.belrara.pegasus.mvp.presenters.IUpdateInfoPresenter;
import com.belrara.pegasus.mvp.presenters.impl.UpdateInfoPresenterImpl;

public class UpdateService extends Service {

    private IUpdateInfoPresenter mPresenter;

    public UpdateService() {
        // The presenter receives the service itself and exists before onCreate calls its onStart.
        mPresenter = new UpdateInfoPresenterImpl(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; callers use startService.
        return null;
    }

    @Override
    public void onCreate() {
        mPresenter.onStart();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An intent without the extra falls back to the stock update, and an unknown value does
        // nothing.
        switch (intent.getIntExtra(IntentConstants.UPDATE_ACTION, IntentConstants.UPDATE_ACTION_STOCKS)) {
            case IntentConstants.UPDATE_ACTION_STOCKS:
                mPresenter.getAllStockInfo();
                break;
            case IntentConstants.UPDATE_ACTION_MARKSTATUS:
                mPresenter.getMarkStatus();
                mPresenter.getSocketAddress();
                break;
            default:
                break;
        }
        // If the process is killed, the system recreates the service only when new start intents
        // are pending.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        mPresenter.onStop();
    }
}
