/*
 * Drives the share screen under Robolectric: it is started with an invitation card parsed from
 * JSON, its share button opens a dialog sheet, and sheet items are found by their visible label
 * and clicked. The first test covers both outcomes of the WeChat check by registering a package in
 * the shadow package manager between two openings of the sheet. The second test checks that the
 * screen finishes when its intent carries no card. The helpers item and find search the dialog's
 * view tree by label, so they need no view ids.
 */
package com.cyredex.smart.module.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyredex.smart.AppHost;
import com.cyredex.smart.R;
import com.cyredex.smart.data.respone.MemberInvitationCard;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * J30: the invitation card goes out through the share sheet (no screen of the app opens this one,
 * so the test starts it with the card, as its intent takes it).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {

    /**
     * Built once through Gson, so the card is the same type the screen reads back from its intent
     * extra.
     */
    private static final MemberInvitationCard CARD = new Gson().fromJson(
            "{\"title\":\"送你3天会员\",\"describe\":\"海量儿歌故事\",\"pic\":\"http://127.0.0.1/album/cover/1\","
                    + "\"url\":\"http://127.0.0.1/vip/invite/1\"}", MemberInvitationCard.class);

    @Test
    public void shareSheetSendsTheCardToWeChat() {
        // The card travels under the extra key "test"; the second test shows that an intent
        // without it makes the screen finish.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("test", CARD);
        Activity share = AppHost.start(ShareActivity.class, intent);
        share.findViewById(R.id.btn_share).performClick();
        // Lets posted work run so the sheet is showing before the latest dialog is read.
        AppHost.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());

        // WeChat is not installed here.
        item(sheet, "分享到微信").performClick();
        // The refusal is reported only by a toast, so the latest toast text is the whole check.
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        // From here on, the app's installed check passes because a package with that name is
        // registered, and the application object keeps it for the rest of this test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // The sheet is opened again rather than reused, since the earlier click may have dismissed
        // it; only the newest dialog is searched.
        share.findViewById(R.id.btn_share).performClick();
        AppHost.idle();
        item(ShadowDialog.getLatestDialog(), "分享到朋友圈").performClick();
        AppHost.idle();
        assertEquals("分享到朋友圈", ShadowToast.getTextOfLatestToast());
        // The share call itself is seen only through the screen's log under tag ShareActivity,
        // with the message naming the moments target.
        assertTrue(ShadowLog.getLogsForTag("ShareActivity").stream()
                .anyMatch(log -> log.msg.equals("WEIXIN_CIRCLE startForResult")));
    }

    @Test
    public void withoutACardTheScreenCloses() {
        Activity share = AppHost.start(ShareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class));
        // Checked right after start: a missing card makes the screen finish during creation.
        assertTrue(share.isFinishing());
    }

    /** The sheet item showing this label. */
    private static View item(Dialog sheet, String label) {
        // Searches from the decor view so every item of the sheet is reached; the label passed as
        // assert message names the missing item on failure.
        View text = find(sheet.getWindow().getDecorView(), label);
        assertNotNull(label, text);
        // The label usually sits inside a clickable row, so the walk climbs parents until one has
        // a click listener, and that row receives the click.
        while (!text.hasOnClickListeners()) {
            text = (View) text.getParent();
        }
        return text;
    }

    private static View find(View view, String label) {
        // contentEquals compares the possibly spanned text without converting it to a String; the
        // search is depth first, so the first match in child order wins.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        // null tells the caller's loop that this subtree holds no such label.
        return null;
    }
}
