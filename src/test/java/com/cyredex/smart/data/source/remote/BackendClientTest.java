/*
 * Drives the app's API helpers against the backend that AppHost starts once for the class:
 * SMS-code login, paging an album's tracks, favourites and orders. Each call returns a Flowable of
 * Resp, and answer subscribes, then runs the main looper until the first answer arrives. The token
 * saved through SpExUtils makes later calls act as that user, and logIn reads the sent code from
 * AppHost.backend to complete the login as the app would. Failures are asserted by the Resp code,
 * such as "400" for a wrong code and "403" when not logged in.
 */
package com.cyredex.smart.data.source.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.AppHost;
import com.cyredex.smart.data.bean.LoginResult;
import com.cyredex.smart.data.bean.Order;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.data.persistence.user.User;
import com.cyredex.smart.data.request.CaptchaRequest;
import com.cyredex.smart.data.request.OrderItem;
import com.cyredex.smart.data.request.SmsTemplet;
import com.ebensz.shop.net.Resp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Flowable;

/** The app's backend client against the backend stand-in: log-in, a catalogue page, favourites, an order. */
@RunWith(RobolectricTestRunner.class)
public class BackendClientTest {

    @BeforeClass
    public static void startServers() throws Exception {
        // The servers run for the whole class and stop in stopServers.
        AppHost.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppHost.stopServers();
    }

