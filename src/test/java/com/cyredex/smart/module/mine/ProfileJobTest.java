/*
 * Walks the profile flows of a logged-in account against the test backend: editing the name and
 * baby info, logging out, changing the phone number with the SMS codes the backend records,
 * replacing the avatar through a gallery pick, and filling in details at first run. It reuses
 * HomeJobTest's tap, open, nextScreen and texts, so each tap first moves the main looper's clock
 * past a second and each next screen is read from, and removed out of, the shadow's queue of
 * started intents. Results are checked both on screen and in the values SpExUtils stores, and the
 * uploaded avatar is read back from the backend over HTTP.
 */
package com.cyredex.smart.module.mine;

import static com.cyredex.smart.module.main.HomeJobTest.nextScreen;
import static com.cyredex.smart.module.main.HomeJobTest.open;
import static com.cyredex.smart.module.main.HomeJobTest.tap;
import static com.cyredex.smart.module.main.HomeJobTest.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.AppHost;
import com.cyredex.smart.R;
import com.cyredex.smart.chat.FamilyChatJobTest;
import com.cyredex.smart.module.login.LoginActivity;
import com.cyredex.smart.module.main.MainActivity;
import com.cyredex.smart.module.user.ChangePhoneActivity;
import com.cyredex.smart.ui.FillUserInfoActivity;
import com.cyredex.smart.ui.SingleBackActivity;
import com.cyredex.smart.view.sheet.DateSheet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;

