/*
 * Builds a home feed where each ListenBooksBean is one module, and its item type picks both the
 * row layout and the binder that fills it. The constructor registers a type-to-layout pair for
 * every bean in the list it receives, so only types present in that list get a layout. convert
 * switches on the holder's view type with the same cases as getLayoutId, so a layout and its
 * binder always match, including the template-id fallback for unknown types. Every binder except
 * menu first fills the shared title bar through initRecycleModuleTitle, then installs a nested
 * RecyclerView adapter or a banner built from the bean's items.
 */
package com.cyredex.smart.module.main.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.common.utils.EmptyUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.utils.SizeUtils;
import com.cyredex.smart.view.GridSpaceDecoration;
import com.cyredex.smart.view.banner.BannerViewAdult;

import java.util.List;
import java.util.Locale;

public class ListenBooksAdapter extends BaseMultiItemQuickAdapter<ListenBooksBean, BaseViewHolder> {
    /**
     * Held only to hand to MainTodayMusicListenAdapter in todayMusicListen.
     */
    private Activity mActivity;

    /**
     * 获取布局
     *
     * @param typeBean
     * @return
     */
    public int getLayoutId(ListenBooksBean typeBean) {
        // Every case below assigns a layout, so the starting 0 is never returned.
        int result = 0;
        switch (typeBean.getItemType()) {
            case 100000: // 轮播
                result = R.layout.main_adult_banner;
                break;
            case 120000: // 菜单
                result = R.layout.main_adult_menu;
                break;
            case 131010:  // 今日音乐听
                result = R.layout.main_adult_today_music_listen;
                break;
            case 141010:  // 绘本故事
                result = R.layout.main_adult_picture_book_story;
                break;
            case 141220:  // 健康
                result = R.layout.main_adult_health;
                break;
            case 141310: // 脱口秀
                result = R.layout.main_adult_talk_show;
                break;
            case 141330: // 热门连载
                result = R.layout.main_adult_hot_novel;
                break;
            case 143121: // 默认布局
                result = R.layout.main_adult_default;
                break;
            case 151020: // 精品文章列表
            case 171020:
                result = R.layout.main_adult_excellent_articles;
                break;
            case 171120: // 字悦行
                result = R.layout.main_adult_zi_yue_xing;
                break;
            default:
                // Takes the fifth character of the decimal template id, e.g. templetId 1000420
                // prints as "1000420", index 4 is '4', so the gallery layout is chosen; 1000320
                // gives '3' and the default layout. The id must print to at least five characters,
                // otherwise substring throws StringIndexOutOfBoundsException.
                String socolumnType = String.format(Locale.getDefault(), "%d", typeBean.getTempletId()).substring(4, 5);
                // 模板id第五位为4时使用画廊样式
                if (socolumnType.equals("4")) {
                    result = R.layout.main_gallery;
                    break;
                }
                result = R.layout.main_adult_default;
                break;
        }
        return result;
    }

    /**
     * A null or empty list registers no types. A type that repeats among the beans is registered
     * again with the same layout.
     */
    public ListenBooksAdapter(List<ListenBooksBean> data, Activity activity) {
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
        // This is the item type registered in the constructor, so the cases must stay in step with
        // getLayoutId.
        int type = helper.getItemViewType();
        switch (type) {
            case 100000: // 轮播
                banner(helper, item);
                break;
            case 120000: // 菜单
                menu(helper, item);
                break;
            case 131010:  // 今日音乐听
                todayMusicListen(helper, item);
                break;
            case 141010:  // 绘本故事
                pictureBookStory(helper, item);
                break;
            case 141220:  // 健康
                health(helper, item);
                break;
            case 141310: // 脱口秀
                talkShow(helper, item);
                break;
            case 141330: // 热门连载
                hotNovel(helper, item);
                break;
            case 143121: // 默认布局
                defaultCommon(helper, item);
                break;
            case 151020: // 精品文章列表
            case 171020:
                excellentArticles(helper, item);
                break;
            case 171120: // 字悦行
                ziYueXing(helper, item);
                break;
            default:
                // Repeats the template-id test from getLayoutId, so a bean gets the gallery binder
                // exactly when it got the gallery layout.
                String itemType = String.format(Locale.getDefault(), "%d", item.getTempletId()).substring(4, 5);
                // 模板id第五位为4时使用画廊样式
                if (itemType.equals("4")) {
                    gallery(helper, item);
                    break;
                }
                defaultCommon(helper, item);
                break;
        }
    }

