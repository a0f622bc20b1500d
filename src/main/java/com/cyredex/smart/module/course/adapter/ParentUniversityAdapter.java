/*
 * Works like the course centre's section adapter: template ids are registered as view types in the
 * constructor and mapped back to layouts in convert, and here the two-digit prefix also recognises
 * track lists. Feature sections and other sections become two- and three-column grids through the
 * shared grid helper. The menu opens a category's menu list screen. A track-list section hands its
 * whole list to LocalPlayer, so playback starts at the tapped track.
 */
package com.cyredex.smart.module.course.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.databinding.AdapterParentTypeOtherAlbumBinding;
import com.cyredex.smart.databinding.AdapterParentUniversityTypeAlbumBinding;
import com.cyredex.smart.databinding.AdapterParentUniversityTypeFeatureBinding;
import com.cyredex.smart.databinding.AdapterParentUniversityTypeMenuBinding;
import com.cyredex.smart.databinding.AdapterParentUniversityTypeOtherBinding;
import com.cyredex.smart.module.course.parentingwiki.ParentUniversityMenuListActivity;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.utils.ClickUtils;
import com.cyredex.smart.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Sections of the parent university: the menu (template 120000), featured courses (course
 * templates 15xxxx), track lists (13xxxx) and tiles of any other kind. A section's "more" view
 * (view_more) goes to the owner's child click listener.
 */
public class ParentUniversityAdapter extends BaseMultiItemQuickAdapter<ListenBooksBean, BaseViewHolder> {

    /**
     * The activity passed in, used to start the menu list screen when a menu entry is tapped.
     */
    private Activity mActivity;

    /**
     * Registers a layout for each item type in the starting list, in the same way as the course
     * centre adapter.
     */
    public ParentUniversityAdapter(List<ListenBooksBean> data, Activity activity) {
        super(data);
        this.mActivity = activity;
        if (data != null) {
            for (ListenBooksBean bean : data) {
                addItemType(bean.getItemType(), getLayoutId(bean.getItemType()));
            }
        }
    }

    /**
     * For example, 130005 / 10000 is 13 and gets the track layout, and 150002 gives 15 and the
     * feature layout. 120000 is caught before the switch because its quotient, 12, has no case of
     * its own and would fall to the other layout.
     */
    private static int getLayoutId(int templetId) {
        if (templetId == 120000) {
            return R.layout.adapter_parent_university_type_menu;
        }
        // 模板id前两位：15 课程，13 单曲
        switch (templetId / 10000) {
            case 15:
                return R.layout.adapter_parent_university_type_feature;
            case 13:
                return R.layout.adapter_parent_university_type_album;
            default:
                return R.layout.adapter_parent_university_type_other;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenBooksBean item) {
        // The view type is the section's template id, so the same mapping used at registration
        // picks the matching binding for itemView.
        int layoutId = getLayoutId(helper.getItemViewType());
        if (layoutId == R.layout.adapter_parent_university_type_menu) {
            menu(AdapterParentUniversityTypeMenuBinding.bind(helper.itemView).rvType, item);
        } else if (layoutId == R.layout.adapter_parent_university_type_feature) {
            AdapterParentUniversityTypeFeatureBinding binding = AdapterParentUniversityTypeFeatureBinding.bind(helper.itemView);
            binding.itemTypeTitle.setText(item.getName());
            showMore(helper, binding.viewMore, binding.ivMore, item);
            // Featured courses are shown two to a row.
            grid(binding.rvContent, 2, new ParentTypeFeatureAdapter(item.getItems()));
        } else if (layoutId == R.layout.adapter_parent_university_type_album) {
            album(AdapterParentUniversityTypeAlbumBinding.bind(helper.itemView), item);
        } else {
            AdapterParentUniversityTypeOtherBinding binding = AdapterParentUniversityTypeOtherBinding.bind(helper.itemView);
            binding.itemTypeTitle.setText(item.getName());
            showMore(helper, binding.viewMore, binding.ivMore, item);
            // Tiles of any other template are shown three to a row, using the same tile adapter as
            // the course centre.
            grid(binding.rvContent, 3, new ParentTypeOtherAdapter(item.getItems()));
        }
    }

    /**
     * "More" shows only for a section with a more type; its click goes to the child click listener.
     */
    private void showMore(BaseViewHolder helper, View viewMore, View ivMore, ListenBooksBean item) {
        int visibility = item.getMoreType() != 0 ? View.VISIBLE : View.GONE;
        viewMore.setVisibility(visibility);
        ivMore.setVisibility(visibility);
        // Registering view_more passes its taps to the owner's child click listener with this
        // row's position. A view set to GONE receives no taps.
        helper.addOnClickListener(R.id.view_more);
    }

    /**
     * Shared setup for every nested list: nested scrolling off, a new grid with the given column
     * count, then the adapter. It runs on each bind, so the layout manager and adapter are
     * replaced every time.
     */
    private void grid(RecyclerView recyclerView, int spanCount, RecyclerView.Adapter<?> adapter) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        recyclerView.setAdapter(adapter);
    }

