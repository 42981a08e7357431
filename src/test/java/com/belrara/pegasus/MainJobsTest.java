/*
 * Drives the main screen through Host as a user would, after logging in through the start screens.
 * Tab clicks change which of the fragments tagged "main0" to "main2" is shown, the IntentUtils
 * helpers bring the same main screen back on a chosen tab, and the first Back is checked for its
 * warning. A fixed account covers bound behaviour and a freshly registered one covers unbound
 * behaviour. The last test places a real order on the stub server and cancels every open order
 * afterwards.
 */
package com.belrara.pegasus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belrara.model.engine.NetEngine;
import com.belrara.model.entities.Stock;
import com.belrara.model.rest.IBuyStockModel;
import com.belrara.model.rest.IDealModel;
import com.belrara.pegasus.application.PegasusApp;
import com.belrara.pegasus.utils.IntentUtils;
import com.belrara.pegasus.views.activities.FeedbackActivity_;
import com.belrara.pegasus.views.activities.MainActivity_;
import com.belrara.pegasus.views.fragments.DealFragment_;
import com.belrara.pegasus.views.fragments.MyFragment_;
import com.belrara.pegasus.views.fragments.OptionalFragment_;
import com.belrara.pegasus.views.fragments.WebFragment_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/**
 * Issue 7: the main screen's tabs for a bound and an unbound account, MainIndexEvent reaching the
 * live main screen, the first Back; and the trade socket's entrust count on the trading tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    @Before
    public void setUp() {
        PegasusApp.logout();
        Host.localTime(10, 0);
    }

    private static Fragment slot(MainActivity_ main, int index) {
        // Fragments are found by the tag "main" plus the tab index: 0, 1 and 2 for the three tabs
        // checked below.
        return main.getSupportFragmentManager().findFragmentByTag("main" + index);
    }

    private static void tap(MainActivity_ main, int tabId) {
        // After the click, 200 ms of pumping lets the fragment transaction finish before the
        // checks run.
        main.findViewById(tabId).performClick();
        Host.run(200);
    }

    @Test
    public void boundAccountTabsEventsAndBack() {
        MainActivity_ main = StartJobsTest.logIn("13800000000", "123456");
        assertTrue(slot(main, 0) instanceof OptionalFragment_ && slot(main, 0).isVisible());

        tap(main, R.id.tab_deal);
        assertTrue(slot(main, 1) instanceof DealFragment_ && slot(main, 1).isVisible());
        // Switching tabs hides the previous fragment rather than removing it, so it still holds
        // its slot.
        assertTrue(slot(main, 0).isHidden());
        tap(main, R.id.tab_profile);
        assertTrue(slot(main, 2) instanceof MyFragment_ && slot(main, 2).isVisible());
        assertTrue(slot(main, 1).isHidden());

        // From a screen above it, gotoMainEntrust brings back the same main screen on the
        // trading tab's entrust list.
        main.findViewById(R.id.ll_feedback).performClick();
        Host.waitFor("the feedback screen", () -> Host.top() instanceof FeedbackActivity_);
        // Called from the feedback screen, which sits above main in the host's activity stack.
        IntentUtils.gotoMainEntrust(Host.top());
        Host.run(300);
        // The same instance: the existing main screen received the new intent and was not built
        // again.
        assertSame(main, Host.top());
        assertTrue(((RadioButton) main.findViewById(R.id.tab_deal)).isChecked());
        assertTrue(slot(main, 1).isVisible());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_entrust)).isChecked());
        // Index 0 asks for the first tab.
        IntentUtils.gotoMain(main, 0);
        Host.run(200);
        assertTrue(slot(main, 0).isVisible());

        // The first Back only warns; the second (not run here) ends the process.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Host.run(100);
        assertEquals("再按一次退出应用程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void unboundAccountGetsOpenAccountTutorialOnTradingTab() {
        // A just-registered account is used here, unlike the fixed account in the other tests.
        MainActivity_ main = StartJobsTest.logIn(Host.newAccount("654321"), "654321");

        tap(main, R.id.tab_deal);
        Fragment deal = slot(main, 1);
        assertTrue(deal instanceof WebFragment_ && deal.isVisible());
        // The web fragment receives a relative path as its url argument.
        assertEquals("MyWeb/openaccountTutorial", deal.getArguments().getString("url"));
    }

    @Test
    public void tradeSocketEntrustCountReachesTradingTab() {
        MainActivity_ main = StartJobsTest.logIn("13800000000", "123456");
        tap(main, R.id.tab_deal);
        TextView badge = (TextView) main.findViewById(R.id.tv_entrustNum);
        // Waits until the cash field is filled, so the badge is checked only after the holdings
        // have loaded.
        Host.waitFor("the holdings", () -> ((TextView) main.findViewById(R.id.tv_cash)).length() > 0);
        assertEquals(View.GONE, badge.getVisibility());

        // An order placed elsewhere far below the price stays open; only the trade socket tells.
        assertEquals(0, NetEngine.create(IBuyStockModel.class).buyStock("400", "1.000", "00005")
                .toBlocking().single().getError());
        // The finally block cancels every open order, so later tests on this account start with
        // none even if the badge check fails.
        try {
            Host.waitFor("the entrust badge", () -> badge.getVisibility() == View.VISIBLE);
            assertEquals("1", badge.getText().toString());
        } finally {
            IDealModel deals = NetEngine.create(IDealModel.class);
            for (Stock order : deals.getEntrustList().toBlocking().single().getDataList()) {
                deals.cancelOrder(order.getEntrust_id()).toBlocking().single();
            }
        }
        // Cancelling the orders must also hide the badge again.
        Host.waitFor("the badge to clear", () -> badge.getVisibility() == View.GONE);
    }
}
