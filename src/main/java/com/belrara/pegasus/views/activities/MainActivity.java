package com.belrara.pegasus.views.activities;

import android.os.Bundle;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.belrara.common.services.ConnectService;
import com.belrara.common.utils.Bus;
import com.belrara.common.utils.CustomToast;
import com.belrara.pegasus.R;
import com.belrara.pegasus.application.PegasusApp;
import com.belrara.pegasus.events.MainIndexEvent;
import com.belrara.pegasus.utils.CommUtil;
import com.belrara.pegasus.utils.DialogUtils;
import com.belrara.pegasus.utils.GlobleInstance;
import com.belrara.pegasus.views.fragments.DealFragment_;
import com.belrara.pegasus.views.fragments.MyFragment_;
import com.belrara.pegasus.views.fragments.OptionalFragment_;
import com.belrara.pegasus.views.fragments.WebFragment;
import com.belrara.pegasus.views.fragments.WebFragment_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Three tabs share one container: slot 0 is optional, slot 1 is trading or the account-opening
 * tutorial, and slot 2 is the profile. Fragments are tagged "main0" to "main2".
 */
@EActivity(R.layout.activity_main)
public class MainActivity extends BaseActivity implements WebFragment.ChangeTabListener
{
    @ViewById
    RadioGroup tab_group;

    private List<Fragment> fragments = new ArrayList<>();
    private long exitTime;

    private int mIndex;
    private boolean bindAccount;

    @Extra
    String info;
    @Extra
    String msg;

    @Override protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        // bindAccount records whether slot 1 currently holds the trading fragment rather than the
        // tutorial.
        bindAccount = CommUtil.isBindAccount();
        // On first creation, all fragments are added and hidden. showView below then reveals
        // exactly one.
        if (savedInstanceState == null)
        {
            fragments.add(new OptionalFragment_());
            if (!bindAccount)
            {
                fragments.add(WebFragment_.builder().url("MyWeb/openaccountTutorial").build());
            }
            else
            {
                // The market service is bound only for a bound account. onDestroy unbinds it
                // whenever a user exists.
                ConnectService.bindMarketService(mContext, PegasusApp.getCurrentUser().getUid());
                fragments.add(new DealFragment_());
            }
            fragments.add(MyFragment_.builder().build());
            for (int i = 0; i < fragments.size(); i++)
            {
                addFragment(R.id.container, fragments.get(i), String.format("main%s", i));
                hideFragment(fragments.get(i));
            }
        }
        else
        {
            // After recreation, the fragment manager has restored the fragments, so they are found
            // by tag. The loop count of 3 must match the list built above. mIndex is not saved, so
            // the first tab shows again.
            fragments.clear();
            for (int i = 0; i < 3; i++)
            {
                fragments.add(getSupportFragmentManager().findFragmentByTag(String.format("main%s", i)));
            }
        }
        ConnectService.bindTradeService(mContext);
        showView(mIndex);
        Bus.register(this);

        // The registration dialog is shown once. The flag is cleared so later creations skip it.
        if (GlobleInstance.getInstance().isRegsit()) {
            DialogUtils.customDialog(this, GlobleInstance.getInstance().getBtninfo(), GlobleInstance.getInstance().getMsg());
            GlobleInstance.getInstance().setRegsit(false);
        }
    }

    @Override protected void onDestroy()
    {
        if (PegasusApp.getCurrentUser() != null)
        {
            ConnectService.unBindMarketService(mContext);
        }
        ConnectService.unBindTradeService(mContext);
        super.onDestroy();
        Bus.unregister(this);
    }

    @Override protected void initializeView()
    {
        tab_group.setOnCheckedChangeListener((radioGroup, index) -> {
            switch (index)
            {
                case R.id.tab_optional:
                    showView(0);
                    break;
                case R.id.tab_deal:
                    // Binding is re-checked on every visit to this tab. While unbound, slot 1 gets
                    // a fresh tutorial each time. Once it becomes bound, the trading fragment is
                    // swapped in a single time, and bindAccount stops repeats.
                    if (!CommUtil.isBindAccount())
                    {
                        //未绑定替换开户教程文件
                        removeFragment(fragments.get(1));
                        // The slot index and the "main1" tag stay the same, so the by-tag lookup
                        // after recreation still finds the replacement.
                        fragments.remove(1);
                        fragments.add(1, WebFragment_.builder().url("MyWeb/openaccountTutorial").build());
                        addFragment(R.id.container, fragments.get(1), String.format("main%s", 1));
                    }
                    else if (!bindAccount)
                    {
                        //已绑定替换交易界面
                        bindAccount = true;
                        removeFragment(fragments.get(1));
                        fragments.remove(1);
                        fragments.add(1, new DealFragment_());
                        addFragment(R.id.container, fragments.get(1), String.format("main%s", 1));
                    }
                    showView(1);
                    break;
                case R.id.tab_profile:
                    showView(2);
                    break;
                default: break;
            }
        });
    }

    /**
     * Shows only the fragment at index, hides the rest, and remembers index for later events.
     */
    private void showView(int index)
    {
        mIndex = index;
        for (int i = 0; i < fragments.size(); i++)
        {
            if (index == i)
            {
                showFragment(fragments.get(i));
            }
            else
            {
                hideFragment(fragments.get(i));
            }
        }
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (KeyEvent.KEYCODE_BACK == keyCode)
        {
            // A second back press within 3000 ms finishes the activity and kills the process.
            // Otherwise the press only shows a toast and restarts the window.
            if (System.currentTimeMillis() - exitTime > 3000)
            {
                exitTime = System.currentTimeMillis();
                CustomToast.showToast("再按一次退出应用程序");
            }
            else
            {
                finish();
                Process.killProcess(Process.myPid());
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override protected boolean canSwipeBack()
    {
        return false;
    }

    @Override protected boolean hasToolbar()
    {
        return false;
    }

    @Override
    public void showTab(boolean show)
    {
        if (show)
        {
            tab_group.setVisibility(View.VISIBLE);
        }
        else
        {
            // GONE, rather than INVISIBLE, lets the content take the space of the tab bar.
            tab_group.setVisibility(View.GONE);
        }
    }

    public void onEventMainThread(MainIndexEvent event)
    {
        // The event index serves both as the list slot and as the radio child index. Checking an
        // already checked button fires no change; the profile in slot 2 reloads itself on resume.
        ((RadioButton)tab_group.getChildAt(event.getIndex())).setChecked(true);
    }
}
