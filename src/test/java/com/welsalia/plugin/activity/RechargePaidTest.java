package com.welsalia.plugin.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.belrara.pegasus.Host;
import com.belrara.pegasus.R;
import com.belrara.pegasus.RechargeJobsTest;
import com.belrara.pegasus.application.PegasusApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Issue 12: when the payment channel answers paid, the result screen says so. Only this package
 * can make the stand-in answer paid.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargePaidTest {

    @Before
    public void setUp() {
        PegasusApp.logout();
        Host.localTime(10, 0);
        WelsaliaChannelActivity.sAnswerPaid = true;
    }

    @After
    public void tearDown() {
        WelsaliaChannelActivity.sAnswerPaid = false;
    }

    @Test
    public void paidChannelShowsThePaidResult() {
        Activity result = RechargeJobsTest.pay(RechargeJobsTest.openRecharge(), "1000");
        assertEquals("充值成功", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
        // 1000 HKD at 0.92 is 920 RMB, paid as 920 / 0.994.
        assertEquals("充值金额：925.55元", ((TextView) result.findViewById(R.id.tv_amount)).getText().toString());
    }
}