/** J26: the profile: name, baby info and log out; the phone change with an SMS code; the avatar; onboarding. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    /**
     * Runs once before every test of the class; logIn and the SMS and avatar calls need the
     * servers up.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    /**
     * Runs once after the last test of the class, pairing with startServers.
     */
    @AfterClass
    public static void stopServers() {
        AppHost.stopServers();
    }

    @Test
    public void nameBabyInfoAndLogOut() {
        Activity main = AppHost.logIn();
        tap(main.findViewById(R.id.ll_mine));
        // The mine tab shows the account's number masked in the middle; the setting entry then
        // opens the user-info screen, whose baby row still shows its placeholder.
        assertEquals("138 **** 8000\n", texts(main.findViewById(R.id.activity_settings_tv_phone)));
        tap(main.findViewById(R.id.view_setting));
        Activity info = open(main);
        assertEquals("宝宝信息\n未填写\n", texts(info.findViewById(R.id.fragment_main_user_info_baby_info)));

        tap(info.findViewById(R.id.iv_edit_family_name));
        // The latest dialog is the name editor the edit icon just opened; saving it changes both
        // the shown nickname and the stored user name.
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.ett_nickname)).setText("小明妈妈");
        tap(name.findViewById(R.id.tv_save));
        assertEquals("小明妈妈\n", texts(info.findViewById(R.id.et_user_nick_name)));
        assertEquals("小明妈妈", SpExUtils.getUserName(""));

        // baby info: a sex and a birthday, then save
        tap(info.findViewById(R.id.fragment_main_user_info_baby_info));
        Activity baby = open(info);
        assertEquals(SingleBackActivity.class, baby.getClass());
        View save = baby.findViewById(R.id.fragment_baby_into_btn_save);
        // Save stays disabled until both a sex and a birthday are given.
        assertFalse(save.isEnabled());
        tap(baby.findViewById(R.id.fragment_baby_into_radio_btn_male));
        tap(baby.findViewById(R.id.fragment_baby_into_guid_view_baby_birthday));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((DatePicker) sheet.findViewById(R.id.sheet_bottom_select_date_date_picker)).updateDate(2020, Calendar.JUNE, 1);
        // The complete button takes the picker's date; updateDate uses a zero-based month, so
        // Calendar.JUNE gives 06 in the shown 2020-06-01.
        tap(sheet.findViewById(R.id.sheet_bottom_select_date_tv_complete));
        assertTrue(AppHost.texts(baby).contains("2020-06-01"));
        tap(save);
        assertTrue(baby.isFinishing());
        // Male is stored as 1 (the onboarding test stores 2 for female), and the birthday as
        // milliseconds that DateSheet.sdf formats back to the picked day.
        assertEquals(1, SpExUtils.getBabySex());
        assertEquals("2020-06-01", DateSheet.sdf.format(new Date(SpExUtils.getBabyBirthday())));

        // the name is the backend's: a fresh main screen shows it
        Activity again = AppHost.start(MainActivity.class, new Intent(main, MainActivity.class));
        tap(again.findViewById(R.id.ll_mine));
        assertEquals("小明妈妈\n", texts(again.findViewById(R.id.activity_settings_tv_name)));

        // The first info screen is still live; logging out from it goes through a confirm dialog
        // and then asks for log-in.
        tap(info.findViewById(R.id.btn_logout));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
        Intent login = nextScreen(info);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The clear-task flag must be set among the intent's flags, so the log-in screen starts
        // with no screen under it.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(SpExUtils.isLogin());
    }

    @Test
    public void aNewPhoneNeedsItsOwnSmsCode() {
        Activity main = AppHost.logIn();
        tap(main.findViewById(R.id.ll_mine));
        tap(main.findViewById(R.id.view_setting));
        Activity info = open(main);
        // The phone row asks for confirmation first; the confirmed intent is kept so the change
        // screen's result can be handed back to the info screen at the end.
        tap(info.findViewById(R.id.tv_user_phone));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
        Intent asked = nextScreen(info);
        ChangePhoneActivity change = AppHost.start(ChangePhoneActivity.class, asked);
        EditText phone = change.findViewById(R.id.fragment_change_phone_ett_phone);
        EditText code = change.findViewById(R.id.fragment_change_phone_ett_code);
        TextView fetch = change.findViewById(R.id.fragment_change_phone_btn_fetch_code);
        View commit = change.findViewById(R.id.fragment_change_phone_btn_commit);
        phone.setText("1390013");
        // A seven-digit partial number keeps fetch disabled.
        assertFalse(fetch.isEnabled());

        // the number the account already has is taken
        phone.setText(AppHost.PHONE);
        // The field groups an eleven-digit number as 3, 4 and 4 digits with spaces, and fetch is
        // enabled only then.
        assertEquals("138 0013 8000", phone.getText().toString());
        assertTrue(fetch.isEnabled());
        tap(fetch);
        // Fetching starts a 60-second countdown on the button and disables it meanwhile.
        assertEquals("60s", fetch.getText().toString().trim());
        assertFalse(fetch.isEnabled());
        // The backend records each code it sends; three characters of it leave commit disabled,
        // the full code enables it.
        code.setText(AppHost.backend.lastSmsCode(AppHost.PHONE).substring(0, 3));
        assertFalse(commit.isEnabled());
        code.setText(AppHost.backend.lastSmsCode(AppHost.PHONE));
        assertTrue(commit.isEnabled());
        tap(commit);
        assertEquals("用户手机号已存在", ShadowToast.getTextOfLatestToast());

        // a new number: a wrong code is refused, its own code changes the number
        phone.setText("13900139000");
        tap(fetch);
        String sent = AppHost.backend.lastSmsCode("13900139000");
        // The wrong code differs from the sent one only in its first character, a leading 1
        // becoming 2 and anything else 1, so its length stays the same and commit stays enabled; a
        // sent 123456 would be tried as 223456.
        code.setText(sent.charAt(0) == '1' ? "2" + sent.substring(1) : "1" + sent.substring(1));
        tap(commit);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused code leaves the change screen open for another try.
        assertFalse(change.isFinishing());
        code.setText(sent);
        tap(commit);
        assertTrue(change.isFinishing());
        assertEquals("13900139000", SpExUtils.getUserNumber());
        // The started screen's result is not routed back by itself; receiveResult hands the change
        // screen's result code and intent to the info screen, whose row then shows the new number
        // masked.
        shadowOf(info).receiveResult(asked, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        // The spaces around the four stars are optional in the pattern.
        assertTrue(texts(info.findViewById(R.id.tv_user_phone)).matches("139 ?\\*{4} ?9000\n"));
    }

    @Test
    public void anAvatarFromTheGalleryIsCroppedAndUploaded() throws Exception {
        Activity pick = openAvatarPicker();
        // The stored image key is read before the pick, to show the upload replaced it.
        String key = SpExUtils.getImageViewKey();
        pickFromGallery(pick);

        Bitmap shown = ((BitmapDrawable) ((ImageView) pick.findViewById(R.id.iv_pre)).getDrawable()).getBitmap();
        // The 600 x 400 picture from the gallery comes back as a 300 x 300 preview.
        assertEquals(300, shown.getWidth());
        assertEquals(300, shown.getHeight());
        assertNotEquals(key, SpExUtils.getImageViewKey());
        byte[] head;
        // Reads the stored avatar back from the backend by the user's id.
        try (InputStream in = new URL(AppHost.backend.baseUrl() + "user/head/" + SpExUtils.getUserId()).openStream()) {
            head = in.readAllBytes();
        }
        // Every JPEG file starts with the bytes 0xFF 0xD8, so the picked PNG reached the backend
        // as a JPEG.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, new byte[]{head[0], head[1]});
    }

    /** The account logged in on another phone since, so the backend refuses this phone's upload. */
    @Test
    public void anAvatarTheBackendRefusesIsNotShown() throws Exception {
        Activity pick = openAvatarPicker();
        String key = SpExUtils.getImageViewKey();
        Drawable before = ((ImageView) pick.findViewById(R.id.iv_pre)).getDrawable();
        // FamilyChatJobTest.login signs the same number in again before the pick.
        FamilyChatJobTest.login(AppHost.PHONE);
        pickFromGallery(pick);

        // assertSame demands the very same drawable object, not just an equal picture; the stored
        // key is also unchanged and a failure toast is shown.
        assertSame(before, ((ImageView) pick.findViewById(R.id.iv_pre)).getDrawable());
        assertEquals(key, SpExUtils.getImageViewKey());
        assertEquals("设置头像失败", ShadowToast.getTextOfLatestToast());
    }

    /** Logs in and opens the avatar's screen from the profile; its picker is open, on the gallery. */
    private static Activity openAvatarPicker() {
        Activity main = AppHost.logIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(main.findViewById(R.id.ll_mine));
        tap(main.findViewById(R.id.view_setting));
        Activity info = open(main);
        // The edit-head view opens the avatar screen; the same id there opens a popup menu, found
        // as the latest popup window, whose select button asks for the gallery.
        tap(info.findViewById(R.id.view_edit_head));
        Activity pick = open(info);
        tap(pick.findViewById(R.id.view_edit_head));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(menu.findViewById(R.id.icon_btn_select));
        return pick;
    }

    /** The gallery hands back a picture of 600 x 400. */
    private static void pickFromGallery(Activity pick) throws Exception {
        Intent gallery;
        // Skips started intents until the ACTION_PICK one, so the queue must hold a pick intent.
        do {
            gallery = shadowOf(pick).getNextStartedActivity();
        } while (!Intent.ACTION_PICK.equals(gallery.getAction()));
        // Writes a blank 600 x 400 PNG to the app's cache directory for the gallery to hand back.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the file Uri back as the pick's result; idle lets the crop and upload finish
        // before the caller asserts.
        shadowOf(pick).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppHost.idle();
    }

    @Test
    public void onboardingSavesOnlyWithSexAndBirthday() {
        AppHost.logIn();
        // Started directly after logIn, not reached through any first-run path.
        FillUserInfoActivity fill = AppHost.start(FillUserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FillUserInfoActivity.class));
        View save = fill.findViewById(R.id.activity_fill_user_info_view_save);
        // With nothing filled in, save is disabled and back does not finish the screen.
        assertFalse(save.isEnabled());
        fill.onBackPressed();
        assertFalse(fill.isFinishing());

        EditText nickname = fill.findViewById(R.id.activity_fill_user_info_ett_user_nickname);
        nickname.setText("乐乐爸爸");
        // Done on the keyboard saves the nickname at once, before sex and birthday are given.
        nickname.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppHost.idle();
        assertEquals("乐乐爸爸", SpExUtils.getUserName(""));

        tap(fill.findViewById(R.id.activity_fill_user_info_view_female));
        // A sex alone leaves save disabled; the birthday picked below, 2021-03-03, enables it.
        assertFalse(save.isEnabled());
        tap(fill.findViewById(R.id.activity_fill_user_info_view_baby_birthday));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((DatePicker) sheet.findViewById(R.id.sheet_bottom_select_date_date_picker)).updateDate(2021, Calendar.MARCH, 3);
        tap(sheet.findViewById(R.id.sheet_bottom_select_date_tv_complete));
        assertTrue(save.isEnabled());
        tap(save);
        // Female is stored as 2, and the birthday formats back to the picked day.
        assertEquals(2, SpExUtils.getBabySex());
        assertEquals("2021-03-03", DateSheet.sdf.format(new Date(SpExUtils.getBabyBirthday())));
        assertEquals(MainActivity.class.getName(), nextScreen(fill).getComponent().getClassName());

        // skip goes to the main screen without saving
        fill.onOptionsItemSelected(new RoboMenuItem(R.id.skip));
        // nextScreen already took the intent from saving, so this one comes from skip, which also
        // finishes the screen.
        assertEquals(MainActivity.class.getName(), nextScreen(fill).getComponent().getClassName());
        assertTrue(fill.isFinishing());
    }
}
