/*
 * Runs the app under Robolectric and checks how it handles web pages, links, server dialogs and a
 * lost session, using the shadows' records of the last loaded URL, the last started intent, the
 * latest dialog and the latest toast. Each test either logs in through the shared helpers or
 * launches the app signed out, then calls the page's WebViewClient or WebChromeClient, a dialog's
 * buttons or the message-center presenter directly. setUp runs before every test and signs out and
 * sets the clock, so no user or time carries over from one test to the next. The Errors subscriber
 * is registered around a single step to catch exceptions that Bus subscribers throw during it.
 */
package com.belrara.pegasus;

import static com.belrara.pegasus.ProfileJobsTest.PASSWORD;
import static com.belrara.pegasus.ProfileJobsTest.PHONE;
import static com.belrara.pegasus.ProfileJobsTest.started;
import static com.belrara.pegasus.ProfileJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belrara.model.engine.NetEngine;
import com.belrara.model.rest.IMessageCenterModel;
import com.belrara.pegasus.application.PegasusApp;
import com.belrara.pegasus.mvp.presenters.impl.MessageCenterPresenterImpl;
import com.belrara.pegasus.mvp.views.IMessageCenterView;
import com.belrara.pegasus.utils.DialogUtils;
import com.belrara.pegasus.views.activities.LoginActivity_;
import com.belrara.pegasus.views.activities.MainActivity_;
import com.belrara.pegasus.views.activities.RechargeActivity_;
import com.belrara.pegasus.views.activities.RetrievePasswordActivity;
import com.belrara.pegasus.views.activities.WebActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.SubscriberExceptionEvent;
import rx.Observable;

