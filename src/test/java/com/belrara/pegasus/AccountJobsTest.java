/*
 * Drives account screens end to end under Robolectric: registering with an SMS code, retrieving a
 * password, changing a password and logging out from the options screen, setting the debug host,
 * and finishing the guide. Each test steps through real views and clicks, and waits on the Host
 * helper for the top activity or a view to appear. SMS codes are read back from the stub server.
 * Tests that change a password use a fresh account from Host.newAccount. The shared account with
 * password 123456 is only logged into and out of.
 */
package com.belrara.pegasus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belrara.model.engine.NetEngine;
import com.belrara.model.rest.ILoginModel;
import com.belrara.pegasus.application.PegasusApp;
import com.belrara.pegasus.views.activities.GuideActivity_;
import com.belrara.pegasus.views.activities.LoginActivity_;
import com.belrara.pegasus.views.activities.MainActivity_;
import com.belrara.pegasus.views.activities.ModifyPasswordActivity_;
import com.belrara.pegasus.views.activities.OptionsActivity_;
import com.belrara.pegasus.views.activities.RegisterActivity;
import com.belrara.pegasus.views.activities.RetrievePasswordActivity;
import com.belrara.pegasus.views.dialogs.DebugDialogFragment;
import com.belrara.pegasus.views.fragments.RegisterFragment3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Issue 8: register, retrieve a password, the options screen (modify password, log out, the
 * debug host dialog) and the guide. New phones are used wherever a password changes, so the
 * stub's account keeps 123456 for the other tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Every test starts logged out with the local clock set to 10:00, so launching always lands on
     * the login screen.
     */
    @Before
    public void setUp() {
        PegasusApp.logout();
        Host.localTime(10, 0);
    }

    private static Activity loginScreen() {
        Host.launch();
        // Login is reached by launching the app, so the user must be logged out first, which setUp
        // ensures.
        Host.waitFor("the login screen", () -> Host.top() instanceof LoginActivity_);
        return Host.top();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logs in and opens the options screen from the profile tab. */
    private static OptionsActivity_ options(String phone, String password) {
        // StartJobsTest.logIn handles the login itself. The profile tab is clicked, and the test
        // waits until its options row exists before clicking that row.
        MainActivity_ main = StartJobsTest.logIn(phone, password);
        ((RadioButton) main.findViewById(R.id.tab_profile)).performClick();
        Host.waitFor("the profile tab", () -> main.findViewById(R.id.ll_options) != null);
        main.findViewById(R.id.ll_options).performClick();
        Host.waitFor("the options screen", () -> Host.top() instanceof OptionsActivity_);
        return (OptionsActivity_) Host.top();
    }

    /** Posts a form to the stub server as the app would and returns the body. */
    @Test
    public void registerNewPhoneWithSmsCodeReachesMainScreen() {
        // A number not used by any other test, so the stub has no account for it yet.
        String phone = "13511180001";
        loginScreen().findViewById(R.id.tv_register).performClick();
        Host.waitFor("the register screen", () -> Host.top() instanceof RegisterActivity);
        RegisterActivity register = (RegisterActivity) Host.top();
        type(register, R.id.et_phone, phone);
        type(register, R.id.et_password, "abc123");

        // The disclaimer is not ticked yet: no code is asked for.
        register.findViewById(R.id.bt_register).performClick();
        // The rejected click only shows a toast. The run gives it time, and the stub then has no
        // SMS code on record for the phone.
        Host.run(300);
        assertEquals("请先阅读并同意《免责声明》", ShadowToast.getTextOfLatestToast());
        assertNull(Host.server().lastSmsCode(phone));

        ((CheckBox) register.findViewById(R.id.cb_disclaimer)).setChecked(true);
        register.findViewById(R.id.bt_register).performClick();
        Host.waitFor("the code step", () -> register.findViewById(R.id.et_code) != null);
        // Waiting for the countdown text on the send button shows that the code request finished
        // and the countdown started.
        Host.waitFor("the countdown", () -> ((TextView) register.findViewById(R.id.bt_send)).getText().toString().startsWith("重新发送("));
        assertEquals(phone, ((TextView) register.findViewById(R.id.tv_phone)).getText().toString());
        // The code is the one the stub last recorded for this phone, as if it had been read from
        // the SMS.
        type(register, R.id.et_code, Host.server().lastSmsCode(phone));
        List<Fragment> shown = new ArrayList<>();
        // The callback is registered only after the code step is showing, so any fragment it
        // records appeared after Next was pressed.
        register.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                shown.add(f);
            }
        }, false);
        register.findViewById(R.id.bt_next).performClick();

        Host.waitFor("the main screen", () -> Host.top() instanceof MainActivity_);
        // Exactly one fragment view is created after Next, the welcome page, and the flow still
        // ends on the main screen.
        assertTrue("the welcome page", shown.size() == 1 && shown.get(0) instanceof RegisterFragment3);
        // The main screen starts a new task, clear of the register and login screens.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, Host.top().getIntent().getFlags()
                & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertEquals(phone, PegasusApp.getCurrentUser().getPhone());
        // The cleared task finishes the register screen along with login.
        assertTrue(register.isFinishing());
    }

    @Test
    public void retrievedPasswordLogsIn() {
        // A new account, so changing its password leaves the shared account untouched.
        String phone = Host.newAccount("111111");
        Activity login = loginScreen();
        login.findViewById(R.id.tv_findPassword).performClick();
        Host.waitFor("the retrieve screen", () -> Host.top() instanceof RetrievePasswordActivity);
        Activity retrieve = Host.top();
        type(retrieve, R.id.et_phone, phone);
        retrieve.findViewById(R.id.bt_next).performClick();
        Host.waitFor("the code step", () -> retrieve.findViewById(R.id.et_code) != null);
        // The code step shows the phone masked. The first 3 digits, four asterisks, then the
        // digits from index 7 on, so 13511180001 becomes 135****0001.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7),
                ((TextView) retrieve.findViewById(R.id.tv_phone)).getText().toString());
        type(retrieve, R.id.et_code, Host.server().lastSmsCode(phone));
        retrieve.findViewById(R.id.bt_next).performClick();
        Host.waitFor("the new password step", () -> retrieve.findViewById(R.id.bt_confirm) != null);
        type(retrieve, R.id.et_password, "222222");
        retrieve.findViewById(R.id.bt_confirm).performClick();
        // Retrieval finishes its own screen and returns to the same login instance, which is then
        // used to log in with the new password.
        Host.waitFor("back on login", () -> Host.top() == login);

        type(login, R.id.actv_username, phone);
        type(login, R.id.et_password, "222222");
        login.findViewById(R.id.bt_login).performClick();
        Host.waitFor("the main screen", () -> Host.top() instanceof MainActivity_);
        assertEquals(phone, PegasusApp.getCurrentUser().getPhone());
    }

    @Test
    public void modifyPasswordFromOptions() {
        String phone = Host.newAccount("111111");
        OptionsActivity_ options = options(phone, "111111");
        options.findViewById(R.id.ll_modifyPassword).performClick();
        Host.waitFor("the modify password screen", () -> Host.top() instanceof ModifyPasswordActivity_);
        Activity modify = Host.top();
        type(modify, R.id.et_oldPassword, "111111");
        type(modify, R.id.et_newPassword, "333333");
        type(modify, R.id.et_confirmPassword, "333333");
        modify.findViewById(R.id.bt_confirm).performClick();
        Host.waitFor("back on options", () -> Host.top() == options);
        // The login model is called directly, and an error of 0 shows the stub now accepts the new
        // password for this phone.
        assertEquals(0, NetEngine.create(ILoginModel.class).login("333333", phone).toBlocking().first().getError());
    }

    @Test
    public void logOutFromOptionsReturnsToLogin() {
        // The shared account is used here. Logging out does not change its password.
        OptionsActivity_ options = options("13800000000", "123456");
        options.findViewById(R.id.ll_logout).performClick();
        Host.waitFor("the login screen", () -> Host.top() instanceof LoginActivity_);
        // Logout clears the current user, and the task cleared by the login intent finishes the
        // options screen.
        assertNull(PegasusApp.getCurrentUser());
        assertTrue(options.isFinishing());
    }

    @Test
    public void debugDialogSetsBaseUrl() {
        OptionsActivity_ options = options("13800000000", "123456");
        options.findViewById(R.id.ll_debug).performClick();
        Host.run(200);
        // The dialog is looked up by the tag OptionsActivity shows it with. The run before this
        // gives the fragment time to create its dialog.
        Dialog dialog = ((DialogFragment) options.getSupportFragmentManager().findFragmentByTag(DebugDialogFragment.TAG)).getDialog();
        // The dialog first shows the base URL the tests run against.
        assertEquals("http://127.0.0.1:18080/", ((TextView) dialog.findViewById(R.id.dialog_debug_nowhost)).getText().toString());

        // An empty host keeps the dialog open.
        dialog.findViewById(R.id.dialog_debug_confirm).performClick();
        Host.run(200);
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.dialog_debug_host)).setText("http://localhost:18080/");
        dialog.findViewById(R.id.dialog_debug_confirm).performClick();
        Host.run(200);
        // A valid host changes NetEngine's base URL right away.
        assertEquals("http://localhost:18080/", NetEngine.getBaseUrl());

        // The dialog is opened a second time and now shows the host saved a moment ago.
        options.findViewById(R.id.ll_debug).performClick();
        Host.run(200);
        Dialog again = ((DialogFragment) options.getSupportFragmentManager().findFragmentByTag(DebugDialogFragment.TAG)).getDialog();
        assertEquals("http://localhost:18080/", ((TextView) again.findViewById(R.id.dialog_debug_nowhost)).getText().toString());

        // A host that Retrofit refuses is not saved, so the next start still has a base URL.
        ((EditText) again.findViewById(R.id.dialog_debug_host)).setText("localhost:18080/");
        try {
            again.findViewById(R.id.dialog_debug_confirm).performClick();
            fail("a refused host");
        } catch (IllegalArgumentException expected) {
            // After the click is refused, NetEngine is initialized again, as on a new start. It
            // comes back with the last accepted host.
            NetEngine.initialize(options);
            assertEquals("http://localhost:18080/", NetEngine.getBaseUrl());
        }
    }

    @Test
    public void guideLastPageButtonFinishes() {
        Activity login = loginScreen();
        login.findViewById(R.id.tv_knowmore).performClick();
        Host.waitFor("the guide", () -> Host.top() instanceof GuideActivity_);
        Activity guide = Host.top();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewPager);
        // The guide has 4 pages, so index 3 is the last one, where the button that finishes the
        // guide is clicked.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        Host.run(200);
        guide.findViewById(R.id.welcome_bt).performClick();
        Host.waitFor("back on login", () -> Host.top() == login);
    }
}
