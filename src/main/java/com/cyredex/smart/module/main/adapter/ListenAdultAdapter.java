/*
 * Binds the daily-listen list with two row types, date headers and track rows, each with a layout
 * given by the caller. For track rows it reads the local player's current track and status while
 * binding, so the play icon is only correct as of the last bind. The screen must re-bind rows, for
 * example by notifying the adapter, when playback changes.
 */
package com.cyredex.smart.module.main.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.databinding.ItemListenSectionContentBinding;
import com.cyredex.smart.databinding.ItemListenSectionHeadBinding;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.module.main.ListenSectionAdult;
import com.cyredex.smart.player.LocalPlayer;

import java.util.List;

/**
 * Daily-listen list: date headers and track rows. A track row shows the pause icon while it is
 * the track playing, and reports taps on its root through the OnItemChildClickListener.
 */
public class ListenAdultAdapter extends BaseMultiItemQuickAdapter<ListenSectionAdult, BaseViewHolder> {

    public static final int SECTION_CONTENT_VIEW = 0;
    /**
     * Only has to differ from SECTION_CONTENT_VIEW, because the two values key the two registered
     * layouts.
     */
    public static final int SECTION_HEADER_VIEW = 0x00000444;

    /**
     * @param layoutResId      layout of a track row
     * @param sectionHeadResId layout of a date header
     */
    public ListenAdultAdapter(Context context, @LayoutRes int layoutResId, @LayoutRes int sectionHeadResId,
                              List<ListenSectionAdult> data) {
        super(data);
        // Set here because the Glide loader in convert needs a context before the adapter is
        // attached.
        mContext = context;
        // Each type gets its own layout; an item type with no registered layout would have nothing
        // to inflate.
        addItemType(SECTION_CONTENT_VIEW, layoutResId);
        addItemType(SECTION_HEADER_VIEW, sectionHeadResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenSectionAdult item) {
        if (item.isHeader) {
            ItemListenSectionHeadBinding binding = ItemListenSectionHeadBinding.bind(helper.itemView);
            binding.tvDate.setText(item.header);
        } else if (item.t != null) {
            ItemListenSectionContentBinding binding = ItemListenSectionContentBinding.bind(helper.itemView);
            binding.tvTitle.setText(item.t.getName());
            binding.tvName.setText(item.t.getIntro());
            GlideImageLoader.loader(mContext, item.t.getIcon(), binding.ivAlbum);
            LocalPlayer player = LocalPlayer.getInstance();
            Music music = player.getCurrentMusic();
            // Shows the pause icon only when the row's id equals the current track's id and the
            // player is in Playing; a paused current track gets the play icon.
            binding.ivPlayStatus.setImageResource(music != null && item.t.getId() == music.getId()
                    && player.isStatus(LocalPlayer.Status.Playing) ? R.drawable.ic_play_status_pause : R.drawable.ic_play_status);
            // Only track rows report root taps; header rows get no child click.
            helper.addOnClickListener(R.id.root);
        }
    }
}
