/*
 * Shows a screen of course tabs whose category comes from a chain of requests. A stored category
 * id is read first, and the screen closes with a toast at once if that id is not positive.
 * initData then asks for the listen-book entries under that id and takes the first one with
 * moreType 9, replacing categoryId and the bar title with its values. initPicAndList uses the new
 * id for two independent requests: one loads the header picture, and the other returns menus that
 * each become one CollegeFragment and one tab title. All subscriptions are kept in
 * mCompositeDisposable.
 */
package com.cyredex.smart.module.college;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ebensz.shop.net.Resp;
import com.cyredex.common.utils.LogUtils;
import com.cyredex.common.utils.ScreenUtil;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.adapter.FragmentAdapter;
import com.cyredex.smart.data.bean.CollegeMenu;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivityCollegeBinding;
import com.cyredex.smart.loader.GlideImageLoader;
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
 * 状元学院
 */
public class CollegeActivity extends XFragmentActivity<ActivityCollegeBinding> {

    private String TAG = CollegeActivity.class.getSimpleName();
    /**
     * Fragments and titles are parallel lists: index i of each belongs to the same menu, and both
     * the pager adapter and the tab navigator read them by that index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Starts as the stored id, then is overwritten in initData by the id of the matched entry, and
     * initPicAndList uses that value.
     */
    private long categoryId = 0;//状元学院categoryId

    /**
     * No extras are passed, because the category id is read from stored preferences in
     * initTableBar rather than from the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CollegeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_college;
    }

    @Override
    public boolean getGrayBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initTableBar();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    private void initTableBar() {
        // The loading state is shown before the check so the screen is not blank while requests
        // run. A zero or negative id ends the screen before any request is made.
        categoryId = SpExUtils.getZiYueXingCategoryId();
        viewBinding.emptyView.showLoading();
        if (categoryId <= 0) {
            ToastUtils.showToast(getString(R.string.error_server));
            this.finish();
            return;
        }
        // The header is sized before any picture arrives, so the image loaded later fills a box of
        // the right proportions.
        setImgHeader();
        //获取音频二级目录标题
        initData();

    }


    /**
     * 设置头图banner
     */
    private void setImgHeader() {
        ViewGroup.LayoutParams layoutParams = viewBinding.imgHeader.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth(this);//获取屏幕宽
        // Multiplying before dividing keeps integer precision. For example, width 1080 gives
        // 168*1080/375 = 181440/375 = 483, while dividing 1080/375 first would give 2*168 = 336.
        layoutParams.height = 168 * layoutParams.width / 375;//高=屏幕宽*168÷375
        viewBinding.imgHeader.setLayoutParams(layoutParams);
    }

