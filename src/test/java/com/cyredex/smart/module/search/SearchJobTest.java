package com.cyredex.smart.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.rxbus.RxBus;
import com.cyredex.smart.AppHost;
import com.cyredex.smart.R;
import com.cyredex.smart.module.course.CourseDetailActivity;
import com.cyredex.smart.module.course.parentingwiki.ArticleDetailsH5Activity;
import com.cyredex.smart.module.play.local.MusicPlayerActivity;
import com.cyredex.smart.module.playList.AlbumDetailActivity;
import com.cyredex.smart.module.search.event.AlbumTagEvent;
import com.cyredex.smart.module.search.event.AudioTagEvent;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.utils.ClickUtils;
import com.cyredex.smart.view.WrapLinearLayout;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * J10: search from the home search box: recent and hot tags, results of albums, tracks, courses and articles in
 * sections and in a tab per kind, the empty result, and taps that open what was found.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppHost.stopServers();
    }

    @Before
    public void startAsANewProcess() throws Exception {
        // The tap guard keeps its time across tests while the clock starts again with each test.
        java.lang.reflect.Field last = ClickUtils.class.getDeclaredField("sLastClickTime");
        last.setAccessible(true);
        last.setLong(null, -ClickUtils.MIN_CLICK_DELAY);
        // The player is one per process: forget the track an earlier test left it on.
        java.lang.reflect.Field current = LocalPlayer.class.getDeclaredField("currentMusic");
        current.setAccessible(true);
        current.set(LocalPlayer.getInstance(), null);
        // The host's media player plays whatever the backend streams as a track of 95 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(95000, 0));
    }

    @Test
    public void searchFromHomeAndOpenWhatIsFound() {
        SearchActivity search = openSearch();
        assertTrue(tags(search.findViewById(R.id.hot_search)).contains("儿歌"));

        // A hot tag searches it; albums have their own tab, and a tap opens the album.
        tap(textView(search, "儿歌"));
        tap(textView(search, "专辑"));
        String shown = shown(search);
        assertTrue(shown, shown.contains("儿歌精选"));
        assertTrue(shown, shown.contains("英语启蒙"));
        tap(textView(search, "儿歌精选"));
        Intent album = lastScreen(search);
        assertEquals(AlbumDetailActivity.class.getName(), album.getComponent().getClassName());

        // Tracks in the first tab's section, with the VIP mark on the VIP-free one; a free one plays.
        search(search, "小");
        View all = firstTab(search);
        assertEquals(View.GONE, rowOf(textView(all, "小星星")).findViewById(R.id.iv_cornor).getVisibility());
        assertEquals(View.VISIBLE, rowOf(textView(all, "小熊的月亮")).findViewById(R.id.iv_cornor).getVisibility());
        tap(textView(all, "小星星"));
        assertEquals(MusicPlayerActivity.class.getName(), lastScreen(search).getComponent().getClassName());

        // A course, then an article.
        search(search, "沟通");
        tap(textView(firstTab(search), "亲子沟通课"));
        assertEquals(CourseDetailActivity.class.getName(), lastScreen(search).getComponent().getClassName());
        search(search, "宝宝");
        tap(textView(firstTab(search), "宝宝发烧怎么办"));
        Intent article = lastScreen(search);
        assertEquals(ArticleDetailsH5Activity.class.getName(), article.getComponent().getClassName());
        assertTrue(article.getStringExtra(ArticleDetailsH5Activity.H5_URL).endsWith("/article/60000003"));
    }

    @Test
    public void moreOfAKindOpensItsTab() {
        SearchActivity search = openSearch();
        search(search, "宝宝");
        // The first tab shows at most three of a kind under a head whose "more" opens the kind's own tab.
        tap(textView(firstTab(search), "文章"));
        assertEquals(4, ((ViewPager) search.findViewById(R.id.view_pager)).getCurrentItem());
        search(search, "小");
        tap(textView(firstTab(search), "单曲"));
        assertEquals(3, ((ViewPager) search.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void recentSearchesAreKeptOnThePhone() {
        SearchActivity search = openSearch();
        tap(search.findViewById(R.id.clear_nearly_search));
        for (int i = 1; i <= 9; i++) {
            search(search, "词" + i);
        }
        search(search, "词5");
        // A new screen reads them back: the latest first, at most eight, a repeated word moved to the front.
        SearchActivity again = AppHost.start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        assertEquals(List.of("词5", "词9", "词8", "词7", "词6", "词4", "词3", "词2"), tags(again.findViewById(R.id.nearly_search)));
        assertEquals(View.VISIBLE, again.findViewById(R.id.clear_nearly_search).getVisibility());

        tap(again.findViewById(R.id.clear_nearly_search));
        assertTrue(tags(again.findViewById(R.id.nearly_search)).isEmpty());
        SearchActivity cleared = AppHost.start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        assertTrue(tags(cleared.findViewById(R.id.nearly_search)).isEmpty());
        assertEquals(View.VISIBLE, cleared.findViewById(R.id.nearly_nodata).getVisibility());
        assertEquals(View.GONE, cleared.findViewById(R.id.clear_nearly_search).getVisibility());
    }

    @Test
    public void aSearchThatFindsNothingShowsTheEmptyView() {
        SearchActivity search = openSearch();
        List<Object> posted = new ArrayList<>();
        RxBus.getDefault().subscribe(this, new RxBus.Callback<AlbumTagEvent>() {
            @Override
            public void onEvent(AlbumTagEvent event) {
                posted.add(event);
            }
        });
        RxBus.getDefault().subscribe(this, new RxBus.Callback<AudioTagEvent>() {
            @Override
            public void onEvent(AudioTagEvent event) {
                posted.add(event);
            }
        });
        search(search, "恐龙");
        RxBus.getDefault().unregister(this);
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.search_layout).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.iv_search_loading).getVisibility());
        assertEquals(2, posted.size());
        // The word is still kept among the recent searches.
        assertTrue(tags(search.findViewById(R.id.nearly_search)).contains("恐龙"));

        // The next search that finds something shows its results again.
        search(search, "宝宝");
        assertEquals(View.GONE, search.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_layout).getVisibility());
        assertTrue(shown(search).contains("宝宝发烧怎么办"));
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in and taps the home page's search box. */
    private static SearchActivity openSearch() {
        Activity main = AppHost.logIn();
        tap(main.findViewById(R.id.rl_search_layout));
        return (SearchActivity) AppHost.next(main);
    }

    /** Types a word in the search box and presses the keyboard's search key. */
    private static void search(SearchActivity screen, String word) {
        TextView box = screen.findViewById(R.id.search_input_tv);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.idle();
    }

    /** Taps a view as a user does: after the tap guard's delay, then lets the answers come in. */
    private static void tap(View view) {
        assertNotNull(view);
        ShadowLooper.idleMainLooper(ClickUtils.MIN_CLICK_DELAY + 100, TimeUnit.MILLISECONDS);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.idle();
    }

    /** Waits for a screen to be started and gives its intent, forgetting those started before. */
    private static Intent lastScreen(Activity from) {
        for (int i = 0; i < 20; i++) {
            AppHost.idle();
            Intent last = null;
            for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
                if (last == null && next.getComponent() != null) {
                    last = next;
                }
            }
            if (last != null) {
                return last;
            }
        }
        throw new AssertionError("no screen started");
    }

    /** The first result tab: what was found of each kind, in sections. */
    private static View firstTab(SearchActivity search) {
        for (Fragment page : search.getSupportFragmentManager().getFragments()) {
            if (page instanceof SearchActivity.SearchResultSectionsFragment && !page.requireArguments().getBoolean("audio_only")) {
                return layOutLists(page.requireView());
            }
        }
        throw new AssertionError("no results");
    }

    /** The first shown text view with exactly this text, its lists laid out. */
    private static TextView textView(Activity activity, String text) {
        return textView(layOutLists(activity.getWindow().getDecorView()), text);
    }

    private static TextView textView(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a user sees on a screen, its lists laid out. */
    private static String shown(Activity activity) {
        layOutLists(activity.getWindow().getDecorView());
        return AppHost.texts(activity);
    }

    /**
     * Gives each list the room of a long screen, so that it lays out its rows: the generated layouts leave lists
     * below a header no height on the host's small screen.
     */
    private static View layOutLists(View view) {
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 720, 8000);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                layOutLists(((ViewGroup) view).getChildAt(i));
            }
        }
        return view;
    }

    /** The list row that holds a view. */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static List<String> tags(View wall) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ((WrapLinearLayout) wall).getChildCount(); i++) {
            out.add(((TextView) ((WrapLinearLayout) wall).getChildAt(i)).getText().toString());
        }
        return out;
    }
}
