/*
 * Launches MainActivity the way the launcher does on a fresh install and follows it into the
 * guide. The first test checks the pages, where the start button and the page dots appear, and
 * that their positions don't overlap. Both tests check that leaving the guide, by the start button
 * or by Back, clears the first-run flag and opens log-in. The servers run once for the class, and
 * launch binds the app's services before every start.
 */
package com.cyredex.smart.module.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.AppHost;
import com.cyredex.smart.R;
import com.cyredex.smart.module.login.LoginActivity;
import com.cyredex.smart.module.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J01: the first run shows the three guide pages, then the log-in screen; the guide is not shown again. */
@RunWith(RobolectricTestRunner.class)
public class GuideJobTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppHost.stopServers();
    }

    private static Activity launch() {
        // Services are bound before each start, so a second launch in the same test finds them
        // ready too.
        AppHost.bindServices();
        return AppHost.start(MainActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @Test
    public void firstRunShowsThreePagesThenLogIn() {
        Activity launcher = launch();
        Activity guide = AppHost.next(launcher);
        // The launcher screen finishes itself once it has started the guide.
        assertTrue(launcher.isFinishing());
        assertEquals(GuideActivity.class, guide.getClass());

        ViewPager pager = guide.findViewById(R.id.guide_view_pager);
        View start = guide.findViewById(R.id.guide_view_start);
        View indicator = guide.findViewById(R.id.indicator_circle_line);
        // Three pages, with the start button hidden on the first one.
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(AppHost.texts(guide).contains("智能互动"));
        assertEquals(View.GONE, start.getVisibility());
        String[] titles = {"智能互动", "海量资源", "亲子关系"};
        // The first title's bottom edge must be at or above the dots' top edge, so the two don't
        // overlap on screen.
        assertTrue(titles[0] + " clears the page dots", titleBottom(pager, titles[0]) <= top(indicator));
        for (int page = 1; page < 3; page++) {
            pager.setCurrentItem(page);
            // Idling lets the pager create and lay out the page before its text is read.
            AppHost.idle();
            assertTrue(AppHost.texts(guide).contains(titles[page]));
        }
        // On the last page the start button shows and the dots hide, and the last title must end
        // above the button.
        assertEquals(View.VISIBLE, start.getVisibility());
        assertTrue(titles[2] + " clears 立即体验", titleBottom(pager, titles[2]) <= top(start));
        assertEquals(View.GONE, indicator.getVisibility());
        // Going back one page hides the start button again.
        pager.setCurrentItem(1);
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(2);

        start.performClick();
        Activity login = AppHost.next(guide);
        assertTrue(guide.isFinishing());
        assertEquals(LoginActivity.class, login.getClass());
        // Leaving through the start button clears the first-run flag, so later launches skip the
        // guide.
        assertFalse(SpExUtils.isFirstIn());

        // The next start skips the guide and goes to log-in.
        Activity again = AppHost.next(launch());
        assertEquals(LoginActivity.class, again.getClass());
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // getLocationOnScreen fills x then y, so index 1 is the top edge.
        return at[1];
    }

    /** The bottom edge on screen of the page title that reads {@code title}. */
    private static int titleBottom(ViewPager pager, String title) {
        // Only pages the pager has created are its children, so a title on a page not yet created
        // is not found and the assertion below fails.
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView view = pager.getChildAt(i).findViewById(R.id.tv_title);
            if (view != null && title.contentEquals(view.getText())) {
                return top(view) + view.getHeight();
            }
        }
        throw new AssertionError("no page title " + title);
    }

    @Test
    public void backLeavesTheGuideForLogIn() {
        Activity guide = AppHost.next(launch());
        // Back is not consumed (onKeyDown returns false), yet the guide still finishes, clears the
        // first-run flag and starts log-in.
        assertFalse(guide.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(guide.isFinishing());
        assertFalse(SpExUtils.isFirstIn());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }
}
