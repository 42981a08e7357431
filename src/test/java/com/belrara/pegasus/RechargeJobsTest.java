/*
 * Walks through a recharge started from the trading tab: entering an amount, checking the limits
 * and the computed totals, handing an order to the payment channel activity, and showing the
 * result screen. openRecharge and pay are public steps for other tests to chain: the first leaves
 * the recharge screen on top once its rates have arrived, and the second confirms an amount and
 * returns the result screen. Orders, registered as application lifecycle callbacks, records the
 * XML order each channel activity was started with. This lets a test parse what was sent. Each
 * test first logs out and sets Host's local time to 10:00.
 */
package com.belrara.pegasus;

import static com.belrara.pegasus.ProfileJobsTest.PASSWORD;
import static com.belrara.pegasus.ProfileJobsTest.PHONE;
import static com.belrara.pegasus.ProfileJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.belrara.pegasus.application.PegasusApp;
import com.belrara.pegasus.views.activities.MainActivity_;
import com.belrara.pegasus.views.activities.RechargeActivity_;
import com.belrara.pegasus.views.activities.RechargeResultActivity_;
import com.welsalia.plugin.activity.WelsaliaChannelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Issue 12: recharge from the trading tab, through the payment channel to the result.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobsTest {

    @Before
    public void setUp() {
        PegasusApp.logout();
        // Every test logs in afresh at the same local time of 10:00.
        Host.localTime(10, 0);
    }

    /** Logs in as the stub's account and opens recharge from the trading tab, once its rates are in. */
    public static Activity openRecharge() {
        MainActivity_ main = StartJobsTest.logIn(PHONE, PASSWORD);
        main.findViewById(R.id.tab_deal).performClick();
        // The fragment tagged "main1" is the trading tab. Its add-cash view opens the recharge
        // screen.
        main.getSupportFragmentManager().findFragmentByTag("main1").getView().findViewById(R.id.tv_addCash).performClick();
        Host.waitFor("the recharge screen", () -> Host.top() instanceof RechargeActivity_);
        Activity recharge = Host.top();
        EditText money = (EditText) recharge.findViewById(R.id.et_money);
        // The amount field gets a hint once the rates have arrived, so a non-null hint marks the
        // screen as ready to compute.
        Host.waitFor("the rates", () -> money.getHint() != null);
        return recharge;
    }

    /** Types an amount and confirms it, then waits for the result screen. */
    public static Activity pay(Activity recharge, String amount) {
        ((EditText) recharge.findViewById(R.id.et_money)).setText(amount);
        // Starts the payment and waits for the result screen, which appears without anything being
        // paid in this test.
        recharge.findViewById(R.id.bt_confirm).performClick();
        Host.waitFor("the result", () -> Host.top() instanceof RechargeResultActivity_);
        return Host.top();
    }

    @Test
    public void amountOutsideLimitsIsRefusedAndAGoodOneReachesTheUnpaidResult() throws Exception {
        List<String> orders = new ArrayList<>();
        // Registered before the recharge is opened, so the channel activity's creation is seen. It
        // is added to the whole application.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Orders(orders));
        Activity recharge = openRecharge();
        ((EditText) recharge.findViewById(R.id.et_money)).setText("999");
        // 999 is below the lower limit: the hint shows and the totals row is hidden.
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.tv_hint).getVisibility());
        assertEquals(View.GONE, recharge.findViewById(R.id.ll_total).getVisibility());
        recharge.findViewById(R.id.bt_confirm).performClick();
        Host.run(300);
        assertEquals("充值金额须在1000到2200港币之间", ShadowToast.getTextOfLatestToast());
        // The refused amount leaves the recharge screen on top.
        assertSame(recharge, Host.top());

        // The stub's rate is 0.92 and its fee rate 0.006: 1500 HKD is 1380 RMB, paid as 1380 / 0.994.
        ((EditText) recharge.findViewById(R.id.et_money)).setText("1500");
        // 1500 × 0.92 = 1380.00. Then 1380 / 0.994 ≈ 1388.33, and the fee is 1388.33 − 1380 =
        // 8.33.
        assertEquals("1380.00元", text(recharge, R.id.tv_rmb));
        assertEquals("8.33元", text(recharge, R.id.tv_fee));
        assertEquals("1388.33元", text(recharge, R.id.tv_total));
        // The result screen reports the recharge as unpaid, with the amount charged in RMB.
        Activity result = pay(recharge, "1500");
        assertEquals("充值未完成，本次未支付", text(result, R.id.tv_result));
        assertEquals("充值金额：1388.33元", text(result, R.id.tv_amount));
        // The channel got the order as a well-formed request.
        Document order = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(orders.get(0))));
        // The order's order_amount is the total charged, 1388.33, not the 1500 HKD typed.
        assertEquals("1388.33", order.getElementsByTagName("order_amount").item(0).getTextContent());
    }

    @Test
    public void amountTypedBeforeTheRatesComeIsOrderedAtThoseRates() throws Exception {
        // The same callbacks, with onActivityStarted overridden so the amount is typed before the
        // rates have been handled. The orders it collects are not checked.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Orders(new ArrayList<>()) {
            @Override
            public void onActivityStarted(Activity activity) {
                // Typed as the screen starts, before the answer with the rates is handled.
                if (activity instanceof RechargeActivity_) {
                    ((EditText) activity.findViewById(R.id.et_money)).setText("1500");
                }
            }
        });
        // No amount is typed after the rates arrive, so the order must be computed from the amount
        // entered earlier, at those rates.
        openRecharge().findViewById(R.id.bt_confirm).performClick();
        Host.waitFor("the result", () -> Host.top() instanceof RechargeResultActivity_);
        // The amount is the same 1388.33 as when it is typed after the rates.
        assertEquals("充值金额：1388.33元", text(Host.top(), R.id.tv_amount));
    }

    /** Keeps the order that each start of the payment channel carries. */
    private static class Orders implements Application.ActivityLifecycleCallbacks {
        /**
         * The list given by the caller, filled in place.
         */
        private final List<String> mOrders;

        Orders(List<String> orders) {
            mOrders = orders;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
            // Only channel activities add an order, taken from their "xml" extra.
            if (activity instanceof WelsaliaChannelActivity) {
                mOrders.add(activity.getIntent().getStringExtra("xml"));
            }
        }

        /**
         * The interface requires these callbacks. Orders needs none of them.
         */
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }
}
