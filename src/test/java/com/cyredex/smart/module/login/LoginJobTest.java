/*
 * Tests the log-in screen: a full log-in through AppHost, how the fetch and log-in buttons enable
 * as the phone and code are typed, the 60 s resend countdown, a wrong code, losing the network,
 * and the two agreement links. The servers run once for the class. Tests that need the screen
 * itself call openLogin first, which sets login and views. A test that swaps in a TestScheduler is
 * undone by resetRx after it.
 */
package com.cyredex.smart.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.AppHost;
import com.cyredex.smart.R;
import com.cyredex.smart.databinding.ActivityLoginBinding;
import com.cyredex.smart.module.main.MainActivity;
import com.cyredex.smart.ui.SingleBackActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** J02: log in with the phone number and the SMS code, then the main screen opens; and the log-in rules. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    /**
     * Set only by openLogin; tests that use these fields must call it first.
     */
    private LoginActivity login;
    private ActivityLoginBinding views;

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppHost.stopServers();
    }

    @After
    public void resetRx() {
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    private void openLogin() {
        AppHost.bindServices();
        // Marks the first run as done, as it would be after the guide, before opening the log-in
        // screen directly.
        SpExUtils.firstIn(false);
        login = AppHost.start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // Binding the content view's first child gives typed access to the views the activity has
        // already inflated.
        views = ActivityLoginBinding.bind(((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
    }

    private String error() {
        // Returns the error text only while the error row shows, and null otherwise, so tests can
        // assert that no error is visible.
        return views.viewError.getVisibility() == View.VISIBLE ? views.tvError.getText().toString() : null;
    }

    @Test
    public void logInOpensTheMainScreen() {
        Activity main = AppHost.logIn();
        assertTrue(SpExUtils.isLogin());
        assertEquals(MainActivity.class, main.getClass());
    }

    @Test
    public void buttonsFollowThePhoneAndTheCodeLength() {
        // The resend countdown runs on Rx computation timers, so this clock drives it.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        openLogin();
        assertFalse(views.btnFetchCode.isEnabled());
        assertFalse(views.btnLogin.isEnabled());

        views.etPhone.setText("1380013800");
        // The phone field groups digits 3-4-4 as they are typed; with ten digits the number is too
        // short to fetch a code.
        assertEquals("138 0013 800", views.etPhone.getText().toString());
        assertFalse(views.btnFetchCode.isEnabled());
        // Eleven digits are not enough on their own: this number is rejected and the phone error
        // shows.
        views.etPhone.setText("12345678901");
        assertFalse(views.btnFetchCode.isEnabled());
        assertEquals(login.getString(R.string.phone_error), error());
        views.etPhone.setText(AppHost.PHONE);
        assertEquals("138 0013 8000", views.etPhone.getText().toString());
        assertTrue(views.btnFetchCode.isEnabled());
        assertNull(error());

        // Log-in enables for a code of exactly four digits only: three and five both disable it.
        views.etCode.setText("123");
        assertFalse(views.btnLogin.isEnabled());
        views.etCode.setText("1234");
        assertTrue(views.btnLogin.isEnabled());
        views.etCode.setText("12345");
        assertFalse(views.btnLogin.isEnabled());
        views.etCode.setText("1234");
        // A valid code does not help once the phone becomes invalid.
        views.etPhone.setText("138001380");
        assertFalse(views.btnLogin.isEnabled());
        views.etPhone.setText(AppHost.PHONE);

        // The SMS code is sent and the button counts down 60 s before it can send again.
        views.btnFetchCode.performClick();
        // triggerActions runs the actions already due without moving time, so the countdown starts
        // at 60.
        clock.triggerActions();
        AppHost.idle();
        assertEquals(4, AppHost.backend.lastSmsCode(AppHost.PHONE).length());
        assertEquals("  60s  ", views.btnFetchCode.getText().toString());
        assertFalse(views.btnFetchCode.isEnabled());
        // Two 30 s steps: halfway the button still shows the remaining seconds, and at the end it
        // offers to send again.
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        AppHost.idle();
        assertEquals("  30s  ", views.btnFetchCode.getText().toString());
        assertFalse(views.btnFetchCode.isEnabled());
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        AppHost.idle();
        assertEquals(login.getString(R.string.code_get_again), views.btnFetchCode.getText().toString());
        assertTrue(views.btnFetchCode.isEnabled());
    }

    @Test
    public void aWrongCodeShowsItsError() {
        openLogin();
        views.etPhone.setText(AppHost.PHONE);
        views.btnFetchCode.performClick();
        AppHost.idle();
        String sent = AppHost.backend.lastSmsCode(AppHost.PHONE);
        // Chooses a four-digit code that surely differs from the one sent: "1111" if the sent code
        // is "0000", "0000" otherwise.
        views.etCode.setText("0000".equals(sent) ? "1111" : "0000");
        views.btnLogin.performClick();
        AppHost.idle();
        assertEquals(login.getString(R.string.code_error), error());
        assertFalse(SpExUtils.isLogin());
        // Nothing is started and the screen stays open, so the user can retry.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void withoutNetworkNoCodeIsSentAndTheErrorShows() {
        openLogin();
        ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored later in this test.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        views.etPhone.setText("13900139000");
        shadowOf(cm).setActiveNetworkInfo(null);
        // With no active network, this broadcast makes the screen show its no-network error.
        login.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.idle();
        assertEquals(login.getString(R.string.error_no_net), error());

        views.btnFetchCode.performClick();
        AppHost.idle();
        assertEquals(login.getString(R.string.error_no_net), error());
        // The backend got no SMS request, and the countdown suffix never appears on the button.
        assertNull(AppHost.backend.lastSmsCode("13900139000"));
        assertFalse(views.btnFetchCode.getText().toString().endsWith("s  "));

        // The network comes back: the fetch button works again and the error goes.
        shadowOf(cm).setActiveNetworkInfo(online);
        // Restoring the network and broadcasting again clears the error and re-enables fetching.
        login.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.idle();
        assertNull(error());
        assertTrue(views.btnFetchCode.isEnabled());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        openLogin();
        Spanned text = (Spanned) views.tvUserArgment.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // getSpans gives no promise about order, so the spans are sorted by their start to match
        // the two expected titles.
        Arrays.sort(spans, Comparator.comparingInt(text::getSpanStart));
        assertEquals(2, spans.length);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
        String[] pages = {"https://static.example/html/user_agreement.html", "https://static.example/html/privacy_policy.html"};
        for (int i = 0; i < 2; i++) {
            spans[i].onClick(views.tvUserArgment);
            // Each link opens a SingleBackActivity whose WebView must have loaded that link's
            // page.
            Activity page = AppHost.next(login);
            assertEquals(SingleBackActivity.class, page.getClass());
            WebView web = findWebView(page.getWindow().getDecorView());
            assertEquals(pages[i], shadowOf(web).getLastLoadedUrl());
        }
    }

    /**
     * Depth-first search through the view tree; returns the first WebView found, or null if there
     * is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