    /** The answer of a call; the client delivers on the main thread, so the looper runs while it comes. */
    private static <T> Resp<T> answer(Flowable<Resp<T>> call) {
        List<Resp<T>> got = new ArrayList<>();
        // A stream error fails the test at once instead of being dropped.
        call.subscribe(got::add, e -> {
            throw new AssertionError(e);
        });
        // Up to 1000 rounds of 5 ms, about five seconds; if nothing arrived, got.get(0) then
        // throws.
        for (int i = 0; i < 1000 && got.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return got.get(0);
    }

    /** Logs in through the client with the code the backend sent, and stores the token as the app does. */
    private static LoginResult logIn(String phone) {
        // The code only exists on the backend after the captcha request succeeds.
        assertTrue(answer(ApiHelper.captcha(new SmsTemplet(phone))).isSuccess());
        // The backend keys sent codes by the phone number without spaces, so "139 0013 9001" is
        // looked up as "13900139001".
        LoginResult result = answer(ApiHelper.login(new CaptchaRequest(phone,
                AppHost.backend.lastSmsCode(phone.replace(" ", ""))))).getData();
        SpExUtils.saveToken(result.getToken());
        return result;
    }

    /**
     * A track carrying only its album and id, which is all the favourite calls here send.
     */
    private static Music track(long albumId, long id) {
        Music music = new Music();
        music.setAlbumId(albumId);
        music.setId(id);
        return music;
    }

    @Test
    public void logInTakesTheSentCodeOnly() {
        String phone = "139 0013 9001";
        assertTrue(answer(ApiHelper.captcha(new SmsTemplet(phone))).isSuccess());
        // The lookup uses the digits without spaces, while the request used the spaced form.
        String sent = AppHost.backend.lastSmsCode("13900139001");
        assertEquals(4, sent.length());

        // Picks a four-digit code that differs from the sent one: "1111" when the sent code is
        // "0000", otherwise "0000".
        Resp<LoginResult> wrong = answer(ApiHelper.login(new CaptchaRequest(phone, "0000".equals(sent) ? "1111" : "0000")));
        assertFalse(wrong.isSuccess());
        assertEquals("400", wrong.getCode());
        // Not logged in: a call that needs the user is refused.
        assertEquals("403", answer(ApiHelper.userInfo()).getCode());

        Resp<LoginResult> right = answer(ApiHelper.login(new CaptchaRequest(phone, sent)));
        assertTrue(right.isSuccess());
        assertTrue(right.getData().getUserId() > 0);
        assertFalse(right.getData().getToken().isEmpty());
        assertNotNull(right.getData().getImToken());

        // The stored token makes the next calls the user's.
        SpExUtils.saveToken(right.getData().getToken());
        // With the token stored, userInfo succeeds and returns the id the login reported.
        Resp<User> me = answer(ApiHelper.userInfo());
        assertTrue(me.isSuccess());
        assertEquals(right.getData().getUserId(), me.getData().getId());
    }

    @Test
    public void anAlbumsTracksComePageByPage() {
        // Offset 0 with count 3 gives ids 20000001 to 20000003 and offset 3 gives only 20000004,
        // so the album holds four tracks; offset 4 is empty and unknown album 123 answers "404".
        List<Music> first = answer(SmartApiHelper.getMusics(10000001, 0, 3)).getData();
        List<Music> rest = answer(SmartApiHelper.getMusics(10000001, 3, 3)).getData();
        assertEquals(3, first.size());
        assertEquals(20000001, first.get(0).getId());
        assertEquals(20000003, first.get(2).getId());
        assertEquals(1, rest.size());
        assertEquals(20000004, rest.get(0).getId());
        assertEquals(10000001, rest.get(0).getAlbumId());
        assertTrue(answer(SmartApiHelper.getMusics(10000001, 4, 3)).getData().isEmpty());
        assertEquals("404", answer(SmartApiHelper.getMusics(123, 0, 3)).getCode());
    }

    @Test
    public void aFavouriteAddedIsListedUntilDeleted() {
        // Favourites belong to the logged-in user, so each test logs in with its own phone number.
        logIn("13900139002");
        List<Music> liked = Collections.singletonList(track(10000001, 20000002));
        assertTrue(answer(SmartApiHelper.addFavoriteMusics(liked)).isSuccess());

        SmartApiHelper.FavoritePage page = answer(SmartApiHelper.getFavoriteMusics(0, 0, 10)).getData();
        assertEquals(1, page.getSum());
        assertEquals(20000002, page.getItems().get(0).getId());
        // isFavorite answers 1 for the liked track and 0 for another track of the same album.
        assertEquals(1, answer(SmartApiHelper.isFavoriteMusic(10000001, 20000002)).getData().getIsFavorite());
        assertEquals(0, answer(SmartApiHelper.isFavoriteMusic(10000001, 20000003)).getData().getIsFavorite());

        // A track the catalogue no longer has can't be liked.
        assertEquals("401", answer(SmartApiHelper.addFavoriteMusics(Collections.singletonList(track(10000001, 123)))).getCode());

        // After deletion the favourite page is empty again.
        assertTrue(answer(SmartApiHelper.deleteFavoriteMusics(liked)).isSuccess());
        assertEquals(0, answer(SmartApiHelper.getFavoriteMusics(0, 0, 10)).getData().getSum());
    }

    @Test
    public void anOrderStaysUnpaidUntilPaid() {
        logIn("13900139003");
        ArrayList<OrderItem> album = new ArrayList<>(Collections.singletonList(new OrderItem(10000003, 2)));
        // The order is created for the logged-in user, and the backend prices this item at 1990.
        Order order = answer(SmartApiHelper.placeOrder(album)).getData();
        assertTrue(order.getOrderId() > 0);
        assertEquals(1990, order.getAmount());

        // Asking for the pay parameters pays nothing.
        assertEquals(order.getOrderId(), answer(SmartApiHelper.getPayInfo(2, order.getOrderId())).getData().getOrderId());
        // Both the order's status and the goods' status report unpaid until the backend marks the
        // order paid.
        assertFalse(answer(SmartApiHelper.getOrderStatus(order.getOrderId())).getData().isPaySuccess());
        assertFalse(answer(SmartApiHelper.getGoodsPayStatus(10000003, 2)).getData().isPaySuccess());

        // markPaid changes state on the backend only; both status queries then report paid.
        AppHost.backend.markPaid(order.getOrderId());
        assertTrue(answer(SmartApiHelper.getOrderStatus(order.getOrderId())).getData().isPaySuccess());
        assertTrue(answer(SmartApiHelper.getGoodsPayStatus(10000003, 2)).getData().isPaySuccess());
    }
}
