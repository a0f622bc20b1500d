/*
 * Drives the app's own views in Robolectric the way screens use them. The phone field is typed
 * into and erased one key at a time, a sectioned adapter is queried per position and then bound in
 * a real list, and an endless-scroll listener watches 100 px rows scrolled by pixel amounts. Tab
 * items are checked for their selected size, color and weight. No view is attached to a window, so
 * each list is measured and laid out by hand with layOut before its rows exist.
 */
package com.cyredex.smart.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyredex.smart.R;
import com.cyredex.smart.view.sectioned.SectionedRecyclerViewAdapter;
import com.cyredex.smart.view.sectioned.StatelessSection;
import com.cyredex.smart.view.widget.helper.EndlessRecyclerOnScrollListener;
import com.cyredex.smart.view.widget.tab.SmartTabItem;
import com.cyredex.smart.view.widget.tab.SmartTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the app's own views carry: phone formatting, section positions, endless scroll, tab selection. */
@RunWith(RobolectricTestRunner.class)
public class ViewRulesTest {

    /**
     * Builds every view in the app theme, so the styled attributes they read resolve as they do in
     * the app.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /** Types keys at the caret, one at a time, as a keyboard does. */
    private static void type(EditText edit, String keys) {
        // Each key is inserted at the caret, which sits at the insertion point and moves past the
        // key; any text watcher therefore runs once per key.
        for (char key : keys.toCharArray()) {
            edit.getText().insert(edit.getSelectionStart(), String.valueOf(key));
        }
    }

    /** Deletes the character before the caret. */
    private static void backspace(EditText edit) {
        int caret = edit.getSelectionStart();
        // Needs a caret past 0, since at 0 the range would start at -1.
        edit.getText().delete(caret - 1, caret);
    }

    @Test
    public void phoneFieldGroupsTheDigitsThreeFourFour() {
        ZpPhoneEditText phone = new ZpPhoneEditText(context);
        // Three digits stay bare, and the fourth opens a group with a space before it, so caret 5
        // counts that space.
        type(phone, "138");
        assertEquals("138", phone.getText().toString());
        type(phone, "1");
        assertEquals("138 1", phone.getText().toString());
        assertEquals(5, phone.getSelectionStart());
        type(phone, "23456789");
        assertEquals("138 1234 5678", phone.getText().toString());
        assertEquals(13, phone.getSelectionStart());
        // At 11 digits caret 13 is after the last digit, and getPhoneText drops the spaces.
        assertEquals("13812345678", phone.getPhoneText());

        // Deleting a digit in the middle moves the later digits up a group; typing it again restores them.
        phone.setSelection(5);
        backspace(phone);
        assertEquals("138 2345 678", phone.getText().toString());
        type(phone, "1");
        assertEquals("138 1234 5678", phone.getText().toString());
        assertEquals(5, phone.getSelectionStart());

        // Deleting the first digit of a group takes its space with it.
        phone.setSelection(13);
        for (int i = 0; i < 4; i++) {
            backspace(phone);
        }
        assertEquals("138 1234", phone.getText().toString());
        assertEquals(8, phone.getSelectionStart());

        // Pasted text keeps its digits only.
        phone.setText("138-1234-5678");
        assertEquals("138 1234 5678", phone.getText().toString());
    }

    /** A section of simple rows that records what the adapter asks it to bind. */
    private static final class Rows extends StatelessSection {
        private final String mName;
        private final int mCount;
        private final List<String> mBound;

        /**
         * A layout id of 0 means no header or footer; every part uses the same one-line platform
         * layout.
         */
        Rows(String name, boolean header, boolean footer, int count, List<String> bound) {
            super(header ? android.R.layout.simple_list_item_1 : 0, footer ? android.R.layout.simple_list_item_1 : 0,
                    android.R.layout.simple_list_item_1);
            mName = name;
            mCount = count;
            mBound = bound;
        }

        @Override
        public int getContentItemsTotal() {
            return mCount;
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            mBound.add(mName + position);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            mBound.add(mName + "H");
        }

