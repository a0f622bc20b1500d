/*
 * Turns a list of ListenBooksBean sections into rows whose layout and binding are chosen by each
 * section's numeric item type. The constructor registers type-to-layout pairs from getLayoutId,
 * and convert switches on the same codes to fill a banner, a menu row, a vertical list or a
 * three-column grid. Each nested list gets a fresh child adapter. Most section kinds share
 * initRecycleModuleTitle for their header row.
 */
package com.cyredex.smart.module.kougou.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.common.utils.EmptyUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.module.kougou.KGCategoryActivity;
import com.cyredex.smart.utils.ScreenUtils;
import com.cyredex.smart.utils.SizeUtils;
import com.cyredex.smart.view.GridSpaceDecoration;
import com.cyredex.smart.view.banner.BannerViewAdult;

import java.util.List;

public class KGMainAdapter extends BaseMultiItemQuickAdapter<ListenBooksBean, BaseViewHolder> {

    /**
     * Codes 140121 and 143121 share one layout, and any unlisted code gets the default layout.
     */
    public int getLayoutId(ListenBooksBean item) {
        switch (item.getItemType()) {
            case 100000:
                return R.layout.main_adult_banner;//banner
            case 120000:
                return R.layout.main_adult_menu;//一行菜单
            case 140121:
                return R.layout.main_adult_picture_book_story;
            case 143121:
                return R.layout.main_adult_picture_book_story;
            case 140311:
                return R.layout.main_adult_talk_show;
            default:
                return R.layout.main_adult_default;
        }
    }

    public KGMainAdapter(List<ListenBooksBean> data) {
        super(data);
        // Only the types in the initial list are registered; a repeated type maps to the same
        // layout again.
        if (data != null && data.size() > 0) {
            for (ListenBooksBean item : data) {
                addItemType(item.getItemType(), getLayoutId(item));
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenBooksBean item) {
        // 140311 and every unlisted code both go to convertGrid, so the talk-show and default
        // layouts must each hold the R.id.recycleView that it looks up.
        int itemType = helper.getItemViewType();
        switch (itemType) {
            case 100000:
                convertBanner(helper, item);
                break;
            case 120000:
                convertMenu(helper, item);
                break;
            case 140121:
                convertList(helper, item, 0);
                break;
            case 143121:
                convertList(helper, item, 3);
                break;
            case 140311:
                convertGrid(helper, item);
                break;
            default:
                convertGrid(helper, item);
        }
    }

    /**
     * banner
     */
    private void convertBanner(BaseViewHolder helper, ListenBooksBean item) {
        if (item != null) {
            initRecycleModuleTitle(helper, item);
            BannerViewAdult bannerViewAdult = helper.getView(R.id.banner);
            bannerViewAdult.setMusicType(1);
            List<ListenBooksBean.ItemsBean> listBean = item.getItems();
            // An empty or null entry list skips building the banner, so only the title is bound.
            if (listBean != null && listBean.size() > 0) {
                bannerViewAdult.delayTime(4).build(listBean, true, item.getName());
            }
        }
    }

    /**
     * 一行菜单
     */
    private void convertMenu(BaseViewHolder helper, ListenBooksBean item) {
        RecyclerView menuRecyclerView = helper.getView(R.id.recycleView);
        if (item != null) {
            // Child clicks on ll_root_layout, registered by KGMainMenuAdapter, arrive here and
            // open KGCategoryActivity for the tapped entry.
            KGMainMenuAdapter menuAdapter = new KGMainMenuAdapter(item.getItems(), item);
            menuAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                ListenBooksBean.ItemsBean itemsBean = (ListenBooksBean.ItemsBean) adapter.getItem(position);
                if (itemsBean != null) {
                    KGCategoryActivity.start(mContext, itemsBean);
                }
            });
            // A null list or one with four entries or fewer uses a fixed four-column grid; five or
            // more entries scroll horizontally.
            if (item.getItems() == null || item.getItems().size() <= 4) {
                menuRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                // The gap per column is what remains of the screen width after 280dp and 40dp,
                // split four ways; e.g. 1080px at 3px per dp gives 1080 - 840 - 120 = 120px, so a
                // 30px gap.
                int usablePadding = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(280) - SizeUtils.dp2px(40);
                int divider = usablePadding / 4;
                // Rows are recycled and addItemDecoration stacks on each call, so the spacing is
                // attached only on the first bind of this RecyclerView; convertGrid keeps the same
                // rule.
                if (menuRecyclerView.getItemDecorationCount() == 0)
                    menuRecyclerView.addItemDecoration(new GridSpaceDecoration(divider, 0, 0, 0, 0, 0));
            } else {
                menuRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            }
            menuRecyclerView.setAdapter(menuAdapter);
        }
    }

