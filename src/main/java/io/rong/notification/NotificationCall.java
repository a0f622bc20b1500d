/*
 * Shows a single incoming-call notification inside this app: tapping its body or its answer button
 * sends an accept broadcast, and its hang-up button sends a refusal, both to
 * NotificationCallReceiver. The one shared instance keeps the channel built by initMessage and the
 * manager found by showCallNotification. On Android 8.0 and later initMessage must run first,
 * because showCallNotification registers that channel. The title is the nickname of the group
 * whose id equals the inviter's user id, or the app name when none is found. Every call uses the
 * fixed id targetId, so a new invitation replaces the one shown and cancel removes it.
 */
package io.rong.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.cyredex.smart.data.im.db.DbManager;
import com.cyredex.smart.data.im.db.model.Group;

import io.rong.callkit.R;
import io.rong.calllib.RongCallSession;

/**
 * 通知
 */

public class NotificationCall {
    private static NotificationCall instance;
    private Notification notification;
    private NotificationManager notificationManager;
    public static final String CHANNEL_ID = "chat_call";
    public static final String CHANEL_NAME = "语音视频通话邀请通知";
    private NotificationChannel channel = null;
    private int targetId = 1000;


    public static NotificationCall getInstance() {
        if (instance == null) {
            instance = new NotificationCall();
        }
        return instance;
    }

    public void initMessage(Context mContext) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel(CHANNEL_ID, CHANEL_NAME, NotificationManager
                    .IMPORTANCE_DEFAULT);
            channel.setShowBadge(false);//不显示角标
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);//锁屏不可见
        }
    }

    public void showCallNotification(Context mContext, RongCallSession session) {
        Notification.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Android 8.0以上的设备，通知相关的api有所更改
            builder = new Notification.Builder(mContext, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(mContext);
        }
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.mipmap.ic_launcher_round);
        // Uses request code 1 like the answer action, so tapping the body and pressing answer send
        // the same accept broadcast.
        builder.setContentIntent(getCallPendingIntent(mContext, session, true));
        // Actions built with an Icon need Android 6.0, so older devices get only the body tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Notification.Action answerAction = new Notification.Action.Builder(Icon.createWithResource("", R.mipmap.ic_launcher_round), "接听",
                    getCallPendingIntent(mContext, session, true)).build();
            Notification.Action hangUpAction = new Notification.Action.Builder(Icon.createWithResource("", R.mipmap.ic_launcher_round), "挂断",
                    getCallPendingIntent(mContext, session, false)).build();
            builder.addAction(answerAction);
            builder.addAction(hangUpAction);
        }
        builder.setShowWhen(true);
        // Long.parseLong throws if the inviter id is not a number, and then no notification is
        // posted.
        Group group = DbManager.getInstance().getGroupDao().getGroup(Long.parseLong(session.getInviterUserId()));

        builder.setContentTitle(group != null ? group.getNickname() : mContext.getString(R.string.app_name));
        builder.setContentText("邀请你进行通话");
        // Kept in a field so cancel can reach it; before the first show, cancel does nothing.
        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(channel);
        }

        // built last, so that the answer and hang-up actions are in it
        notification = builder.build();
        notificationManager.notify(targetId, notification);

    }

    /**
     * Builds a broadcast carrying the session and either CALL_YES or CALL_NO, limited to this
     * app's package. FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent with
     * the same request code, so a newer invitation's session replaces the older one.
     */
    private PendingIntent getCallPendingIntent(Context mContext, RongCallSession session, boolean action) {
        Intent intent = new Intent();
        intent.setAction(NotificationCallReceiver.ACTION);
        intent.putExtra(NotificationCallReceiver.EXTRA_CONTENT, session);
        intent.putExtra(NotificationCallReceiver.EXTRA_KEY, action ? NotificationCallReceiver.CALL_YES : NotificationCallReceiver.CALL_NO);
        intent.setPackage(mContext.getPackageName());
        // distinct request codes keep the accept and hang-up intents apart
        return PendingIntent.getBroadcast(mContext, action ? 1 : 0, intent
                , PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void cancel() {
        if (notificationManager != null) {
            notificationManager.cancel(targetId);
        }
    }

}
