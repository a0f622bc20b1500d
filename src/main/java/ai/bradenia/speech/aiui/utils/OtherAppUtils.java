package ai.bradenia.speech.aiui.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Opens other apps installed on the phone.
 */
public class OtherAppUtils {

    private OtherAppUtils() {
    }

    /**
     * Starts the launcher screen of the app with the given package name.
     *
     * @return false when that app is not installed or can't be started
     */
    public static boolean toPkgApp(Context context, String pkg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
