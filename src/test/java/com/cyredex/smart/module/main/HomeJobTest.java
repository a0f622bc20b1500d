package com.cyredex.smart.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyredex.smart.AppHost;
import com.cyredex.smart.R;
import com.cyredex.smart.module.college.CollegeActivity;
import com.cyredex.smart.module.course.CourseCenterActivity;
import com.cyredex.smart.module.course.CourseDetailActivity;
import com.cyredex.smart.module.course.parentingwiki.ParentingWikiActivity;
import com.cyredex.smart.module.play.local.MusicPlayerActivity;
import com.cyredex.smart.module.playList.AlbumDetailActivity;
import com.cyredex.smart.module.program.ProgramCenterActivity;
import com.cyredex.smart.module.recomm.ChildrenCompleteActivity;
import com.cyredex.smart.module.search.SearchActivity;
import com.cyredex.smart.player.LocalPlayer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

/** J04: the home catalogue from the backend, its "more" pages and change batch; taps open albums and search. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppHost.stopServers();
    }

    /** The host's media player plays whatever it is given. */
    @Before
    public void mediaPlays() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(95000, 0));
    }

    @Test
    public void browseTheChildrenTabChangeABatchAndListenDaily() {
        Activity main = AppHost.logIn();
        String home = AppHost.texts(main);
        assertTrue(home, home.contains("儿童\n课程\n家长"));
        RecyclerView list = tabList(main, 0);
        layOut(list);
        String today = texts(row(list, 0));
        assertTrue(today, today.contains("今日推荐") && today.contains("儿歌精选") && today.contains("睡前故事\nVIP"));

        // change batch swaps the row for the next items of the section
        tapText(list, "换一批");
        today = texts(row(list, 0));
        assertTrue(today, today.contains("国学经典\n精品") && today.contains("英语启蒙"));
        assertFalse(today, today.contains("睡前故事"));

        tapText(list, "国学经典");
        Activity album = open(main);
        assertEquals(AlbumDetailActivity.class, album.getClass());
        assertTrue(AppHost.texts(album).contains("国学经典"));

        // the daily listen's "more": its tracks by day, newest first
        tapText(list, "更多");
        Activity daily = open(main);
        assertEquals(AdultDailyListenActivity.class, daily.getClass());
        RecyclerView tracks = daily.findViewById(R.id.rv_list);
        layOut(tracks);
        assertEquals("每日听\n", texts(daily.findViewById(R.id.toolbar_title)));
        assertEquals("全部节目\n(3)\n" + day(19675) + "儿歌精选\n小星星\n儿歌精选\n两只老虎\n" + day(19674) + "儿歌精选\n拔萝卜\n",
                texts(tracks));
        tapText(tracks, "拔萝卜");
        assertEquals(20000003L, LocalPlayer.getInstance().getCurrentMusic().getId());
        assertEquals(MusicPlayerActivity.class.getName(), nextScreen(daily).getComponent().getClassName());
    }

    @Test
    public void moreLinksFollowTheKindOfSection() {
        Activity main = AppHost.logIn();
        RecyclerView children = tabList(main, 0);
        tapText(children, "进入");
        assertEquals(CollegeActivity.class.getName(), nextScreen(main).getComponent().getClassName());

        // a section of its own page: a pager of picks and a grid of albums
        tapText(children, 4, "更多");
        Activity more = open(main);
        assertEquals(MainAdultMoreActivity.class, more.getClass());
        RecyclerView sections = more.findViewById(R.id.recyclerView);
        layOut(sections);
        String shown = texts(sections);
        assertTrue(shown, shown.startsWith("编辑精选\n睡前故事\nVIP\n") && shown.contains("儿歌精选\n国学经典\n精品"));
        View cover = ((View) withText(sections, "儿歌精选").getParent()).findViewById(R.id.recommend_daily_card_view);
        tap(cover);
        Intent open = nextScreen(more);
        assertEquals(AlbumDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(10000001L, open.getLongExtra(AlbumDetailActivity.ALBUM_ID, 0));
        tapText(sections, "睡前故事");
        assertEquals(10000002L, nextScreen(more).getLongExtra(AlbumDetailActivity.ALBUM_ID, 0));

        // courses: a course opens its page, "more" the centre of the section's category; parents: the wiki
        tapText(tabList(main, 1), "亲子沟通课");
        open = nextScreen(main);
        assertEquals(CourseDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(40000001L, open.getLongExtra("course_id", 0));
        tapText(tabList(main, 1), "更多");
        open = nextScreen(main);
        assertEquals(CourseCenterActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(100201000000L, open.getLongExtra("data", 0));
        tapText(tabList(main, 2), "更多");
        open = nextScreen(main);
        assertEquals(ParentingWikiActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(31L, open.getLongExtra(ParentingWikiActivity.M3_PARENTING_WIKI, 0));
    }

    @Test
    public void channelPagesListTheAlbumsOfTheirChannel() {
        Activity main = AppHost.logIn();
        tapText(tabList(main, 0), "儿歌");
        Activity centre = open(main);
        assertEquals(ProgramCenterActivity.class, centre.getClass());
        assertEquals("儿歌\n", texts(centre.findViewById(R.id.toolbar_title)));
        RecyclerView albums = centre.findViewById(R.id.play_rv_list);
        layOut(albums);
        String shown = texts(albums);
        assertTrue(shown, shown.contains("儿歌精选") && shown.contains("英语启蒙") && !shown.contains("睡前故事"));
        tapText(albums, "英语启蒙");
        assertEquals(10000004L, nextScreen(centre).getLongExtra(AlbumDetailActivity.ALBUM_ID, 0));

        // one tab per item of the channel's sections
        Intent intent = new Intent(main, ChildrenCompleteActivity.class)
                .putExtra(ChildrenCompleteActivity.CATEGORY_ID, 100100000000L);
        Activity complete = AppHost.start(ChildrenCompleteActivity.class, intent);
        String tabs = AppHost.texts(complete);
        assertTrue(tabs, tabs.contains("儿歌精选\n国学经典\n睡前故事\n小星星\n两只老虎\n状元学院\n酷狗专区\n儿歌\n睡前故事\n国学经典\n"));
    }

    @Test
    public void failuresOfferARetryAndOfflineTapsStay() {
        AppHost.logIn();
        Activity[] started = new Activity[1];
        whileBackendIsGone(() -> started[0] = AppHost.start(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)));
        Activity main = started[0];
        View error = withText(main.getWindow().getDecorView(), "网络不可用，请检查网络设置");
        assertNotNull(AppHost.texts(main), error);
        tap(withText(main.getWindow().getDecorView(), "点击重试"));
        assertTrue(AppHost.texts(main).contains("儿童\n课程\n家长"));
        assertFalse(error.isShown());

        // a failed change batch leaves the row as it was
        RecyclerView list = tabList(main, 0);
        whileBackendIsGone(() -> tapText(list, "换一批"));
        assertEquals("服务器开小差了，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(row(list, 0)).contains("儿歌精选"));

        // offline, a tap on search tells so and stays; online it opens the search
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(main.findViewById(R.id.rl_search_layout));
        assertEquals("网络异常，请检查网络设置", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(main));
        shadowOf(cm).setActiveNetworkInfo(network);
        tap(main.findViewById(R.id.rl_search_layout));
        assertEquals(SearchActivity.class.getName(), nextScreen(main).getComponent().getClassName());
    }

    /** Runs a user's steps while the backend can't be reached. */
    public static void whileBackendIsGone(Runnable steps) {
        String server = System.getProperty("api_base_url");
        System.setProperty("api_base_url", server + "gone/");
        try {
            steps.run();
        } finally {
            System.setProperty("api_base_url", server);
        }
    }

    /** The header the daily list shows for a day (days since 1970-01-01). */
    private static String day(long day) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(day * 24 * 3600 * 1000)) + "\n";
    }

    /** The next screen asked for, skipping the system's permission prompts; null when none. */
    public static Intent nextScreen(Activity from) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** Starts the next screen asked for, as the system would. */
    public static Activity open(Activity from) {
        Intent next = nextScreen(from);
        assertNotNull("no screen opened", next);
        try {
            return AppHost.start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The row a list shows at an adapter position. */
    public static View row(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    // ------------------------------------------------------------------ what a user does on a screen

    /** The list of the home tab at index. */
    public static RecyclerView tabList(Activity main, int index) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMainFragment) {
                for (Fragment tab : f.getChildFragmentManager().getFragments()) {
                    if (tab instanceof NewMainThreeListFragment && index-- == 0) {
                        return tab.getView().findViewById(R.id.recyclerView);
                    }
                }
            }
        }
        throw new AssertionError("no home tab");
    }

    /** Gives a view the room of a long screen, so that its lists lay out their rows. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 8000);
    }

    /** The first shown text view under root that shows text, or null. */
    public static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text a list shows, as a finger does, a second after the last tap. */
    public static void tapText(View list, String text) {
        tapText(list, -1, text);
    }

    /** Taps the text a row of a list shows (every row when position is -1). */
    public static void tapText(View list, int position, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        layOut(list);
        click(withText(position < 0 ? list : row((RecyclerView) list, position), text));
    }

    /** Taps a view as a finger does, a second after the last tap. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        click(view);
    }

    /** The nearest view that takes clicks gets the click. */
    private static void click(View view) {
        assertNotNull("nothing to tap", view);
        while (!view.hasOnClickListeners() && !view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.idle();
    }

    /** The texts shown under a view, one per line. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
