/*
 * Drives the message center through the app's screens after a login against the local server:
 * opening it from the profile tab, opening its lists, and checking news details, badges, trade
 * records grouped by day and paged risk notices. The helpers are meant to be chained:
 * messageCenter leaves the center on top with its two-row event list loaded, and list clicks one
 * of the center's rows and waits for that list's first page. Each test logs out and sets Host's
 * local time to 10:00 first, so it logs in afresh. It reuses the login and profile helpers of
 * StartJobsTest and ProfileJobsTest.
 */
package com.belrara.pegasus;

import static com.belrara.pegasus.ProfileJobsTest.PASSWORD;
import static com.belrara.pegasus.ProfileJobsTest.PHONE;
import static com.belrara.pegasus.ProfileJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belrara.common.widget.PtrRecyclerView;
import com.belrara.model.engine.NetEngine;
import com.belrara.model.entities.Stock;
import com.belrara.model.rest.IBuyStockModel;
import com.belrara.model.rest.IDealModel;
import com.belrara.pegasus.application.PegasusApp;
import com.belrara.pegasus.views.activities.MainActivity_;
import com.belrara.pegasus.views.activities.MessageCenterActivity_;
import com.belrara.pegasus.views.activities.MessageDetailActivity_;
import com.belrara.pegasus.views.activities.MessageListActivity_;
import com.belrara.pegasus.views.activities.WebActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * Issue 11: the message center, its five lists (15 rows a page) and a message's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    @Before
    public void setUp() {
        // Drops any session left by an earlier test so that each test's logIn starts from a
        // logged-out app.
        PegasusApp.logout();
        Host.localTime(10, 0);
    }

    /** Opens the message center from the profile tab and waits for its event list. */
    static Activity messageCenter(MainActivity_ main) {
        ProfileJobsTest.profile(main).findViewById(R.id.ll_message).performClick();
        // The click only asks for the center to start, so the test waits until Host reports it as
        // the top activity.
        Host.waitFor("the message center", () -> Host.top() instanceof MessageCenterActivity_);
        Activity center = Host.top();
        RecyclerView events = (RecyclerView) center.findViewById(R.id.recycler);
        // Exactly two event rows are expected. A different count from the server makes this wait
        // fail rather than return early.
        Host.waitFor("the events", () -> events.getAdapter() != null && events.getAdapter().getItemCount() == 2);
        return center;
    }

    /** Opens one list of the message center and waits for its first page. */
    static RecyclerView list(Activity center, int row) {
        center.findViewById(row).performClick();
        Host.waitFor("the message list", () -> Host.top() instanceof MessageListActivity_);
        // The list screen's PtrRecyclerView wraps the RecyclerView that holds the adapter, so the
        // rows are read from the inner view.
        RecyclerView rows = ((PtrRecyclerView) Host.top().findViewById(R.id.recycler)).getRecyclerView();
        // A count above zero is the sign that the first page has been bound.
        Host.waitFor("the first page", () -> rows.getAdapter().getItemCount() > 0);
        return rows;
    }

    @Test
    public void newsOpenTheirDetailAndReadNewsLoseTheirBadge() {
        Activity center = messageCenter(StartJobsTest.logIn(PHONE, PASSWORD));
        RecyclerView news = list(center, R.id.ll_news);
        Activity newsList = Host.top();
        // The news list holds five rows, fewer than a page of 15.
        assertEquals(5, news.getAdapter().getItemCount());
        // The first row's title is kept to check that the detail it opens is the same message.
        String title = text(news.getChildAt(0), R.id.item_messageinformation_title);
        news.getChildAt(0).performClick();
        Host.waitFor("the detail", () -> Host.top() instanceof MessageDetailActivity_);
        Activity detail = Host.top();
        // The content arrives after the detail opens, so the title is compared only once the
        // content is filled in.
        Host.waitFor("the detail's text", () -> text(detail, R.id.tv_content).length() > 0);
        assertEquals(title, text(detail, R.id.tv_title));

        detail.finish();
        // Lets the detail's close be handled before the list under it is closed too.
        Host.run(100);
        newsList.finish();
        // Back on the center, the news badge must be hidden now that a news item has been read.
        Host.waitFor("the news badge to go", () -> center.findViewById(R.id.tv_news).getVisibility() == View.GONE);
        ((RecyclerView) center.findViewById(R.id.recycler)).getChildAt(0).performClick();
        // The first event row opens a web screen, whose WebView shadow records the URL it was
        // asked to load.
        Host.waitFor("the event's page", () -> Host.top() instanceof WebActivity_);
        assertEquals("http://127.0.0.1:18080/MyWeb/openaccountTutorial",
                shadowOf((WebView) Host.top().findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void tradeRecordsShowGroupedByDay() {
        MainActivity_ main = StartJobsTest.logIn(PHONE, PASSWORD);
        // An order far below the market stays open until it is cancelled: two records, no trade.
        assertEquals(0, NetEngine.create(IBuyStockModel.class).buyStock("100", "100.000", "00700")
                .toBlocking().first().getError());
        // Places a buy of 00700 far below the market and then cancels it, so the day has a buy
        // record and a cancel record but no trade.
        IDealModel deal = NetEngine.create(IDealModel.class);
        for (Stock order : deal.getEntrustList().toBlocking().first().getDataList()) {
            // The price is compared as a number, so a stored "100.000" matches 100. Every open
            // 00700 order at that price is cancelled, not only the first one.
            if ("00700".equals(order.getStock_code()) && 100 == Double.parseDouble(order.getEntrust_price())) {
                deal.cancelOrder(order.getEntrust_id()).toBlocking().first();
            }
        }
        RecyclerView records = list(messageCenter(main), R.id.ll_record);
        // Before the first group is expanded, the adapter holds only the day headers.
        int groups = records.getAdapter().getItemCount();
        // The first row is a day header written as four digits, two digits and two digits joined
        // by dashes.
        assertTrue(text(records.getChildAt(0), R.id.item_messagerecord_group).matches("\\d{4}-\\d\\d-\\d\\d"));
        records.getChildAt(0).performClick();
        // Clicking a header adds that day's records under it, so the count grows past the number
        // of headers.
        Host.waitFor("the day's records", () -> records.getAdapter().getItemCount() > groups);
        // Gives the new rows time to be laid out before getChildAt reads them.
        Host.run(100);
        TextView tag = (TextView) records.getChildAt(1).findViewById(R.id.item_messagerecord_tag);
        assertEquals("撤单", tag.getText().toString());
        // The cancel record's tag is drawn in grey, 0xFF999999, and it sits above the buy record
        // at row 2.
        assertEquals(0xFF999999, tag.getCurrentTextColor());
        assertEquals("腾讯控股", text(records.getChildAt(1), R.id.item_messagerecord_name));
        assertEquals("买入", text(records.getChildAt(2), R.id.item_messagerecord_tag));
    }

    @Test
    public void riskNoticesComeFifteenAPageAndPullDownStartsAgain() throws Exception {
        // A fresh account has no cash, so every buy is refused and each refusal leaves a risk
        // notice.
        MainActivity_ main = StartJobsTest.logIn(Host.newAccount(PASSWORD), PASSWORD);
        // Sends the session to the account-opening page as the WebView would. This opens the
        // account for the new user before the buys are placed.
        ProfileJobsTest.load("http://127.0.0.1:18080/MyWeb/openAccount",
                Collections.singletonMap("Sid", PegasusApp.getCurrentUser().getSession_id()));
        // The new account has no cash: each buy is refused with a risk notice.
        IBuyStockModel buy = NetEngine.create(IBuyStockModel.class);
        // Sixteen refusals give sixteen notices, one more than the page size of 15, so there is a
        // second page with a single row.
        for (int i = 0; i < 16; i++) {
            buy.buyStock("100", "100.000", "00700").toBlocking().first();
        }
        RecyclerView notices = list(messageCenter(main), R.id.ll_security);
        PtrRecyclerView ptr = (PtrRecyclerView) Host.top().findViewById(R.id.recycler);
        // Only the first page of 15 is shown at first.
        assertEquals(15, notices.getAdapter().getItemCount());
        // A pull-up that fails on the network asks for the same page again the next time.
        NetEngine.setBaseUrl(main, "http://127.0.0.1:9/");
        // Scrolling to the last of the 15 rows starts a pull-up for page 2.
        notices.scrollToPosition(14);
        Host.waitFor("the failure", () -> "网络连接超时，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // Restores the real server before the same page is asked for again.
        NetEngine.setBaseUrl(main, "http://127.0.0.1:18080/");
        notices.scrollToPosition(0);
        Host.run(100);
        // A second scroll to the bottom is needed after returning to the top. It asks for page 2
        // again, which brings the one remaining notice: 15 + 1 = 16.
        notices.scrollToPosition(14);
        Host.waitFor("the second page", () -> notices.getAdapter().getItemCount() == 16);
        notices.scrollToPosition(0);
        Host.run(100);
        // Reaching row 15, the last, asks for page 3, which is empty. The toast says there is
        // nothing more and the count stays at 16.
        notices.scrollToPosition(15);
        Host.run(300);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        assertEquals(16, notices.getAdapter().getItemCount());
        // A pull-down starts again from page 1, so the list drops back to 15 rows.
        ptr.setPullDownRefreshing(true);
        Host.waitFor("page 1 again", () -> notices.getAdapter().getItemCount() == 15);

        // A risk notice's "check" row leads to the trading tab.
        notices.scrollToPosition(0);
        // Lets the list settle at the top before row 0's views are read.
        Host.run(100);
        notices.getChildAt(0).findViewById(R.id.item_messageasset_check).performClick();
        Host.waitFor("the main screen", () -> Host.top() instanceof MainActivity_);
        // The check row brings the main screen back with its trading tab selected.
        assertTrue(((RadioButton) main.findViewById(R.id.tab_deal)).isChecked());
    }
}
