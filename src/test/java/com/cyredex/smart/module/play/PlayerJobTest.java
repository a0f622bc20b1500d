package com.cyredex.smart.module.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyredex.smart.AppHost;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.module.play.local.MusicPlayerActivity;
import com.cyredex.smart.module.playList.AlbumDetailActivity;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.player.PlayList;
import com.cyredex.smart.player.PlayService;
import com.ebensz.shop.net.https.ResponseHeader;

import io.reactivex.Flowable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** J06: the phone player. Also holds the helpers the other job tests of the player share. */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppHost.stopServers();
    }

    /**
     * From the main screen: an album's track plays on the phone and the player screen opens; pause,
     * play, next, previous, seek, the end of a track, play mode, the queue, the favourite toggle, the
     * mini-player, and the notification's stop action for background play.
     */
    @Test
    public void playsAnAlbumOnThePhone() {
        Activity main = logIn();
        Activity album = openAlbum(main, "儿歌精选", "小星星");
        tap(album, "小星星");
        LocalPlayer player = LocalPlayer.getInstance();
        assertEquals("小星星", player.getCurrentMusic().getName());
        assertTrue(player.isPlaying());
        Activity screen = AppHost.next(album);
        assertEquals(MusicPlayerActivity.class, screen.getClass());
        assertTrue(AppHost.texts(screen).contains("小星星"));
        // the mini-player of the album screen follows the phone player
        assertTrue(AppHost.texts(album).contains("小星星"));

        click(screen, R.id.button_play_toggle);
        assertEquals(LocalPlayer.Status.Paused, player.getStatus());
        click(screen, R.id.button_play_toggle);
        assertTrue(player.isPlaying());
        click(screen, R.id.button_play_next);
        assertEquals("两只老虎", player.getCurrentMusic().getName());
        click(screen, R.id.button_play_last);
        assertEquals("小星星", player.getCurrentMusic().getName());

        SeekBar bar = screen.findViewById(R.id.sb);
        bar.setProgress(TRACK_MS - 1000);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        AppHost.idle();
        // the host's clock may move on by a frame while the app runs
        assertEquals(TRACK_MS - 1000, player.getProgress(), 50);
        // the track ends a second later and the list goes on
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals("两只老虎", player.getCurrentMusic().getName());

        click(screen, R.id.button_play_mode_toggle);
        assertEquals(LocalPlayer.PlayMode.SHUFFLE, player.getPlayMode());
        click(screen, R.id.button_play_mode_toggle);
        assertEquals(LocalPlayer.PlayMode.SINGLE, player.getPlayMode());

        click(screen, R.id.button_list_toggle);
        View queue = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(queue, "找朋友");
        assertEquals("找朋友", player.getCurrentMusic().getName());

        click(screen, R.id.button_favorite_toggle);
        assertEquals("已收藏", ((TextView) screen.findViewById(R.id.tv_collect)).getText().toString());
        assertEquals("找朋友", answer(SmartApiHelper.getFavoriteMusics(0, 0, 10)).getData()
                .getItems().get(0).getName());

        // the notification shows the track; its stop action reaches the play service
        NotificationManager manager = screen.getSystemService(NotificationManager.class);
        Notification notice = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("找朋友", notice.extras.getString(Notification.EXTRA_TITLE));
        Intent stop = shadowOf(notice.actions[0].actionIntent).getSavedIntent();
        Robolectric.buildService(PlayService.class).get().onStartCommand(stop, 0, 1);
        assertEquals(LocalPlayer.Status.Stopped, player.getStatus());
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    /** J06: a track the user hasn't bought doesn't play: the stream is refused and the backend says 802. */
    @Test
    public void refusesATrackNotBought() {
        Activity screen = openPhonePlayer();
        Music notBought = answer(SmartApiHelper.getMusics(10000002L, 0, 1)).getData().get(0);
        LocalPlayer.playSingleMusic(notBought);
        // the drawn player screen lays out (a frame) before the prepared stream starts and is refused
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        AppHost.idle();
        assertEquals(LocalPlayer.Status.Error, LocalPlayer.getInstance().getStatus());
        assertEquals("当前资源您还未购买哦!", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.texts(screen).contains(notBought.getName()));
    }

    /**
     * J06: a track the backend took offline fails and the player offers to remove it; when the user
     * agrees only after skipping to the next track, the offline track goes and the next one stays.
     */
    @Test
    public void removesTheOfflineTrackAfterTheUserMovesOn() {
        Activity screen = openPhonePlayer();
        List<Music> queue = new ArrayList<>(answer(SmartApiHelper.getMusics(10000001L, 0, 2)).getData());
        Music offline = new Music();
        offline.setId(19999999L);
        offline.setName("下架的歌");
        queue.add(0, offline);
        LocalPlayer.playMusics(queue);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        AppHost.idle();
        View notice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(screen, R.id.button_play_next);
        tap(notice, "我知道了");

        PlayList list = LocalPlayer.getInstance().getPlayList();
        assertEquals(2, list.size());
        assertEquals("小星星", list.get(0).getName());
        assertEquals("小星星", list.get(list.getPlayingPosition()).getName());
    }

    // ------------------------------------------------------------------ helpers shared by the job tests

    /** How long a track the backend streams plays on the host's MediaPlayer. */
    public static final int TRACK_MS = 60_000;

    /**
     * Logs in from the app's start with fresh players, the permissions the user grants when the
     * screens ask (microphone for the voice assistant; phone, camera, storage for the family chat)
     * and the host's media player taking the backend's streams. Returns the main screen.
     */
    public static Activity logIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = AppHost.logIn();
        installMedia();
        return main;
    }

    /** Logs in and opens the player screen on its phone panel. */
    private static Activity openPhonePlayer() {
        logIn();
        return AppHost.start(MusicPlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MusicPlayerActivity.class)
                        .putExtra(MusicPlayerActivity.EXTRA_PANEL_ROBOT_NOT_APP, 0));
    }

    /** Lets the app run until the condition holds (the stand-ins answer over HTTP, at their pace). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) {
            AppHost.idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Opens an album from the main screen and waits until its tracks are listed. */
    public static Activity openAlbum(Activity main, String album, String firstTrack) {
        tap(main, album);
        Activity screen = AppHost.next(main);
        waitForTracks((AlbumDetailActivity) screen, firstTrack);
        return screen;
    }

    /** Waits until an album screen has its info and lists its tracks. */
    public static void waitForTracks(AlbumDetailActivity screen, String firstTrack) {
        waitFor(() -> screen.album != null && find(screen.getWindow().getDecorView(), firstTrack) != null);
    }

    /** The backend's answer to a call of the app's client, which hands it over on the main thread. */
    public static <T> T answer(Flowable<T> call) {
        List<T> out = new ArrayList<>();
        List<Throwable> failed = new ArrayList<>();
        call.subscribe(out::add, failed::add);
        waitFor(() -> !out.isEmpty() || !failed.isEmpty());
        if (!failed.isEmpty()) {
            throw new AssertionError(failed.get(0));
        }
        return out.get(0);
    }

    /** Taps the view with this id on a screen, then lets the app run. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppHost.idle();
    }

    /**
     * Lets the host's MediaPlayer play what the backend streams: it fetches a track URL with the
     * app's auth headers; audio plays (for TRACK_MS), anything else fails as a refused stream.
     */
    public static void installMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            String url = ReflectionHelpers.getField(source, "dataSource");
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                for (Map.Entry<String, String> h : ResponseHeader.header().entrySet()) {
                    c.setRequestProperty(h.getKey(), h.getValue());
                }
                readAll(c.getInputStream());
                if (c.getContentType() != null && c.getContentType().startsWith("audio/")) {
                    return new ShadowMediaPlayer.MediaInfo(TRACK_MS, 0);
                }
            } catch (Exception e) {
                // a stream that can't be fetched fails like a refused one
            }
            ShadowMediaPlayer.MediaInfo refused = new ShadowMediaPlayer.MediaInfo(1000, 0);
            refused.scheduleErrorAtOffset(1, android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, -1004);
            return refused;
        });
    }

    private static void readAll(InputStream in) throws java.io.IOException {
        byte[] buf = new byte[8192];
        while (in.read(buf) > 0) {
            // the host's player takes the stream
        }
        in.close();
    }

    /** Taps the visible text on a screen as a user does (lists scrolled into view), then lets the app run. */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    public static void tap(View root, String text) {
        View target = find(root, text);
        if (target == null) {
            throw new AssertionError("No \"" + text + "\" shown");
        }
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        AppHost.idle();
    }

    /** The view showing the text, laying out lists that have no room on the small test screen. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            // rows the small test screen has no room for are scrolled into view, a little at a time
            RecyclerView list = (RecyclerView) view;
            for (int height = Math.max(list.getHeight(), 100); ; height += 100) {
                View found = findIn(list, text);
                if (found != null || list.getChildCount() >= list.getAdapter().getItemCount() || height > 4000) {
                    return found;
                }
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, height);
            }
        }
        return view instanceof ViewGroup ? findIn((ViewGroup) view, text) : null;
    }

    private static View findIn(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = find(group.getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
