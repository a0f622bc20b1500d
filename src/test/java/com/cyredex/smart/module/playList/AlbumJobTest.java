package com.cyredex.smart.module.playList;

import static com.cyredex.smart.module.play.PlayerJobTest.answer;
import static com.cyredex.smart.module.play.PlayerJobTest.click;
import static com.cyredex.smart.module.play.PlayerJobTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.rxbus.RxBus;
import com.cyredex.smart.AppHost;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.data.request.OrderItem;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.module.pay.PayEvent;
import com.cyredex.smart.module.play.PlayerJobTest;
import com.cyredex.smart.module.play.local.MusicPlayerActivity;
import com.cyredex.smart.module.vip.PayActivity;
import com.cyredex.smart.player.LocalPlayer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** J05: open an album, play it on the phone, favourite its tracks; the fee/VIP bar and its checks. */
@RunWith(RobolectricTestRunner.class)
public class AlbumJobTest {

    private static final long VIP_FREE_ALBUM = 10000002L;
    private static final long ALL_PAY_ALBUM = 10000003L;

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppHost.stopServers();
    }

    /** From the main screen: a free album's info and tracks, play all on the phone, favourite two tracks. */
    @Test
    public void opensAnAlbumAndPlaysIt() {
        Activity main = PlayerJobTest.logIn();
        Activity album = PlayerJobTest.openAlbum(main, "儿歌精选", "找朋友");
        assertTrue(AppHost.texts(album).contains("4首"));
        assertEquals(View.GONE, album.findViewById(R.id.include_playlist_vip_control).getVisibility());

        click(album, R.id.view_play_all);
        LocalPlayer player = LocalPlayer.getInstance();
        assertEquals(4, player.getPlayList().size());
        assertEquals("小星星", player.getCurrentMusic().getName());
        assertTrue(player.isPlaying());
        assertEquals(MusicPlayerActivity.class, AppHost.next(album).getClass());

        click(album, R.id.view_muilt_select);
        tap(album, "两只老虎");
        tap(album, "拔萝卜");
        click(album, R.id.select_addtoplaylist);
        List<String> favourites = new ArrayList<>();
        for (Music music : answer(SmartApiHelper.getFavoriteMusics(0, 0, 10)).getData().getItems()) {
            favourites.add(music.getName());
        }
        assertEquals(2, favourites.size());
        assertTrue(favourites.contains("两只老虎") && favourites.contains("拔萝卜"));
    }

    /**
     * The bar follows the album's fee and the user's VIP status, and click() blocks what isn't paid:
     * an all-pay album shows both prices and buys through the pay screen; a VIP-free album offers
     * the trial, which unblocks it; a VIP sees the all-pay album at the VIP price; once the order is
     * paid the album's info reloads, the bar goes and the album plays.
     */
    @Test
    public void feeAndVipBar() {
        PlayerJobTest.logIn();
        // the trial offer rests on the VIP status the app keeps, synced at log-in
        PlayerJobTest.waitFor(() -> DataSource.providerVipDataSource().getVipInfo().isHasTasate());
        LocalPlayer player = LocalPlayer.getInstance();

        Activity allPay = open(ALL_PAY_ALBUM, "三字经（一）");
        assertEquals("原价:¥19.90", text(allPay, R.id.tv_price));
        assertEquals("VIP尊享价:¥9.90", text(allPay, R.id.tv_vip_price));
        tap(allPay, "三字经（一）");
        assertEquals("该专辑为付费专辑，购买后才能添加", ShadowToast.getTextOfLatestToast());
        assertNull(player.getCurrentMusic());
        click(allPay, R.id.tv_price);
        assertEquals(PayActivity.class.getName(), shadowOf(allPay).getNextStartedActivity().getComponent().getClassName());

        Activity vipFree = open(VIP_FREE_ALBUM, "小熊的月亮");
        assertEquals("原价:¥9.90", text(vipFree, R.id.tv_price));
        assertEquals("3天VIP免费听", text(vipFree, R.id.tv_vip_price));
        click(vipFree, R.id.ll_add_to_robot_play);
        assertEquals("该专辑为会员免费专辑，开通会员后才能添加", ShadowToast.getTextOfLatestToast());
        tap(vipFree, "小熊的月亮");
        assertNull(player.getCurrentMusic());
        click(vipFree, R.id.tv_vip_price);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认开通");
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast());
        tap(vipFree, "小熊的月亮");
        assertEquals("小熊的月亮", player.getCurrentMusic().getName());
        assertTrue(player.isPlaying());

        Activity allPayForVip = open(ALL_PAY_ALBUM, "三字经（一）");
        TextView price = allPayForVip.findViewById(R.id.tv_price);
        assertNotEquals(0, price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        ArrayList<OrderItem> items = new ArrayList<>();
        items.add(new OrderItem(ALL_PAY_ALBUM, 2));
        AppHost.backend.markPaid(answer(SmartApiHelper.placeOrder(items)).getData().getOrderId());
        RxBus.getDefault().post(new PayEvent(true));
        AppHost.idle();
        assertEquals(View.GONE, allPayForVip.findViewById(R.id.include_playlist_vip_control).getVisibility());
        // the paid album's info reloads; its tags 国学, 诵读 show once
        assertEquals(2, ((ViewGroup) allPayForVip.findViewById(R.id.album_tag)).getChildCount());
        tap(allPayForVip, "弟子规");
        assertEquals("弟子规", player.getCurrentMusic().getName());
        assertTrue(player.isPlaying());
    }

    private static Activity open(long albumId, String firstTrack) {
        AlbumDetailActivity album = AppHost.start(AlbumDetailActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), AlbumDetailActivity.class).putExtra(AlbumDetailActivity.ALBUM_ID, albumId));
        PlayerJobTest.waitForTracks(album, firstTrack);
        return album;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
