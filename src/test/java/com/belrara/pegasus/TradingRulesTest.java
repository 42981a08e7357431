/*
 * Checks the trading rules underneath the screens, mostly without the server: CommUtil's deal gate
 * and price ticks, the speedy sell adapter, the margin logic of DealPresenterImpl and
 * DealSeekBar's drawing, and the share counts of the sell presenters. Presenters have their
 * private mModel swapped by reflection for a java.lang.reflect.Proxy that answers each call with a
 * fixed Observable. Their views are Proxies that record each method name with its first argument
 * in a map, so a test reads what the presenter told its view. Answers that arrive later are
 * awaited by idling the main looper in await instead of through Host, so no socket service is
 * started.
 */
package com.belrara.pegasus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belrara.model.entities.BaseResponse;
import com.belrara.model.entities.DealInfo;
import com.belrara.model.entities.DealStockInfo;
import com.belrara.model.entities.Stock;
import com.belrara.model.entities.User;
import com.belrara.model.rest.IDealModel;
import com.belrara.model.rest.IDealStockModel;
import com.belrara.model.rest.ISellStockModel;
import com.belrara.pegasus.application.PegasusApp;
import com.belrara.pegasus.mvp.presenters.impl.DealPresenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.DealStockPresenterImpl;
import com.belrara.pegasus.mvp.presenters.impl.SellStockPresenterImpl;
import com.belrara.pegasus.mvp.views.IDealStockView;
import com.belrara.pegasus.mvp.views.IDealView;
import com.belrara.pegasus.mvp.views.ISellStockView;
import com.belrara.pegasus.utils.CommUtil;
import com.belrara.pegasus.utils.UserUtils;
import com.belrara.pegasus.views.activities.SpeedySellStockActivity_;
import com.belrara.pegasus.views.adapters.SpeedySellStockAdapter;
import com.belrara.pegasus.views.widget.DealSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import rx.Observable;

/**
 * The rules under the trading jobs: the gate before buying or selling, price ticks, the margin
 * warning of the trading tab and the margin bar.
 */
