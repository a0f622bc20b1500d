/*
 * Shows a tabbed list for one course category. start() puts the category id and title into the
 * intent, and init reads them, shows a loading state and asks SmartApiHelper for the category's
 * children. On a successful, non-empty reply, each item of the first returned entry becomes one
 * tab title and one ParentUniversityMenuListFragment. These go into the parallel titles and
 * fragments lists, which feed both the ViewPager adapter and the MagicIndicator navigator. A
 * failed or empty reply switches the empty view to a no-data state, or to a no-network state with
 * a retry that repeats the request.
 */
package com.cyredex.smart.module.course.parentingwiki;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ebensz.shop.net.Resp;
import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.adapter.FragmentAdapter;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivityParentUniversityListBinding;
import com.cyredex.smart.ui.base.XFragmentActivity;
import com.cyredex.smart.utils.ToastUtils;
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

/**
 * Describe:育儿大学
 */

public class ParentUniversityMenuListActivity extends XFragmentActivity<ActivityParentUniversityListBinding> {
    /**
     * Extra keys written by start() and read back in initTableBar.
     */
    public static final String CATEGORY_ID = "category_Id";
    public static final String TITLE_NAME = "title_name";
    /**
     * Kept parallel with titles: titles.get(i) labels the tab for fragments.get(i).
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Zero or below is treated as invalid and closes the screen with an error toast.
     */
    private long categoryId = 0;

    public static void start(Context context, long categoryId, String titleName) {
        Intent starter = new Intent(context, ParentUniversityMenuListActivity.class);
        starter.putExtra(CATEGORY_ID, categoryId);
        starter.putExtra(TITLE_NAME, titleName);
        context.startActivity(starter);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initTableBar();
        initData();
    }

    private void initTableBar() {
        // getLongExtra defaults to 0, so a missing id lands in the categoryId<=0 branch below.
        categoryId = getIntent().getLongExtra(CATEGORY_ID, 0);
        setActionBarTitle(getIntent().getStringExtra(TITLE_NAME));
        if(categoryId<=0){
            ToastUtils.showToast(getString(R.string.error_server));
            finish();
        }
        viewBinding.emptyView.showLoading();
    }

    private void initData() {
        // The request gets both a success consumer and an error consumer, and its disposable goes
        // into the base class's mCompositeDisposable.
        mCompositeDisposable.add(SmartApiHelper.getCourseChild(categoryId)
                .subscribe(new Consumer<Resp<List<ListenBooksBean>>>() {
                    @Override
                    public void accept(Resp<List<ListenBooksBean>> resp) throws Exception {
                        // Both lists are cleared on every reply, so a retry through loadError
                        // rebuilds the tabs instead of appending a second copy.
                        titles.clear();
                        fragments.clear();
                        if (resp.isSuccess() && resp.getData()!=null
                                && resp.getData().size()>0) {
                            // The success state is shown before the tabs are built.
                            viewBinding.emptyView.showSuccess();
                            initFragment(resp.getData());
                        }else{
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
        // Only the first entry's items are used. If that entry has no items, no tabs or adapter
        // are created, and the empty view stays in its success state.
        if(data.get(0).getItems()!=null && data.get(0).getItems().size()>0){
            for (ListenBooksBean.ItemsBean bean:data.get(0).getItems()) {
                titles.add(bean.getName());
                fragments.add(ParentUniversityMenuListFragment.newInstance(bean));
            }

            // The navigator is built after titles is filled, because its getCount and getTitleView
            // read that list.
            initMagicIndicator();
            FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), this, fragments, titles);
            viewBinding.viewPager.setAdapter(adapter);
            viewBinding.viewPager.setCurrentItem(0);
            // The limit equals the tab count, so every page stays alive. For example, with 4 tabs
            // the limit is 4, which covers all other pages from any position.
            viewBinding.viewPager.setOffscreenPageLimit(titles.size());
        }

    }

    private void initMagicIndicator() {
        viewBinding.magicIndicator.setBackgroundColor(getResources().getColor(R.color.color_f5f6f7));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, titles keep their own width and the bar scrolls, instead of the
        // titles being spread evenly across it.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setRightPadding(UIUtil.dip2px(this,30));
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when titles is null, so the navigator can be asked for a count before
                // any tabs exist.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setNormalColor(getResources().getColor(R.color.color_666666));
                titleView.setSelectedColor(getResources().getColor(R.color.main_tab_item_select));
                titleView.setTextSize(24);
                // The scale is relative to the text size of 24, so 0.67 corresponds to about 24 ×
                // 0.67 ≈ 16 for a title that is not selected.
                titleView.setMinScale(0.67f);
                titleView.setSelectFontBold(false);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A title click moves the pager; ViewPagerHelper.bind handles the other
                        // direction, so swiping also updates the indicator.
                        viewBinding.viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30dp width set below, whatever the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(UIUtil.dip2px(context,2));
                indicator.setYOffset(UIUtil.dip2px(context,2));
                indicator.setLineWidth(UIUtil.dip2px(context,30));
                indicator.setLineHeight(UIUtil.dip2px(context,3));
                indicator.setColors(getResources().getColor(R.color.color_f98338));
                return indicator;
            }
        });
        viewBinding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager);
    }

    private void loadError() {
        // A connected device with no usable data gets the no-data state. Without a network, the
        // retry listener calls initData again, and that call clears and rebuilds both lists.
        if (NetworkUtils.isConnected()) {
            //没数据
            viewBinding.emptyView.showNoData();
        } else {
            viewBinding.emptyView.showNoNet(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initData();
                }
            });
        }
    }



    @Override
    public boolean getGrayBar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parent_university_list;
    }
}
