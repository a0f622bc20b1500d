/*
 * Posts a new-message notification for each conversation and sends the message with MESSAGE_CLICK
 * to NotificationCallReceiver inside this app when it is tapped. Its title is the nickname of the
 * group whose id equals the message's target id, or the app name when none is found. The shared
 * instance is created once under a class lock. groupNotificationList turns each target id into a
 * notification id by its position. initMessage builds the channel and empties that list, so it
 * must run before showNotification on Android 8.0 and later.
 */
package io.rong.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import com.bumptech.glide.request.target.NotificationTarget;
import com.cyredex.smart.data.im.db.DbManager;
import com.cyredex.smart.data.im.db.model.Group;

import io.rong.callkit.R;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知
 */

public class NotificationMessage {
    private static NotificationMessage instance;
    private RemoteViews remoteViews;
    private Notification notification;
    private NotificationManager notificationManager;
    public static final String CHANNEL_ID = "chat_message";
    public static final String CHANEL_NAME = "新消息通知";
    private NotificationChannel channel = null;
    private NotificationTarget notificationTarget;
    private int targetId = 1000;
    /**
     * Position in this list is the notification id: the first conversation gets 0, the next gets
     * 1.
     */
    private List<String> groupNotificationList = new ArrayList<>();

    public static NotificationMessage getInstance() {
        if (instance == null) {
            synchronized (NotificationMessage.class) {
                if (instance == null) {
                    instance = new NotificationMessage();
                }
            }
        }
        return instance;
    }

    public void initMessage(Context mContext) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel(CHANNEL_ID, CHANEL_NAME, NotificationManager
                    .IMPORTANCE_DEFAULT);
            channel.enableLights(true);//设置提示灯
            channel.setLightColor(Color.GREEN);//设置提示灯颜色
            channel.setShowBadge(false);//不显示角标
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);//设置锁屏可见 VISIBILITY_PUBLIC=可见
        }
        // After this, ids restart from 0, so the first conversation shown next takes id 0 again.
        groupNotificationList.clear();
    }

    public void showNotification(Context mContext, Message message) {
        Notification.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Android 8.0以上的设备，通知相关的api有所更改
            builder = new Notification.Builder(mContext, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(mContext);
        }
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.mipmap.ic_launcher_round);
        builder.setContentIntent(getPendingIntent(mContext, message));
        // Adding a target id only once keeps its id fixed: targets 7, 9, 7 get ids 0, 1, 0, so the
        // third message replaces the first notification.
        if (!groupNotificationList.contains(message.getTargetId())) {
            groupNotificationList.add(message.getTargetId());
        }
        builder.setShowWhen(true);
        // Long.parseLong throws if the target id is not a number; the id has already been added to
        // the list, but nothing is posted.
        Group group = DbManager.getInstance().getGroupDao().getGroup(Long.parseLong(message.getTargetId()));

        builder.setContentTitle(group != null ? group.getNickname() : mContext.getString(R.string.app_name));
        builder.setContentText("你有新消息哦");
        notification = builder.build();
        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Runs on every message; creating a channel whose id already exists does not add a second
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(channel);
        }
        // one notification id per conversation
        notificationManager.notify(groupNotificationList.indexOf(message.getTargetId()), notification);
    }

    private PendingIntent getPendingIntent(Context mContext, Message message) {

        // The broadcast is limited to this app's package and carries the message with
        // MESSAGE_CLICK in place of CALL_YES or CALL_NO.
        Intent intent = new Intent();
        intent.setAction(NotificationCallReceiver.ACTION);
        intent.putExtra(NotificationCallReceiver.EXTRA_CONTENT, message);
        intent.putExtra(NotificationCallReceiver.EXTRA_KEY, NotificationCallReceiver.MESSAGE_CLICK);
        intent.setPackage(mContext.getPackageName());
        // The request code is derived from the target id, so each conversation matches its own
        // PendingIntent, and FLAG_UPDATE_CURRENT gives it that conversation's newest message.
        return PendingIntent.getBroadcast(mContext, message.getTargetId().hashCode(), intent
                , PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