@RunWith(RobolectricTestRunner.class)
public class TradingRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // As in Host.launch: PegasusApp's handler would kill the test run on a stray exception of
        // the socket threads left by earlier tests.
        Thread.setDefaultUncaughtExceptionHandler(null);
        Host.localTime(10, 0);
        // Status 1 lets the gate's market check pass; the gate test switches to 0 to get the
        // market-closed toast.
        CommUtil.setMark_status(1);
    }

    /**
     * Saves a user under uid 100001 with the given bind and money flags, then logs out, so no user
     * from before stays in memory; the gate's different answers below show that it goes by these
     * saved flags.
     */
    private void user(int isbind, int isMoney) {
        User user = new User();
        user.setUid("100001");
        user.setIsbind(isbind);
        user.setIsMoney(isMoney);
        UserUtils.saveUser(app, user);
        PegasusApp.logout();
    }

    /** Runs the main looper until done, without the services that Host would start. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of idling plus 10 ms sleep, about five seconds, before the assertion
        // fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A condition that never came true fails here rather than letting the caller go on.
        assertTrue(done.getAsBoolean());
    }

    private PopupWindow popup() {
        return shadowOf(app).getLatestPopupWindow();
    }

    private String popupText() {
        // The popup's tv1 holds its title, which tells the gate's popups apart.
        return ((TextView) popup().getContentView().findViewById(R.id.tv1)).getText().toString();
    }

    @Test
    public void gateLetsOnlyBoundFundedAccountsDealWhileTheMarketTrades() throws Exception {
        // A plain activity that only supplies the window and anchor the gate's popups need.
        Activity activity = Robolectric.setupActivity(Activity.class);
        View anchor = activity.getWindow().getDecorView();

        // isbind 0: the gate shows the not-bound popup, whose confirm opens the account-opening
        // page with a profile return.
        user(0, 0);
        assertFalse(CommUtil.canDealandShowPopup(activity, anchor));
        assertEquals("您还没有绑定证券账户", popupText());
        popup().getContentView().findViewById(R.id.bt_confirm).performClick();
        assertEquals("MyWeb/openAccount?pegasus_url=profile",
                shadowOf(app).getNextStartedActivity().getStringExtra("url"));

        // isbind 2: the gate answers with a dialog message instead of a popup.
        user(2, 0);
        assertFalse(CommUtil.canDealandShowPopup(activity, anchor));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("正在开户中，请耐心等待", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString());

        // Bound with isMoney 1: the gate shows the welcome popup, whose confirm opens the top-up
        // page, and dealing is refused.
        user(1, 1);
        assertFalse(CommUtil.canDealandShowPopup(activity, anchor));
        assertEquals("恭喜您开户成功", popupText());
        popup().getContentView().findViewById(R.id.bt_confirm).performClick();
        assertEquals("MyWeb/topUpCapital", shadowOf(app).getNextStartedActivity().getStringExtra("url"));

        user(1, 0);
        // Bound with isMoney 0 passes the account checks, so only the market status refuses here;
        // the toast is awaited because it may come after the call returns.
        CommUtil.setMark_status(0);
        assertFalse(CommUtil.canDealandShowPopup(activity, anchor));
        await(() -> "休市中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("休市中", ShadowToast.getTextOfLatestToast());
        CommUtil.setMark_status(1);
        // 12:30 falls in the midday break between 12:00 and 13:00 that the toast names.
        Host.localTime(12, 30);
        assertFalse(CommUtil.canDealandShowPopup(activity, anchor));
        await(() -> ShadowToast.getTextOfLatestToast().startsWith("交易时间"));
        assertEquals("交易时间为9:30~12:00 13:00~16:00", ShadowToast.getTextOfLatestToast());
        // 14:00 is inside 13:00 to 16:00, and with every other check passed the gate lets the deal
        // go on.
        Host.localTime(14, 0);
        assertTrue(CommUtil.canDealandShowPopup(activity, anchor));
    }

    @Test
    public void priceTicksFollowThePriceBands() {
        // Each pair is a price and the tick expected there; the zero delta demands the exact
        // float, such as 0.01 for 3.34.
        float[][] ticks = {{0.2f, 0.001f}, {0.3f, 0.005f}, {3.34f, 0.01f}, {15f, 0.02f}, {62.35f, 0.05f},
                {150f, 0.1f}, {368.2f, 0.2f}, {600f, 0.5f}, {1500f, 1f}, {3000f, 2f}, {6000f, 5f}};
        for (float[] t : ticks) {
            // The message names the price whose tick is wrong.
            assertEquals("tick at " + t[0], t[1], CommUtil.getLevelPrice(t[0]), 0f);
        }
    }

    @Test
    public void speedySellAsksBeforeItsRateAndRecycledRowsShowTheirOwnCheck() {
        user(1, 0);
        // A bound user with isMoney 0, the combination the gate lets through.
        Activity speedy = Robolectric.setupActivity(SpeedySellStockActivity_.class);
        // No rate has come yet: the question has nothing to show.
        speedy.findViewById(R.id.tv_question).performClick();

        RecyclerView list = (RecyclerView) speedy.findViewById(R.id.recycler);
        SpeedySellStockAdapter adapter = (SpeedySellStockAdapter) list.getAdapter();
        Stock first = new Stock();
        adapter.setDatas(Arrays.asList(first, new Stock()));
        // One holder, made and bound by hand, is bound to two positions in turn, as recycling
        // does.
        SpeedySellStockAdapter.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        CheckBox check = (CheckBox) holder.itemView.findViewById(R.id.item_speedysellstock_checkbox);
        adapter.onBindViewHolder(holder, 0);
        // Checking row 0 must also mark its Stock, which first.isCheck confirms at the end.
        check.performClick();
        adapter.onBindViewHolder(holder, 1);
        // Rebinding to row 1 must set the box from that row's own unchecked Stock, not keep row
        // 0's tick.
        assertFalse(check.isChecked());
        assertTrue(first.isCheck());
    }

    @Test
    public void marginBarShowsWithFinancingAndWarnsFrom110() throws Exception {
        Map<String, Object> shown = new HashMap<>();
        // Financing 5000 with a warning rate of 110 shows the bar and the warning, and the bar's
        // value is the rate over 100, so 1.1.
        assertMargin(shown, "5000.00", 110f);
        assertEquals(true, shown.get("setShowDealSeek"));
        assertEquals(true, shown.get("setShowWarning"));
        assertEquals(1.1f, (Float) shown.get("setDealSeek"), 0.0001f);
        // 109.9 gives no warning, so 110 itself is the first rate that warns.
        assertMargin(shown, "5000.00", 109.9f);
        assertEquals(false, shown.get("setShowWarning"));
        // With financing "0.00" the bar is hidden and there is no warning.
        assertMargin(shown, "0.00", 55f);
        assertEquals(false, shown.get("setShowDealSeek"));
        assertEquals(false, shown.get("setShowWarning"));
    }

    @Test
    public void marginBarTagsTheLoweredRateByItsBandAndFollowsTheFinger() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout frame = new FrameLayout(activity);
        // The left padding of 100 puts the bar's x 0 at the frame's x 100.
        frame.setPadding(100, 0, 0, 0);
        DealSeekBar bar = new DealSeekBar(activity);
        frame.addView(bar, new FrameLayout.LayoutParams(600, 120));
        activity.setContentView(frame);
        // Idling lays the bar out, so it has the 600 by 120 size that drawing needs.
        shadowOf(Looper.getMainLooper()).idle();
        // 140% lowered by 20% is 120%, in the warning band.
        bar.setRate(1.4f);
        // The band tag follows the lowered rate, 1.4 − 0.2 = 1.2, not the 140% it was given.
        bar.updateRate(0.2f);
        List<String> texts = drawnTexts(bar);
        assertTrue(texts.contains("120.00%"));
        assertTrue(texts.contains("预警"));
        assertFalse(texts.contains("安全"));

        // A finger at 300 of the bar, 100 from the screen's edge, is 75%.
        MotionEvent down = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 400, 50, 0);
        MotionEvent move = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 400, 50, 0);
        // The events go through the frame, so the bar receives x shifted by the padding: 400 − 100
        // = 300.
        frame.dispatchTouchEvent(down);
        frame.dispatchTouchEvent(move);
        assertTrue(drawnTexts(bar).contains("75.00%"));
    }

    /** The texts the view draws. */
    private static List<String> drawnTexts(View view) {
        List<String> texts = new ArrayList<>();
        // A Canvas over a bitmap the size of the view records each string passed to this drawText
        // overload and still draws it; other drawText overloads are not recorded. A view not yet
        // laid out has zero size, which createBitmap refuses.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
                super.drawText(text, x, y, paint);
            }
        });
        return texts;
    }

    /** Runs the trading tab's holdings load on an answer with these figures; records the view calls. */
    private void assertMargin(Map<String, Object> shown, String financing, float warningRate) throws Exception {
        // Only the financing, the warning rate and an empty stock list are set; the rest of
        // DealInfo stays at its defaults.
        DealInfo info = new DealInfo();
        info.setFinancing_money(financing);
        info.setWarning_rate(warningRate);
        info.setStk_list(new ArrayList<>());
        BaseResponse<DealInfo> answer = new BaseResponse<>();
        answer.setData(info);
        DealPresenterImpl presenter = new DealPresenterImpl();
        Field model = DealPresenterImpl.class.getDeclaredField("mModel");
        model.setAccessible(true);
        // Every model method, whatever its arguments, returns the same answer.
        model.set(presenter, Proxy.newProxyInstance(IDealModel.class.getClassLoader(),
                new Class<?>[]{IDealModel.class}, (p, m, a) -> Observable.just(answer)));
        shown.clear();
        // The map keeps only the last first argument of each method name, with null for calls
        // without arguments.
        presenter.attachView((IDealView) Proxy.newProxyInstance(IDealView.class.getClassLoader(),
                new Class<?>[]{IDealView.class}, (p, m, a) -> {
                    shown.put(m.getName(), a == null ? null : a[0]);
                    return null;
                }));
        // The presenter's call to setShowDealSeek is taken as the sign that the answer has been
        // handled.
        presenter.getHoldList();
        await(() -> shown.containsKey("setShowDealSeek"));
    }

    private static <T> BaseResponse<T> answer(T data) {
        BaseResponse<T> answer = new BaseResponse<>();
        answer.setData(data);
        return answer;
    }

    /** A view of the interface that keeps the last number set and takes "1.000" as its price. */
    @SuppressWarnings("unchecked")
    private static <V> V view(Class<V> type, String[] number, Map<String, Object> shown) {
        // Setters named set…Number store their value in number[0]. Getters ending in Price return
        // "1.000" and other getters return number[0], so the presenter reads back what it last
        // set, such as "250".
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            if (m.getName().startsWith("set") && m.getName().endsWith("Number")) {
                number[0] = (String) a[0];
            }
            shown.put(m.getName(), a == null ? null : a[0]);
            return m.getName().startsWith("get") ? (m.getName().endsWith("Price") ? "1.000" : number[0]) : null;
        });
    }

    /** The sell screen's presenter on an answer of 250 sellable shares of a stock in lots of 100. */
    private SellStockPresenterImpl sellPresenter(String[] number, Map<String, Object> shown, RadioGroup group)
            throws Exception {
        Stock stock = new Stock();
        // A lot of 100 against 250 sellable shares is 2.5 lots, so the whole holding is not a
        // whole number of lots.
        stock.setLotSize(100);
        stock.setPrice(1);
        DealStockInfo sellable = new DealStockInfo();
        sellable.setNum(250);
        SellStockPresenterImpl presenter = new SellStockPresenterImpl();
        Field model = SellStockPresenterImpl.class.getDeclaredField("mModel");
        model.setAccessible(true);
        model.set(presenter, Proxy.newProxyInstance(ISellStockModel.class.getClassLoader(),
                new Class<?>[]{ISellStockModel.class}, (p, m, a) ->
                        Observable.just(answer(m.getName().equals("stockDetail") ? stock : sellable))));
        presenter.attachView(view(ISellStockView.class, number, shown));
        // The buttons carry the sell screen's ids, so group.check on the group reaches the
        // presenter's listener.
        for (int id : new int[]{R.id.rb_quarter, R.id.rb_third, R.id.rb_half, R.id.rb_all}) {
            RadioButton button = new RadioButton(app);
            button.setId(id);
            group.addView(button);
        }
        presenter.attachEvent(new EditText(app), group);
        return presenter;
    }

    @Test
    public void quickChoicesBeforeTheLotSizeIsKnownGiveNoShares() throws Exception {
        String[] number = {""};
        Map<String, Object> shown = new HashMap<>();
        // The sell screen's quarter, tapped before the stock's detail has come.
        RadioGroup group = new RadioGroup(app);
        sellPresenter(number, shown, group);
        // The quarter is chosen before getStockDetial has ever run, so the lot size is unknown and
        // no shares are set.
        group.check(R.id.rb_quarter);
        assertEquals("0", number[0]);

        // The order screen's half, after the stock was not found among the stored stocks.
        DealStockInfo sellable = new DealStockInfo();
        sellable.setNum(250);
        DealStockPresenterImpl deal = new DealStockPresenterImpl(view(IDealStockView.class, number, shown));
        Field model = DealStockPresenterImpl.class.getDeclaredField("mModel");
        model.setAccessible(true);
        model.set(deal, Proxy.newProxyInstance(IDealStockModel.class.getClassLoader(),
                new Class<?>[]{IDealStockModel.class}, (p, m, a) -> {
                    if (m.getName().equals("getStockByCode")) {
                        // Throwing here leaves the presenter without the stored stock and so
                        // without a lot size.
                        throw new Exception("not stored");
                    }
                    return Observable.just(answer(sellable));
                }));
        deal.setDealFlag(DealStockPresenterImpl.FLAG_REDUCE);
        deal.getStockInfo("00005");
        deal.getUseableSellNumber("00005");
        // progressDismiss is taken as the sign that both answers have been handled.
        await(() -> shown.containsKey("progressDismiss"));
        // Both deal flags give "0" while the lot size is unknown.
        deal.getSpaceNumber(2);
        assertEquals("0", number[0]);
        deal.setDealFlag(DealStockPresenterImpl.FLAG_PLUS);
        deal.getSpaceNumber(2);
        assertEquals("0", number[0]);
    }

    @Test
    public void anOddLotHoldingSellsWholeButPartsKeepWholeLots() throws Exception {
        String[] number = {""};
        Map<String, Object> shown = new HashMap<>();
        RadioGroup group = new RadioGroup(app);
        SellStockPresenterImpl presenter = sellPresenter(number, shown, group);
        // Loading the detail and the sellable count fills the count with the whole 250.
        presenter.getStockDetial("00005");
        await(() -> "250".equals(number[0]));

        // 150 is a whole lot count but neither 100's multiple of the whole holding nor all 250,
        // and the presenter shows no order dialog for it.
        number[0] = "150";
        presenter.verifyOrder();
        assertFalse(shown.containsKey("showOrderDialog"));
        // "All" sets the whole 250 and is accepted although it is not a whole number of lots.
        group.check(R.id.rb_all);
        assertEquals("250", number[0]);
        presenter.verifyOrder();
        assertTrue(shown.containsKey("showOrderDialog"));
    }
}
