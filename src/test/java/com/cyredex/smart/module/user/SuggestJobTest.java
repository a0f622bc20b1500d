/*
 * Covers the feedback screen reached from the mine tab. A counter under the text field shows the
 * typed length out of 200, a successful submit toasts and clears the field, and a help item opens
 * a single-back web screen with a fixed guide page. The second test starts the screen directly to
 * check the length cap, that blank text sends nothing, and that a send made while the backend is
 * unreachable keeps the text. The helpers open, tap, texts and whileBackendIsGone come from the
 * home tests.
 */
package com.cyredex.smart.module.user;

import static com.cyredex.smart.module.main.HomeJobTest.open;
import static com.cyredex.smart.module.main.HomeJobTest.tap;
import static com.cyredex.smart.module.main.HomeJobTest.texts;
import static com.cyredex.smart.module.main.HomeJobTest.whileBackendIsGone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.cyredex.smart.AppHost;
import com.cyredex.smart.R;
import com.cyredex.smart.ui.SingleBackActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J27: feedback with a count limit sent to the backend; the help pages. */
@RunWith(RobolectricTestRunner.class)
public class SuggestJobTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppHost.stopServers();
    }

    @Test
    public void sendFeedbackThenReadAHelpPage() {
        Activity main = AppHost.logIn();
        tap(main.findViewById(R.id.ll_mine));
        tap(main.findViewById(R.id.activity_settings_item_suggestion));
        Activity suggest = open(main);
        assertEquals(SuggestActivity.class, suggest.getClass());
        // texts joins every TextView with a trailing newline, which is why the count ends in one.
        assertEquals("0/200\n", texts(suggest.findViewById(R.id.fragment_suggest_tv_total)));
        EditText edit = suggest.findViewById(R.id.fragment_suggest_edit);
        edit.setText("希望多一些英语儿歌");
        // Nine characters typed gives 9; the counter follows the text without any submit.
        assertEquals("9/200\n", texts(suggest.findViewById(R.id.fragment_suggest_tv_total)));
        tap(suggest.findViewById(R.id.fragment_suggest_submit));
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // A successful send empties the field.
        assertEquals("", edit.getText().toString());

        tap(suggest.findViewById(R.id.suggest_help_item2));
        Activity help = open(suggest);
        assertEquals(SingleBackActivity.class, help.getClass());
        WebView page = help.findViewById(R.id.web_view);
        // Each help item loads its own fixed guide page, checked here by the full address the
        // WebView loaded.
        assertEquals("http://guide.example/channel/guide_2003.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theMessageIsLimitedAndKeptWhenNotSent() {
        AppHost.logIn();
        // Started straight from an intent after login, skipping the mine tab.
        Activity suggest = AppHost.start(SuggestActivity.class, new Intent(RuntimeEnvironment.getApplication(), SuggestActivity.class));
        EditText edit = suggest.findViewById(R.id.fragment_suggest_edit);
        // Builds 250 copies of one character; the field caps input at 200, so 50 are dropped.
        edit.setText(new String(new char[250]).replace('\0', '好'));
        assertEquals(200, edit.getText().length());
        assertEquals("200/200\n", texts(suggest.findViewById(R.id.fragment_suggest_tv_total)));

        // blank text is not sent
        edit.setText("   ");
        tap(suggest.findViewById(R.id.fragment_suggest_submit));
        // No toast at all shows the whitespace-only text was not submitted.
        assertNull(ShadowToast.getTextOfLatestToast());

        // a failed send says so and keeps the text for another try
        edit.setText("播放时偶尔卡顿");
        // The submit runs only while the backend is unreachable, so the request fails.
        whileBackendIsGone(() -> tap(suggest.findViewById(R.id.fragment_suggest_submit)));
        assertEquals("提交失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals("播放时偶尔卡顿", edit.getText().toString());
    }
}
