/*
 * Checks one rule per test for shared code the app's screens lean on: line parsing of the market
 * socket's reads, the phone and number-span formats, the adapter wrapper, the pull-to-load list,
 * swipe-back touch handling, two text widgets, the relative date text, serializing the socket
 * address, and the two socket services. Each test builds its object directly under Robolectric,
 * drives it through calls, synthetic touches or the main looper, and asserts on what comes out.
 * The last test uses a real loopback server socket as the trade peer. It swaps a private static
 * host field of ConnectService and restores it in a finally block.
 */
package com.belrara.pegasus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrara.common.IConnectService;
import com.belrara.common.entities.MarketResponse;
import com.belrara.common.services.BackMarketService;
import com.belrara.common.services.BackTradeService;
import com.belrara.common.services.ConnectService;
import com.belrara.common.utils.CheckFormat;
import com.belrara.common.utils.DateUtils;
import com.belrara.common.utils.GsonUtils;
import com.belrara.common.widget.CustomTextView;
import com.belrara.common.widget.PtrRecyclerView;
import com.belrara.common.widget.SwipeBackLayout;
import com.belrara.common.widget.WrapperAdapter;
import com.belrara.model.entities.SocketAddress;
import com.welsalia.plugin.widget.CleanEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Issue 4: the market socket's reading (MarketResponse) and the format checks (CheckFormat).
 * Issue 21: the list, swipe-back and text widgets, the date text, the socket address and the
 * socket services.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonRulesTest {

    @Test
    public void marketReadHoldsSeveralCommandsAndSkipsBadLines() {
        // The order-book command is type 4, a code, then an array of twenty [price, volume] pairs.
        // Pair i has price 360 + 0.2·i and volume 100·(i + 1), so pair 10 is 362.0 and 1100.
        StringBuilder book = new StringBuilder("[4,\"00700\",[");
        for (int i = 0; i < 20; i++) {
            book.append(i == 0 ? "" : ",").append("[").append(360 + i * 0.2).append(",").append(100 * (i + 1)).append("]");
        }
        // Seven lines: two valid commands, a type-3 line missing its prices, a line that is not
        // JSON, the book, a type-6 detail and a type-7 line with no trailing newline. The two bad
        // lines must be dropped, leaving five commands, and the last line must still count
        // although no newline ends it.
        String read = "[1,\"1\"]\n[3,\"00700\",352.4,350.0]\n[3,\"00700\"]\nnot json\n"
                + book + "]]\n[6,\"00005\",63.2,61.9,1234567,62.35,62.8,77500000.5,1700000000000]\n"
                + "[7,\"00941\",\"中国移动\",500]";
        // The checks below go by index, so the commands are expected in the order their lines were
        // read.
        List<MarketResponse.Command> commands = new MarketResponse(read).getCommends();
        assertEquals(5, commands.size());

        assertEquals(1, commands.get(0).getCommand());
        assertEquals("1", commands.get(0).getCode());
        MarketResponse.Command price = commands.get(1);
        assertEquals("00700", price.getCode());
        // Delta 0 works here because these prices are written and read back as the same decimal
        // literals.
        assertEquals(352.4, price.getNewPrice(), 0);
        assertEquals(350.0, price.getClosePirce(), 0);
        List<MarketResponse.Stall> stalls = commands.get(2).getStalls();
        assertEquals(20, stalls.size());
        // A small tolerance is used because the book's prices come from floating-point steps in
        // the loop above.
        assertEquals(362.0, stalls.get(10).getPrice(), 1e-9);
        assertEquals(1100, stalls.get(10).getNum());
        // The type-6 fields come in this order: max, min, volume, close, new price, amount and a
        // millisecond time.
        MarketResponse.Command detail = commands.get(3);
        assertEquals("00005", detail.getCode());
        assertEquals(63.2, detail.getMaxPrice(), 0);
        assertEquals(61.9, detail.getMinPrice(), 0);
        assertEquals(1234567, detail.getVolume());
        assertEquals(62.35, detail.getClosePirce(), 0);
        assertEquals(62.8, detail.getNewPrice(), 0);
        assertEquals(77500000.5, detail.getAmount(), 0);
        assertEquals(1700000000000L, detail.getTime());
        // The type-7 line carries a name and then the value read through getHand.
        MarketResponse.Command info = commands.get(4);
        assertEquals("中国移动", info.getName());
        assertEquals(500, info.getHand());
    }

    @Test
    public void phoneNumberIsElevenDigitsFromOne() {
        // Only an 11-character all-digit string starting with 1 passes. A leading 2, ten or twelve
        // digits, a letter, and null all fail.
        assertTrue(CheckFormat.isPhoneNum("13800000000"));
        assertFalse(CheckFormat.isPhoneNum("23800000000"));
        assertFalse(CheckFormat.isPhoneNum("1380000000"));
        assertFalse(CheckFormat.isPhoneNum("138000000000"));
        assertFalse(CheckFormat.isPhoneNum("1380000000a"));
        assertFalse(CheckFormat.isPhoneNum(null));
    }

    @Test
    public void numberSpanCoversTheWholeNumber() {
        // A single style object is used, so its start and end looked up afterwards show which
        // characters getNumberSpannable covered.
        TextAppearanceSpan span = new TextAppearanceSpan(RuntimeEnvironment.getApplication(), R.style.stockmark_multiple_text);
        SpannableString leverage = CheckFormat.getNumberSpannable("5.0倍", span);
        // In "5.0" followed by one suffix character, the number takes indices 0 to 2, so the span
        // runs from 0 to the exclusive end 3.
        assertEquals(0, leverage.getSpanStart(span));
        assertEquals(3, leverage.getSpanEnd(span));
        SpannableString inside = CheckFormat.getNumberSpannable("杠杆12.5倍", span);
        // Two leading characters, each one UTF-16 unit, move "12.5" to indices 2 to 5, giving
        // start 2 and end 6.
        assertEquals(2, inside.getSpanStart(span));
        assertEquals(6, inside.getSpanEnd(span));
    }

    /** Rows "row 0".. of three view types, as a list screen's adapter makes them. */
    private static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The row count. Positions 0 to mCount - 1 are bound as "row 0", "row 1", and so on.
         */
        private final int mCount;

        Rows(int count) {
            mCount = count;
        }

        @Override
        public int getItemViewType(int position) {
            // Cycling the types 0, 1, 2 lets the tag check in onBindViewHolder catch a holder that
            // was created for another row's type.
            return position % 3;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // The tag records the type the holder was made for, so it can be checked when the
            // holder is bound.
            row.setTag(viewType);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // This fails if the wrapper binds an inner row to a holder created for a different
            // view type, for example one made for a header position.
            assertEquals(getItemViewType(position), holder.itemView.getTag());
            ((TextView) holder.itemView).setText("row " + position);
        }

        @Override
        public int getItemCount() {
            return mCount;
        }
    }

    @Test
    public void wrapperShowsInnerRowsPastTwoHeadersAndFooters() {
        Application app = RuntimeEnvironment.getApplication();
        Rows rows = new Rows(3);
        WrapperAdapter wrapper = new WrapperAdapter(rows, empty -> { });
        // Two headers and two footers around three rows give seven positions: 0–1 headers, 2–4
        // rows, 5–6 footers.
        for (int i = 0; i < 2; i++) {
            wrapper.addHeaderView(new TextView(app));
            wrapper.addFootView(new TextView(app));
        }
        List<String> shown = new ArrayList<>();
        for (int position = 0; position < wrapper.getItemCount(); position++) {
            // Each position gets a fresh holder of the type the wrapper reports and is then bound.
            // The header and footer TextViews were never given text, so they read as empty.
            RecyclerView.ViewHolder holder = wrapper.onCreateViewHolder(new FrameLayout(app), wrapper.getItemViewType(position));
            wrapper.onBindViewHolder(holder, position);
            shown.add(((TextView) holder.itemView).getText().toString());
        }
        assertEquals(Arrays.asList("", "", "row 0", "row 1", "row 2", "", ""), shown);

        // Records how inner change notices are passed on. The removal callback is there to catch a
        // move that is reported as a removal.
        List<String> changes = new ArrayList<>();
        wrapper.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                changes.add("moved " + from + " " + to);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                changes.add("removed " + start + " " + count);
            }
        });
        // An inner move from 0 to 2 must reach outside observers as a single move from 2 to 4,
        // shifted by the two headers, with no removals.
        rows.notifyItemMoved(0, 2);
        assertEquals(Arrays.asList("moved 2 4"), changes);
    }

    @Test
    public void listAsksForMoreOnceWhileALoadRuns() throws Exception {
        PtrRecyclerView list = new PtrRecyclerView(RuntimeEnvironment.getApplication());
        list.setAdapter(new Rows(3));
        list.canLoadMore(true);
        // A one-element array, so the anonymous listener can increment the count.
        int[] loads = {0};
        list.setOnRefreshListener(new PtrRecyclerView.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
            }

            @Override
            public void onPullUpToRefresh() {
                loads[0]++;
            }
        });
        // Measuring and laying out gives the list real bounds, so its scroll listener can judge
        // whether the end has been reached.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // The user keeps scrolling at the list's end before the page arrives.
        Field field = PtrRecyclerView.class.getDeclaredField("recyclerScrollListener");
        field.setAccessible(true);
        RecyclerView.OnScrollListener scrolls = (RecyclerView.OnScrollListener) field.get(list);
        for (int i = 0; i < 3; i++) {
            // Three downward scrolls of 1 px each. With no load finished in between, only the
            // first may call onPullUpToRefresh.
            scrolls.onScrolled(list.getRecyclerView(), 0, 1);
        }
        assertEquals(1, loads[0]);
    }

    @Test
    public void swipeBackLeavesAPagerBelowABarItsOwnSwipe() {
        // A set-up activity gives the layout a window, so the views are measured and placed on
        // screen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwipeBackLayout layout = new SwipeBackLayout(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        // The 200 px-tall plain view above the pager plays the bar.
        content.addView(new View(activity), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // Starting on the second page gives the pager somewhere to go on a rightward drag.
        pager.setCurrentItem(1);
        content.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        layout.addView(content);
        activity.setContentView(layout);
        // Runs the pending layout passes, so getLocationOnScreen reports where the pager really
        // sits.
        shadowOf(Looper.getMainLooper()).idle();

        // A rightward drag on the pager's second page, just below the bar, turns the pager back.
        int[] at = new int[2];
        pager.getLocationOnScreen(at);
        // The press lands 50 px inside the pager's top-left corner, which is below the 200 px bar.
        layout.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 50, at[1] + 50, 0));
        // A 100 px move to the right, 10 ms later. Returning false means the swipe-back layout
        // does not take the gesture and the pager keeps the drag.
        assertFalse(layout.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, at[0] + 150, at[1] + 50, 0)));
    }

    @Test
    public void customTextViewLoadsTheFontItNames() {
        Application app = RuntimeEnvironment.getApplication();
        new CustomTextView(app);
        // The assets hold only the default font, so a view naming another fails as Android does,
        // instead of showing the first view's font.
        RuntimeException missing = assertThrows(RuntimeException.class, () -> new CustomTextView(app,
                Robolectric.buildAttributeSet().addAttribute(R.attr.ctv_font, "lanting_bold").build()));
        // The exception's own text is the assertion message, so a failure shows what was thrown.
        assertTrue(missing.getMessage(), missing.getMessage().contains("fonts/lanting_bold.ttf"));
    }

    @Test
    public void cleanEditTextFromALayoutClearsItsText() {
        // The clear icon comes from the drawableRight attribute, as it would when inflated from a
        // layout file, not from a setter.
        CleanEditText edit = new CleanEditText(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.drawableRight, "@drawable/edit_clear").build());
        edit.setLayoutParams(new ViewGroup.LayoutParams(400, 80));
        edit.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        // An exact 400×80 measure and layout puts the right drawable at a known place on the
        // view's right edge.
        edit.layout(0, 0, 400, 80);
        // Calls the focus handler directly. With focus and non-empty text, the icon is expected in
        // slot 2 of getCompoundDrawables (left, top, right, bottom).
        edit.onFocusChange(edit, true);
        edit.setText("6222");
        assertNotNull(edit.getCompoundDrawables()[2]);
        // A release 2 px left of the right padding, halfway down the view, lands on the icon,
        // after which the text must be empty.
        edit.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 400 - edit.getPaddingRight() - 2, 40, 0));
        assertEquals("", edit.getText().toString());
    }

    @Test
    public void aDateOverAYearOldShowsItsYear() {
        // 400 days back is over a year old, so the expected text is that day formatted as
        // yyyy-MM-dd in the default time zone.
        long old = System.currentTimeMillis() - 400L * 24 * 60 * 60 * 1000;
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(old)), DateUtils.getDifferTime(old));
    }

    @Test
    public void socketAddressSerializesWithItsAddresses() throws Exception {
        // Parsed through the app's Gson helper, so the nested host and port entries become
        // whatever types SocketAddress declares.
        SocketAddress address = GsonUtils.getBean(
                "{\"market\":[{\"host\":\"127.0.0.1\",\"port\":\"16000\"}],\"trade\":[{\"host\":\"127.0.0.1\",\"port\":\"2345\"}]}",
                SocketAddress.class);
        // writeObject throws NotSerializableException if the address or any object it holds is not
        // Serializable. The written bytes are discarded.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(address);
    }

    @Test
    public void offlineSocketServicesWaitABeatAndStop() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With no active network info, the services see the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        BackTradeService trade = Robolectric.buildService(BackTradeService.class).create().get();
        // Runs the tasks that are due on the main looper, then lets 300 ms of real time pass so
        // any delayed post would fall due.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        // Offline, the trade heartbeat that would fail and reconnect is not due yet.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        // For a binder from the same process, AIDL's asInterface returns the local object, so
        // stopConnect runs directly on the service.
        IConnectService.Stub.asInterface(trade.onBind(null)).stopConnect();
        // The market service is created and stopped the same way, then ConnectService's static
        // stops run, so no socket work outlives the test.
        BackMarketService market = Robolectric.buildService(BackMarketService.class).create().get();
        IConnectService.Stub.asInterface(market.onBind(null)).stopConnect();
        ConnectService.stopMarkService();
        ConnectService.stopTradeService();
    }

    @Test
    public void tradeSocketBroadcastsEachResponseToTheAppAlone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Two JSON responses that the socket must broadcast unchanged, each ending with a newline
        // when sent.
        String count = "{\"type\":0,\"data\":\"2\"}";
        String bind = "{\"type\":1,\"data\":\"1\"}";
        // The trade host is a private static. The saved value is put back in the outer finally, so
        // later tests see the original.
        Field host = ConnectService.class.getDeclaredField("mTradeHost");
        host.setAccessible(true);
        Object saved = host.get(null);
        // Port 0 picks a free port, which is written into the host pair as text beside the
        // loopback address.
        try (ServerSocket server = new ServerSocket(0)) {
            host.set(null, new String[]{"127.0.0.1", String.valueOf(server.getLocalPort())});
            BackTradeService trade = Robolectric.buildService(BackTradeService.class).create().get();
            // accept() returns once the service created just above has connected.
            try (Socket peer = server.accept()) {
                // Two responses in one write, the second one ending in the next write.
                OutputStream out = peer.getOutputStream();
                // The first write holds the whole first response, its newline, and the first 9
                // characters of the second, ending right after its type value.
                out.write((count + "\n" + bind.substring(0, 9)).getBytes(StandardCharsets.UTF_8));
                out.flush();
                // The pause turns the split into a separate read, so the reader must join the two
                // halves across reads.
                Thread.sleep(200);
                out.write((bind.substring(9) + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                List<Intent> sent = new ArrayList<>();
                // Polls for up to 5 s in 20 ms steps, rebuilding the list from scratch each round
                // until both broadcasts have appeared.
                for (long end = System.currentTimeMillis() + 5000; sent.size() < 2 && System.currentTimeMillis() < end; ) {
                    Thread.sleep(20);
                    sent.clear();
                    // Iterates over a copy of the recorded intents, so broadcasts sent meanwhile
                    // do not change the list being read.
                    for (Intent intent : new ArrayList<>(shadowOf(app).getBroadcastIntents())) {
                        if ("com.belrara.common.intent.action.TRADE_RECEIVE_MSG".equals(intent.getAction())) {
                            sent.add(intent);
                        }
                    }
                }
                // There must be exactly two, in arrival order, each carrying the whole response
                // without its newline in the message extra.
                assertEquals(2, sent.size());
                assertEquals(count, sent.get(0).getStringExtra("message"));
                assertEquals(bind, sent.get(1).getStringExtra("message"));
                // Setting a package on the intent limits delivery to this app's own receivers.
                assertEquals(app.getPackageName(), sent.get(0).getPackage());
            } finally {
                // Stops the trade service before the peer and server sockets close.
                IConnectService.Stub.asInterface(trade.onBind(null)).stopConnect();
            }
        } finally {
            host.set(null, saved);
        }
    }
}
