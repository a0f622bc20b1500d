package io.rong.notification;

import android.app.NotificationManager;
import android.content.Context;

/**
 * 通知清理
 */
public class NotificationManagerUtils {

    private NotificationManagerUtils() {
    }

    /**
     * Removes every notification the app shows: messages and call invitations.
     */
    public static void clearNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
