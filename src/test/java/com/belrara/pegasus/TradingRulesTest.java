package com.belrara.pegasus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrara.model.entities.BaseResponse;
import com.belrara.model.entities.DealInfo;
import com.belrara.model.entities.Stock;
import com.belrara.model.entities.User;
import com.belrara.model.rest.IDealModel;
import com.belrara.pegasus.application.PegasusApp;
import com.belrara.pegasus.mvp.presenters.impl.DealPresenterImpl;
import com.belrara.pegasus.mvp.views.IDealView;
import com.belrara.pegasus.utils.CommUtil;
import com.belrara.pegasus.utils.UserUtils;
import com.belrara.pegasus.views.activities.SpeedySellStockActivity_;
import com.belrara.pegasus.views.adapters.SpeedySellStockAdapter;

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
import java.util.Map;
import java.util.function.BooleanSupplier;

import rx.Observable;

/**
 * The rules under the trading jobs: the gate before buying or selling, price ticks and the margin
 * warning of the trading tab.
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
        CommUtil.setMark_status(1);
    }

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
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private PopupWindow popup() {
        return shadowOf(app).getLatestPopupWindow();
    }

    private String popupText() {
        return ((TextView) popup().getContentView().findViewById(R.id.tv1)).getText().toString();
    }

    @Test
    public void gateLetsOnlyBoundFundedAccountsDealWhileTheMarketTrades() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View anchor = activity.getWindow().getDecorView();

        user(0, 0);
        assertFalse(CommUtil.canDealandShowPopup(activity, anchor));
        assertEquals("您还没有绑定证券账户", popupText());
        popup().getContentView().findViewById(R.id.bt_confirm).performClick();
        assertEquals("MyWeb/openAccount?pegasus_url=profile",
                shadowOf(app).getNextStartedActivity().getStringExtra("url"));

        user(2, 0);
        assertFalse(CommUtil.canDealandShowPopup(activity, anchor));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("正在开户中，请耐心等待", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString());

        user(1, 1);
        assertFalse(CommUtil.canDealandShowPopup(activity, anchor));
        assertEquals("恭喜您开户成功", popupText());
        popup().getContentView().findViewById(R.id.bt_confirm).performClick();
        assertEquals("MyWeb/topUpCapital", shadowOf(app).getNextStartedActivity().getStringExtra("url"));

        user(1, 0);
        CommUtil.setMark_status(0);
        assertFalse(CommUtil.canDealandShowPopup(activity, anchor));
        await(() -> "休市中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("休市中", ShadowToast.getTextOfLatestToast());
        CommUtil.setMark_status(1);
        Host.localTime(12, 30);
        assertFalse(CommUtil.canDealandShowPopup(activity, anchor));
        await(() -> ShadowToast.getTextOfLatestToast().startsWith("交易时间"));
        assertEquals("交易时间为9:30~12:00 13:00~16:00", ShadowToast.getTextOfLatestToast());
        Host.localTime(14, 0);
        assertTrue(CommUtil.canDealandShowPopup(activity, anchor));
    }

    @Test
    public void priceTicksFollowThePriceBands() {
        float[][] ticks = {{0.2f, 0.001f}, {0.3f, 0.005f}, {3.34f, 0.01f}, {15f, 0.02f}, {62.35f, 0.05f},
                {150f, 0.1f}, {368.2f, 0.2f}, {600f, 0.5f}, {1500f, 1f}, {3000f, 2f}, {6000f, 5f}};
        for (float[] t : ticks) {
            assertEquals("tick at " + t[0], t[1], CommUtil.getLevelPrice(t[0]), 0f);
        }
    }

    @Test
    public void speedySellAsksBeforeItsRateAndRecycledRowsShowTheirOwnCheck() {
        user(1, 0);
        Activity speedy = Robolectric.setupActivity(SpeedySellStockActivity_.class);
        // No rate has come yet: the question has nothing to show.
        speedy.findViewById(R.id.tv_question).performClick();

        RecyclerView list = (RecyclerView) speedy.findViewById(R.id.recycler);
        SpeedySellStockAdapter adapter = (SpeedySellStockAdapter) list.getAdapter();
        Stock first = new Stock();
        adapter.setDatas(Arrays.asList(first, new Stock()));
        SpeedySellStockAdapter.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        CheckBox check = (CheckBox) holder.itemView.findViewById(R.id.item_speedysellstock_checkbox);
        adapter.onBindViewHolder(holder, 0);
        check.performClick();
        adapter.onBindViewHolder(holder, 1);
        assertFalse(check.isChecked());
        assertTrue(first.isCheck());
    }

    @Test
    public void marginBarShowsWithFinancingAndWarnsFrom110() throws Exception {
        Map<String, Object> shown = new HashMap<>();
        assertMargin(shown, "5000.00", 110f);
        assertEquals(true, shown.get("setShowDealSeek"));
        assertEquals(true, shown.get("setShowWarning"));
        assertEquals(1.1f, (Float) shown.get("setDealSeek"), 0.0001f);
        assertMargin(shown, "5000.00", 109.9f);
        assertEquals(false, shown.get("setShowWarning"));
        assertMargin(shown, "0.00", 55f);
        assertEquals(false, shown.get("setShowDealSeek"));
        assertEquals(false, shown.get("setShowWarning"));
    }

    /** Runs the trading tab's holdings load on an answer with these figures; records the view calls. */
    private void assertMargin(Map<String, Object> shown, String financing, float warningRate) throws Exception {
        DealInfo info = new DealInfo();
        info.setFinancing_money(financing);
        info.setWarning_rate(warningRate);
        info.setStk_list(new ArrayList<>());
        BaseResponse<DealInfo> answer = new BaseResponse<>();
        answer.setData(info);
        DealPresenterImpl presenter = new DealPresenterImpl();
        Field model = DealPresenterImpl.class.getDeclaredField("mModel");
        model.setAccessible(true);
        model.set(presenter, Proxy.newProxyInstance(IDealModel.class.getClassLoader(),
                new Class<?>[]{IDealModel.class}, (p, m, a) -> Observable.just(answer)));
        shown.clear();
        presenter.attachView((IDealView) Proxy.newProxyInstance(IDealView.class.getClassLoader(),
                new Class<?>[]{IDealView.class}, (p, m, a) -> {
                    shown.put(m.getName(), a == null ? null : a[0]);
                    return null;
                }));
        presenter.getHoldList();
        await(() -> shown.containsKey("setShowDealSeek"));
    }
}