    // 字悦行
    private void ziYueXing(BaseViewHolder helper, final ListenBooksBean item) {
        // The banner is rebuilt with a 4 delay and the module name only when there are items; with
        // a null or empty list build is skipped.
        if (item == null) {
            return;
        }
        String title = item.getName();
        initRecycleModuleTitle(helper, item);
        // 轮播组件
        BannerViewAdult mBannerView = helper.getView(R.id.banner);
        // 确保轮播数据的完整性
        final List<ListenBooksBean.ItemsBean> banners = item.getItems();
        if (banners != null && banners.size() > 0) {
            mBannerView.delayTime(4)
                    .build(banners,
                            true,
                            title);
        }
    }

    // 精选横向列表
    private void selectedOpera(BaseViewHolder helper, final ListenBooksBean item) {
        // Shows every item in one horizontal row through MainSelectedOperaAdapter, and sets no
        // layout manager or adapter when the list is null or empty.
        if (item == null) {
            return;
        }
        initRecycleModuleTitle(helper, item);
        RecyclerView recyclerView = helper.getView(R.id.recycleView);
        recyclerView.setNestedScrollingEnabled(false);
        List<ListenBooksBean.ItemsBean> itemsBeans = item.getItems();

        if (itemsBeans != null && itemsBeans.size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            MainSelectedOperaAdapter mainSelectedOperaAdapter = new MainSelectedOperaAdapter(itemsBeans);
            recyclerView.setAdapter(mainSelectedOperaAdapter);
        }
    }

