package com.cyredex.smart.module.course.parentingwiki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyredex.smart.AppHost;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.Order;
import com.cyredex.smart.data.bean.SearchResult;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.data.request.OrderItem;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.module.play.local.MusicPlayerActivity;
import com.cyredex.smart.module.vip.PayActivity;
import com.cyredex.smart.sync.SyncDataManager;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.utils.ClickUtils;
import com.cyredex.smart.view.WrapLinearLayout;
import com.ebensz.shop.net.Resp;

import io.reactivex.Flowable;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * J09: the parenting wiki, from the home page's "more" of its section: age filter, sorts, paged article lists, an
 * article's page, search within the wiki with recent searches kept on the phone, and the fee check of a result.
 */
@RunWith(RobolectricTestRunner.class)
public class ParentingWikiJobTest {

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
    public void browseTheWikiByAgeAndSortThenSearchIt() {
        Activity main = AppHost.logIn();
        tap(textView(main, "家长"));
        // The parents' tab lists the wiki's section; its "more" opens the wiki.
        tap(inRowOf(textView(main, "育儿百科"), R.id.rl_right_layout));
        Activity wiki = AppHost.next(main);
        assertEquals(ParentingWikiActivity.class, wiki.getClass());
        assertEquals(31L, wiki.getIntent().getLongExtra(ParentingWikiActivity.M3_PARENTING_WIKI, 0));
        String shown = shown(wiki);
        assertTrue(shown, shown.contains("0-1岁宝宝"));
        assertTrue(shown, shown.contains("睡眠"));
        assertTrue(shown, shown.contains("如何培养宝宝的睡眠习惯"));
        assertTrue(shown, shown.contains("亲子沟通"));

        // Age filter: the second band shows its own header, sorts and articles.
        tap(wiki.findViewById(R.id.rl_select_age_layout));
        PopupWindow ages = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(textView(ages.getContentView(), "1-3岁"));
        tap(ages.getContentView().findViewById(R.id.tv_edit_baby_age_selet));
        shown = shown(wiki);
        assertTrue(shown, shown.contains("宝宝发烧怎么办"));
        assertFalse(shown, shown.contains("如何培养宝宝的睡眠习惯"));

        // An article's page.
        tap(textView(wiki, "宝宝发烧怎么办"));
        Activity article = AppHost.next(wiki);
        assertEquals(ArticleDetailsH5Activity.class, article.getClass());
        String url = shadowOf((WebView) article.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/article/60000003"));

        // A sort opens its category's tabs, each a list of its articles.
        tap(textView(wiki, "健康"));
        Activity sorts = AppHost.next(wiki);
        assertEquals(ParentingWikiSortListActivity.class, sorts.getClass());
        shown = shown(sorts);
        assertTrue(shown, shown.contains("喂养"));
        assertTrue(shown, shown.contains("如何培养宝宝的睡眠习惯"));

        // Search within the wiki.
        tap(wiki.findViewById(R.id.rl_search_layout));
        assertEquals("com.cyredex.smart.module.search.SearchActivity",
                shadowOf(wiki).getNextStartedActivity().getComponent().getClassName());
        tap(textView(wiki, "亲子沟通"));
        ParentingWikiSearchActivity search = (ParentingWikiSearchActivity) AppHost.next(wiki);
        search(search, "宝宝");
        shown = shown(search);
        assertTrue(shown, shown.contains("如何培养宝宝的睡眠习惯"));
        assertTrue(shown, shown.contains("宝宝发烧怎么办"));
        tap(textView(search, "宝宝发烧怎么办"));
        assertEquals(ArticleDetailsH5Activity.class, AppHost.next(search).getClass());
    }

    @Test
    public void recentSearchesAreKeptOnThePhone() {
        Activity wiki = openWiki();
        tap(textView(wiki, "亲子沟通"));
        ParentingWikiSearchActivity search = (ParentingWikiSearchActivity) AppHost.next(wiki);
        tap(search.findViewById(R.id.clear_nearly_search));
        for (int i = 1; i <= 9; i++) {
            search(search, "词" + i);
        }
        search(search, "词5");
        // A new screen reads them back, the latest last: at most eight, no repeats, a repeated word moved to the latest.
        ParentingWikiSearchActivity again = AppHost.start(ParentingWikiSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ParentingWikiSearchActivity.class));
        assertEquals(List.of("词2", "词3", "词4", "词6", "词7", "词8", "词9", "词5"), tags(again.findViewById(R.id.nearly_search)));

        tap(again.findViewById(R.id.clear_nearly_search));
        assertTrue(tags(again.findViewById(R.id.nearly_search)).isEmpty());
        ParentingWikiSearchActivity cleared = AppHost.start(ParentingWikiSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ParentingWikiSearchActivity.class));
        assertTrue(tags(cleared.findViewById(R.id.nearly_search)).isEmpty());
        assertEquals(View.GONE, cleared.findViewById(R.id.clear_nearly_search).getVisibility());
    }

    @Test
    public void aResultIsPlayedOnlyWhenFreeBoughtOrVipFree() {
        Activity wiki = openWiki();
        tap(textView(wiki, "亲子沟通"));
        ParentingWikiSearchActivity search = (ParentingWikiSearchActivity) AppHost.next(wiki);

        // A free track plays at once.
        Resp<SearchResult> found = await(SmartApiHelper.search("小星星"));
        started(search);
        search.onClickMusic(found.getData().getAudio().getItems().get(0), found.getTime());
        assertEquals(MusicPlayerActivity.class.getName(), nextScreen(search));

        // A VIP-free track of an album not bought, for a user without VIP: the album's purchase is offered.
        found = await(SmartApiHelper.search("小熊的月亮"));
        Music vipFree = found.getData().getAudio().getItems().get(0);
        search.onClickMusic(vipFree, found.getTime());
        Dialog offer = nextDialog(null);
        assertNull(started(search));
        assertEquals("睡前故事", ((TextView) offer.findViewById(R.id.title)).getText().toString());
        TextView buy = offer.findViewById(R.id.confirm_btn);
        assertEquals("原价购买", buy.getText().toString());
        tap(buy);
        assertEquals(PayActivity.class.getName(), nextScreen(search));
        ArrayList<OrderItem> items = lastStarted.getParcelableArrayListExtra(PayActivity.PAY_INFO);
        assertEquals(1, items.size());
        assertEquals(vipFree.getAlbumId(), items.get(0).getGoodsId());
        assertEquals(2, items.get(0).getGoodsType());

        // A paid track plays once its album is bought, not before.
        found = await(SmartApiHelper.search("三字经（一）"));
        Music paid = found.getData().getAudio().getItems().get(0);
        search.onClickMusic(paid, found.getTime());
        nextDialog(offer).dismiss();
        assertNull(started(search));
        ArrayList<OrderItem> album = new ArrayList<>();
        album.add(new OrderItem(paid.getAlbumId(), 2));
        AppHost.backend.markPaid(await(SmartApiHelper.placeOrder(album)).getData().getOrderId());
        search.onClickMusic(paid, found.getTime());
        assertEquals(MusicPlayerActivity.class.getName(), nextScreen(search));

        // With VIP (the trial) the VIP-free track plays without asking.
        await(SmartApiHelper.tasteMemberShip());
        SyncDataManager.syncVipInfo();
        AppHost.idle();
        search.onClickMusic(vipFree, found.getTime());
        assertEquals(MusicPlayerActivity.class.getName(), nextScreen(search));
    }

    // ------------------------------------------------------------------ helpers
    /** The intent of the screen nextScreen found last. */
    private static Intent lastStarted;

    /** Waits for a screen to be started and names it (null if none is), forgetting those started before. */
    private static String nextScreen(Activity from) {
        for (int i = 0; i < 20; i++) {
            AppHost.idle();
            String started = started(from);
            if (started != null) {
                return started;
            }
        }
        return null;
    }

    /** The screen started last, forgetting those started before it; null if none. */
    private static String started(Activity from) {
        Intent last = null;
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
            if (last == null && next.getComponent() != null) {
                last = next;
            }
        }
        lastStarted = last;
        return last == null ? null : last.getComponent().getClassName();
    }

    /** Waits for a dialog other than the given one to show. */
    private static Dialog nextDialog(Dialog before) {
        for (int i = 0; i < 20; i++) {
            AppHost.idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != null && latest != before && latest.isShowing()) {
                return latest;
            }
        }
        throw new AssertionError("no dialog");
    }

    /** Logs in and opens the wiki from the parents' tab. */
    private static Activity openWiki() {
        Activity main = AppHost.logIn();
        tap(textView(main, "家长"));
        tap(inRowOf(textView(main, "育儿百科"), R.id.rl_right_layout));
        return AppHost.next(main);
    }

    /** Types a word in the wiki's search box and presses the keyboard's search key. */
    private static void search(ParentingWikiSearchActivity screen, String word) {
        TextView box = screen.findViewById(R.id.search_input_tv);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.idle();
    }

    /** Taps a view as a user does: after the tap guard's delay, then lets the answers come in. */
    private static void tap(View view) {
        assertNotNull(view);
        ShadowLooper.idleMainLooper(ClickUtils.MIN_CLICK_DELAY + 100, java.util.concurrent.TimeUnit.MILLISECONDS);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.idle();
    }

    private static TextView textView(Activity activity, String text) {
        return textView(layOutLists(activity.getWindow().getDecorView()), text);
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

    /** The first shown text view with exactly this text. */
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

    /** The view of the given id in the list row that holds the given view. */
    private static View inRowOf(View view, int id) {
        View row = view;
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    private static List<String> tags(View wall) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ((WrapLinearLayout) wall).getChildCount(); i++) {
            out.add(((TextView) ((WrapLinearLayout) wall).getChildAt(i)).getText().toString());
        }
        return out;
    }

    /** The backend's answer to a request, as the app's main thread receives it. */
    private static <T> Resp<T> await(Flowable<Resp<T>> request) {
        List<Resp<T>> got = new ArrayList<>();
        request.subscribe(got::add);
        for (int i = 0; i < 50 && got.isEmpty(); i++) {
            AppHost.idle();
        }
        return got.get(0);
    }
}
