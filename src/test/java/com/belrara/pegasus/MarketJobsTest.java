/*
 * Drives the market screens end to end under Robolectric: each test logs in through
 * StartJobsTest.logIn, clicks real views, and uses Host.waitFor to poll until the asynchronous
 * result shows, calling Host.run between steps. setUp calls PegasusApp.logout and
 * Host.localTime(10, 0) before each test, and restoreWatchList sends the seeded order back to the
 * edit-optional service after each test so that a reorder, delete or unfollow made here does not
 * reach later tests. The private helpers read text from the decor view and build touch gestures
 * (long press, drag, release) from MotionEvents that share one down time. They also find popup
 * roots through the shadow window manager and wait for chart pages in the ViewPager.
 */
package com.belrara.pegasus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.belrara.common.entities.MarketResponse;
import com.belrara.common.utils.StringUtils;
import com.belrara.common.widget.CustomEditText;
import com.belrara.model.engine.NetEngine;
import com.belrara.model.entities.Stock;
import com.belrara.model.rest.IEditOptionalModel;
import com.belrara.model.rest.IStockMarkModel;
import com.belrara.pegasus.application.PegasusApp;
import com.belrara.pegasus.utils.CommUtil;
import com.belrara.pegasus.views.activities.BuyStockActivity_;
import com.belrara.pegasus.views.activities.EditOptionalActivity_;
import com.belrara.pegasus.views.activities.MainActivity_;
import com.belrara.pegasus.views.activities.SearchStockActivity_;
import com.belrara.pegasus.views.activities.StockMarkActivity_;
import com.belrara.pegasus.views.adapters.OptionalAdapter;
import com.belrara.pegasus.views.adapters.TenLevelAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Issue 9, the market jobs as the stub's account: watch list, editing it, search, stock detail
 * with its charts, and following a stock from the detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketJobsTest {

    /**
     * JSON array of the five codes in seeded order; starUnfollowsWithConfirmAndFollowsAgain
     * expects the watch list back in this same order.
     */
    private static final String SEEDED_ORDER = "[\"00700\",\"00005\",\"00941\",\"01299\",\"00388\"]";

    @Before
    public void setUp() {
        // Each test starts logged out, so the login that StartJobsTest.logIn drives runs from the
        // start, and the local time is set to 10:00 before any screen reads the clock.
        PegasusApp.logout();
        Host.localTime(10, 0);
    }

    /** Other tests expect the seeded watch list; sorting to it also drops anything followed here. */
    @After
    public void restoreWatchList() {
        // When no user is logged in, there is no account whose list could be restored. The call
        // blocks on first() so the list is saved before the next test starts.
        if (PegasusApp.getCurrentUser() != null) {
            NetEngine.create(IEditOptionalModel.class).editOptional(SEEDED_ORDER).toBlocking().first();
        }
    }

    /** Job 8: pull to refresh, a falling price flashes in the drop colour, a tap opens the stock. */
    @Test
    public void watchListRefreshesFlashesAndOpensTappedStock() {
        MainActivity_ main = StartJobsTest.logIn("13800000000", "123456");
        RecyclerView recycler = (RecyclerView) main.findViewById(R.id.recycler);
        // This is the adapter's own list, so the waitFor lambdas see server updates to the same
        // Stock objects in place.
        List<Stock> stocks = ((OptionalAdapter) recycler.getAdapter()).getUserStocks();
        Host.waitFor("the watch list", () -> stocks.size() == 5);
        SwipeRefreshLayout pull = (SwipeRefreshLayout) main.findViewById(R.id.pulltorefresh);
        // Blanking the name of row 1 gives a marker that only a reload can undo, so the wait two
        // lines down proves that the refresh really fetched the list.
        stocks.get(1).setStock_name("");
        pullDown(pull);
        // Right after the direct listener call, the spinner must already be on, so the listener
        // sets refreshing itself.
        assertTrue(pull.isRefreshing());
        Host.waitFor("the refreshed list", () -> "汇丰控股".equals(stocks.get(1).getStock_name()));
        Host.waitFor("the spinner to stop", () -> !pull.isRefreshing());

        // A price of 99999 means the next live price for row 1 is lower, which is the change that
        // should bind the drop colour. Host.run(100) lets the row rebind before its background is
        // read.
        stocks.get(1).setNew_price(99999);
        Host.waitFor("a lower live price", () -> stocks.get(1).getNew_price() < 99999);
        Host.run(100);
        View row = recycler.getChildAt(1);
        assertEquals(main.getResources().getColor(R.color.stock_drop),
                ((ColorDrawable) row.findViewById(R.id.item_optional_bg).getBackground()).getColor());

        // Row 1 holds 00005, so the detail title must show its name followed by the code in
        // brackets.
        row.performClick();
        Host.waitFor("the stock detail", () -> Host.top() instanceof StockMarkActivity_);
        Host.waitFor("the title", () -> "汇丰控股(00005)".equals(text(Host.top(), R.id.tv_title)));
    }

    /** Job 9: drag, pin, check and delete, complete; the watch list shows the saved order. */
    @Test
    public void editWatchListSavesNewOrder() {
        MainActivity_ main = StartJobsTest.logIn("13800000000", "123456");
        RecyclerView recycler = (RecyclerView) main.findViewById(R.id.recycler);
        List<Stock> stocks = ((OptionalAdapter) recycler.getAdapter()).getUserStocks();
        Host.waitFor("the watch list", () -> stocks.size() == 5);
        main.findViewById(R.id.tv_edit).performClick();
        Host.waitFor("the edit screen", () -> Host.top() instanceof EditOptionalActivity_);
        Activity edit = Host.top();
        RecyclerView rows = (RecyclerView) edit.findViewById(R.id.recycler);
        // Lets the edit rows lay out, so getChildAt returns views before any touch is sent.
        Host.run(200);
        // Traced from the seeded order 00700,00005,00941,01299,00388: the 80 px drag moves 00700
        // one place down. The pin on row 4 lifts 00388 to the top, giving
        // 00388,00005,00700,00941,01299. Checking row 3 and deleting removes 00941, which leaves
        // the order the last wait expects.
        dragDown(rows, rows.getChildAt(0).findViewById(R.id.item_editoptional_handler), 80);
        rows.getChildAt(4).findViewById(R.id.item_editoptional_top).performClick();
        Host.run(200);
        rows.getChildAt(3).findViewById(R.id.item_editoptional_check).performClick();
        // The delete label carries the count of checked rows, which is one here.
        assertEquals("删除(1)", text(edit, R.id.tv_delete));
        edit.findViewById(R.id.tv_delete).performClick();
        confirm();
        Host.run(200);
        // The complete button is found by its text in the decor view rather than by an id.
        findText(edit.getWindow().getDecorView(), "完成").performClick();
        Host.waitFor("the watch list again", () -> Host.top() == main);
        // The saved order is read from the main screen's list, so the wait proves the edit reached
        // it after returning.
        Host.waitFor("the saved order", () -> "00388,00005,00700,01299,".equals(codes(stocks)));
    }

    /** Job 9 on a main screen that was recreated, as after a rotation. */
    @Test
    public void editOpensOnARecreatedMainScreen() {
        StartJobsTest.logIn("13800000000", "123456");
        // A second main screen is built and recreated. Its edit button must still open the edit
        // screen, which covers a handler that only the first instance set up.
        ActivityController<MainActivity_> main = Robolectric.buildActivity(MainActivity_.class).setup();
        main.recreate();
        main.get().findViewById(R.id.tv_edit).performClick();
        Host.waitFor("the edit screen", () -> Host.top() instanceof EditOptionalActivity_);
        // Tears the extra controller down so it does not stay in the activity stack for later
        // tests.
        main.pause().stop().destroy();
    }

    /**
     * Job 10: an emptied search field sends nothing and the next search still works; follow and
     * unfollow with confirm, also after the field is emptied; a follow made on the detail screen
     * reaches the search rows.
     */
    @Test
    public void searchFollowsUnfollowsAndHearsDetailFocus() {
        MainActivity_ main = StartJobsTest.logIn("13800000000", "123456");
        main.findViewById(R.id.et_search).performClick();
        Host.waitFor("the search screen", () -> Host.top() instanceof SearchStockActivity_);
        Activity search = Host.top();
        // The field inside the custom view is reached through getEidtText, and the text is set on
        // that inner EditText.
        EditText input = ((CustomEditText) search.findViewById(R.id.et_search)).getEidtText();
        RecyclerView rows = (RecyclerView) search.findViewById(R.id.recycler);
        OptionalAdapter results = (OptionalAdapter) rows.getAdapter();
        input.setText("平安");
        Host.waitFor("a result", () -> results.getItemCount() == 1);
        // Emptying the field and letting 600 ms pass must leave the search working, as the next
        // query shows.
        input.setText("");
        Host.run(600);
        input.setText("08888");
        Host.waitFor("the suspended stock", () -> results.getItemCount() == 1
                && "08888".equals(results.searchStocks.get(0).getStock_id()));
        // found is the adapter's own Stock object, so its follow flag can be watched across the
        // search and detail screens.
        Stock found = results.searchStocks.get(0);

        // The first tap follows without a dialog. The second tap unfollows, and only after the
        // confirm dialog.
        rows.getChildAt(0).findViewById(R.id.item_optional_action).performClick();
        Host.waitFor("the follow", () -> found.getIs_atten() == 1);
        rows.getChildAt(0).findViewById(R.id.item_optional_action).performClick();
        confirm();
        Host.waitFor("the unfollow", () -> found.getIs_atten() == 0);

        rows.getChildAt(0).performClick();
        Host.waitFor("the stock detail", () -> Host.top() instanceof StockMarkActivity_);
        Activity detail = Host.top();
        Host.waitFor("the suspended price", () -> "停牌".equals(text(detail, R.id.tv_price)));
        // The buy tap is made only once CommUtil reports deal status 0, so the refusal toast below
        // comes after the detail's status is known.
        Host.waitFor("the market status", () -> CommUtil.getDealStatus() == 0);
        detail.findViewById(R.id.bt_buy).performClick();
        Host.waitFor("the refusal", () -> "该股票暂不能交易".equals(ShadowToast.getTextOfLatestToast()));
        // Following from the detail screen changes the same found object, which shows that the
        // detail reaches the search rows.
        detail.findViewById(R.id.menu_star).performClick();
        Host.waitFor("the follow toast", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, found.getIs_atten());

        detail.finish();
        Host.waitFor("the search screen again", () -> Host.top() == search);
        rows.getChildAt(0).findViewById(R.id.item_optional_action).performClick();
        confirm();
        Host.waitFor("the unfollow", () -> found.getIs_atten() == 0);

        // With the field emptied, the shown row still follows and unfollows.
        input.setText("");
        // Runs the same follow and unfollow on the row that stays shown after the field is
        // emptied.
        Host.run(600);
        rows.getChildAt(0).findViewById(R.id.item_optional_action).performClick();
        Host.waitFor("the follow", () -> found.getIs_atten() == 1);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        rows.getChildAt(0).findViewById(R.id.item_optional_action).performClick();
        confirm();
        Host.waitFor("the unfollow", () -> found.getIs_atten() == 0);
    }

    /** Job 12: quote, status clock, ten-level book, header popup fed by the socket, buy gate. */
    @Test
    public void stockDetailShowsQuoteBookPopupAndOpensBuy() {
        StockMarkActivity_ detail = openFirstWatched();
        Host.waitFor("the price", () -> text(detail, R.id.tv_price).startsWith("HK"));
        Host.waitFor("the status clock", () -> text(detail, R.id.tv_time).startsWith("交易中"));
        RecyclerView buy = (RecyclerView) detail.findViewById(R.id.ten_buy);
        Host.waitFor("the ten-level book", () -> buy.getAdapter().getItemCount() == 10);
        List book = ((TenLevelAdapter) buy.getAdapter()).getDatas();
        // A Stall with num -1 cannot come from the server, so a num of 0 or more proves that a
        // push rewrote the first book level.
        book.set(0, new MarketResponse.Stall(1, -1));
        Host.waitFor("a book push", () -> ((MarketResponse.Stall) book.get(0)).getNum() >= 0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bt_sell).getVisibility());

        detail.findViewById(R.id.header).performClick();
        Host.run(200);
        // The popup is a separate window, so it is found among the window manager's roots rather
        // than in the activity's view tree.
        View popup = popupWith(detail, R.id.tv_perHand);
        assertEquals("100股", ((TextView) popup.findViewById(R.id.tv_perHand)).getText().toString());
        TextView volume = (TextView) popup.findViewById(R.id.tv_dealNum);
        assertTrue(volume.getText().toString().endsWith("股"));
        // Blanking the volume and waiting for it to be filled again proves the popup is fed by
        // pushes, not just by its first bind.
        volume.setText("");
        Host.waitFor("a detail push", () -> volume.getText().length() > 0);

        detail.findViewById(R.id.bt_buy).performClick();
        Host.waitFor("the buy screen", () -> Host.top() instanceof BuyStockActivity_);
    }

    /**
     * Job 13: intraday, day K, week K and all; a long press on each reads out its first shown point,
     * and letting go brings the live price back.
     */
    @Test
    public void chartPagesLoadAndLongPressReadsOutThePoint() {
        StockMarkActivity_ detail = openFirstWatched();
        Host.waitFor("the price", () -> text(detail, R.id.tv_price).startsWith("HK"));
        ViewPager pager = (ViewPager) detail.findViewById(R.id.viewPager);
        IStockMarkModel model = NetEngine.create(IStockMarkModel.class);

        View time = chart(pager, 0, R.id.timeView);
        // The same minute data the chart loads is fetched here, so the expected readout can be
        // computed.
        List<List<String>> minutes = model.getStockTime("00700").toBlocking().first().getDataList();
        int point = 0;
        // Skips minutes whose price equals the live price shown. The readout then differs from the
        // live text, and the check after release can tell the two apart.
        while (("HK" + price(minutes.get(point).get(1))).equals(text(detail, R.id.tv_price))) {
            point++;
        }
        String readout = "HK" + price(minutes.get(point).get(1));
        // The finger goes to point * width / 331f. For example, point 2 on a 662 px wide chart
        // lands at x = 4.
        longPress(time, point * time.getWidth() / 331f);
        assertEquals(readout, text(detail, R.id.tv_price));
        release(time);
        assertTrue(text(detail, R.id.tv_price).startsWith("HK"));
        // After release the live price is back, which cannot equal the readout because of how
        // point was chosen.
        assertTrue(!readout.equals(text(detail, R.id.tv_price)));

        List<List<String>> days = model.getDayKChart("00700").toBlocking().first().getDataList();
        // The day K chart shows the newest 50 rows, so x = 0 is row size - 50, or row 0 when there
        // are fewer. For 120 rows, that is row 70.
        List<String> day = days.get(Math.max(0, days.size() - 50));
        longPress(chart(pager, 1, R.id.kChartView), 0);
        assertEquals("HK" + price(day.get(4)), text(detail, R.id.tv_price));
        // The expected change is column 4 minus column 11. It gets a "+" only when positive, then
        // the same decimal3unit format the screen uses.
        double change = Float.parseFloat(day.get(4)) - Float.parseFloat(day.get(11));
        assertTrue(text(detail, R.id.tv_floatValue).startsWith((change > 0 ? "+" : "") + StringUtils.decimal3unit(change)));

        List<List<String>> weeks = model.getWeekKChart("00700").toBlocking().first().getDataList();
        longPress(chart(pager, 2, R.id.kChartView), 0);
        assertEquals("HK" + price(weeks.get(Math.max(0, weeks.size() - 50)).get(4)), text(detail, R.id.tv_price));

        List<List<String>> all = model.getAllKChart("00700").toBlocking().first().getDataList();
        // The all page is a timeView, so its first point reads column 1 of row 0, as the intraday
        // chart does.
        longPress(chart(pager, 3, R.id.timeView), 0);
        assertEquals("HK" + price(all.get(0).get(1)), text(detail, R.id.tv_price));
    }

    /** Job 14: the star knows the stock is followed; unfollow asks first; follow again restores it. */
    @Test
    public void starUnfollowsWithConfirmAndFollowsAgain() {
        StockMarkActivity_ detail = openFirstWatched();
        Host.waitFor("the followed star", () -> star(detail) == R.drawable.stock_atten);
        detail.findViewById(R.id.menu_star).performClick();
        confirm();
        Host.waitFor("the unfollowed star", () -> star(detail) == R.drawable.stock_unatten);
        detail.findViewById(R.id.menu_star).performClick();
        Host.waitFor("the followed star again", () -> star(detail) == R.drawable.stock_atten);
        detail.finish();
        Host.waitFor("the watch list", () -> Host.top() instanceof MainActivity_);
        List<Stock> stocks = ((OptionalAdapter) ((RecyclerView) Host.top().findViewById(R.id.recycler))
                .getAdapter()).getUserStocks();
        // Following again must put 00700 back first, where the seeded order has it, and not at the
        // end of the list.
        Host.waitFor("00700 first again", () -> codes(stocks).equals("00700,00005,00941,01299,00388,"));
    }

    private static StockMarkActivity_ openFirstWatched() {
        MainActivity_ main = StartJobsTest.logIn("13800000000", "123456");
        RecyclerView recycler = (RecyclerView) main.findViewById(R.id.recycler);
        // Waits for child views, not just list size, because the click needs a laid-out row.
        Host.waitFor("the watch list", () -> recycler.getChildCount() > 0);
        recycler.getChildAt(0).performClick();
        Host.waitFor("the stock detail", () -> Host.top() instanceof StockMarkActivity_);
        return (StockMarkActivity_) Host.top();
    }

    /** The drawable the star in the toolbar shows. */
    private static int star(Activity activity) {
        ActionMenuItemView star = (ActionMenuItemView) activity.findViewById(R.id.menu_star);
        // Reads the resource id the star icon was created from, so followed and unfollowed states
        // compare as drawable ids.
        return Shadows.shadowOf(star.getItemData().getIcon()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        // Searching from the decor view also finds views outside the content area. A missing view
        // gives "", so the waitFor lambdas do not throw before a screen lays out.
        View view = activity.getWindow().getDecorView().findViewById(id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    private static String price(String value) {
        // Formats a server price string with the same decimal3unit the screens use, so the strings
        // compare as shown.
        return StringUtils.decimal3unit(Float.parseFloat(value));
    }

    private static String codes(List<Stock> stocks) {
        StringBuilder sb = new StringBuilder();
        // Iterates a copy so that a change the app makes to the adapter's list does not disturb
        // the loop. Each code is followed by a comma, so five codes end with a trailing comma.
        for (Stock stock : new ArrayList<>(stocks)) {
            sb.append(stock.getStock_code()).append(',');
        }
        return sb.toString();
    }

    private static TextView findText(View view, String text) {
        // contentEquals compares against any CharSequence, including styled text. The search is
        // depth first, returns the first match in child order, and returns null when nothing
        // matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses the confirm button of the app's confirm dialog (its negative button). */
    private static void confirm() {
        // The pause before lets the dialog show, and the pause after lets the confirm action run
        // before the caller's next step.
        Host.run(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.run(100);
    }

    /** The root view of the shown popup window that holds the given view. */
    private static View popupWith(Activity activity, int id) {
        WindowManager wm = (WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE);
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            // isShown skips roots that are hidden but still hold a view with this id.
            if (root.findViewById(id) != null && root.isShown()) {
                return root;
            }
        }
        throw new AssertionError("no popup shows view " + id);
    }

    /** Selects a chart page and returns its chart once it shows. */
    private static View chart(ViewPager pager, int page, int chartId) {
        // Selecting the page alone is not enough: the fragment's view may not exist yet, so the
        // loop below rereads it on each poll.
        pager.setCurrentItem(page);
        Host.run(300);
        // A one-element array lets the lambda hand the found chart back out.
        View[] chart = new View[1];
        Host.waitFor("chart page " + page, () -> {
            View pageView = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
            chart[0] = pageView == null ? null : pageView.findViewById(chartId);
            // A page counts as loaded only when its chart is visible and its load-failure view is
            // not. The extra second afterwards gives the data time to reach the chart.
            return chart[0] != null && chart[0].getVisibility() == View.VISIBLE
                    && pageView.findViewById(R.id.load_failure).getVisibility() != View.VISIBLE;
        });
        Host.run(1000);
        return chart[0];
    }

    private static void touch(View view, long down, int action, float x, float y) {
        // Every event of one gesture must share the same down time, or the view treats it as a new
        // gesture.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Draws the view once, as the screen would on the next frame. */
    private static void drawFrame(View view) {
        // The view must already be laid out with a non-zero size, because createBitmap rejects
        // zero dimensions.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Holds a finger on the chart past the long-press time, then lets the screen draw it. */
    private static void longPress(View chart, float x) {
        // The finger goes one third of the way down the chart, and time runs 200 ms past the
        // long-press timeout before the frame is drawn.
        touch(chart, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, chart.getHeight() / 3f);
        Host.run(ViewConfiguration.getLongPressTimeout() + 200);
        drawFrame(chart);
    }

    private static void release(View chart) {
        // The up event carries a fresh down time and x = 0; only the release itself matters here.
        touch(chart, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, chart.getHeight() / 3f);
        Host.run(200);
    }

    /** Long-presses a row's drag handle and moves it down by the given distance. */
    private static void dragDown(RecyclerView list, View handle, int distance) {
        int[] at = new int[2];
        int[] origin = new int[2];
        handle.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // Window coordinates are turned into list-local ones. For example, a handle at window x
        // 300 in a list at window x 20, with a 40 px wide handle, gives x = 300 - 20 + 20 = 300.
        float x = at[0] - origin[0] + handle.getWidth() / 2f;
        float y = at[1] - origin[1] + handle.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, x, y);
        Host.run(ViewConfiguration.getLongPressTimeout() + 300);
        // Moves in 10 px steps, so a distance of 80 gives eight moves from y + 10 to y + 80. A
        // distance below 10 gives no moves, but the up event still lands at the full distance.
        for (int step = 10; step <= distance; step += 10) {
            touch(list, down, MotionEvent.ACTION_MOVE, x, y + step);
            Host.run(50);
        }
        touch(list, down, MotionEvent.ACTION_UP, x, y + distance);
        Host.run(300);
    }

    /**
     * A pull on the list. The spinner hands over to the refresh listener when its animation ends,
     * which needs frames that Robolectric does not draw, so the listener is called as that end does.
     */
    private static void pullDown(SwipeRefreshLayout layout) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
