/*
 * Renders the audio part of a search result as one section of a sectioned RecyclerView: a header
 * with a visible "more" label, followed by at most three song rows. Clicks on the header and on
 * rows go to the section's listeners when they are set, and a row click passes the clicked Music.
 * Each row shows the play count, the duration, the title, a fee corner icon, and a title colour
 * that marks the track the local player is playing.
 */
package com.cyredex.smart.module.search;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyredex.common.utils.CommonUtils;
import com.cyredex.common.utils.UIUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.app.SmartApplication;
import com.cyredex.smart.data.bean.SearchResult;
import com.cyredex.smart.data.persistence.Fee;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.view.sectioned.SectionedRecyclerViewAdapter;
import com.cyredex.smart.view.sectioned.StatelessSection;

import java.util.List;

public class MultipleSearchAudioResultSection extends StatelessSection {
    private static final String TAG = SmartApplication.TAG;

    private Activity context;

    private SearchResult searchResult;

    SectionedRecyclerViewAdapter mSectionedRecyclerViewAdapter;

    public MultipleSearchAudioResultSection(Activity context, SearchResult searchResult,  SectionedRecyclerViewAdapter
            mSectionedRecyclerViewAdapter) {
        super(R.layout.adapter_section_head, R.layout.item_multiple_song);
        this.searchResult = searchResult;
        this.context = context;
        this.mSectionedRecyclerViewAdapter = mSectionedRecyclerViewAdapter;
    }

    /**
     * Caps the section at three rows, so five audio items report 3, two items report 2, and a
     * missing audio bean reports 0.
     */
    @Override
    public int getContentItemsTotal() {
        if(searchResult.getAudio() == null){
            return 0;
        }
            if(searchResult.getAudio().getItems().size() > 3){
               return 3;
            }else{
               return   searchResult.getAudio().getItems().size();
            }
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        final HeadViewHolder headHolder = (HeadViewHolder) holder;
        headHolder.itemTypeTitle.setText(R.string.search_single_song);
        headHolder.tvMore.setVisibility(View.VISIBLE);
        // The listener field is checked at click time, so a listener set after binding is still
        // used.
        headHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onSectionHeadListener != null) {
                    onSectionHeadListener.onSectionHeadClick();
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    /**
     * position is the row index within this section, so with the cap in getContentItemsTotal it
     * runs from 0 to 2 and indexes the audio items directly. When the audio bean or its items are
     * missing, the method returns without touching the holder's views.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        if (searchResult != null) {
            SearchResult.AudioBean audio = searchResult.getAudio();
            if (audio == null) {
                return;
            }
            List<Music> items = audio.getItems();
            if (items == null || items.isEmpty()) {
                return;
            }
            final Music music = items.get(position);

            // Counts of zero or below skip the formatter and show a literal zero with the same
            // suffix.
            if(music.getPlayCount() > 0){
                itemHolder.tvNums.setText(CommonUtils.getFormatNum(music.getPlayCount()) + "浏览");
            }else {
                itemHolder.tvNums.setText("0浏览");
            }

            // Hidden first because holders are reused, so a free track's row cannot keep the icon
            // of a paid track bound to the same holder earlier.
            itemHolder.ivCornor.setVisibility(View.GONE);
            if(Fee.showFee(music.getFee())){
                itemHolder.ivCornor.setVisibility(View.VISIBLE);
                // VIP_FREE tracks get the vip icon, and any other fee that Fee.showFee accepts
                // gets the pay icon.
                itemHolder.ivCornor.setImageResource(music.getFee()== Fee.VIP_FREE?R.drawable.ic_vip:R.drawable.ic_pay);
            }

            itemHolder.tvTime.setText(music.duration());
            itemHolder.tvTitle.setText(music.getName());

            // music is final so the listener captures this row's track; each rebind replaces the
            // listener with one for the new track.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSectionItemListener != null) {
                        onSectionItemListener.onSectionItemClick(v, music);
                    }
                }
            });

            // Both branches set a colour so a reused holder does not keep the playing highlight
            // from an earlier track.
            if (LocalPlayer.isLocalPlaying(music)) {
                itemHolder.tvTitle.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.listTextColor));
            } else {
                itemHolder.tvTitle.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.listTextNormal));
            }

        }
    }

    /**
     * Looks up the row's child views once per holder, so each bind reuses them instead of
     * searching the layout again.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvTime;
        TextView tvNums;
        ImageView ivCornor;

        public ItemViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            tvNums = view.findViewById(R.id.tv_nums);
            ivCornor = view.findViewById(R.id.iv_cornor);
        }

    }

    /**
     * Looks up the header's title and "more" views once per holder for onBindHeaderViewHolder.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {

        TextView itemTypeTitle;
        TextView tvMore;
        ImageView ivMore;

        public HeadViewHolder(View view) {
            super(view);
            this.itemTypeTitle = view.findViewById(R.id.adapter_section_head_title);
            this.tvMore = view.findViewById(R.id.adapter_section_head_show_more);
            this.ivMore = view.findViewById(R.id.adapter_section_head_show_more_icon);
        }

    }

}
