/*
 * Publishes version info on the test backend and watches the update dialogs the app shows,
 * recognised by their message view. The first test accepts an offer of version 2 over the
 * installed 1.0.0 and follows it to the APK download and install intent. The second checks the
 * offering rules in one login: no offer for the installed version, a declined offer held back
 * until the stored last-show time is a full interval old, and a forced update that hides cancel
 * and finishes the app on close. Servers run once per class, so each test publishes its own
 * version first.
 */
package com.cyredex.smart.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.AppHost;
import com.cyredex.smart.R;
import com.cyredex.smart.module.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J28: the backend's version info; a newer version offers the download; a forced update closes the app on cancel. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeJobTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppHost.stopServers();
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() {
        // Published before login because the check runs as the main screen opens; false marks it
        // as not forced.
        AppHost.backend.publishUpdate(2, "新增儿歌专区", false);
        MainActivity main = (MainActivity) AppHost.logIn();
        Dialog offer = latestOffer();
        assertTrue(offer.isShowing());
        assertEquals("新增儿歌专区", message(offer));
        // The offered version number is stored in preferences as soon as the offer is shown.
        assertEquals(2, SpExUtils.getLastAppVersion());
        offer.findViewById(R.id.versionchecklib_version_dialog_cancel).performClick();
        // Cancel on a non-forced offer dismisses only the dialog.
        assertFalse(offer.isShowing());

        // Mine > check for updates: the installed version, and the update button.
        main.findViewById(R.id.ll_mine).performClick();
        AppHost.idle();
        main.findViewById(R.id.activity_settings_item_app_upgrade).performClick();
        Intent toUpgrade;
        // Intents without a component are skipped until the explicit start of the upgrade screen
        // is reached.
        do {
            toUpgrade = shadowOf(main).getNextStartedActivity();
        } while (toUpgrade.getComponent() == null);
        assertEquals(UpgradeActivity.class.getName(), toUpgrade.getComponent().getClassName());
        // The recorded intent is started by hand, since Robolectric records a started activity
        // without launching it.
        Activity upgrade = AppHost.start(UpgradeActivity.class, toUpgrade);
        // The screen shows the installed version, V1.0.0 here.
        assertTrue(AppHost.texts(upgrade).contains("V1.0.0"));
        View button = upgrade.findViewById(R.id.fragment_upgrade_tv_upgrade);
        assertTrue(button.isEnabled());
        button.performClick();
        AppHost.idle();
        Dialog again = latestOffer();
        // A new dialog instance is required, not the cancelled one shown again.
        assertTrue(again != offer && again.isShowing());

        // Update downloads the APK from the backend and opens it for install.
        again.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        Intent install = null;
        // Polls up to 20 times, running the looper each time, because the download completes
        // asynchronously before the install intent starts.
        for (int i = 0; i < 20 && install == null; i++) {
            AppHost.idle();
            install = shadowOf(upgrade).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is saved under the app's download folder; only the end of the path is checked.
        assertTrue(install.getData().getPath().endsWith("/Smart/Downloads/download"));
    }

    @Test
    public void updateRules() {
        // The same version as installed: not offered, and the update button stays off.
        AppHost.backend.publishUpdate(1, "修复了一些问题。", false);
        MainActivity main = (MainActivity) AppHost.logIn();
        // Version 1 equals the installed version, so no dialog with a message view was shown at
        // all.
        assertNull(latestOffer());
        Activity upgrade = AppHost.start(UpgradeActivity.class, new Intent(main, UpgradeActivity.class));
        // The upgrade screen disables its button when nothing newer exists.
        assertFalse(upgrade.findViewById(R.id.fragment_upgrade_tv_upgrade).isEnabled());

        // A declined update is not offered again within a day, but after it.
        AppHost.backend.publishUpdate(2, "新增儿歌专区", false);
        // checkUpdate repeats the check the main screen runs at login.
        main.checkUpdate();
        AppHost.idle();
        Dialog offer = latestOffer();
        assertEquals("新增儿歌专区", message(offer));
        offer.cancel();
        AppHost.idle();
        main.checkUpdate();
        AppHost.idle();
        // The same instance as before means no new offer was made within the interval.
        assertTrue(latestOffer() == offer);
        // Moves the last-show time back one interval plus one second, so the next check finds the
        // interval passed.
        SpExUtils.setLastShowTime(System.currentTimeMillis() - SpExUtils.UPDATE_SHOW_INTERVAL - 1000);
        main.checkUpdate();
        AppHost.idle();
        // latestOffer is called twice; both calls return the newest dialog because nothing is
        // shown in between.
        assertTrue(latestOffer() != offer && latestOffer().isShowing());
        latestOffer().cancel();
        AppHost.idle();

        // A forced update comes even so, has no cancel, and closing it closes the app.
        AppHost.backend.publishUpdate(3, "必须更新", true);
        // A forced update is offered right after the version 2 offer was declined.
        main.checkUpdate();
        AppHost.idle();
        Dialog forced = latestOffer();
        assertEquals("必须更新", message(forced));
        // The cancel button is hidden with GONE, not merely disabled.
        assertEquals(View.GONE, forced.findViewById(R.id.versionchecklib_version_dialog_cancel).getVisibility());
        assertFalse(main.isFinishing());
        forced.cancel();
        AppHost.idle();
        // Cancelling the forced dialog finishes every open screen, both main and the upgrade
        // screen started earlier.
        assertTrue(main.isFinishing());
        assertTrue(upgrade.isFinishing());
    }

    /** The update dialog shown last. */
    private static Dialog latestOffer() {
        Dialog latest = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Any shown dialog holding this message view counts; the loop keeps the last match, so
            // later dialogs win, and null means none was shown.
            if (dialog.findViewById(R.id.upgrade_dialog_message) != null) {
                latest = dialog;
            }
        }
        return latest;
    }

    private static String message(Dialog dialog) {
        // Callers pass only dialogs from latestOffer, which always hold the message view.
        return ((TextView) dialog.findViewById(R.id.upgrade_dialog_message)).getText().toString();
    }
}
