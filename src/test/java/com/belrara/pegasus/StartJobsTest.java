/*
 * Drives the app through its login screen and checks the main screen that follows. An empty
 * password keeps the login screen and puts an error on the password field. A good login opens the
 * main screen in a new task, with a watch list that fills and then takes a live price. setUp logs
 * out and sets the local time to 10:00 before each test. The other trading tests call logIn to
 * reach the main screen with the same account.
 */
package com.belrara.pegasus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.belrara.model.entities.Stock;
import com.belrara.pegasus.application.PegasusApp;
import com.belrara.pegasus.views.activities.LoginActivity_;
import com.belrara.pegasus.views.activities.MainActivity_;
import com.belrara.pegasus.views.adapters.OptionalAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Issue 7: log in, the main screen's watch list, and a live price from the market socket.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void setUp() {
        // Drops the user an earlier test left logged in, so that launching is expected to show the
        // login screen.
        PegasusApp.logout();
        Host.localTime(10, 0);
    }

    /** Logs in from the launcher with the stub's account and waits for the main screen. */
    static MainActivity_ logIn(String phone, String password) {
        Host.launch();
        Host.waitFor("the login screen", () -> Host.top() instanceof LoginActivity_);
        Activity login = Host.top();
        ((EditText) login.findViewById(R.id.actv_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // The main screen comes only after the login is accepted, so the caller's phone and
        // password must be an account the stub knows.
        login.findViewById(R.id.bt_login).performClick();
        Host.waitFor("the main screen", () -> Host.top() instanceof MainActivity_);
        return (MainActivity_) Host.top();
    }

    @Test
    public void emptyPasswordIsRefusedWithoutLeavingLogin() {
        Host.launch();
        Host.waitFor("the login screen", () -> Host.top() instanceof LoginActivity_);
        Activity login = Host.top();
        ((EditText) login.findViewById(R.id.actv_username)).setText("13800000000");
        login.findViewById(R.id.bt_login).performClick();
        // Nothing should change here, so there is no condition to wait for; the looper runs for a
        // fixed time to give a refusal its chance to show.
        Host.run(300);
        assertTrue(Host.top() instanceof LoginActivity_);
        // The refusal is shown as the error of the password's TextInputLayout, not as a toast.
        assertEquals("密码不能为空", String.valueOf(((android.support.design.widget.TextInputLayout)
                login.findViewById(R.id.input_password)).getError()));
    }

    @Test
    public void logInShowsWatchListWithLivePrices() {
        MainActivity_ main = logIn("13800000000", "123456");
        // 100001 is the uid of this phone's account; TradingRulesTest saves its users under the
        // same uid.
        assertEquals("100001", PegasusApp.getCurrentUser().getUid());
        // The main screen starts a new task, clear of the login screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getIntent().getFlags()
                & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        RecyclerView recycler = (RecyclerView) main.findViewById(R.id.recycler);
        // The adapter can still be null before the list's first answer arrives, hence the null
        // check.
        Host.waitFor("the watch list", () -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > 0);
        List<Stock> stocks = ((OptionalAdapter) recycler.getAdapter()).getUserStocks();
        assertEquals("00700", stocks.get(0).getStock_code());
        // A stale price is replaced by the next push of command 3 on the market socket.
        stocks.get(0).setNew_price(0);
        Host.waitFor("a live price", () -> stocks.get(0).getNew_price() > 0);
        assertFalse(main.isFinishing());
    }
}
