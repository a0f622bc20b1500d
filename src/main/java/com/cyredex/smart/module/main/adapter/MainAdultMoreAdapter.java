/*
 * Shows a "more" page as a list of modules: type 141020 becomes a zooming ViewPager of
 * IndexPageMoreSelectFragment pages, every other type a three-column album grid. The constructor
 * registers the layout for each bean's type, and convert dispatches on the same type. All pagers
 * share mFragmentList: select clears and refills it before giving the pager a new
 * ViewPagerAdapter, and each ViewPagerAdapter reads that single list whenever asked. The activity
 * passed in must be a FragmentActivity, since select casts it to get the fragment manager.
 */
package com.cyredex.smart.module.main.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.module.main.IndexPageMoreSelectFragment;
import com.cyredex.smart.utils.SizeUtils;
import com.cyredex.smart.view.GridSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

public class MainAdultMoreAdapter extends BaseMultiItemQuickAdapter<ListenBooksBean, BaseViewHolder> {
    /**
     * Filled by select and read by every ViewPagerAdapter at call time, so it holds the pages of
     * whichever select module was bound last.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private Activity mActivity;

    /**
     * 获取布局
     *
     * @param typeBean
     * @return
     */
    public int getLayoutId(ListenBooksBean typeBean) {
        int result = 0;
        switch (typeBean.getItemType()) {
            // The order of default and case in a switch does not change matching, so only 141020
            // gets the select layout.
            default:
                result = R.layout.main_adult_album;
                break;
            case 141020:
                result = R.layout.main_adult_select;
                break;
        }
        return result;
    }

    public MainAdultMoreAdapter(List<ListenBooksBean> data, Activity activity) {
        super(data);
        this.mActivity = activity;
        if (data != null && data.size() > 0) {
            for (ListenBooksBean typeBean : data) {
                // 设置type和layout的关系
                addItemType(typeBean.getItemType(), getLayoutId(typeBean));
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final ListenBooksBean item) {
        int type = helper.getItemViewType();
        switch (type) {
            case 141020: // 匹配类型141020
                select(helper, item);
                break;
            // Listed for clarity; 140311 binds exactly like the default album case.
            case 140311: // 匹配类型140311
            default: // 专辑
                album(helper, item);
                break;
        }
    }

    private void album(BaseViewHolder helper, final ListenBooksBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);

        // Empty or missing items hide the title and clear the RecyclerView's adapter.
        if (item == null || item.getItems() == null || item.getItems().size() <= 0) {
            tvTitle.setVisibility(View.GONE);
            ((RecyclerView) helper.getView(R.id.recycleView)).setAdapter(null);
            return;
        }
        // title
        tvTitle.setVisibility(View.VISIBLE);

        RecyclerView recyclerView = helper.getView(R.id.recycleView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

        MainAdultMoreAlbumAdapter mainAdultMoreAlbumAdapter = new MainAdultMoreAlbumAdapter(item.getItems());
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpaceDecoration(SizeUtils.dp2px(18f), 0, 0, 0, 0, 0));
        }
        recyclerView.setAdapter(mainAdultMoreAlbumAdapter);
    }

    private void select(BaseViewHolder helper, final ListenBooksBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        if (item == null || item.getItems() == null || item.getItems().size() <= 0) {
            tvTitle.setVisibility(View.GONE);
            return;
        }
        // title
        tvTitle.setVisibility(View.VISIBLE);
        ViewPager viewPager = helper.getView(R.id.viewPager);

        // 添加数据
        mFragmentList.clear();
        for (ListenBooksBean.ItemsBean itemsBean : item.getItems()) {
            IndexPageMoreSelectFragment fragment = IndexPageMoreSelectFragment.newInstance(itemsBean);
            mFragmentList.add(fragment);
        }

        viewPager.setAdapter(new ViewPagerAdapter(((FragmentActivity) mActivity).getSupportFragmentManager()));
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        // Keeps two pages on each side of the current one alive, and setPageMargin leaves 3 pixels
        // between pages.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageMargin(3);
    }

    /**
     * viewPager动画
     */
    class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.9f;
        private static final float MAX_SCALE = 1f;

        @Override
        public void transformPage(View page, float position) {
            if (position < -1) {
                page.setScaleX(MIN_SCALE);
                page.setScaleY(MIN_SCALE);
            } else if (position <= 1) {
                // Scale falls off linearly with distance, e.g. position 0.5 gives 0.9 + 0.1 × 0.5
                // = 0.95, position 0 gives 1, position ±1 gives 0.9.
                float scaleFactor = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position));
                page.setScaleX(scaleFactor);
                if (position > 0) {
                    // Shifts a page right of center left by twice its scale in pixels, e.g. 0.95
                    // gives -1.9; a centered page gets no translation here.
                    page.setTranslationX(-scaleFactor * 2);
                } else if (position < 0) {
                    page.setTranslationX(scaleFactor * 2);
                }
                page.setScaleY(scaleFactor);
            } else {
                page.setScaleX(MIN_SCALE);
                page.setScaleY(MIN_SCALE);
            }
        }

    }

    /**
     * Pages come from the shared mFragmentList, so the count and each page follow its current
     * contents.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        private ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }

}
