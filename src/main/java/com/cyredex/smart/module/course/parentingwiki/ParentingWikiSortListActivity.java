/*
 * Shows one wiki category as a row of swipeable tabs, one page per tab. The category id comes from
 * the launching intent and is sent to the server. Every sub-item of every returned group becomes a
 * tab title plus a ParentingWikiSortListFragment built with that item's own category id. The
 * titles and fragments lists are filled together, so index i of each belongs to the same page, and
 * both the FragmentAdapter and the indicator navigator read them. The empty view shows loading
 * first, then success or an error state, and the offline retry reruns the whole load.
 */
package com.cyredex.smart.module.course.parentingwiki;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ebensz.shop.net.Resp;
import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.adapter.FragmentAdapter;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivityParentingWikiSortBinding;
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

public class ParentingWikiSortListActivity extends XFragmentActivity<ActivityParentingWikiSortBinding> {
    /**
     * Tab titles, kept index-aligned with fragments and cleared and refilled on every load.
     */
    private List<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    public static final String CATEGORY_ID = "categoryId";
    public static final String TITLE_NAME = "title_name";

    /**
     * Parent category sent in the request; stays 0 when the intent has no such extra.
     */
    private long categoryId;



    @Override
    protected void init(Bundle savedInstanceState) {

        super.init(savedInstanceState);
        // initViews must run before initData because it sets categoryId, which initData sends to
        // the server.
        initViews();
        initData();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parenting_wiki_sort;
    }

    private void initViews() {
        setActionBarTitle(getIntent().getStringExtra(TITLE_NAME));
        categoryId=  getIntent().getLongExtra(CATEGORY_ID,0);

        // Zero also covers a missing extra, since getLongExtra returns its default 0 in that case;
        // any non-positive id shows a server error toast and closes the screen.
        if(categoryId<=0){
            ToastUtils.showToast(getString(R.string.error_server));
            finish();
        }
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public boolean getGrayBar() {
        return true;
    }

    private void initData() {
        viewBinding.emptyView.showLoading();
        // Both lists are cleared so a retry from the offline view does not append a second copy of
        // every tab.
        fragments.clear();
        titles.clear();

        mCompositeDisposable.add(SmartApiHelper.getParentingWikiSortM5(categoryId)
                .subscribe(new Consumer<Resp<List<ListenBooksBean>>>() {
                    @Override
                    public void accept(Resp<List<ListenBooksBean>> resp) throws Exception {
                        // A success flag with null data is handled like a failed request.
                        if (resp.isSuccess() && resp.getData() != null) {
                            viewBinding.emptyView.showSuccess();

                            List<ListenBooksBean> typeBeanList = resp.getData();
                            if ( typeBeanList.size() > 0) {
                                for (ListenBooksBean type : typeBeanList) {
                                    // Groups are flattened in response order, so two groups with 3
                                    // and 2 items give 5 tabs, the first group's items first.
                                    for (int i = 0; i < type.getItems().size(); i++) {

                                        ListenBooksBean.ItemsBean item = type.getItems().get(i);
                                        titles.add(item.getName());
                                        ParentingWikiSortListFragment fragment = ParentingWikiSortListFragment.newInstance(item.getCategoryId());
                                        fragments.add(fragment);
                                    }
                                }

                                // The navigator is built only after the lists are filled, because
                                // its getCount and getTitleView read titles.
                                initMagicIndicator();

                                // 创建适配器并设置到ViewPager中
                                FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), ParentingWikiSortListActivity.this, fragments, titles);
                                viewBinding.viewPager.setAdapter(adapter);
                                viewBinding.viewPager.setCurrentItem(0);
                                // Keeps every page alive off-screen, so with 5 tabs all 5
                                // fragments stay created and do not reload their lists when swiped
                                // back to.
                                viewBinding.viewPager.setOffscreenPageLimit(titles.size()); //离屏保留的页数
                                return;
                            }
                            // Reached when the server returns an empty list, so an empty category
                            // shows the same state as a failed request.
                            loadError();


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

    private void initMagicIndicator() {
        viewBinding.magicIndicator.setBackgroundColor(getResources().getColor(R.color.color_f5f6f7));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setRightPadding(UIUtil.dip2px(this, 30));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Guards the count so the navigator sees 0 tabs rather than failing if titles is
                // null.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // index is final so the click listener below can move the pager to this same tab.
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_666666));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_tab_item_select));
                simplePagerTitleView.setTextSize(24);
                simplePagerTitleView.setMinScale(0.67f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewBinding.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 30dp width set below instead of
                // matching each title's width.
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
        // Links indicator and pager both ways, so a swipe moves the underline and a tapped title
        // changes the page.
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager);
    }

    private void loadError() {
        // When online, the server simply gave nothing usable, so no-data is shown without a retry;
        // when offline, a retry button reruns initData.
        if (NetworkUtils.isConnected()) {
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


}