    // 绘本故事
    private void pictureBookStory(BaseViewHolder helper, final ListenBooksBean item) {
        if (item == null) {
            return;
        }
        initRecycleModuleTitle(helper, item);
        RecyclerView recyclerView = helper.getView(R.id.recycleView);
        recyclerView.setNestedScrollingEnabled(false);
        List<ListenBooksBean.ItemsBean> itemsBeans = item.getItems();

        // More than three items scroll horizontally, e.g. 5 items give one sideways row. Three or
        // fewer, and a null list, take the three-column grid with MainTalkShowAdapter, which also
        // gets the module name.
        if (itemsBeans != null && itemsBeans.size() > 3) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            MainPictureBookStoryAdapter mainPictureBookStoryAdapter = new MainPictureBookStoryAdapter(itemsBeans);
            recyclerView.setAdapter(mainPictureBookStoryAdapter);
        } else {
            // 不超过三个时显示三列网格样式
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            // View holders are reused and addItemDecoration stacks, so the count check keeps
            // rebinding from adding a second decoration.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new GridSpaceDecoration(SizeUtils.dp2px(18f), 0, 0, 0, 0, 0));
            }
            MainTalkShowAdapter talkShowAdapter = new MainTalkShowAdapter(itemsBeans, item.getName());
            recyclerView.setAdapter(talkShowAdapter);
        }
    }

    // 默认布局
    private void defaultCommon(BaseViewHolder helper, final ListenBooksBean item) {
        // Unlike the other list binders this one does not check getItems for null, so a null list
        // throws at size(); it shows at most the first three items in a vertical list.
        if (item == null) {
            return;
        }
        initRecycleModuleTitle(helper, item);
        RecyclerView recyclerView = helper.getView(R.id.recycleView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        List<ListenBooksBean.ItemsBean> itemsBeans = item.getItems();
        List<ListenBooksBean.ItemsBean> currentItems;

        if (itemsBeans.size() >= 3) {
            // subList is a view over the bean's own list, e.g. 5 items yield indexes 0 to 2
            // without copying.
            currentItems = itemsBeans.subList(0, 3);
        } else {
            currentItems = itemsBeans;
        }

        MainDefaultCommonAdapter mainDefaultCommonAdapter = new MainDefaultCommonAdapter(currentItems);
        // 设置点击更多类型
        mainDefaultCommonAdapter.setTypeName(item.getName());
        recyclerView.setAdapter(mainDefaultCommonAdapter);
    }

    // 精品文章列表
    private void excellentArticles(BaseViewHolder helper, final ListenBooksBean item) {
        // The whole list scrolls horizontally, and the adapter also gets the parent bean; a null
        // or empty list leaves the RecyclerView as it was.
        if (item == null) {
            return;
        }
        initRecycleModuleTitle(helper, item);
        RecyclerView recyclerView = helper.getView(R.id.recycleView);
        List<ListenBooksBean.ItemsBean> itemsBeans = item.getItems();

        if (itemsBeans != null && itemsBeans.size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setNestedScrollingEnabled(false);
            MainExcellentArticlesAdapter mainExcellentArticlesAdapter = new MainExcellentArticlesAdapter(itemsBeans, item);
            recyclerView.setAdapter(mainExcellentArticlesAdapter);
        }
    }

    // 脱口秀
    private void talkShow(BaseViewHolder helper, final ListenBooksBean item) {
        if (item == null) {
            return;
        }
        initRecycleModuleTitle(helper, item);
        RecyclerView recyclerView = helper.getView(R.id.recycleView);
        recyclerView.setNestedScrollingEnabled(false);
        List<ListenBooksBean.ItemsBean> itemsBeans = item.getItems();

        if (itemsBeans != null && itemsBeans.size() > 0) {
            List<ListenBooksBean.ItemsBean> currentItems;

            // Caps the grid at one row of three, e.g. 7 items show only the first three.
            if (itemsBeans.size() >= 3) {
                currentItems = itemsBeans.subList(0, 3);
            } else {
                currentItems = itemsBeans;
            }

            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new GridSpaceDecoration(SizeUtils.dp2px(18f), 0, 0, 0, 0, 0));
            }

            MainTalkShowAdapter talkShowAdapter = new MainTalkShowAdapter(currentItems, item.getName());
            recyclerView.setAdapter(talkShowAdapter);
        }
    }

    // 热门连载
    private void hotNovel(BaseViewHolder helper, final ListenBooksBean item) {
        // Same one-row, three-column cap as talkShow, with a 16dp decoration and
        // MainHotNovelAdapter; nothing is set when the list is null or empty.
        if (item == null) {
            return;
        }
        initRecycleModuleTitle(helper, item);
        RecyclerView recyclerView = helper.getView(R.id.recycleView);
        List<ListenBooksBean.ItemsBean> itemsBeans = item.getItems();

        if (itemsBeans != null && itemsBeans.size() > 0) {
            List<ListenBooksBean.ItemsBean> currentItems;

            if (itemsBeans.size() >= 3) {
                currentItems = itemsBeans.subList(0, 3);
            } else {
                currentItems = itemsBeans;
            }

            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setNestedScrollingEnabled(false);
            MainHotNovelAdapter mainHotNovelAdapter = new MainHotNovelAdapter(currentItems);

            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new GridSpaceDecoration(SizeUtils.dp2px(16f), 0, 0, 0, 0, 0));
            }

            recyclerView.setAdapter(mainHotNovelAdapter);
        }
    }

    // 今日音乐听
    private void todayMusicListen(BaseViewHolder helper, final ListenBooksBean item) {
        // Has no null or empty check on the items; the full list goes to
        // MainTodayMusicListenAdapter in a horizontal row, along with the activity.
        if (item == null) {
            return;
        }
        initRecycleModuleTitle(helper, item);
        RecyclerView recyclerView = helper.getView(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        List<ListenBooksBean.ItemsBean> itemsBeans = item.getItems();
        MainTodayMusicListenAdapter mainTodayMusicListenAdapter = new MainTodayMusicListenAdapter(itemsBeans, mActivity);
        recyclerView.setAdapter(mainTodayMusicListenAdapter);
    }

    // 健康
    private void health(BaseViewHolder helper, final ListenBooksBean item) {
        // Shows at most two items in a two-column grid, e.g. 3 items show the first two; a null or
        // empty list sets nothing.
        if (item == null) {
            return;
        }

        initRecycleModuleTitle(helper, item);
        RecyclerView recyclerView = helper.getView(R.id.recycleView);
        recyclerView.setNestedScrollingEnabled(false);
        List<ListenBooksBean.ItemsBean> itemsBeans = item.getItems();

        if (itemsBeans != null && itemsBeans.size() > 0) {

            List<ListenBooksBean.ItemsBean> currentItems;

            if (itemsBeans.size() >= 2) {
                currentItems = itemsBeans.subList(0, 2);
            } else {
                currentItems = itemsBeans;
            }

            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            MainHealthAdapter mainHealthAdapter = new MainHealthAdapter(currentItems);

            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new GridSpaceDecoration(SizeUtils.dp2px(15f), 0, 0, 0, 0, 0));
            }

            recyclerView.setAdapter(mainHealthAdapter);
        }
    }

    // 头部样式
    private void initRecycleModuleTitle(BaseViewHolder helper, final ListenBooksBean item) {
        RelativeLayout rlMoreTitleLayout = helper.getView(R.id.rl_more_title_layout);
        TextView tv_left_name = helper.getView(R.id.tv_left_name);
        RelativeLayout rl_right_layout = helper.getView(R.id.rl_right_layout);
        RelativeLayout rl_change_batches_layout = helper.getView(R.id.rl_change_batches_layout);
        TextView tv_right_name = helper.getView(R.id.tv_right_name);

        if (EmptyUtils.isEmpty(item.getName()) && item.getMoreType() == 0) {
            rlMoreTitleLayout.setVisibility(View.GONE);
        } else {
            rlMoreTitleLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_left_name, item.getName());

            switch (item.getMoreType()) {
                case 1:
                    rl_right_layout.setVisibility(View.VISIBLE);
                    rl_change_batches_layout.setVisibility(View.GONE);
                    if (EmptyUtils.isNotEmpty(item.getMoreName())) {
                        tv_right_name.setText(item.getMoreName());
                    } else {
                        tv_right_name.setText("");
                    }
                    break;
                case 2:
                    rl_right_layout.setVisibility(View.GONE);
                    rl_change_batches_layout.setVisibility(View.VISIBLE);
                    // Case 2 returns early, so it registers both child click ids here itself.
                    helper.addOnClickListener(R.id.rl_right_layout);
                    helper.addOnClickListener(R.id.rl_change_batches_layout);
                    return;
                case 9:
                case 10:
                    rl_right_layout.setVisibility(View.VISIBLE);
                    rl_change_batches_layout.setVisibility(View.GONE);
                    if (EmptyUtils.isNotEmpty(item.getMoreName())) {
                        tv_right_name.setText(item.getMoreName());
                    } else {
                        tv_right_name.setText("");
                    }
                    break;
                case 0:
                default:
                    rl_right_layout.setVisibility(View.GONE);
                    rl_change_batches_layout.setVisibility(View.GONE);
                    break;
            }
        }

        // Reached in every other path, including a hidden bar, so both areas always report clicks
        // through this adapter's child click callback.
        helper.addOnClickListener(R.id.rl_right_layout);
        helper.addOnClickListener(R.id.rl_change_batches_layout);
    }

    // 菜单
    private void menu(BaseViewHolder helper, final ListenBooksBean item) {
        // Menu has no title bar, so initRecycleModuleTitle is not called.
        if (item == null) {
            return;
        }
        RecyclerView recyclerView = helper.getView(R.id.recycleView);
        recyclerView.setNestedScrollingEnabled(false);
        List<ListenBooksBean.ItemsBean> itemsBeans = item.getItems();
        MainMenuAdapter mMenuAdapter = new MainMenuAdapter(itemsBeans, item);

        // Three or fewer entries use three columns; more use four, for example 7 entries fill two
        // rows of four. With a null or empty list no layout manager is set in this call.
        if (itemsBeans != null && itemsBeans.size() > 0) {
            if (itemsBeans.size() <= 3) {
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, LinearLayoutManager.VERTICAL, false));
            }

            // Only the first bind adds the decoration, as the holder may be reused.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new GridSpaceDecoration(0, SizeUtils.dp2px(10f), 0, 0, 0, 0));
            }
        }

        // The adapter is set even when the list is null or empty.
        recyclerView.setAdapter(mMenuAdapter);
    }

    // 轮播
    private void banner(BaseViewHolder helper, final ListenBooksBean item) {
        // Same banner build as ziYueXing, with a 4 delay and the module name as title; empty or
        // null items skip the build.
        if (item == null) {
            return;
        }
        initRecycleModuleTitle(helper, item);
        String title = item.getName();
        BannerViewAdult mBannerView = helper.getView(R.id.banner);
        // 确保轮播数据的完整性
        final List<ListenBooksBean.ItemsBean> banners = item.getItems();
        if (banners != null && banners.size() > 0) {
            mBannerView.delayTime(4)
                    .build(banners,
                            true,
                            title);
        }
    }

    // 画廊样式
    private void gallery(BaseViewHolder helper, final ListenBooksBean item) {
        if (item == null) {
            return;
        }
        initRecycleModuleTitle(helper, item);
        RecyclerView recyclerView = helper.getView(R.id.recycleView);
        recyclerView.setNestedScrollingEnabled(false);
        List<ListenBooksBean.ItemsBean> itemsBeans = item.getItems();
        // getOrientation is passed straight to LinearLayoutManager, which accepts only HORIZONTAL
        // or VERTICAL and throws IllegalArgumentException for any other value.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,
                item.getOrientation(),
                false));

        // LinearSnapHelper.attachToRecyclerView throws IllegalStateException if an OnFlingListener
        // is already set, so on a reused holder the helper from the earlier bind is left in place.
        if (item.getOrientation() == LinearLayoutManager.HORIZONTAL
                && recyclerView.getOnFlingListener() == null) {
            new LinearSnapHelper().attachToRecyclerView(recyclerView);
        }

        MainGalleryAdapter mGalleryAdapter = new MainGalleryAdapter(itemsBeans, item.getName());
        recyclerView.setAdapter(mGalleryAdapter);
    }
}
