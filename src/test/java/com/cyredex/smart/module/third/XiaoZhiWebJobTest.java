/*
 * Opens a device's web page from the family group list and drives its JavaScript bridge as the
 * page would. callFromPage invokes the object registered as NativeBridge by reflection, runs the
 * main looper, and returns the last script the WebView evaluated. answer then unpacks that script
 * into JSON. Servers start and stop around each test because authorization and renewal go to the
 * local backend. One test runs a full authorize, renew and close cycle; the other checks that bad
 * input only toasts and never evaluates a reply.
 */
package com.cyredex.smart.module.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.AppHost;
import com.cyredex.smart.R;
import com.cyredex.smart.chat.FamilyChatJobTest;
import com.cyredex.smart.module.main.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/** J23: the web page of a device, opened from its family group, gets its authorization over the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class XiaoZhiWebJobTest {

    @Before
    public void startServers() throws Exception {
        AppHost.startServers();
    }

    @After
    public void stopServers() {
        AppHost.stopServers();
    }

    @Test
    public void devicePageIsAuthorizedRenewedAndClosed() throws Exception {
        XiaoZhiWebActivity web = openDevicePage();
        WebView view = web.findViewById(R.id.wv_bridge);
        // The page URL is built from the backend's base URL, so it follows whatever address the
        // server was given.
        assertEquals(AppHost.backend.baseUrl() + "h5/xiaozhi", shadowOf(view).getLastLoadedUrl());

        // The reply carries device name, device id, user id and a token pair; its refresh token
        // feeds the renewal call below.
        JsonObject auth = answer(callFromPage(view, "callDsNativeForAuth", "{\"type\":\"XiaoZhi\"}"));
        assertEquals("小智", auth.get("deviceName").getAsString());
        assertEquals("900000", auth.get("deviceId").getAsString());
        assertEquals(String.valueOf(SpExUtils.getUserId()), auth.get("userId").getAsString());

        JsonObject renewed = answer(callFromPage(view, "callDsNativeForRefreshAuth",
                "{\"type\":\"XiaoZhi\",\"authRefreshToken\":\"" + auth.get("authRefreshToken").getAsString() + "\"}"));
        // A renewal must produce a different auth token; only inequality is checked, not the
        // token's form.
        assertNotEquals(auth.get("authToken").getAsString(), renewed.get("authToken").getAsString());

        // Finishing needs no data, so an empty string is passed.
        callFromPage(view, "callDsNativeFinish", "");
        assertTrue(web.isFinishing());
    }

    @Test
    public void callsThePageGetsWrongAreRefused() throws Exception {
        XiaoZhiWebActivity web = openDevicePage();
        WebView view = web.findViewById(R.id.wv_bridge);
        // Captured before the bad calls so it can show afterwards that none of them evaluated a
        // reply script.
        String before = shadowOf(view).getLastEvaluatedJavascript();

        // Each refused call is matched to its own toast: empty data, wrong type, missing refresh
        // token, and a refresh token the backend rejects.
        callFromPage(view, "callDsNativeForAuth", "");
        assertEquals(web.getString(R.string.error_data), ShadowToast.getTextOfLatestToast());
        callFromPage(view, "callDsNativeForAuth", "{\"type\":\"other\"}");
        assertEquals(web.getString(R.string.error_type), ShadowToast.getTextOfLatestToast());
        callFromPage(view, "callDsNativeForRefreshAuth", "{\"type\":\"XiaoZhi\"}");
        assertEquals(web.getString(R.string.error_refresh_token), ShadowToast.getTextOfLatestToast());
        callFromPage(view, "callDsNativeForRefreshAuth", "{\"type\":\"XiaoZhi\",\"authRefreshToken\":\"stale\"}");
        assertEquals(web.getString(R.string.error_fail), ShadowToast.getTextOfLatestToast());
        // none of them was answered, and the page stays
        assertEquals(before, shadowOf(view).getLastEvaluatedJavascript());
        assertFalse(web.isFinishing());
    }

    /** The family group of the device: a tap on it opens the device's page. */
    private static XiaoZhiWebActivity openDevicePage() throws Exception {
        // Logs in through the family chat test's helper with this account; the first group in its
        // list is the one whose tap opens the device page.
        MainActivity main = FamilyChatJobTest.logInWith("XZ0000000001");
        main.showGroup();
        AppHost.idle();
        RecyclerView groups = main.findViewById(R.id.group_chat_list);
        // Lays the list out so findViewByPosition(0) has a child to return.
        FamilyChatJobTest.layout(groups);
        groups.getLayoutManager().findViewByPosition(0).performClick();
        // The activity the tap started, cast because callers need the bridge activity type.
        return (XiaoZhiWebActivity) AppHost.next(main);
    }

    /** The page calls a native handler through the bridge; answers the script the bridge runs back in the page. */
    private static String callFromPage(WebView view, String handler, String data) throws Exception {
        Object bridge = shadowOf(view).getJavascriptInterface("NativeBridge");
        // Looked up by name with three String parameters: handler name, JSON data and callback id.
        Method call = bridge.getClass().getMethod("callHandler", String.class, String.class, String.class);
        // setAccessible lets the call go through even when the bridge class is not public.
        call.setAccessible(true);
        // cb_1 is the callback id that answer expects as the first argument of the reply script.
        call.invoke(bridge, handler, data, "cb_1");
        // Handlers may post their replies or wait on the backend, so the looper runs before the
        // script is read.
        AppHost.idle();
        return shadowOf(view).getLastEvaluatedJavascript();
    }

    /** The answer the page's callback gets, from WebViewJavascriptBridge._handleResponse("cb_1", "..."). */
    private static JsonObject answer(String script) {
        // Takes the text between the first comma and the last closing parenthesis, which is the
        // reply's second argument. For _handleResponse("cb_1", "{\"a\":1}") that is the JSON
        // string literal with its quotes and escapes.
        String quoted = script.substring(script.indexOf(',') + 1, script.lastIndexOf(')'));
        // Parsed twice: once to unquote the string literal, once to read the JSON object inside
        // it.
        return JsonParser.parseString(JsonParser.parseString(quoted).getAsString()).getAsJsonObject();
    }
}
