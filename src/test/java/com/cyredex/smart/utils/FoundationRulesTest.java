/*
 * Checks, under Robolectric, the shared helpers that other code builds on. These cover phone
 * number checks and masking, stored defaults and the Authorization header built from the saved
 * token, and the one-day wait before an update is offered again. They also cover time and number
 * formats, emptiness checks, which response codes count as success, tap debouncing and the choice
 * of backend address. Tests that change the default time zone or the base-URL system property
 * restore it in a finally block, so later tests in the JVM see the old value.
 */
package com.cyredex.smart.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.cyredex.common.utils.CommonUtils;
import com.cyredex.common.utils.EmptyUtils;
import com.cyredex.common.utils.RxRetrofitApp;
import com.cyredex.common.utils.SPUtils;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.common.utils.StringUtils;
import com.cyredex.common.utils.auth.ResponseHeader;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.ebensz.shop.net.Resp;
import com.ebensz.shop.net.utils.MD5;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimeZone;

/** The foundation's rules the jobs rest on: phone numbers, stored flags, the update interval, times, formats, answers. */
@RunWith(RobolectricTestRunner.class)
public class FoundationRulesTest {

    /**
     * One day in ms, 86,400,000. It is a long so that products such as 40 * DAY (3,456,000,000) do
     * not overflow int.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    @Test
    public void phoneNumbersAreCheckedAndShownMasked() {
        // The two 11-digit numbers beginning 13 and 19 pass. A second digit of 2, a first digit of
        // 2, 10 or 12 digits, spaces, a letter and null all fail.
        assertTrue(NumberUtil.isNumberValid("13812345678"));
        assertTrue(NumberUtil.isNumberValid("19912345678"));
        assertFalse(NumberUtil.isNumberValid("12812345678"));
        assertFalse(NumberUtil.isNumberValid("23812345678"));
        assertFalse(NumberUtil.isNumberValid("1381234567"));
        assertFalse(NumberUtil.isNumberValid("138123456789"));
        assertFalse(NumberUtil.isNumberValid("138 1234 5678"));
        assertFalse(NumberUtil.isNumberValid("1381234567a"));
        assertFalse(NumberUtil.isNumberValid(null));

        // The four middle digits become asterisks, and any spaces in the input are kept. Null
        // gives an empty string instead of throwing.
        assertEquals("138 **** 5678", CommonUtils.getDisplayNumber("138 1234 5678"));
        assertEquals("138****5678", CommonUtils.getDisplayNumber("13812345678"));
        assertEquals("", CommonUtils.getDisplayNumber(null));
    }

    @Test
    public void storedFlagsStartAtTheirDefaultsAndTheTokenSignsRequests() {
        // These read the stored values before this test writes any, so they fix each default; note
        // that the play mode starts at 1, not 0.
        assertTrue(SpExUtils.isFirstIn());
        assertFalse(SpExUtils.isLogin());
        assertEquals("", SpExUtils.getToken());
        assertEquals("", SpExUtils.getRongToken());
        assertEquals(0, SpExUtils.getUserId());
        assertEquals(0, SpExUtils.getCurrentDeviceId());
        assertEquals(1, SpExUtils.getPlayMode());
        assertEquals(0, SpExUtils.getLastAppVersion());
        assertTrue(SpExUtils.isNotificationShow());

        // The nickname falls back to the default while none (or an empty one) is stored.
        assertEquals("小智", SpExUtils.getUserName("小智"));
        // An empty nickname counts as none, so the caller's default still comes back.
        SpExUtils.setUserName("");
        assertEquals("小智", SpExUtils.getUserName("小智"));
        SpExUtils.setUserName("乐乐");
        assertEquals("乐乐", SpExUtils.getUserName("小智"));

        // Logged out, requests go unsigned; the stored token signs them.
        assertTrue(com.ebensz.shop.net.https.ResponseHeader.header().isEmpty());
        assertTrue(ResponseHeader.getSpeechPlayHeaders().isEmpty());
        SpExUtils.saveToken("t0k");
        assertEquals("Bearer t0k", com.ebensz.shop.net.https.ResponseHeader.header().get("Authorization"));
        assertEquals("Bearer t0k", ResponseHeader.getSpeechPlayHeaders().get("Authorization"));
    }

    @Test
    public void anOptionalUpdateIsOfferedAgainOnlyADayAfterItWasDismissed() {
        long dismissed = 1_700_000_000_000L;
        // With no dismissal stored the offer shows; once one is stored it stays hidden for a full
        // DAY, so 1 ms short is hidden and exactly DAY later shows.
        assertTrue(SpExUtils.isShow(dismissed));
        SpExUtils.setLastShowTime(dismissed);
        assertFalse(SpExUtils.isShow(dismissed));
        assertFalse(SpExUtils.isShow(dismissed + DAY - 1));
        assertTrue(SpExUtils.isShow(dismissed + DAY));
    }

    @Test
    public void timesAndDurations() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // Kolkata is UTC+5:30, so a formatter that applied the zone would make 75,000 ms read
        // 05:31:15 and print 31:15 instead of 01:15.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            // Play positions read the same in a zone half an hour off UTC.
            assertEquals("01:15", TimeUtils.millis2String(75_000, "mm:ss"));
            assertEquals("00:00", TimeUtils.millis2String(0, "mm:ss"));

            // Takes seconds: 3599 still fits mm:ss, while 3725 (1 h 2 min 5 s) adds an unpadded
            // hour field.
            assertEquals("01:15", com.cyredex.common.utils.TimeUtils.formatDuration(75));
            assertEquals("59:59", com.cyredex.common.utils.TimeUtils.formatDuration(3599));
            assertEquals("1:02:05", com.cyredex.common.utils.TimeUtils.formatDuration(3725));

            // Whole days since a membership ended, rounded down.
            long end = 1_700_000_000_000L;
            // The later time comes first; DAY - 1 ms apart gives 0, and two days plus 5 s gives 2.
            assertEquals(0, com.cyredex.common.utils.TimeUtils.diffDay(end + DAY - 1, end));
            assertEquals(2, com.cyredex.common.utils.TimeUtils.diffDay(end + 2 * DAY + 5000, end));

            // Calendar days from today: the daily list heads its days 今天 and 昨天 by it.
            long now = System.currentTimeMillis();
            assertEquals(0, com.cyredex.common.utils.TimeUtils.JudgmentDay(now));
            assertEquals(-1, com.cyredex.common.utils.TimeUtils.JudgmentDay(now - DAY));
            assertEquals(1, com.cyredex.common.utils.TimeUtils.JudgmentDay(now + DAY));
            assertEquals(-40, com.cyredex.common.utils.TimeUtils.JudgmentDay(now - 40 * DAY));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void countsPricesAndDigestsForDisplayAndTheWire() {
        // From 10,000 counts show in 万 with one decimal cut, not rounded, so 19,999 gives 1.9 and
        // not 2.0, and a whole value gets no ".0". A second argument sets two decimals, and
        // 123,456,789 shows in 亿 as 1.2.
        assertEquals("9999", CommonUtils.getFormatNum(9999));
        assertEquals("1万", CommonUtils.getFormatNum(10000));
        assertEquals("1.9万", CommonUtils.getFormatNum(19999));
        assertEquals("1.23万", CommonUtils.getFormatNum(12345, 2));
        assertEquals("1.2亿", CommonUtils.getFormatNum(123_456_789L));

        // Prices are in fen: 1990 shows as ¥19.90, and 5 fen converts to 0.05 without the symbol.
        assertEquals("¥19.90", StringUtils.getPrice(1990));
        assertEquals("0.05", UnitUtil.RMBFen2Yuan(5));
        assertTrue(StringUtils.isNumeric("1001"));
        assertFalse(StringUtils.isNumeric("10a1"));
        assertFalse(StringUtils.isNumeric(""));

        // The Wi-Fi password goes to the backend as its MD5.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.getMD5("abc"));
    }

    @Test
    public void emptinessOfAnyValue() {
        // A single space is not trimmed away, an array holding one zero still has a length, and 0L
        // is not empty.
        assertTrue(EmptyUtils.isEmpty(null));
        assertTrue(EmptyUtils.isEmpty(""));
        assertTrue(EmptyUtils.isEmpty(new ArrayList<>()));
        assertTrue(EmptyUtils.isEmpty(new HashMap<>()));
        assertTrue(EmptyUtils.isEmpty(new int[0]));
        assertTrue(EmptyUtils.isEmpty(new SparseArray<>()));
        assertFalse(EmptyUtils.isEmpty(" "));
        assertFalse(EmptyUtils.isEmpty(new long[]{0}));
        assertFalse(EmptyUtils.isEmpty(0L));
        assertTrue(ObjectUtil.equals(null, null));
        assertFalse(ObjectUtil.equals(null, "a"));
    }

    @Test
    public void onlyCode200IsASuccess() {
        Gson gson = new Gson();
        // 200 succeeds whether the JSON gives it as a string or a number; other codes and a
        // missing code do not.
        assertTrue(gson.fromJson("{\"code\":\"200\",\"data\":null}", Resp.class).isSuccess());
        assertTrue(gson.fromJson("{\"code\":200}", Resp.class).isSuccess());
        assertFalse(gson.fromJson("{\"code\":\"400\",\"msg\":\"验证码错误\"}", Resp.class).isSuccess());
        assertFalse(gson.fromJson("{\"code\":\"701\"}", Resp.class).isSuccess());
        assertFalse(gson.fromJson("{\"msg\":\"\"}", Resp.class).isSuccess());
    }

    @Test
    public void onlyTheFirstTapOfABurstCounts() {
        // This call sets the last-tap time, and advanceBy moves Robolectric's clock by exactly the
        // given amount. A gap of 1000 ms is not fast, while 999 ms is.
        ClickUtils.isFastClick(); // whatever taps came before, this one is the last
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        assertFalse(ClickUtils.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(999));
        assertTrue(ClickUtils.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        assertFalse(ClickUtils.isFastClick());
    }

    @Test
    public void theBackendAddressIsASetting() {
        String before = System.getProperty(RxRetrofitApp.KEY_BASE_URL);
        try {
            System.clearProperty(RxRetrofitApp.KEY_BASE_URL);
            // With the property cleared and an empty stored value, the default is used; a stored
            // address gets a trailing slash added.
            SPUtils.getInstance().put(RxRetrofitApp.KEY_BASE_URL, "");
            assertEquals(RxRetrofitApp.DEFAULT_BASE_URL, RxRetrofitApp.getBaseUrl());
            SPUtils.getInstance().put(RxRetrofitApp.KEY_BASE_URL, "http://127.0.0.1:9000");
            assertEquals("http://127.0.0.1:9000/", RxRetrofitApp.getBaseUrl());
            // The system property wins, and a change applies to the next address made.
            System.setProperty(RxRetrofitApp.KEY_BASE_URL, "http://127.0.0.1:9001/api");
            // The property with path /api beats the stored address and gets its slash, then
            // album/cover/5 is appended, so the address is read each time a URL is made.
            assertEquals("http://127.0.0.1:9001/api/album/cover/5", SmartApiHelper.coverUrl(5));
        } finally {
            if (before == null) {
                System.clearProperty(RxRetrofitApp.KEY_BASE_URL);
            } else {
                System.setProperty(RxRetrofitApp.KEY_BASE_URL, before);
            }
        }
    }
}
