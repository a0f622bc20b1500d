/*
 * Each public method builds an explicit Intent for one screen, adds the extras that screen reads,
 * and passes it to the private start helper. The only exception is the wallet scanner, which
 * delegates to the scanner's own launcher. Shorter overloads chain to fuller ones with default
 * values: no title, music type 0, list closed, device id 0. All provisioning entries share
 * espIntent, so that screen always receives the same three extras. The class keeps no state and
 * only has static methods.
 */
package com.cyredex.smart.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.data.persistence.device.DeviceInfo;
import com.cyredex.smart.module.college.CollegeActivity;
import com.cyredex.smart.module.course.AllCourseActivity;
import com.cyredex.smart.module.course.CourseCenterActivity;
import com.cyredex.smart.module.course.CourseDetailActivity;
import com.cyredex.smart.module.course.parentingwiki.ArticleDetailsH5Activity;
import com.cyredex.smart.module.course.parentingwiki.ParentingWikiSearchActivity;
import com.cyredex.smart.module.course.parentingwiki.ParentingWikiSortListActivity;
import com.cyredex.smart.module.device.BindFailActivity;
import com.cyredex.smart.module.device.DeviceDetailActivity;
import com.cyredex.smart.module.guide.GuideActivity;
import com.cyredex.smart.module.kougou.KGMainActivity;
import com.cyredex.smart.module.login.LoginActivity;
import com.cyredex.smart.module.main.AdultDailyListenActivity;
import com.cyredex.smart.module.main.MainActivity;
import com.cyredex.smart.module.main.MainAdultMoreActivity;
import com.cyredex.smart.module.main.MainDeviceSelectActivity;
import com.cyredex.smart.module.main.PicSelectPreActivity;
import com.cyredex.smart.module.montessori.MontessoriActivity;
import com.cyredex.smart.module.play.local.MusicPlayerActivity;
import com.cyredex.smart.module.playList.AlbumDetailActivity;
import com.cyredex.smart.module.program.ProgramCenterActivity;
import com.cyredex.smart.module.third.XiaoZhiWebActivity;
import com.cyredex.smart.module.user.UserInfoActivity;
import com.cyredex.smart.module.wallet.WalletActivity;
import com.cyredex.smart.module.wallet.WalletQrActivity;
import com.cyredex.smart.robot.RobotOutLineActivity;

/**
 * Opens the app's screens with the extras each one reads. A context that is not an activity
 * (the application, a service) gets FLAG_ACTIVITY_NEW_TASK.
 */
public class Navigator {

    /** Provisioning screen extras: only re-network the device, skipping the bind step. */
    public static final String EXTRA_ESP_ONLY = "is_only_esp";
    /** Provisioning screen extras: id of the device being re-networked. */
    public static final String EXTRA_ESP_DEVICE_ID = "device_id";
    /** Provisioning screen extras: which device-selection entry started it. */
    public static final String EXTRA_ESP_FROM_FLAG = "from_flag";

    /**
     * Private so the class is never instantiated.
     */
    private Navigator() {
    }

    // ---- start, login, main ----

    public static void navigateToGuide(Context context) {
        // No extras; the guide screen needs nothing from the caller.
        start(context, new Intent(context, GuideActivity.class));
    }

    public static void navigateToLogin(Context context) {
        start(context, new Intent(context, LoginActivity.class));
    }

