/*
 * Shows a study history screen with two tabs, each a CourseStudyHistoryFragment created with
 * argument 1 or 2, in a ViewPager. TabLayout is bound to that pager and then gets custom tab views
 * built from the same title list. The first tab is selected at the end.
 */
package com.cyredex.smart.module.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.cyredex.smart.R;
import com.cyredex.smart.adapter.FragmentAdapter;
import com.cyredex.smart.databinding.ActivityCourseStudyHistoryBinding;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.view.widget.tab.SmartTabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程学习记录
 */

public class CourseStudyHistoryActivity extends XFragmentActivity<ActivityCourseStudyHistoryBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CourseStudyHistoryActivity.class));
    }

    /**
     * Each fragment pairs by index with the title at the same position in titles.
     */
    private List<Fragment> fragments;//用作ViewPager的容器
    private List<String> titles;//Tab标题

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tvTitle.setText(R.string.title_course_study_history);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("待学习课程");
        titles.add("已完成课程");
        // Argument 1 goes to the first tab and argument 2 to the second.
        CourseStudyHistoryFragment fragment1 = CourseStudyHistoryFragment.getInstance(1);
        CourseStudyHistoryFragment fragment2 = CourseStudyHistoryFragment.getInstance(2);
        fragments.add(fragment1);
        fragments.add(fragment2);

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), this, fragments, titles);
        viewBinding.viewPager.setAdapter(adapter);
        // With autoRefresh false, TabLayout does not rebuild its tabs when the adapter changes, so
        // the custom views set below stay in place.
        viewBinding.slidingTabs.setupWithViewPager(viewBinding.viewPager, false);//关联TabLayout和ViewPager
        //更新Tab
        for (int j = 0; j < viewBinding.slidingTabs.getTabCount(); j++) {
            // Index j matches titles.get(j), since both lists and the tabs come from the same two
            // entries.
            TabLayout.Tab tab = viewBinding.slidingTabs.getTabAt(j);
            SmartTabItem customView = new SmartTabItem(this, titles.get(j), true);
            // Passes two text-size resources to the tab item, one smaller and one larger.
            customView.setCustomFont(R.dimen.textsize17, R.dimen.textsize20);
            tab.setCustomView(customView);
        }
        // The first tab is selected explicitly; the null check covers a layout with no tabs.
        TabLayout.Tab tab = viewBinding.slidingTabs.getTabAt(0);
        if (null != tab) {
            tab.select();
        }
    }

    @Override
    public boolean getGrayBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_study_history;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
