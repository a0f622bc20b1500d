/*
 * Shows the child categories of one course category as swipeable tabs. start puts the category id
 * and title into the intent, and init reads them back. When the id is nonzero, getData fetches the
 * child list and turns the items of the first returned entry into one CourseMoreFragment and one
 * title each. The titles list feeds both the pager adapter and the tab navigator, so it must be
 * filled before initMagicIndicator and the adapter are set up. Failed or empty responses show a
 * retry view that repeats the fetch.
 */
package com.cyredex.smart.module.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ebensz.shop.net.Resp;
import com.cyredex.smart.R;
import com.cyredex.smart.adapter.FragmentAdapter;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivityCourseListBinding;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.view.ScaleTransitionPagerTitleView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class CourseChildActivity extends XFragmentActivity<ActivityCourseListBinding> {
    /**
     * fragments and titles are parallel lists: titles at index i labels the page at index i. Both
     * are cleared at the start of every response, so a retry rebuilds them from nothing instead of
     * appending duplicates.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Zero means no category was given. initTableBar then skips loading, and the page stays
     * without tabs or a title.
     */
    private long categoryId = 0;
    private String title;

    /**
     * The extra keys written here must match the ones read in initTableBar.
     */
    public static void start(Context context, long categoryId, String title) {
        Intent intent = new Intent(context, CourseChildActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initTableBar();
    }

    private void initTableBar() {
        // A missing extra yields 0, which takes the no-load branch below.
        categoryId = getIntent().getLongExtra("categoryId", 0);
        title = getIntent().getStringExtra("title");
        if (categoryId != 0) {
            getData();
            tvTitle.setText(title);
        }
    }

    private void getData() {
        // The first consumer handles the response and the second handles stream errors. Both
        // failure paths end in loadError.
        mCompositeDisposable.add(SmartApiHelper.getCourseChild(categoryId).subscribe(new Consumer<Resp<List<ListenBooksBean>>>() {
            @Override
            public void accept(Resp<List<ListenBooksBean>> listenBooksBeanResp) throws Exception {
                // The lists are cleared before the success check, so a failed retry also leaves
                // them empty.
                titles.clear();
                fragments.clear();
                // A successful response with an empty list is treated the same as a failure.
                if (listenBooksBeanResp.isSuccess() && listenBooksBeanResp.getData() != null && listenBooksBeanResp.getData().size() > 0) {
                    viewBinding.emptyView.setVisibility(View.GONE);
                    initFragment(listenBooksBeanResp.getData());
                } else {
                    loadError();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                loadError();
            }
        }));
    }

    private void initFragment(List<ListenBooksBean> data) {
        // Only the first entry of the response is used, and its items become the tabs. If it has
        // no items, the method returns with the empty view already hidden, so the page shows
        // neither tabs nor an error.
        if (data.get(0).getItems() == null || data.get(0).getItems().size() <= 0) {
            return;
        }
        for (ListenBooksBean.ItemsBean itemsBean : data.get(0).getItems()) {
            titles.add(itemsBean.getName());
            fragments.add(CourseMoreFragment.newInstance(itemsBean));
        }
        // The navigator reads its tab count from titles through getCount, so titles must be
        // complete before this call.
        initMagicIndicator(data.get(0).getItems().size());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), this, fragments, titles);
        viewBinding.viewPager.setAdapter(fragmentAdapter);
        viewBinding.viewPager.setCurrentItem(0);
        // The offscreen limit equals the tab count, so every page stays alive once created. For
        // example, with 5 tabs all 5 fragments are kept instead of being rebuilt when swiped away.
        viewBinding.viewPager.setOffscreenPageLimit(titles.size());
    }

    private void initMagicIndicator(int size) {
        viewBinding.magicIndicator.setBackgroundColor(getResources().getColor(R.color.color_f5f6f7));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // More than 3 tabs keep their natural width and scroll; 3 or fewer are stretched to share
        // the bar's width. For example, 4 tabs give a scrollable bar and 3 give a fixed one.
        if (size > 3) {
            commonNavigator.setAdjustMode(false);
        } else {
            commonNavigator.setAdjustMode(true);
        }
        commonNavigator.setRightPadding(UIUtil.dip2px(this, 30));
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.main_tab_item_normal));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_tab_item_select));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                // Unselected titles shrink to 88% of the 17dp size, about 15dp, and grow back to
                // full size when selected.
                simplePagerTitleView.setMinScale(0.88f);
                simplePagerTitleView.setSelectFontBold(false);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a tab moves the pager. The bind call at the end keeps the
                        // indicator in step when the pager is swiped.
                        viewBinding.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In exact mode the line is the fixed 30dp width set below, not the width of the
                // tab text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setYOffset(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setColors(getResources().getColor(R.color.color_f98338));
                return indicator;
            }
        });
        viewBinding.magicIndicator.setNavigator(commonNavigator);

        // Without this binding, swiping the pager would not move the indicator or change the
        // selected title.
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager);
    }

    private void loadError() {
        // Retry switches to the loading state and calls getData again; the lists are cleared when
        // the next response arrives.
        viewBinding.emptyView.showDefaultError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.emptyView.showLoading();
                getData();
            }
        });
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public boolean getGrayBar() {
        return true;
    }

}
