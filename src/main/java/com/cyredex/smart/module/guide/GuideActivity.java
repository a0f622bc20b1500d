/*
 * Shows a three-page onboarding pager in which each page is a PageFragment built from the ids and
 * titles arrays at the same index. A circle indicator follows the pager until the last page is
 * selected. On that page the indicator is hidden and a start button is shown instead. Tapping
 * start or pressing Back both run toLogin, which writes the SpExUtils flag, opens the login screen
 * and finishes this activity.
 */
package com.cyredex.smart.module.guide;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.databinding.ActivityGuideBinding;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.utils.Navigator;

public class GuideActivity extends XFragmentActivity<ActivityGuideBinding> {

    private static final String TAG = "GuideActivity";


    /**
     * ids and titles are read together by position in getItem, so they must keep the same length
     * and order. ids.length also fixes the page count and the index of the last page.
     */
    static int[] ids = {R.drawable.guide_01, R.drawable.guide_02, R.drawable.guide_03};
    static String[] titles = {"智能互动", "海量资源", "亲子关系"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ViewPager viewPager = findViewById(R.id.guide_view_pager);

        //创建adapter设置给viewpager
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new GuideOnPageChangeListener());
        viewBinding.indicatorCircleLine.setViewPager(viewPager);
        viewBinding.guideViewStart.setOnClickListener(v -> toLogin());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on any guide page goes straight to login instead of popping this screen, because
        // toLogin finishes the activity itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toLogin();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    class GuideOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // With three images the last index is 2. Only page 2 shows the start button; moving
            // back to page 0 or 1 restores the indicator.
            if (position == ids.length - 1) {
                viewBinding.indicatorCircleLine.setVisibility(View.GONE);
                viewBinding.guideViewStart.setVisibility(View.VISIBLE);
            } else {
                viewBinding.indicatorCircleLine.setVisibility(View.VISIBLE);
                viewBinding.guideViewStart.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * A simple pager adapter that represents one {@link PageFragment} per guide image, in
     * sequence.
     */
    private static class PagerAdapter extends FragmentPagerAdapter {
        /**
         * Computed once from ids when the class is initialised, so the count follows the array
         * length.
         */
        private final static int NUM_PAGES = ids.length;

        private PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }

        @Override
        public Fragment getItem(int position) {
            return PageFragment.newInstance(ids[position], titles[position]);
        }
    }

    private void toLogin() {
        // The flag is written before navigating on both exit paths, the start button and Back.
        SpExUtils.firstIn(false);
        Navigator.navigateToLogin(GuideActivity.this);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }
}
