/*
 * Tests the profile tab of the main screen and the screens it opens, logged in against the local
 * server either as its seeded account or as an account created by Host.newAccount. The static
 * helpers are shared with the other job tests. profile opens the tab and waits for its data. text
 * reads a TextView by id. started takes the next intent from Robolectric's record of started
 * activities. load makes the HTTP request that a real WebView would make. BindStatuses is
 * registered on the default EventBus to count bind-status pushes, so that a test can wait for one
 * before opening a web page.
 */
package com.belrara.pegasus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.belrara.common.entities.TradeResponse;
import com.belrara.model.engine.NetEngine;
import com.belrara.model.entities.MessageEvent;
import com.belrara.model.rest.IMessageCenterModel;
import com.belrara.pegasus.application.PegasusApp;
import com.belrara.pegasus.views.activities.AccountActivity_;
import com.belrara.pegasus.views.activities.FeedbackActivity_;
import com.belrara.pegasus.views.activities.MainActivity_;
import com.belrara.pegasus.views.activities.MessageCenterActivity_;
import com.belrara.pegasus.views.activities.OptionsActivity_;
import com.belrara.pegasus.views.activities.WebActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * Issue 11: the profile tab, account assets and feedback, as the stub's account and as a new one.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * The seeded account's phone and password. MessageJobsTest and RechargeJobsTest import these
     * constants.
     */
    static final String PHONE = "13800000000";
    static final String PASSWORD = "123456";

    @Before
    public void setUp() {
        PegasusApp.logout();
        // Every test starts logged out with Host's local time set to 10:00.
        Host.localTime(10, 0);
    }

    /** Shows the profile tab of the main screen once its info has arrived. */
    static View profile(MainActivity_ main) {
        main.findViewById(R.id.tab_profile).performClick();
        // The fragment tagged "main2" is the profile tab. Its view exists only after the tab click
        // above.
        View my = main.getSupportFragmentManager().findFragmentByTag("main2").getView();
        // The name is filled in only when the profile data has arrived, so a non-empty name marks
        // the tab as ready.
        Host.waitFor("the profile", () -> text(my, R.id.tv_name).length() > 0);
        return my;
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // view is not found under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // Searches the activity's whole window from its decor view.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The activity the app last asked to start, taken before Host starts it. */
    static Intent started() {
        // Robolectric removes the intent it returns, so successive calls give successive starts,
        // and null once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Loads a web page as the WebView would (Robolectric's WebView fetches nothing). */
    static void load(String url, Map<String, String> headers) throws Exception {
        // Fails with an exception if the server answers with an error status, because
        // getInputStream throws on it.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        try (InputStream in = connection.getInputStream()) {
            // Reading the whole body lets the server finish handling the request before the test
            // continues.
            in.readAllBytes();
        }
    }

    @Test
    public void profileShowsTheBoundAccountAndEachRowOpensItsScreen() {
        View my = profile(StartJobsTest.logIn(PHONE, PASSWORD));
        assertEquals("体验账户", text(my, R.id.tv_name));
        assertEquals(PHONE, text(my, R.id.tv_phone));
        // The account value is shown as digits with exactly two decimals.
        assertTrue(text(my, R.id.tv_account).matches("\\d+\\.\\d\\d"));
        // The badge counts the unread messages of the message center's five lists.
        MessageEvent unread = NetEngine.create(IMessageCenterModel.class).getMessageCenterInfo().toBlocking().first().getData();
        assertEquals(View.VISIBLE, my.findViewById(R.id.tv_msgNumber).getVisibility());
        // The badge shows the sum of the five unread counts as a plain number.
        assertEquals(String.valueOf(unread.getNewsnum() + unread.getNoticenum() + unread.getTradenum()
                + unread.getFundnum() + unread.getRisknum()), text(my, R.id.tv_msgNumber));

        // Each click is followed by started(), which takes that click's intent off the queue, so
        // every assertion sees only the row just clicked.
        my.findViewById(R.id.ll_account).performClick();
        assertEquals(AccountActivity_.class.getName(), started().getComponent().getClassName());
        my.findViewById(R.id.ll_deposit).performClick();
        // Web rows pass a relative page path in the "url" extra.
        assertEquals("MyWeb/topUpCapital", started().getStringExtra("url"));
        my.findViewById(R.id.ll_message).performClick();
        assertEquals(MessageCenterActivity_.class.getName(), started().getComponent().getClassName());
        my.findViewById(R.id.ll_options).performClick();
        assertEquals(OptionsActivity_.class.getName(), started().getComponent().getClassName());
        my.findViewById(R.id.ll_callCenter).performClick();
        Intent dial = started();
        // The call row opens the dialer with the number filled in. It does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        my.findViewById(R.id.ll_feedback).performClick();
        assertEquals(FeedbackActivity_.class.getName(), started().getComponent().getClassName());
        my.findViewById(R.id.ll_help).performClick();
        assertEquals("MyWeb/help", started().getStringExtra("url"));
        my.findViewById(R.id.ll_statement).performClick();
        assertEquals("MyWeb/disclaimer", started().getStringExtra("url"));
    }

    @Test
    public void accountShowsTotalsChartsEarningsAndOpensWithdrawPage() {
        profile(StartJobsTest.logIn(PHONE, PASSWORD)).findViewById(R.id.ll_account).performClick();
        Host.waitFor("the account screen", () -> Host.top() instanceof AccountActivity_);
        Activity account = Host.top();
        Host.waitFor("the totals", () -> text(account, R.id.tv_asset).length() > 0);
        double total = Double.parseDouble(text(account, R.id.tv_asset));
        double cash = Double.parseDouble(text(account, R.id.tv_extract));
        View cashChart = account.findViewById(R.id.pcv_totalAsset);
        // The chart's values are private fields read by reflection. They are set after the data
        // arrives, so the test waits until the left value is positive.
        Host.waitFor("the charts", () -> ReflectionHelpers.<Double>getField(cashChart, "mLeftValue") > 0);
        assertEquals(cash, ReflectionHelpers.<Double>getField(cashChart, "mLeftValue"), 0.01);
        // The cash pie splits the total into cash on the left and the rest on the right. For
        // example, a total of 100 with 30 in cash gives a right value of 70.
        assertEquals(total, cash + ReflectionHelpers.<Double>getField(cashChart, "mRightValue"), 0.01);
        // The net asset and the seeded margin loan make up the total.
        View netChart = account.findViewById(R.id.pcv_netAsset);
        assertEquals(120000, ReflectionHelpers.<Double>getField(netChart, "mRightValue"), 0.01);
        // The net pie's left value is whatever is left after the 120000 loan: a total of 150000
        // would give 30000.
        assertEquals(total, ReflectionHelpers.<Double>getField(netChart, "mLeftValue") + 120000, 0.01);
        // The daily earnings chart holds seven entries.
        assertEquals(7, ReflectionHelpers.<List<?>>getField(account.findViewById(R.id.dailyEarningView), "mDatas").size());

        account.findViewById(R.id.ll_extract).performClick();
        Host.waitFor("the withdraw page", () -> Host.top() instanceof WebActivity_);
        WebView web = (WebView) Host.top().findViewById(R.id.webView);
        assertEquals("http://127.0.0.1:18080/MyWeb/withdrawCapital", shadowOf(web).getLastLoadedUrl());
        // The withdraw page is loaded with a Sid header holding the current session id.
        assertEquals(PegasusApp.getCurrentUser().getSession_id(), shadowOf(web).getLastAdditionalHttpHeaders().get("Sid"));
    }

    @Test
    public void feedbackCountsRefusesEmptyTextAndSends() {
        profile(StartJobsTest.logIn(PHONE, PASSWORD)).findViewById(R.id.ll_feedback).performClick();
        Host.waitFor("the feedback screen", () -> Host.top() instanceof FeedbackActivity_);
        Activity feedback = Host.top();
        // With nothing typed, the counter shows all 200 characters as remaining.
        assertEquals("200/200", text(feedback, R.id.tv_residue));
        feedback.findViewById(R.id.bt_commit).performClick();
        Host.run(300);
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        // An empty submission only shows a toast. The screen stays open.
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.et_opinion)).setText("下单很方便");
        // Typing five characters leaves 195 of the 200.
        assertEquals("195/200", text(feedback, R.id.tv_residue));
        feedback.findViewById(R.id.bt_commit).performClick();
        // A submission that succeeds closes the screen, which is what the test waits for.
        Host.waitFor("the screen to close", feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    /** Counts the bind statuses that the trade socket brings to the Bus. */
    public static class BindStatuses {
        /**
         * EventBus raises this count on the main thread, where the test's waits read it.
         */
        int count;

        public void onEventMainThread(TradeResponse<?> response) {
            // Only responses of type 1 are counted; the class comment calls these bind statuses.
            if (response.getType() == 1) {
                count++;
            }
        }
    }

    @Test
    public void newUserOpensAnAccountFromProfileAndThenSeesAssets() throws Exception {
        BindStatuses statuses = new BindStatuses();
        // Registered before the login, so a bind status that arrives during login is counted too.
        EventBus.getDefault().register(statuses);
        View my = profile(StartJobsTest.logIn(Host.newAccount(PASSWORD), PASSWORD));
        // An unbound user sees an offer to open an account in place of an amount.
        assertEquals("立即开户", text(my, R.id.tv_account));
        // The watch list of an unbound user asks for the bind status; a web page open when the
        // answer comes would reload on it, so the page is opened after it.
        Host.waitFor("the bind status", () -> statuses.count > 0);
        // Lets the handling of the bind status finish before the page is opened, so that status
        // cannot trigger a reload of the page.
        Host.run(500);
        // The default EventBus is shared, so the counter is unregistered before it can count the
        // later push.
        EventBus.getDefault().unregister(statuses);
        my.findViewById(R.id.ll_account).performClick();
        Host.waitFor("the account-opening page", () -> Host.top() instanceof WebActivity_);
        Activity page = Host.top();
        WebView web = (WebView) page.findViewById(R.id.webView);
        // The account-opening page is loaded with a query that marks the profile as where it was
        // opened from.
        assertEquals("http://127.0.0.1:18080/MyWeb/openAccount?pegasus_url=profile", shadowOf(web).getLastLoadedUrl());
        // The page opens the account of the session it is sent; the server then pushes the new
        // bind status on the trade socket, and the page reloads.
        assertEquals(0, shadowOf(web).getReloadInvocations());
        // Makes the page's request with the same headers, Sid among them, which opens the account
        // of that session.
        load(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastAdditionalHttpHeaders());
        // Exactly one reload is expected after the push.
        Host.waitFor("the page to reload", () -> shadowOf(web).getReloadInvocations() == 1);

        page.finish();
        // Once the page is closed, the profile shows the new account's empty balance in place of
        // the offer.
        Host.waitFor("the assets in place of the offer", () -> text(my, R.id.tv_account).equals("0.00"));
        // The current user is marked as bound.
        assertEquals(1, PegasusApp.getCurrentUser().getIsbind());
    }
}
