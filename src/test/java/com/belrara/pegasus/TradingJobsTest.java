/*
 * Runs the trading tab end to end against the stub's server and sockets: each test logs in through
 * StartJobsTest.logIn, opens the tab and works its real views, dialogs and popups. Helpers find a
 * list row by the text of one of its views, read a TextView from an activity or a view, and look
 * up dialog fragments by tag. Changes "from another device" go straight through the REST models,
 * so the app learns of them only from its trade socket. Socket frames can also be faked by
 * broadcasting the intent the socket services send. Orders placed here are cancelled before the
 * test ends, so the shared account keeps the holdings the next test expects.
 */
package com.belrara.pegasus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrara.common.widget.CustomEditText;
import com.belrara.common.widget.PtrRecyclerView;
import com.belrara.model.engine.NetEngine;
import com.belrara.model.entities.Stock;
import com.belrara.model.rest.IDealModel;
import com.belrara.model.rest.ISellStockModel;
import com.belrara.pegasus.application.PegasusApp;
import com.belrara.pegasus.utils.CommUtil;
import com.belrara.pegasus.utils.UserUtils;
import com.belrara.pegasus.views.activities.BuyStockActivity_;
import com.belrara.pegasus.views.activities.MainActivity_;
import com.belrara.pegasus.views.activities.SellStockActivity_;
import com.belrara.pegasus.views.activities.SpeedySellStockActivity_;
import com.belrara.pegasus.views.activities.WebActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * Issue 10, trading: the trading tab, buy, cancel, sell and speedy sell with the stub's bound,
 * funded account, and the welcome of a newly opened one. Orders are one lot and are cancelled, so
 * the account keeps its holdings. The screen is a common phone's, tall enough for the rows under
 * the margin warning.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TradingJobsTest {

    @Before
    public void setUp() {
        PegasusApp.logout();
        Host.localTime(10, 0);
    }

    /** Logs in, opens the trading tab and waits for the two holdings. */
    private static View dealTab() {
        // The tab's fragment is then looked up by its tag "main1"; its view holds every field the
        // tests read.
        MainActivity_ main = StartJobsTest.logIn("13800000000", "123456");
        main.findViewById(R.id.tab_deal).performClick();
        View deal = main.getSupportFragmentManager().findFragmentByTag("main1").getView();
        PtrRecyclerView list = (PtrRecyclerView) deal.findViewById(R.id.recycler);
        // At least two rows: the 00700 and 00005 holdings the tests act on.
        Host.waitFor("the holdings", () -> list.getAdapter().getItemCount() >= 2);
        return deal;
    }

    /** The shown row of the list whose view id holds the text, or null. */
    private static View row(RecyclerView list, int id, String text) {
        // Only children that are laid out are searched, so a row scrolled off screen gives null;
        // callers scroll first or wait until the row is bound.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = (TextView) list.getChildAt(i).findViewById(id);
            // A child without that view, or with other text, is skipped; the first match wins.
            if (t != null && text.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static RecyclerView list(View deal) {
        // PtrRecyclerView wraps the RecyclerView that actually holds the rows.
        return ((PtrRecyclerView) deal.findViewById(R.id.recycler)).getRecyclerView();
    }

    private static String text(Object screen, int id) {
        // The screen must be an Activity or a View, and the view found must be a TextView,
        // otherwise a ClassCastException ends the test.
        View v = screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((View) screen).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static DialogFragment dialog(Activity activity, String tag) {
        // Gives null when no fragment has the tag, so the caller's getDialog then throws.
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Cancels, on the entrust tab, the open order shown as "name (code)"; both lists reload. */
    private static void cancelOnEntrustTab(View deal, String title) {
        // The entrust list may still be loading, so the row is awaited before its cancel button is
        // clicked.
        Host.waitFor("the order " + title, () -> row(list(deal), R.id.item_deal_name, title) != null);
        row(list(deal), R.id.item_deal_name, title).findViewById(R.id.item_deal_cancelOrder).performClick();
        // The socket's count push may reload the list before the cancel's own answer comes.
        Host.waitFor("the cancel's answer", () -> "撤单成功".equals(ShadowToast.getTextOfLatestToast()));
        Host.waitFor("the cancelled row to go", () -> row(list(deal), R.id.item_deal_name, title) == null);
    }

    /** A market or trade socket frame, delivered as the socket services broadcast it. */
    private static void frame(String action, String message) {
        // The action is the common prefix plus the given name, and the frame's text rides in the
        // "message" extra.
        Intent intent = new Intent("com.belrara.common.intent.action." + action);
        intent.putExtra("message", message);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Running the looper lets the receivers handle the broadcast before the caller asserts.
        Host.run(200);
    }

    /** The same account sells 400 × 00005 at 99 from another device; the order stays open. */
    private static void sellElsewhere() {
        // toBlocking().single() waits on the test thread for the one answer; an error of 0 means
        // the order was accepted.
        assertEquals(0, NetEngine.create(ISellStockModel.class).sellStock("400", "99", "00005")
                .toBlocking().single().getError());
    }

    /**
     * Undoes sellElsewhere by cancelling each open 00005 order with entrust direction 1; other
     * open orders are left alone, and the cancel answers are not checked.
     */
    private static void cancelElsewhere() {
        IDealModel model = NetEngine.create(IDealModel.class);
        for (Stock order : model.getEntrustList().toBlocking().single().getDataList()) {
            if ("00005".equals(order.getStock_code()) && order.getEntrust_direction() == 1) {
                model.cancelOrder(order.getEntrust_id()).toBlocking().single();
            }
        }
    }

    @Test
    public void dealTabShowsAccountFollowsTradeSocketAndWelcomesNewAccount() {
        View deal = dealTab();
        // Cash and net asset are shown as plain decimals with two places; the floating earning
        // also carries a sign, such as "+12.50".
        assertTrue(text(deal, R.id.tv_cash).matches("\\d+\\.\\d\\d"));
        assertTrue(text(deal, R.id.tv_netAsset).matches("\\d+\\.\\d\\d"));
        assertTrue(text(deal, R.id.tv_floatEarn).matches("[+-]\\d+\\.\\d\\d"));
        Host.waitFor("the 00700 row", () -> row(list(deal), R.id.item_deal_code, "00700") != null);
        // The seeded account holds its shares partly on a margin loan: the margin bar, its
        // warning (the holdings are worth more than 110% of the net asset) and the rate's popup.
        assertEquals("120000.00", text(deal, R.id.tv_borrowMoney));
        assertEquals(View.VISIBLE, deal.findViewById(R.id.ll_warning_total).getVisibility());
        assertEquals(View.VISIBLE, deal.findViewById(R.id.ll_warning).getVisibility());
        deal.findViewById(R.id.tv_risk).performClick();
        // The shadow application's latest popup is the one the click on the risk label opened.
        PopupWindow margin = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(margin.isShowing());
        String rate = text(margin.getContentView(), R.id.textView_marginlevel);
        // The rate reads like "123.45%": the percent sign is stripped before parsing, and the
        // shown text is the failure message.
        assertTrue(rate, Float.parseFloat(rate.replace("%", "")) >= 110f);
        // Closing the popup leaves the tab free for the badge checks.
        margin.getContentView().findViewById(R.id.margin_close).performClick();

        // An order from another device changes the open count that the trade socket reports.
        View badge = deal.findViewById(R.id.tv_entrustNum);
        // The order goes only through REST, so the badge can change only when the trade socket
        // pushes the new open count.
        sellElsewhere();
        Host.waitFor("the entrust badge", () -> badge.getVisibility() == View.VISIBLE);
        // One open order, the one just placed, gives the badge "1".
        assertEquals("1", text(deal, R.id.tv_entrustNum));
        cancelElsewhere();
        // Once the count falls to zero, the badge is hidden with GONE, not left showing "0".
        Host.waitFor("the badge to go", () -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void newAccountIsWelcomedOnceOnTheTradingTab() throws Exception {
        // A newly registered phone, not yet bound to a securities account.
        String phone = Host.newAccount(ProfileJobsTest.PASSWORD);
        MainActivity_ main = StartJobsTest.logIn(phone, ProfileJobsTest.PASSWORD);
        // Loading the account-opening page under this session's Sid is expected to open the
        // account on the server; the next wait checks that the app sees it bound.
        ProfileJobsTest.load("http://127.0.0.1:18080/MyWeb/openAccount",
                Collections.singletonMap("Sid", PegasusApp.getCurrentUser().getSession_id()));
        Host.waitFor("the bind status", CommUtil::isBindAccount);
        Host.run(500);
        // The trading tab asks the trade socket whether the account was just opened.
        Application app = RuntimeEnvironment.getApplication();
        // The popup shown before the tab opens is kept, so the wait below passes only for a newer
        // popup, not an older or null one.
        PopupWindow before = shadowOf(app).getLatestPopupWindow();
        main.findViewById(R.id.tab_deal).performClick();
        Host.waitFor("the welcome popup", () -> shadowOf(app).getLatestPopupWindow() != before);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("恭喜您开户成功", text(popup.getContentView(), R.id.tv1));
        // Command 105 tells the server that it was shown, and the server clears the state.
        Host.waitFor("the cleared state", () -> PegasusApp.getCurrentUser().getIsFirstAccount() == 0);
        popup.getContentView().findViewById(R.id.bt_confirm).performClick();
        Host.waitFor("the top-up page", () -> Host.top() instanceof WebActivity_);
        // Confirming the welcome opens the top-up web page, named by the intent's "url" extra.
        assertEquals("MyWeb/topUpCapital", Host.top().getIntent().getStringExtra("url"));

        // The next visit, from a new login, shows no popup.
        PopupWindow shown = shadowOf(app).getLatestPopupWindow();
        UserUtils.logout(app);
        StartJobsTest.logIn(phone, ProfileJobsTest.PASSWORD).findViewById(R.id.tab_deal).performClick();
        // No popup should come, so there is no condition to wait for; a fixed run leaves time for
        // the trade socket's answer.
        Host.run(1500);
        assertSame(shown, shadowOf(app).getLatestPopupWindow());
    }

    @Test
    public void buyOneLotBelowThePriceThenCancelIt() {
        View deal = dealTab();
        String cash = text(deal, R.id.tv_cash);
        // The buy button is found only once the end of the list is shown, hence the scroll and the
        // wait.
        list(deal).scrollToPosition(list(deal).getAdapter().getItemCount() - 1);
        Host.waitFor("the buy button", () -> deal.findViewById(R.id.fab_add) != null);
        deal.findViewById(R.id.fab_add).performClick();
        Host.waitFor("the buy screen", () -> Host.top() instanceof BuyStockActivity_);
        Activity buy = Host.top();
        // The screen's description must contain its title; the description is also the failure
        // message.
        assertTrue(Host.describe(buy), Host.describe(buy).contains("[买入股票]"));

        ((CustomEditText) buy.findViewById(R.id.et_stock)).getEidtText().setText("03988");
        RecyclerView found = (RecyclerView) buy.findViewById(R.id.recycler);
        // Typing the code fills the search result list; the first result is the stock that gets
        // picked.
        Host.waitFor("the search result", () -> found.getChildCount() > 0);
        found.getChildAt(0).performClick();
        // The money seek bar starts at one lot of 1000 shares.
        Host.waitFor("the money for one lot", () -> text(buy, R.id.tv_buyNumber).equals("1000.0"));
        // Following the live price locks the price field; assigning a price unlocks it.
        buy.findViewById(R.id.iv_priceSelect).performClick();
        Host.run(300);
        // The price choice dialog is found by its class-named tag, and its follow button ties the
        // price to the live quote.
        dialog(buy, "StockPriceDialogFragment_").getDialog().findViewById(R.id.bt_follow).performClick();
        assertFalse(buy.findViewById(R.id.et_price).isEnabled());
        // While the price follows the quote, the button that lowers it is hidden as well.
        assertEquals(View.GONE, buy.findViewById(R.id.iv_priceReduce).getVisibility());
        buy.findViewById(R.id.iv_priceSelect).performClick();
        Host.run(300);
        dialog(buy, "StockPriceDialogFragment_").getDialog().findViewById(R.id.bt_assign).performClick();
        assertTrue(buy.findViewById(R.id.et_price).isEnabled());
        // Assigning takes the current price into the field, which becomes the base of the tick
        // steps below.
        float price = Float.parseFloat(text(buy, R.id.et_price));
        for (int i = 0; i < 3; i++) {
            buy.findViewById(R.id.iv_priceReduce).performClick();
        }
        // For a price in the 0.01 tick band, such as 3.34, three presses give 3.31; the tolerance
        // absorbs float rounding.
        assertEquals(price - 0.03f, Float.parseFloat(text(buy, R.id.et_price)), 0.0005f);
        // A quote no longer changes an assigned price.
        frame("STOCKMARK_RECEIVE_MSG", "[3,\"03988\"," + (price + 0.5f) + ",3.37]");
        assertEquals(price - 0.03f, Float.parseFloat(text(buy, R.id.et_price)), 0.0005f);

        buy.findViewById(R.id.bt_order).performClick();
        Host.run(300);
        // The order dialog's decor view holds the name and share count that are checked.
        View order = dialog(buy, "OrderDialogFragment_").getDialog().getWindow().getDecorView();
        assertEquals("中国银行(03988)", text(order, R.id.tv_name));
        // One lot of 1000 shares, as the seek bar started with.
        assertEquals("1000", text(order, R.id.tv_number));
        order.findViewById(R.id.bt_confirm).performClick();

        // Confirming returns to the main screen, and the tab view kept in deal is still the one
        // shown.
        Host.waitFor("the main screen", () -> Host.top() instanceof MainActivity_);
        Host.waitFor("the entrust badge", () -> deal.findViewById(R.id.tv_entrustNum).getVisibility() == View.VISIBLE);
        cancelOnEntrustTab(deal, "中国银行 (03988)");
        // The test ends only when the cash equals the figure read before the order.
        Host.waitFor("the cash back", () -> text(deal, R.id.tv_cash).equals(cash));
    }

    @Test
    public void sellHalfOfAHoldingInWholeLots() {
        View deal = dealTab();
        // 00005 is the second row, so it is scrolled into view before it is searched.
        list(deal).scrollToPosition(1);
        Host.waitFor("the 00005 row", () -> row(list(deal), R.id.item_deal_code, "00005") != null);
        row(list(deal), R.id.item_deal_code, "00005").findViewById(R.id.item_deal_sell).performClick();
        Host.waitFor("the sell screen", () -> Host.top() instanceof SellStockActivity_);
        Activity sell = Host.top();
        // The holding has 800 sellable shares.
        Host.waitFor("the sellable shares", () -> text(sell, R.id.et_money).equals("800"));

        // A quarter is 200 shares, no whole lot of 400.
        sell.findViewById(R.id.rb_quarter).performClick();
        assertEquals("0", text(sell, R.id.et_money));
        // Lot size 200 from the market socket's command 7: a third is one lot.
        frame("STOCKMARK_RECEIVE_MSG", "[7,\"00005\",\"汇丰控股\",200]");
        // A third of 800 is 266.67, and the whole lots of 200 in it make 200.
        sell.findViewById(R.id.rb_third).performClick();
        assertEquals("200", text(sell, R.id.et_money));

        ((EditText) sell.findViewById(R.id.et_price)).setText("");
        sell.findViewById(R.id.bt_order).performClick();
        Host.run(100);
        assertEquals("请输入股票价格", ShadowToast.getTextOfLatestToast());
        ((EditText) sell.findViewById(R.id.et_price)).setText("99");
        ((EditText) sell.findViewById(R.id.et_money)).setText("300");
        sell.findViewById(R.id.bt_order).performClick();
        Host.run(100);
        assertEquals("下单股数无效", ShadowToast.getTextOfLatestToast());

        // Half of 800 is 400, exactly two lots of 200, which the order dialog then shows.
        sell.findViewById(R.id.rb_half).performClick();
        sell.findViewById(R.id.bt_order).performClick();
        Host.run(300);
        // The sell screen tags its order dialog "1"; the confirm button's label marks it as a
        // sell.
        View order = dialog(sell, "1").getDialog().getWindow().getDecorView();
        assertEquals("卖出", text(order, R.id.bt_confirm));
        assertEquals("400", text(order, R.id.tv_number));
        order.findViewById(R.id.bt_confirm).performClick();

        Host.waitFor("the main screen", () -> Host.top() instanceof MainActivity_);
        // The sell is cancelled, so 00005 stays fully held for the other tests.
        cancelOnEntrustTab(deal, "汇丰控股 (00005)");
    }

    @Test
    public void speedySellIsRefusedWhenSharesWereSoldMeanwhile() {
        View deal = dealTab();
        // The tab's sell label opens the speedy sell screen.
        deal.findViewById(R.id.tv_sellStock).performClick();
        Host.waitFor("the speedy sell screen", () -> Host.top() instanceof SpeedySellStockActivity_);
        Activity speedy = Host.top();
        RecyclerView list = (RecyclerView) speedy.findViewById(R.id.recycler);
        Host.waitFor("the sellable holdings", () -> row(list, R.id.item_speedysellstock_name, "汇丰控股") != null);

        // Selling from another device after the screen has loaded makes its 00005 row stale: those
        // shares are now tied up in an open order.
        sellElsewhere();
        row(list, R.id.item_speedysellstock_name, "汇丰控股").findViewById(R.id.item_speedysellstock_checkbox).performClick();
        speedy.findViewById(R.id.bt_sell).performClick();
        Host.run(300);
        View confirm = dialog(speedy, "SpeedySellStockDialogFragment_").getDialog().getWindow().getDecorView();
        // One checked holding gives one row in the confirmation.
        assertEquals(1, ((RecyclerView) confirm.findViewById(R.id.recycler)).getAdapter().getItemCount());
        confirm.findViewById(R.id.bt_confirm).performClick();
        // The server refuses for lack of sellable shares, and the screen stays open on top.
        Host.waitFor("the refusal", () -> "可卖股数不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Host.top() == speedy && !speedy.isFinishing());
        // Cancelling the outside order gives the account back its sellable shares.
        cancelElsewhere();
    }
}