        @Override
        public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
            mBound.add(mName + "F");
        }
    }

    /**
     * Measures exactly 480 px wide and height px high, then lays out; that pass is when rows are
     * created, bound and placed.
     */
    private static void layOut(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, height);
    }

    @Test
    public void sectionedAdapterMapsPositionsToSections() {
        List<String> bound = new ArrayList<>();
        Rows a = new Rows("a", true, false, 2, bound);
        Rows b = new Rows("b", true, true, 0, bound);
        Rows c = new Rows("c", false, true, 3, bound);
        Rows d = new Rows("d", true, true, 1, bound);
        SectionedRecyclerViewAdapter adapter = new SectionedRecyclerViewAdapter();
        for (Rows section : new Rows[]{a, b, c, d}) {
            adapter.addSection(section);
        }

        // aH a0 a1 | bH bF | c0 c1 c2 cF | dH d0 dF
        assertEquals(12, adapter.getItemCount());
        Rows[] sections = {a, a, a, b, b, c, c, c, c, d, d, d};
        int[] inSection = {-1, 0, 1, -1, -1, 0, 1, 2, -1, -1, 0, -1};
        for (int position = 0; position < 12; position++) {
            assertSame("position " + position, sections[position], adapter.getSectionForPosition(position));
            assertEquals("position " + position, inSection[position], adapter.getPositionInSection(position));
        }
        // Rows of one section share a view type. Headers, rows and footers differ, and so do like
        // parts of different sections (aH and bH, bF and cF), even though they use one layout.
        assertEquals(adapter.getItemViewType(1), adapter.getItemViewType(2));
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(1));
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(3));
        assertNotEquals(adapter.getItemViewType(3), adapter.getItemViewType(4));
        assertNotEquals(adapter.getItemViewType(4), adapter.getItemViewType(8));

        // In a list each row is created and bound by its own section.
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // The 12 children show that every position is bound once, in order, each by its own
        // section.
        layOut(list, 5000);
        assertEquals(12, list.getChildCount());
        assertEquals(Arrays.asList("aH", "a0", "a1", "bH", "bF", "c0", "c1", "c2", "cF", "dH", "d0", "dF"), bound);
    }

    /** Rows 100 px high. */
    private static final class Lines extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int mCount;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return mCount;
        }
    }

    @Test
    public void endlessScrollAsksForAPageNearTheEndOnce() {
        RecyclerView list = new RecyclerView(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        list.setLayoutManager(manager);
        Lines lines = new Lines();
        // 20 rows of 100 px in a 1000 px viewport, so rows 0 to 9 show first.
        lines.mCount = 20;
        list.setAdapter(lines);
        List<Integer> pages = new ArrayList<>();
        list.addOnScrollListener(new EndlessRecyclerOnScrollListener(manager) {
            @Override
            public void onLoadMore(int currentPage) {
                pages.add(currentPage);
            }
        });
        layOut(list, 1000);

        // After 800 px rows 8 to 17 show and nothing is asked; 100 px more brings row 18, two from
        // the end of 20, and page 1 is requested.
        list.scrollBy(0, 800);
        assertEquals(17, manager.findLastVisibleItemPosition());
        assertEquals(0, pages.size());
        list.scrollBy(0, 100);
        assertEquals(18, manager.findLastVisibleItemPosition());
        assertEquals(Arrays.asList(1), pages);
        // While the page loads, scrolling on asks for nothing more.
        list.scrollBy(0, 100);
        list.scrollBy(0, -300);
        list.scrollBy(0, 200);
        assertEquals(Arrays.asList(1), pages);

        // The page arrives: the next one is asked for near the new end only.
        lines.mCount = 30;
        lines.notifyItemRangeInserted(20, 10);
        layOut(list, 1000);
        list.scrollBy(0, 900);
        assertEquals(27, manager.findLastVisibleItemPosition());
        assertEquals(Arrays.asList(1), pages);
        list.scrollBy(0, 100);
        assertEquals(Arrays.asList(1, 2), pages);

        // A shorter list replaces it (a new search): counting starts again.
        lines.mCount = 15;
        lines.notifyDataSetChanged();
        // scrollToPosition only records the target; layOut applies it.
        manager.scrollToPosition(0);
        layOut(list, 1000);
        // At 300 px row 12 is last; at 400 px row 13, two from the end of 15, brings a third
        // request although the count fell from 30.
        list.scrollBy(0, 300);
        assertEquals(2, pages.size());
        list.scrollBy(0, 100);
        assertEquals(13, manager.findLastVisibleItemPosition());
        assertEquals(3, pages.size());
    }

    @Test
    public void onlyTheSelectedTabShowsItsSelectedLook() {
        SmartTabLayout tabs = new SmartTabLayout(context);
        SmartTabItem[] items = new SmartTabItem[3];
        for (int i = 0; i < items.length; i++) {
            // As the album screen sets up its tabs.
            items[i] = new SmartTabItem(context, "tab" + i, true);
            items[i].setCustomFont(R.dimen.textsize16, R.dimen.textsize18);
            items[i].setCustomColor(R.color.main_tab_item_normal, R.color.main_tab_item_select);
            items[i].setTypeface(true);
            tabs.addTab(tabs.newTab().setCustomView(items[i]));
        }
        // The first added tab starts selected with no click.
        assertSelected(items, 0);
        // Both a click on the tab's view and a direct select() must update the items.
        tabs.getTabAt(2).view.performClick();
        assertEquals(2, tabs.getSelectedTabPosition());
        assertSelected(items, 2);
        tabs.getTabAt(1).select();
        assertSelected(items, 1);
    }

    /**
     * Checks every tab, so exactly one has the selected look. It compares the size in px from the
     * same dimensions within 0.01, the resolved color, and bold or normal style.
     */
    private void assertSelected(SmartTabItem[] items, int selected) {
        float normal = context.getResources().getDimension(R.dimen.textsize16);
        float big = context.getResources().getDimension(R.dimen.textsize18);
        for (int i = 0; i < items.length; i++) {
            boolean on = i == selected;
            assertEquals("tab " + i, on, items[i].isSelected());
            assertEquals("tab " + i, on ? big : normal, items[i].getTextSize(), 0.01f);
            assertEquals("tab " + i, context.getColor(on ? R.color.main_tab_item_select : R.color.main_tab_item_normal),
                    items[i].getCurrentTextColor());
            assertEquals("tab " + i, on ? Typeface.BOLD : Typeface.NORMAL, items[i].getTypeface().getStyle());
        }
    }
}