    /**
     * 获取状元学院的 categoryId
     */
    private void initData() {
        // The success branch needs both the success flag and non-null data. Any other response, or
        // a thrown error, shows a toast and closes the screen.
        mCompositeDisposable.add(
                SmartApiHelper.getMainListenBooks(categoryId)
                        .subscribe(new Consumer<Resp<List<ListenBooksBean>>>() {
                            @Override
                            public void accept(Resp<List<ListenBooksBean>> resp) throws Exception {
                                if (resp.isSuccess() && resp.getData() != null) {
                                    for (ListenBooksBean bean : resp.getData()) {
                                        // Only the first entry with moreType 9 is used, and break
                                        // stops the loop so initPicAndList is started once.
                                        if (bean.getMoreType() == 9) {//需要的状元学院
                                            categoryId = bean.getCategoryId();
                                            setActionBarTitle(bean.getName());

                                            initPicAndList();
                                            break;
                                        }
                                    }
                                } else {
                                    ToastUtils.showToast(getString(R.string.error_server));
                                    finish();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtils.showToast(getString(R.string.error_server));
                                finish();
                            }
                        })
        );
    }

    /**
     * 获取状元学院头图与列表
     */
    private void initPicAndList() {
        // Checked again because categoryId now holds the id taken from the matched entry, not the
        // stored one.
        if (categoryId <= 0) {
            ToastUtils.showToast(getString(R.string.error_server));
            this.finish();
            return;
        }

        //设置头图banner
        mCompositeDisposable.add(
                SmartApiHelper.getZiYueXingDetailsImg(categoryId)
                        .subscribe(new Consumer<Resp<List<ListenBooksBean>>>() {
                            @Override
                            public void accept(Resp<List<ListenBooksBean>> resp) throws Exception {
                                if (resp.isSuccess()) {
                                    List<ListenBooksBean> list = resp.getData();
                                    // The header picture is the icon of the first item of the
                                    // first entry in the response.
                                    String img = list.get(0).getItems().get(0).getIcon();//返回头图
                                    GlideImageLoader.display(CollegeActivity.this, img, viewBinding.imgHeader, R.drawable.ic_placeholder);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.e(TAG, throwable.getMessage());
                            }
                        })
        );

        mCompositeDisposable.add(
                SmartApiHelper.getZiYueXingDetailsCourseChild(categoryId)
                        .subscribe(new Consumer<Resp<List<CollegeMenu>>>() {
                            @Override
                            public void accept(Resp<List<CollegeMenu>> resp) throws Exception {
                                // Clearing first keeps the tabs from doubling when a retry reaches
                                // this callback again.
                                titles.clear();
                                fragments.clear();
                                if (resp.isSuccess()) {
                                    // The content view is shown before the data check, and an
                                    // empty or null list then switches to the error view instead.
                                    viewBinding.emptyView.showSuccess();
                                    /* 绑定数据 */
                                    if (resp.getData() != null && resp.getData().size() > 0) {
                                        initFragment(resp.getData());
                                    } else {
                                        loadError();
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

    /**
     * Fills the two parallel lists in menu order, so tab i opens the fragment built from menu i.
     */
    private void initFragment(List<CollegeMenu> menus) {
        if (menus != null && menus.size() > 0) {
            for (CollegeMenu menu : menus) {
                titles.add(menu.getName());
                fragments.add(CollegeFragment.newInstance(menu));
            }
            // The navigator is built only after the lists are filled, because its getCount and
            // getTitleView read titles.
            initMagicIndicator();
            FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), this, fragments, titles);
            viewBinding.viewPager.setAdapter(adapter);
            viewBinding.viewPager.setCurrentItem(0);//设置第一个选中
            // A limit equal to the tab count keeps every tab's fragment alive, so each one loads
            // its course list once instead of again when the user returns to it.
            viewBinding.viewPager.setOffscreenPageLimit(titles.size());// 设置预加载个数
        }
    }

    private void initMagicIndicator() {
        viewBinding.magicIndicator.setBackgroundColor(getResources().getColor(R.color.app_color_background));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setRightPadding(UIUtil.dip2px(CollegeActivity.this, 30));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title captures its own index, so a click moves the pager to that page. The
                // pager then updates the strip through the binding made at the end of this method.
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_333333));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_F2792C));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setMinScale(0.88f);
                simplePagerTitleView.setSelectFontBold(true);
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
                // MODE_EXACTLY draws the line at the fixed 30dp width set below rather than at the
                // width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setYOffset(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setColors(getResources().getColor(R.color.color_F2792C));
                return indicator;
            }
        });
        viewBinding.magicIndicator.setNavigator(commonNavigator);

        // Bound after setNavigator so that page scrolls and selections in the pager drive the tab
        // strip.
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager);
    }

    /**
     * Retry restarts from initData, repeating the category lookup with the stored categoryId,
     * not only the tab request.
     */
    private void loadError() {
        viewBinding.emptyView.showDefaultError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.emptyView.showLoading();
                // The stored id is read again because categoryId may already hold the matched
                // entry's id from an earlier pass.
                categoryId = SpExUtils.getZiYueXingCategoryId();
                initData();
            }
        });
    }
}
