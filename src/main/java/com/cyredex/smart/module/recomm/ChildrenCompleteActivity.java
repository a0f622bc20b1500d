/*
 * Shows a tabbed screen where each tab is a recommended-album list for one sub-category of a
 * parent category. init reads the parent id from the intent. initData then requests the module
 * list and flattens the items of every returned group into parallel title and fragment lists. Only
 * after that does it build the tab indicator and the pager adapter from those lists. Unsuccessful
 * responses and errors go to loadError, which shows an empty state, or, when offline, a no-network
 * state whose retry reruns initData from the start.
 */
package com.cyredex.smart.module.recomm;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ebensz.shop.net.Resp;
import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.adapter.FragmentAdapter;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivityChildrenCompleteBinding;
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

public class ChildrenCompleteActivity extends XFragmentActivity<ActivityChildrenCompleteBinding> {

    /**
     * Parallel to fragments: title i labels fragment i, and both are rebuilt together in initData.
     */
    private List<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    public static final String CATEGORY_ID = "categoryId";
    private long categoryId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_children_complete;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        showQuickControl(true);
        setActionBarTitle(R.string.children_complete);
        // A fixed default category id is used when the launching intent carries no categoryId
        // extra.
        categoryId = getIntent().getLongExtra(CATEGORY_ID, 100100000000L);

    }

    private void initData() {
        viewBinding.emptyView.showLoading();
        // Cleared first so a retry from the no-network view does not append a second set of tabs.
        fragments.clear();
        titles.clear();
        // The subscription is kept in the shared composite so it can be disposed together with the
        // others.
        mCompositeDisposable.add(
                SmartApiHelper.getModuleM2(categoryId, 0)
                        .subscribe(new Consumer<Resp<List<ListenBooksBean>>>() {
                            @Override
                            public void accept(Resp<List<ListenBooksBean>> response) throws Exception {
                                // A successful response with an empty list shows the success state
                                // with no tabs or pages built.
                                if (response.isSuccess() && response.getData() != null) {
                                    viewBinding.emptyView.showSuccess();
                                    List<ListenBooksBean> data = response.getData();
                                    if (data.size() > 0) {
                                        for (ListenBooksBean listenBooksBean : data) {
                                            // Each item of each group becomes one tab in response
                                            // order, e.g. groups of 3 and 2 items give 5 tabs.
                                            for (int i = 0; i < listenBooksBean.getItems().size(); i++) {
                                                ListenBooksBean.ItemsBean itemsBean = listenBooksBean.getItems().get(i);
                                                titles.add(itemsBean.getName());
                                                fragments.add(PlayRecommendAlbumFragment.newInstance(itemsBean.getCategoryId()));
                                            }
                                        }
                                        // Built after the loop because the navigator adapter reads
                                        // titles for its count and labels.
                                        initMagicIndicator();
                                        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), ChildrenCompleteActivity.this, fragments, titles);
                                        viewBinding.playVpContent.setAdapter(fragmentAdapter);
                                        viewBinding.playVpContent.setCurrentItem(0);
                                        // Using the tab count as the limit keeps every page alive
                                        // once created, so switching tabs does not rebuild the
                                        // lists.
                                        viewBinding.playVpContent.setOffscreenPageLimit(titles.size());
                                    }
                                } else {
                                    loadError();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                loadError();
                            }
                        })
        );

    }

    private void loadError() {
        // A connected device means the server gave nothing usable, so only an empty state is
        // shown; offline gets a retry.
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

    private void initMagicIndicator() {
        viewBinding.magicIndicator.setBackgroundColor(getResources().getColor(R.color.color_f5f6f7));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Keeps the selected title near a quarter of the bar's width when the titles scroll.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setRightPadding(UIUtil.dip2px(this, 30));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from the same titles list the pager uses, so tab and page counts
                // match.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_666666));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_tab_item_select));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                // Unselected titles shrink to 88 percent and grow to full size as they become
                // selected.
                simplePagerTitleView.setMinScale(0.88f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; the binding below carries pager
                        // scrolling back to the indicator.
                        viewBinding.playVpContent.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline takes the width of the title text, 2 dp high with 2 dp rounded
                // ends.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setYOffset(UIUtil.dip2px(context, 2));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(getResources().getColor(R.color.main_tab_item_select));
                return indicator;
            }
        });
        viewBinding.magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so both stay in step.
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.playVpContent);
    }

    @Override
    public boolean getGrayBar() {
        return true;
    }
}