/**
 * Issue 11: web pages and their pegasus:// links, server-driven dialogs and the forced re-login.
 */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    /**
     * Address of the app's own pages; the test expects only links under this prefix to carry the
     * Sid session header.
     */
    private static final String BASE = "http://127.0.0.1:18080/";

    /** Collects the exceptions that Bus subscribers throw (EventBus only logs them). */
    public static class Errors {
        final List<Throwable> seen = new ArrayList<>();

        /**
         * EventBus of this package finds handlers by the onEvent name and the event's parameter
         * type, so renaming this method would stop it from collecting anything.
         */
        public void onEvent(SubscriberExceptionEvent event) {
            seen.add(event.throwable);
        }
    }

    @Before
    public void setUp() {
        // Sign out first, so a user from an earlier test does not carry into this one.
        PegasusApp.logout();
        // Pins the local clock at 10:00 for every test.
        Host.localTime(10, 0);
    }

    /** Opens the help page from the profile tab. */
    private static WebView helpPage(MainActivity_ main) {
        // Needs a logged-in main screen, since the help entry sits on the profile tab.
        ProfileJobsTest.profile(main).findViewById(R.id.ll_help).performClick();
        Host.waitFor("the help page", () -> Host.top() instanceof WebActivity_);
        return (WebView) Host.top().findViewById(R.id.webView);
    }

    @Test
    public void pageLinksAreDispatched() {
        MainActivity_ main = StartJobsTest.logIn(PHONE, PASSWORD);
        WebView web = helpPage(main);
        Activity page = Host.top();
        // Kept for the whole test, so the calls below go to the client of this one page.
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertEquals(BASE + "MyWeb/help", shadowOf(web).getLastLoadedUrl());

        // Returning true means the app handled the link itself: the title, back button and right
        // button are set from the query, and the right button then follows the nested link.
        assertTrue(client.shouldOverrideUrlLoading(web,
                "pegasus://webview/?title=常见问题&canBack=1&item=充值&position=1&link=pegasus://charge"));
        assertEquals("常见问题", text(page, R.id.title));
        assertEquals(View.VISIBLE, page.findViewById(R.id.back).getVisibility());
        assertEquals("充值", text(page, R.id.right));
        page.findViewById(R.id.right).performClick();
        assertEquals(RechargeActivity_.class.getName(), started().getComponent().getClassName());

        // With rel=1 the link opens in a new screen that gets the URL as an extra; without it, it
        // loads in the same WebView with the session header.
        client.shouldOverrideUrlLoading(web, BASE + "MyWeb/disclaimer?rel=1");
        assertEquals(BASE + "MyWeb/disclaimer?rel=1", started().getStringExtra("url"));
        client.shouldOverrideUrlLoading(web, BASE + "MyWeb/disclaimer");
        assertEquals(BASE + "MyWeb/disclaimer", shadowOf(web).getLastLoadedUrl());
        assertEquals(PegasusApp.getCurrentUser().getSession_id(), shadowOf(web).getLastAdditionalHttpHeaders().get("Sid"));
        // A link to another site loads without the session.
        client.shouldOverrideUrlLoading(web, "https://www.example.com/news");
        assertEquals("https://www.example.com/news", shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(web).getLastAdditionalHttpHeaders().get("Sid"));
        client.shouldOverrideUrlLoading(web, "tel:4000000000");
        assertEquals(Intent.ACTION_DIAL, started().getAction());

        // Registered only around the profile link, and unregistered before the check, so the list
        // holds only what this one step threw.
        Errors errors = new Errors();
        EventBus.getDefault().register(errors);
        client.shouldOverrideUrlLoading(web, "pegasus://profile");
        Host.waitFor("the main screen", () -> Host.top() instanceof MainActivity_);
        EventBus.getDefault().unregister(errors);
        assertEquals(Collections.emptyList(), errors.seen);
        assertTrue(((RadioButton) main.findViewById(R.id.tab_profile)).isChecked());

        // The profile link returned to the main screen, so a new help page is needed for the
        // logout link.
        web = helpPage(main);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "pegasus://p_logout");
        Host.waitFor("the login screen", () -> Host.top() instanceof LoginActivity_);
        assertNull(PegasusApp.getCurrentUser());
    }

    @Test
    public void fileInputOpensAChooserAndGetsThePickedFile() {
        WebView web = helpPage(StartJobsTest.logIn(PHONE, PASSWORD));
        // One-slot array so the lambda can store the URIs it is given.
        Uri[][] picked = new Uri[1][];
        // The file chooser params are null, so the client has to build its chooser without them.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> picked[0] = uris, null));
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Delivers the picked file as the chooser's result to the page's activity, which hands it
        // on to the callback.
        shadowOf(Host.top()).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file:///sdcard/a.png")));
        assertEquals("file:///sdcard/a.png", picked[0][0].toString());
    }

    @Test
    public void serverDialogButtonsFollowTheirLinks() {
        // Starts signed out, because setUp logged out.
        Host.launch();
        Host.waitFor("the login screen", () -> Host.top() instanceof LoginActivity_);
        Activity screen = Host.top();
        // A wrong password comes with the server's buttons: cancel, and one to retrieve it.
        ((EditText) screen.findViewById(R.id.actv_username)).setText(PHONE);
        ((EditText) screen.findViewById(R.id.et_password)).setText("654321");
        // The password sent is wrong, so the server refuses and returns its own dialog buttons.
        screen.findViewById(R.id.bt_login).performClick();
        Host.waitFor("the server's dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("账号或密码错误", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the button click, so the started intent is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RetrievePasswordActivity.class.getName(), started().getComponent().getClassName());

        // A relative url query value is expected to be passed on unchanged as the url extra.
        assertEquals("MyWeb/help", follow(screen, "pegasus://webViewController/?url=MyWeb/help").getStringExtra("url"));
        assertEquals("tel:4000000000", follow(screen, "pegasus://call/?").getDataString());
        assertEquals(MainActivity_.class.getName(), follow(screen, "pegasus://customStock/?").getComponent().getClassName());
    }

    /** Shows a server dialog whose second button holds the link, presses it, returns what it started. */
    @SuppressWarnings("unchecked")
    private static Intent follow(Activity screen, String link) {
        // Each map holds one button as label to link: the first becomes the negative button and
        // the second the positive one, as the assertions check.
        DialogUtils.customDialog(screen, Arrays.asList(Collections.singletonMap("取消", ""),
                Collections.singletonMap("前往", link)), "提示");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Without idling, work the click posted to the main looper would not have run yet.
        shadowOf(Looper.getMainLooper()).idle();
        return started();
    }

    @Test
    public void expiredSessionReturnsToLoginWithTheServersMessage() {
        View my = ProfileJobsTest.profile(StartJobsTest.logIn(PHONE, PASSWORD));
        // The server no longer knows the session that the app holds.
        PegasusApp.getCurrentUser().setSession_id("expired");
        my.findViewById(R.id.ll_message).performClick();
        Host.waitFor("the login screen", () -> Host.top() instanceof LoginActivity_);
        assertNull(PegasusApp.getCurrentUser());
        // The dialog has to still be showing after the switch to the login screen.
        assertTrue("the server's dialog", ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("登录已失效，请重新登录", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    /** Asks the message center's counts through the model, and closes the screen before the answer. */
    private static void askThenClose(IMessageCenterModel model) throws Exception {
        MessageCenterPresenterImpl presenter = new MessageCenterPresenterImpl();
        // Looked up by name, so renaming the presenter's field breaks this test.
        Field field = MessageCenterPresenterImpl.class.getDeclaredField("mModel");
        field.setAccessible(true);
        field.set(presenter, model);
        // Each view call returns null; this works only while the view methods the presenter calls
        // return void or an object type, since a null for a primitive return would throw.
        presenter.attachView((IMessageCenterView) Proxy.newProxyInstance(IMessageCenterView.class.getClassLoader(),
                new Class<?>[]{IMessageCenterView.class}, (p, m, a) -> null));
        presenter.getInfo();
        // Detached right after the request, so its answer always arrives after the screen is gone.
        presenter.onDestroy();
    }

    @Test
    public void answersAfterTheScreenClosedStillReachTheUser() throws Exception {
        StartJobsTest.logIn(PHONE, PASSWORD);
        // Every model method answers with a socket timeout, and the toast must still appear
        // although no view is attached.
        askThenClose((IMessageCenterModel) Proxy.newProxyInstance(IMessageCenterModel.class.getClassLoader(),
                new Class<?>[]{IMessageCenterModel.class}, (p, m, a) -> Observable.error(new SocketTimeoutException())));
        Host.waitFor("the timeout", () -> "网络连接超时，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));

        PegasusApp.getCurrentUser().setSession_id("expired");
        // The real network model with an expired session must still force the return to the login
        // screen.
        askThenClose(NetEngine.create(IMessageCenterModel.class));
        Host.waitFor("the login screen", () -> Host.top() instanceof LoginActivity_);
        assertNull(PegasusApp.getCurrentUser());
    }
}