    /** Brings the main screen to the front, closing the screens above it. */
    public static void navigateToMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP finishes the activities above an existing main screen in the task, and
        // SINGLE_TOP lets that instance receive the intent in onNewIntent instead of being created
        // again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start(context, intent);
    }

    // ---- albums and playback ----

    public static void navigateToAlbumDetail(Context context, long albumId, int musicType) {
        // A null title means the title extra is left out entirely, as the check below shows.
        navigateToAlbumDetail(context, albumId, null, musicType);
    }

    public static void navigateToAlbumDetail(Context context, long albumId, String title, int musicType) {
        Intent intent = new Intent(context, AlbumDetailActivity.class);
        intent.putExtra(AlbumDetailActivity.ALBUM_ID, albumId);
        intent.putExtra(AlbumDetailActivity.MUSIC_TYPE, musicType);
        // The title extra is only put when a title is given, so the detail screen sees no title
        // key rather than a null value.
        if (title != null) {
            intent.putExtra(AlbumDetailActivity.ALBUM_TITLE, title);
        }
        start(context, intent);
    }

    public static void navigateToPlayList(Context context, long albumId) {
        // Uses music type 0, the same as navigateToMusicPlayList; both entry points open the same
        // album detail screen.
        navigateToAlbumDetail(context, albumId, 0);
    }

    public static void navigateToMusicPlayList(Context context, long albumId) {
        navigateToAlbumDetail(context, albumId, 0);
    }

    /**
     * @param panel 0 the phone player, 1 the robot player
     */
    public static void navigateToMusicPlay(Context context, int panel) {
        // Defaults: music type 0 and the robot playlist closed.
        navigateToMusicPlay(context, panel, 0, false);
    }

    public static void navigateToMusicPlay(Context context, int panel, int musicType, boolean openList) {
        Intent intent = new Intent(context, MusicPlayerActivity.class);
        intent.putExtra(MusicPlayerActivity.EXTRA_PANEL_ROBOT_NOT_APP, panel);
        // This key is a literal rather than a constant of the player screen, so it must stay equal
        // to the key that screen reads.
        intent.putExtra("music_type", musicType);
        intent.putExtra(MusicPlayerActivity.EXTRA_ROBOT_OPEN_LIST, openList);
        start(context, intent);
    }

    public static void navigateDailyListen(Context context, long sectionId, String name) {
        Intent intent = new Intent(context, AdultDailyListenActivity.class);
        intent.putExtra(AdultDailyListenActivity.SECTION_ID, sectionId);
        intent.putExtra(AdultDailyListenActivity.NAME, name);
        start(context, intent);
    }

    public static void navigateMainAdultMore(Context context, long sectionId, String name) {
        Intent intent = new Intent(context, MainAdultMoreActivity.class);
        intent.putExtra(MainAdultMoreActivity.SECTION_ID, sectionId);
        intent.putExtra(MainAdultMoreActivity.NAME, name);
        start(context, intent);
    }

    public static void goToProgramCenter(Context context, long categoryId, String title) {
        Intent intent = new Intent(context, ProgramCenterActivity.class);
        // Literal keys "title" and "categoryId"; renaming either here without the program center
        // screen would lose the value.
        intent.putExtra("title", title);
        intent.putExtra("categoryId", categoryId);
        start(context, intent);
    }

    public static void navigateToKuGouSpecialArea(Context context, ListenBooksBean.ItemsBean item) {
        Intent intent = new Intent(context, KGMainActivity.class);
        // Putting the bean as an extra compiles only because it is Parcelable or Serializable, so
        // it must stay one of those.
        intent.putExtra("data", item);
        start(context, intent);
    }

    public static void gotoMontessoriActivity(Context context) {
        start(context, new Intent(context, MontessoriActivity.class));
    }

    // ---- courses and articles ----

    public static void navigateToCourseDetails(Context context, long courseId) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        // The course id goes under the literal key "course_id" as a long.
        intent.putExtra("course_id", courseId);
        start(context, intent);
    }

    public static void goToCourseCenter(Context context, long categoryId) {
        Intent intent = new Intent(context, CourseCenterActivity.class);
        // The category id goes under the generic key "data" as a long; the all-courses screen uses
        // the same key but with an int.
        intent.putExtra("data", categoryId);
        start(context, intent);
    }

    /** AllCourseActivity reads its section id as an int. */
    public static void navigateToAllCourse(Context context, long sectionId) {
        Intent intent = new Intent(context, AllCourseActivity.class);
        // The cast keeps only the low 32 bits, e.g. 4294967297 becomes 1, so ids must fit in an
        // int.
        intent.putExtra("data", (int) sectionId);
        start(context, intent);
    }

    /** The 状元学院 (ZiYueXing college) screen. */
    public static void navigateToZiYueXingDetails(Context context) {
        start(context, new Intent(context, CollegeActivity.class));
    }

    /** The article lists of a parenting category, one tab per sub-category. */
    public static void navigateToAboutBabyHeathList(Context context, long categoryId, String title) {
        Intent intent = new Intent(context, ParentingWikiSortListActivity.class);
        // The category id and title go under the list screen's own key constants, so both sides
        // stay in step.
        intent.putExtra(ParentingWikiSortListActivity.CATEGORY_ID, categoryId);
        intent.putExtra(ParentingWikiSortListActivity.TITLE_NAME, title);
        start(context, intent);
    }

    public static void navigateToH5ArticleDetails(Context context, String url, String title) {
        Intent intent = new Intent(context, ArticleDetailsH5Activity.class);
        // The page URL and its title both go to the H5 screen, which loads the URL.
        intent.putExtra(ArticleDetailsH5Activity.H5_URL, url);
        intent.putExtra(ArticleDetailsH5Activity.H5_TITLE_NAME, title);
        start(context, intent);
    }

    public static void navigateToParentingWikiSearchActivity(Context context, String searchKey) {
        Intent intent = new Intent(context, ParentingWikiSearchActivity.class);
        // The search key may be passed through as given, null included.
        intent.putExtra(ParentingWikiSearchActivity.SEARCH_KEY, searchKey);
        start(context, intent);
    }

    public static void navigateToSearchActivity(Context context) {
        // Referenced by its full name, with no extras.
        start(context, new Intent(context, com.cyredex.smart.module.search.SearchActivity.class));
    }

    // ---- devices ----

    public static void navigateToMainDeviceSelect(Context context) {
        // No extras; the selection screen offers the provisioning entries that later call
        // navigateToEspFromIndex.
        start(context, new Intent(context, MainDeviceSelectActivity.class));
    }

    public static void navigateToDeviceDetail(Context context, DeviceInfo deviceInfo) {
        Intent intent = new Intent(context, DeviceDetailActivity.class);
        // DeviceInfo must be Parcelable or Serializable to go into the intent.
        intent.putExtra(DeviceDetailActivity.DEVICE_INFO, deviceInfo);
        start(context, intent);
    }

    /** Confirms and binds the screen device whose serial number a scan read. */
    public static void navigateToBindScreenDevice(Context context, String sn) {
        Intent intent = new Intent(context, com.cyredex.smart.module.device.BindScreenDeviceActivity.class);
        // The scanned serial number goes under the literal key "scan_device_sn".
        intent.putExtra("scan_device_sn", sn);
        start(context, intent);
    }

    /** Device provisioning: find, network and bind a new device. */
    public static void navigateToEsp(Context context) {
        // false runs the full flow, networking and then binding.
        navigateToEsp(context, false);
    }

    /**
     * @param onlyEsp true to re-network the current device only, without binding it again
     */
    public static void navigateToEsp(Context context, boolean onlyEsp) {
        // Device id 0 and entry flag 0 are passed when the caller has no value for them.
        start(context, espIntent(context, onlyEsp, 0, 0));
    }

    public static void navigateToEsp(Context context, boolean onlyEsp, long deviceId) {
        // Used when re-networking a known device, so the screen gets its id.
        start(context, espIntent(context, onlyEsp, deviceId, 0));
    }

    /**
     * @param fromFlag the MainDeviceSelectActivity.NO_SCREEN_FROM_FLAG_* entry that was chosen
     */
    public static void navigateToEspFromIndex(Context context, int fromFlag) {
        // Always a full provisioning, with no device id.
        start(context, espIntent(context, false, 0, fromFlag));
    }

    /**
     * Each provisioning entry comes through here, so all three extras are always present and the
     * screen never has to handle a missing key.
     */
    private static Intent espIntent(Context context, boolean onlyEsp, long deviceId, int fromFlag) {
        Intent intent = new Intent(context, com.cyredex.smart.module.esp.EsptounchActivity.class);
        intent.putExtra(EXTRA_ESP_ONLY, onlyEsp);
        intent.putExtra(EXTRA_ESP_DEVICE_ID, deviceId);
        // The entry flag is 0 when not started from the device-selection screen.
        intent.putExtra(EXTRA_ESP_FROM_FLAG, fromFlag);
        return intent;
    }

    public static void navigateToBindFail(Context context) {
        // No extras.
        start(context, new Intent(context, BindFailActivity.class));
    }

    /** The "device offline" help screen. */
    public static void navigateToRobotError(Context context) {
        // No extras.
        start(context, new Intent(context, RobotOutLineActivity.class));
    }

    /** A device's own H5 page with the JS bridge. */
    public static void navigateToH5DevicePage(Context context, String deviceName, String url, long deviceId) {
        Intent intent = new Intent(context, XiaoZhiWebActivity.class);
        // The device name, URL and id go under the web screen's key constants.
        intent.putExtra(XiaoZhiWebActivity.H5_DEVICE_NAME, deviceName);
        intent.putExtra(XiaoZhiWebActivity.H5_URL, url);
        intent.putExtra(XiaoZhiWebActivity.H5_DEVICE_ID, deviceId);
        start(context, intent);
    }

    // ---- account and wallet ----

    public static void navigateToUserInfo(Context context) {
        // No extras.
        start(context, new Intent(context, UserInfoActivity.class));
    }

    /** Head image picker and preview. */
    public static void navigatePicSeleclt(Context context) {
        // No extras.
        start(context, new Intent(context, PicSelectPreActivity.class));
    }

    public static void gotoWalletActivity(Context context) {
        // No extras.
        start(context, new Intent(context, WalletActivity.class));
    }

    /** The redeem-code scanner; its text comes back to the activity's onActivityResult. */
    public static void gotoWalletQrActivity(AppCompatActivity activity, int requestCode) {
        // Delegates to the scanner's own launcher with the request code, so the result comes back
        // to this activity; it skips start, so it has no null check and adds no flag.
        WalletQrActivity.start(activity, requestCode);
    }

    private static void start(Context context, Intent intent) {
        // A null context makes any navigation a silent no-op instead of a crash.
        if (context == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a context outside an activity without this flag is
            // rejected by the system.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