    private void convertGrid(BaseViewHolder helper, ListenBooksBean item) {
        // A missing or empty entry list binds nothing, not even the title.
        if (item != null && item.getItems() != null && item.getItems().size() > 0) {
            initRecycleModuleTitle(helper, item);
            RecyclerView recyclerView = helper.getView(R.id.recycleView);
            // With nested scrolling off, the outer list handles flings and the grid moves with the
            // page.
            recyclerView.setNestedScrollingEnabled(false);
            List<ListenBooksBean.ItemsBean> list = item.getItems();
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new GridSpaceDecoration(SizeUtils.dp2px(18), 0, 0, 0, 0, 0));
            }
            KGMainGridAdapter adapter = new KGMainGridAdapter(list);
            adapter.setMusicType(1);
            recyclerView.setAdapter(adapter);
        }
    }


    /**
     * Unlike convertGrid, this binds the title and a KGMainListAdapter even for an empty or null
     * entry list.
     */
    private void convertList(BaseViewHolder helper, ListenBooksBean item, int itemType) {
        if (item != null) {
            initRecycleModuleTitle(helper, item);
            RecyclerView recyclerView = helper.getView(R.id.recycleView);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            List<ListenBooksBean.ItemsBean> list = item.getItems();
            KGMainListAdapter adapter = new KGMainListAdapter(list);
            adapter.setMusicType(1);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * The header is hidden when the name is empty or the more type is 0; otherwise it shows the
     * name and at most one right-hand area, chosen by the more type.
     */
    private void initRecycleModuleTitle(BaseViewHolder helper, ListenBooksBean item) {
        RelativeLayout rlMoreTitleLayout = helper.getView(R.id.rl_more_title_layout);
        TextView tvLeftName = helper.getView(R.id.tv_left_name);
        RelativeLayout rlRightLayout = helper.getView(R.id.rl_right_layout);
        RelativeLayout rlChangeBatchesLayout = helper.getView(R.id.rl_change_batches_layout);
        TextView tvRightName = helper.getView(R.id.tv_right_name);
        if (EmptyUtils.isEmpty(item.getName()) || item.getMoreType() == 0) {
            rlMoreTitleLayout.setVisibility(View.GONE);
        } else {
            rlMoreTitleLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_left_name, item.getName());
            // Types 1, 9 and 10 show the 'more' area, type 2 shows the change-batches area, and
            // any other type shows neither.
            switch (item.getMoreType()) {
                case 9:
                case 10:
                case 1:
                    rlRightLayout.setVisibility(View.VISIBLE);
                    rlChangeBatchesLayout.setVisibility(View.GONE);
                    if (EmptyUtils.isNotEmpty(item.getMoreName())) {
                        tvRightName.setText(item.getMoreName());
                    } else {
                        // The label is cleared explicitly so a recycled row does not keep the
                        // previous section's label.
                        tvRightName.setText("");
                    }
                    break;
                case 2:
                    rlRightLayout.setVisibility(View.GONE);
                    rlChangeBatchesLayout.setVisibility(View.VISIBLE);
                    helper.addOnClickListener(R.id.rl_right_layout);
                    helper.addOnClickListener(R.id.rl_change_batches_layout);
                    return;
                case 0:
                    rlRightLayout.setVisibility(View.GONE);
                    rlChangeBatchesLayout.setVisibility(View.GONE);
                    break;
                default:
                    rlRightLayout.setVisibility(View.GONE);
                    rlChangeBatchesLayout.setVisibility(View.GONE);
                    helper.addOnClickListener(R.id.rl_right_layout);
                    helper.addOnClickListener(R.id.rl_change_batches_layout);
                    return;
            }
        }
        // Every path registers both areas for child clicks, so taps reach the adapter's item-child
        // click listener whichever area is visible.
        helper.addOnClickListener(R.id.rl_right_layout);
        helper.addOnClickListener(R.id.rl_change_batches_layout);
    }
}
