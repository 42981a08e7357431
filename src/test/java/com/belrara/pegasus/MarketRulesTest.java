/*
 * Checks the rules under the market screens on a bare Activity, with no login or network. It
 * covers CommUtil's sign, colour and unit formatting, the two list adapters, and the TimeView and
 * KChartView widgets. Each widget is built directly, fed through its setters, and brought up to
 * date by layOut, which idles the main looper. Touches are sent as MotionEvents with down time 0
 * at y = 10. stock(), push() and at() build rows, live pushes and timestamps on the current day,
 * so minute rows and pushes line up.
 */
package com.belrara.pegasus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.belrara.common.entities.MarketResponse;
import com.belrara.model.entities.Stock;
import com.belrara.pegasus.utils.CommUtil;
import com.belrara.pegasus.views.adapters.OptionalAdapter;
import com.belrara.pegasus.views.adapters.TenLevelAdapter;
import com.belrara.pegasus.views.widget.KChartView;
import com.belrara.pegasus.views.widget.TimeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The rules under the market screens: price change texts and colours, lot, volume and amount
 * units, the watch-list row, how a detail push maps onto the intraday chart, and the charts'
 * cursors.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketRulesTest {

    /**
     * JUnit builds a new test instance for each test, so every test gets its own activity to use
     * as context and content holder.
     */
    private final Activity mActivity = Robolectric.setupActivity(Activity.class);

    @Test
    public void priceChangeTextsAndColoursFollowTheSign() {
        // Change is shown with a sign and three decimals, and ratio as a signed percent with two
        // decimals. For example, (11 - 10) / 10 gives "+10.00%". A base of 0 gives "0.00%".
        assertEquals("+1.000", CommUtil.getPriceSign3String(11, 10));
        assertEquals("-0.500", CommUtil.getPriceSign3String(9.5, 10));
        assertEquals("+10.00%", CommUtil.getRatioSignString(11, 10));
        assertEquals("-10.00%", CommUtil.getRatioSignString(9, 10));
        assertEquals("0.00%", CommUtil.getRatioSignString(5, 0));
        TextView view = new TextView(mActivity);
        // Above the base uses the up colour, below it the drop colour, and equal to it the light
        // text colour.
        CommUtil.setValueSignTextColor(mActivity, view, 11, 10);
        assertEquals(color(R.color.stock_up), view.getCurrentTextColor());
        CommUtil.setValueSignTextColor(mActivity, view, 9, 10);
        assertEquals(color(R.color.stock_drop), view.getCurrentTextColor());
        CommUtil.setValueSignTextColor(mActivity, view, 10, 10);
        assertEquals(color(R.color.light_text_color), view.getCurrentTextColor());
    }

    @Test
    public void lotVolumeAndAmountUseTheirUnits() {
        // Lots scale to K and M with one decimal: 500 gives 0.5K. Volume under 10000 is plain.
        // 123456 / 10000 = 12.3456 rounds to "12.35" with the ten-thousand unit, and 250000000
        // gives 2.50 with the hundred-million unit.
        assertEquals("0.5K", CommUtil.getHandNum(500));
        assertEquals("2.5M", CommUtil.getHandNum(2_500_000));
        assertEquals("9999股", CommUtil.getVolumeString(9_999));
        assertEquals("12.35万股", CommUtil.getVolumeString(123_456));
        assertEquals("2.50亿股", CommUtil.getVolumeString(250_000_000));
        assertEquals("13.28亿", CommUtil.getAmountString(1.328e9));
        assertEquals("3.50万", CommUtil.getAmountString(35_000));
    }

    @Test
    public void watchRowShowsRateOrSuspensionAndFlashesOnlyOnChange() {
        RecyclerView list = new RecyclerView(mActivity);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        OptionalAdapter adapter = new OptionalAdapter(mActivity);
        list.setAdapter(adapter);
        mActivity.setContentView(list);
        // Rates are fractions, so 0.0123 shows "+1.23%". A stock with isstop 1 shows the
        // suspension text in place of its rate.
        adapter.setUserStocks(Arrays.asList(stock("00700", 0.0123f, 0), stock("00005", -0.02f, 0),
                stock("08888", 0, 1)));
        layOut();
        assertEquals("+1.23%", ratio(list, 0));
        assertEquals("-2.00%", ratio(list, 1));
        assertEquals("停牌", ratio(list, 2));

        // A refresh that repeats price 10 and the same rate leaves the background null, so no
        // flash happens. The 10.5 refresh changes the price and sets the up colour.
        adapter.refreshStock("00700", 10, 0.0123f);
        layOut();
        assertEquals(null, list.getChildAt(0).findViewById(R.id.item_optional_bg).getBackground());
        adapter.refreshStock("00700", 10.5f, 0.05f);
        layOut();
        assertEquals("10.500", ((TextView) list.getChildAt(0).findViewById(R.id.item_optional_newPrice)).getText());
        assertEquals("+5.00%", ratio(list, 0));
        assertEquals(color(R.color.stock_up), ((ColorDrawable) list.getChildAt(0)
                .findViewById(R.id.item_optional_bg).getBackground()).getColor());
    }

    @Test
    public void bookRefreshShowsANewPriceAtTheSameVolume() {
        RecyclerView list = new RecyclerView(mActivity);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        TenLevelAdapter adapter = new TenLevelAdapter(mActivity, TenLevelAdapter.TYPE_BUY);
        list.setAdapter(adapter);
        mActivity.setContentView(list);
        // The book is seeded with a resizable list at price 10 and volume 500. The refresh keeps
        // volume 500, so only the price changed, and the row must still show "10.020".
        adapter.setDatas(new ArrayList<>(Arrays.asList(new MarketResponse.Stall(10, 500))));
        layOut();
        adapter.refreshData(Arrays.asList(new MarketResponse.Stall(10.02, 500)));
        layOut();
        assertEquals("10.020", ((TextView) list.getChildAt(0).findViewById(R.id.item_price)).getText().toString());
    }

    @Test
    public void detailPushUpdatesTheMinuteAppendsTheNextAndRefetchesAfterAGap() {
        TimeView chart = new TimeView(mActivity);
        int[] refetches = new int[1];
        chart.setCallBack(new TimeView.CallBack() {
            public void onMove(List<String> data) {
            }

            public void onRelease() {
            }

            public void reGetStockTime() {
                refetches[0]++;
            }
        });
        List<List<String>> rows = new ArrayList<>();
        // Columns as the test uses them: time, price, amount over cumulative volume, the minute's
        // volume, change over lastClose, then columns 5 and 6. setVolume(1500) is the total of the
        // two minutes so far.
        rows.add(new ArrayList<>(Arrays.asList(String.valueOf(at(10, 4, 0)), "100.0", "100.0", "1000", "0.0", "100.0", "1")));
        rows.add(new ArrayList<>(Arrays.asList(String.valueOf(at(10, 5, 0)), "101.0", "100.5", "500", "0.01", "100.0", "1")));
        chart.setVolume(1500);
        chart.setData(rows);

        // A push at 10:05:30 falls in the last minute and updates that row in place. Its volume is
        // 1700 - 1000 = 700, its column 2 is 171000 / 1700, and its column 4 is (102 - 100) / 100
        // = 0.02.
        chart.setStock(push(at(10, 5, 30), 102, 1700, 171_000));
        assertEquals(2, rows.size());
        List<String> minute = rows.get(1);
        assertEquals(102, Double.parseDouble(minute.get(1)), 1e-9);
        assertEquals(171_000 / 1700.0, Double.parseDouble(minute.get(2)), 1e-9);
        assertEquals("700", minute.get(3));
        assertEquals(0.02, Double.parseDouble(minute.get(4)), 1e-6);
        assertEquals("100.0", minute.get(5));
        assertEquals("1", minute.get(6));

        // A push at 10:06:10 starts the next minute and appends a row. Its volume is 1800 - 1700 =
        // 100, column 4 is (99 - 100) / 100 = -0.01, and column 6 is "0".
        chart.setStock(push(at(10, 6, 10), 99, 1800, 180_000));
        assertEquals(3, rows.size());
        List<String> next = rows.get(2);
        assertEquals(String.valueOf(at(10, 6, 10)), next.get(0));
        assertEquals("100", next.get(3));
        assertEquals(-0.01, Double.parseDouble(next.get(4)), 1e-6);
        assertEquals("0", next.get(6));

        // A push at 10:09, three minutes after the last row, skips minutes. It calls
        // reGetStockTime once and appends nothing.
        chart.setStock(push(at(10, 9, 0), 99, 1900, 190_000));
        assertEquals(1, refetches[0]);
        assertEquals(3, rows.size());
    }

    @Test
    public void chartCursorsStayOnTheirRowsPastEitherEdgeAndADragBeforeDataIsIgnored() {
        List<?>[] shown = new List<?>[1];
        TimeView.CallBack callBack = new TimeView.CallBack() {
            public void onMove(List<String> data) {
                shown[0] = data;
            }

            public void onRelease() {
            }

            public void reGetStockTime() {
            }
        };
        KChartView kChart = new KChartView(mActivity);
        kChart.setCallBack(callBack);
        mActivity.setContentView(kChart);
        layOut();
        // This drag comes before setDatas, so the chart has no rows; it must pass without an
        // exception.
        touch(kChart, MotionEvent.ACTION_DOWN, 200);
        touch(kChart, MotionEvent.ACTION_MOVE, 100);
        touch(kChart, MotionEvent.ACTION_UP, 100);

        // Sixty days show the newest fifty; a long press dragged past the right edge shows the last.
        List<List<String>> days = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            days.add(Arrays.asList(String.valueOf(at(10, i, 0)), "10", "11", "9", "10.5", "1000", "10", "10", "10"));
        }
        // With 60 days shown as the newest 50, a press dragged past the right edge must land on
        // row 59. assertSame shows that the callback hands over the row itself, not a copy.
        kChart.setDatas(days);
        longPressAndMove(kChart, kChart.getWidth() + 50);
        assertSame(days.get(59), shown[0]);

        // The intraday cursor dragged past the left edge shows the first minute.
        TimeView time = new TimeView(mActivity);
        time.setCallBack(callBack);
        // The intraday view is given the same rows, and a drag to x = -50 must land on row 0.
        time.setData(days);
        mActivity.setContentView(time);
        layOut();
        longPressAndMove(time, -50);
        assertSame(days.get(0), shown[0]);
    }

    /** Presses the view long, drags the finger to x and draws the view. */
    private static void longPressAndMove(View view, float x) {
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f);
        // Idles the main looper past the long-press timeout so the press counts as long before the
        // move is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(view, MotionEvent.ACTION_MOVE, x);
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static void touch(View view, int action, float x) {
        // All events share down time 0, so a down, its moves and its up belong to one gesture.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private int color(int res) {
        return mActivity.getResources().getColor(res);
    }

    private static void layOut() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String ratio(RecyclerView list, int row) {
        View view = list.getChildAt(row).findViewById(R.id.item_optional_ratio);
        return ((TextView) view).getText().toString();
    }

    private static Stock stock(String code, float rate, int stop) {
        Stock stock = new Stock();
        stock.setStock_code(code);
        stock.setStock_name(code);
        stock.setRate_num(rate);
        stock.setIsstop(stop);
        stock.setNew_price(10);
        return stock;
    }

    private static long at(int hour, int minute, int second) {
        // Only the time of day is set, so the timestamp falls on the current date. Rows and pushes
        // built with at() therefore share one day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static Stock push(long time, double price, int volume, double amount) {
        Stock stock = new Stock();
        stock.setStock_code("00700");
        stock.setTime(time);
        stock.setPrice(price);
        stock.setVolume(volume);
        stock.setAmount(amount);
        // lastClose 100 is the base that the change column is computed against in the push trace
        // above.
        stock.setLastClose(100);
        return stock;
    }
}
