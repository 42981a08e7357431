package com.belrara.pegasus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.belrara.model.database.DBEngine;
import com.belrara.pegasus.application.PegasusApp;
import com.belrara.pegasus.greendao.Stock;
import com.belrara.pegasus.greendao.StockDao;
import com.belrara.pegasus.utils.CommUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Set;
import java.util.TreeSet;

/**
 * Job 33: at start the app stores the stub's stock list, takes the market status and schedules
 * both daily refreshes. (The socket hosts it takes are proven by the live price and trade-socket
 * tests: the stub's socket ports are picked at random.)
 */
@RunWith(RobolectricTestRunner.class)
public class SyncJobTest {

    @Before
    public void setUp() {
        PegasusApp.logout();
        Host.localTime(10, 0);
        CommUtil.setMark_status(0);
    }

    @Test
    public void startStoresStocksTakesMarketStatusAndSchedulesBothDailyRefreshes() {
        Host.launch();
        Host.waitFor("the stock list in the database", () -> DBEngine.getStockDao().count() == 11);
        Stock stock = DBEngine.getStockDao().queryBuilder().where(StockDao.Properties.Code.eq("00005")).unique();
        assertEquals("汇丰控股", stock.getName());
        assertEquals(400, (int) stock.getHand());
        Host.waitFor("the market open status", () -> CommUtil.getDealStatus(false) == 0);

        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        Set<Integer> actions = new TreeSet<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms()) {
            actions.add(shadowOf(alarm.operation).getSavedIntent().getIntExtra("UPDATE_ACTION", -1));
        }
        assertEquals("[0, 1]", actions.toString());
    }
}
