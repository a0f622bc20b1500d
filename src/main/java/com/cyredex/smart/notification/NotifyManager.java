package com.cyredex.smart.notification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.cyredex.smart.utils.Injection;

/**
 * Whether the app may post notifications, and the way to the system setting that allows it.
 */
public class NotifyManager {

    private NotifyManager() {
    }

    public static boolean isEnabled() {
        return NotificationManagerCompat.from(Injection.provideContext()).areNotificationsEnabled();
    }

    /**
     * Opens the app's notification settings (Android 8.0+) or its app details page.
     */
    public static void gotoNotificationSetting() {
        Context context = Injection.provideContext();
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