    // 菜单：每项打开该分类的菜单列表
    private void menu(RecyclerView recyclerView, ListenBooksBean item) {
        List<ListenBooksBean.ItemsBean> items = item.getItems();
        ParentTypeMenuAdapter adapter = new ParentTypeMenuAdapter(items);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // An offline tap shows the network toast and returns before the fast-click check runs.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showNetError();
                return;
            }
            if (ClickUtils.isFastClick()) {
                return;
            }
            ListenBooksBean.ItemsBean menu = adapter.getItem(position);
            if (menu != null) {
                // Opens the menu list with the entry's category id and name, using the activity
                // kept from the constructor.
                ParentUniversityMenuListActivity.start(mActivity, menu.getCategoryId(), menu.getName());
            }
        });
        // Up to three entries fill one row of three; more use rows of four.
        grid(recyclerView, items != null && items.size() <= 3 ? 3 : 4, adapter);
    }

    // 单曲列表：点一首从它播起，“全部播放”从第一首播起
    private void album(AdapterParentUniversityTypeAlbumBinding binding, ListenBooksBean item) {
        binding.tvLeftTitle.setText(item.getName());
        // Both listeners use this one list. A row tap passes its own position, and the play-all
        // block passes 0.
        final List<ListenBooksBean.ItemsBean> items = item.getItems();
        TrackAdapter adapter = new TrackAdapter(items);
        adapter.setOnItemClickListener((adapter1, view, position) -> play(items, position));
        binding.llListenToAllLayout.setOnClickListener(v -> play(items, 0));
        binding.rvAlbum.setNestedScrollingEnabled(false);
        binding.rvAlbum.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvAlbum.setAdapter(adapter);
    }

    private void play(List<ListenBooksBean.ItemsBean> items, int position) {
        // Because of short-circuiting, the fast-click check runs only when there is something to
        // play. A null or empty list returns before reaching it.
        if (items == null || items.isEmpty() || ClickUtils.isFastClick()) {
            return;
        }
        // Every track in the section is converted, not only the tapped one, so the player queue
        // holds the whole section and position picks where playback starts. For example, tapping
        // the third of five rows queues all five and starts at index 2.
        List<Music> musics = new ArrayList<>();
        for (ListenBooksBean.ItemsBean track : items) {
            musics.add(track.forMateMusic());
        }
        LocalPlayer.playMusics(musics, position);
    }

    /**
     * Numbered track rows of a track-list section.
     */
    private static class TrackAdapter extends BaseQuickAdapter<ListenBooksBean.ItemsBean, BaseViewHolder> {

        TrackAdapter(List<ListenBooksBean.ItemsBean> data) {
            super(R.layout.adapter_parent_type_other_album, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ListenBooksBean.ItemsBean item) {
            AdapterParentTypeOtherAlbumBinding binding = AdapterParentTypeOtherAlbumBinding.bind(helper.itemView);
            // Adapter positions count from 0, so the first row shows 1.
            binding.tvIndex.setText(String.valueOf(helper.getAdapterPosition() + 1));
            binding.tvContent.setText(item.getName());
        }
    }
}
