/*
 * Keeps a single playback notification in step with the phone player. initManager must run first:
 * it sets the context and manager the other methods need and subscribes to LocalPlayer's events. A
 * track change, or a Playing or Paused status, posts the notification under one fixed id, so each
 * post replaces the last. A null track or a Stopped or Released status cancels it. Tapping it
 * opens the player screen, and its action sends a stop intent to PlayService; the other player
 * events are ignored.
 */
package com.cyredex.smart.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.module.play.local.MusicPlayerActivity;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.player.OnPlayEventListener;
import com.cyredex.smart.player.PlayService;

/**
 * The playback notification of the phone player: title and album of the current track, opens the
 * player screen, and a stop action handled by PlayService. It follows LocalPlayer's events.
 */
public class NotificationHelper implements OnPlayEventListener {

    private static final String CHANNEL_ID = "music_play";
    /**
     * One fixed id, so notify replaces the shown notification and cancel removes that same one.
     */
    private static final int NOTIFICATION_ID = 0x1001;
    // Same action as PlayService.ACTION_STOP
    private static final String ACTION_STOP = "ai.bradenia.play.ACTION_STOP";

    private Context mContext;
    private NotificationManager mNotificationManager;
    private String mChannelName;

    private NotificationHelper() {
    }

    /**
     * The JVM creates INSTANCE once, when getInstance first touches this holder class, under
     * class-initialization locking.
     */
    private static final class SingletonHolder {
        private static final NotificationHelper INSTANCE = new NotificationHelper();
    }

    public static NotificationHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Creates the channel (Android 8.0+) and starts following the phone player.
     */
    public void initManager(Context context, String channelName) {
        mContext = context;
        mChannelName = channelName;
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0; the channel must be created before
        // showNotification builds with CHANNEL_ID there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName,
                    NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mNotificationManager.createNotificationChannel(channel);
        }
        // From here on, player events drive showNotification and onDestory.
        LocalPlayer.getInstance().addPlayEventListener(this);
    }

    /**
     * Removes the notification; it shows again when the player plays a track.
     */
    public void onDestory() {
        if (mNotificationManager != null) {
            mNotificationManager.cancel(NOTIFICATION_ID);
        }
    }

    private void showNotification(Music music) {
        // Before initManager, or for a null track, nothing is posted.
        if (mNotificationManager == null || music == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(mContext, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(mContext);
        }
        // Ongoing only while playing, so a paused notification can be swiped away.
        boolean playing = LocalPlayer.getInstance().isPlaying();
        builder.setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(music.getName())
                .setContentText(music.getAlbumName() != null ? music.getAlbumName() : mChannelName)
                .setOngoing(playing)
                .setShowWhen(false)
                .setContentIntent(getContentIntent())
                .addAction(0, "停止", getStopIntent());
        mNotificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    private PendingIntent getContentIntent() {
        Intent intent = new Intent(mContext, MusicPlayerActivity.class);
        intent.putExtra(MusicPlayerActivity.EXTRA_PANEL_ROBOT_NOT_APP, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT reuses the one PendingIntent for request code 0 and refreshes its
        // extras. Android 12 and later require a mutability flag, hence FLAG_IMMUTABLE.
        return PendingIntent.getActivity(mContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent getStopIntent() {
        Intent intent = new Intent(mContext, PlayService.class);
        intent.setAction(ACTION_STOP);
        // PlayService receives ACTION_STOP through onStartCommand; the intent does not open a
        // screen.
        return PendingIntent.getService(mContext, 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onMusicChanged(Music oldMusic, Music newMusic) {
        // A null new track leaves nothing to show, so the notification is cancelled.
        if (newMusic == null) {
            onDestory();
        } else {
            showNotification(newMusic);
        }
    }

    @Override
    public void onPlayStatusChanged(LocalPlayer.Status oldStatus, LocalPlayer.Status newStatus) {
        // Statuses other than these four leave the notification as it is.
        if (newStatus == LocalPlayer.Status.Stopped || newStatus == LocalPlayer.Status.Released) {
            onDestory();
        } else if (newStatus == LocalPlayer.Status.Playing || newStatus == LocalPlayer.Status.Paused) {
            showNotification(LocalPlayer.getInstance().getCurrentMusic());
        }
    }

    @Override
    public void onPlayModeChanged(LocalPlayer.PlayMode oldMode, LocalPlayer.PlayMode newMode) {
    }

    @Override
    public void onProgressChanged(int progress) {
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onMusicPlayError(Music music, int type, String errMsg) {
    }
}
