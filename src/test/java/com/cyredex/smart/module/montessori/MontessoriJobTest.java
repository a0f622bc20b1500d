/*
 * Checks the Montessori screens: a login reaches the area screen through the home banner, an area
 * lists its abilities with their age rows, and one ability opens its album. A second test starts
 * the area screen directly and opens each of the six tiles in turn. Both tests share backend
 * servers that are started once for the class and stopped after it. Each step taps a view, and the
 * helpers imported from HomeJobTest read the activity that the tap started, so every assertion
 * looks at the newest screen.
 */
package com.cyredex.smart.module.montessori;

import static com.cyredex.smart.module.main.HomeJobTest.layOut;
import static com.cyredex.smart.module.main.HomeJobTest.open;
import static com.cyredex.smart.module.main.HomeJobTest.tap;
import static com.cyredex.smart.module.main.HomeJobTest.tapText;
import static com.cyredex.smart.module.main.HomeJobTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyredex.smart.AppHost;
import com.cyredex.smart.R;
import com.cyredex.smart.module.playList.AlbumDetailActivity;
import com.cyredex.smart.ui.SingleBackActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** J29: the Montessori areas from the home banner, and the albums of their abilities. */
@RunWith(RobolectricTestRunner.class)
public class MontessoriJobTest {

    /**
     * The servers run once for the whole class, so both tests see the same backend state.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppHost.stopServers();
    }

    @Test
    public void openAnAreaFromTheHomeBannerAndAnAbilityAlbum() {
        // AppHost.logIn returns the main screen once login has finished, and the banner is read
        // from that screen.
        Activity main = AppHost.logIn();
        // the banner's third picture is the Montessori one
        ViewPager banner = main.findViewById(R.id.layout_banner_viewpager);
        // Moves the main looper's clock on by 1.1 seconds, so the banner's delayed work has run
        // before the test changes its page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Index 2 is the third page, and passing false jumps there without a scroll animation, so
        // no frames need to run.
        banner.setCurrentItem(2, false);
        banner.getChildAt(0).performClick();
        // The click only starts the next activity, and idling lets it be created before open(main)
        // reads it.
        AppHost.idle();
        Activity areas = open(main);
        assertEquals(MontessoriActivity.class, areas.getClass());
        // AppHost.texts joins every shown text with a trailing newline, so the expected string is
        // the title, the hint and then the six area names in tile order.
        assertEquals("蒙氏教育\n蒙氏教育六大领域，点击进入\n语言与交往\n认知与艺术\n数学与思维\n运动\n生活与习惯\n感官\n", AppHost.texts(areas));

        tap(areas.findViewById(R.id.activity_montessori_model1));
        Activity area = open(areas);
        assertEquals(SingleBackActivity.class, area.getClass());
        RecyclerView abilities = area.findViewById(R.id.fragment_montessori_model_ability_list);
        // The list is laid out first so that its rows exist before their texts are read.
        layOut(abilities);
        String ages = "0岁\n1岁\n2岁\n3岁\n4岁\n5岁\n6岁\n";
        // Each of the five abilities is followed by its seven age labels, 0岁 to 6岁, which makes 40
        // lines in all.
        assertEquals("倾听与理解\n" + ages + "口语表达\n" + ages + "早期阅读\n" + ages + "书写准备\n" + ages + "社会交往\n" + ages,
                texts(abilities));
        String shown = AppHost.texts(area);
        // The whole screen text is passed as the assertion message, so a failure shows what was on
        // screen.
        assertTrue(shown, shown.contains("语言与交往") && shown.contains("在倾听和表达中发展语言能力"));

        tapText(abilities, "口语表达");
        Activity album = open(area);
        assertEquals(AlbumDetailActivity.class, album.getClass());
        // A default of 0 means a missing extra also fails this equality.
        assertEquals(20005549L, album.getIntent().getLongExtra(AlbumDetailActivity.ALBUM_ID, 0));
        shown = AppHost.texts(album);
        assertTrue(shown, shown.contains("口语表达\n1首"));
    }

    @Test
    public void theSixTilesOpenTheirAreasWithTheAgesOfEachAbility() {
        // Here only the services are bound, without a login, and the area screen is started on its
        // own.
        AppHost.bindServices();
        Activity areas = AppHost.start(MontessoriActivity.class, new Intent(RuntimeEnvironment.getApplication(), MontessoriActivity.class));
        int[] tiles = {R.id.activity_montessori_model1, R.id.activity_montessori_model2, R.id.activity_montessori_model3,
                R.id.activity_montessori_model4, R.id.activity_montessori_model5, R.id.activity_montessori_model6};
        String[] first = {"语言与交往\n倾听与理解", "认知与艺术\n科学认知", "数学与思维\n数与运算", "运动\n大肌肉运动",
                "生活与习惯\n自理能力", "感官\n视觉辨别"};
        // The number of abilities for each tile, in the same order as the tiles and the first
        // texts.
        int[] counts = {5, 3, 2, 2, 3, 3};
        for (int i = 0; i < tiles.length; i++) {
            tap(areas.findViewById(tiles[i]));
            Activity area = open(areas);
            RecyclerView abilities = area.findViewById(R.id.fragment_montessori_model_ability_list);
            assertEquals(counts[i], abilities.getAdapter().getItemCount());
            layOut(abilities);
            // The toolbar title comes before the list texts, so startsWith checks the area name
            // and then its first ability.
            String shown = texts(area.findViewById(R.id.toolbar_title)) + texts(abilities);
            assertTrue(shown, shown.startsWith(first[i]));
            // The age rows are checked only for the first area.
            if (i == 0) {
                // 口语表达 is for ages 4 to 6
                View rule = abilities.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.adapter_montessori_ability_role_view);
                int[] ages = {R.id.view_montessori_rule_0, R.id.view_montessori_rule_1, R.id.view_montessori_rule_2,
                        R.id.view_montessori_rule_3, R.id.view_montessori_rule_4, R.id.view_montessori_rule_5,
                        R.id.view_montessori_rule_6};
                for (int age = 0; age <= 6; age++) {
                    // Ages 0 to 3 must be unselected and ages 4 to 6 selected; the message names
                    // the age that fails.
                    assertEquals("age " + age, age >= 4, rule.findViewById(ages[age]).isSelected());
                }
            }
        }
    }
}
