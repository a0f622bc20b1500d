/*
 * Shows up to three songs from a search result as a section of a sectioned RecyclerView, under a
 * header whose title and "more" text are set on each header bind. Each song row shows its rank,
 * name, duration and view count. It also shows an optional fee badge and a title colour that marks
 * the track the local player is playing. Taps are only forwarded: header taps go to the
 * section-head listener, and song taps hand the Music object to the section-item listener, so the
 * hosting screen decides what happens next.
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

public class SearchAudioResultSection extends StatelessSection {

    private static final String TAG = SmartApplication.TAG;
    private SearchResult searchResult;
    SectionedRecyclerViewAdapter mSectionedRecyclerViewAdapter;
    private Activity context;

    public SearchAudioResultSection(Activity context, SearchResult searchResult, SectionedRecyclerViewAdapter mSectionedRecyclerViewAdapter) {
        super(R.layout.adapter_section_head, R.layout.item_song);
        this.searchResult = searchResult;
        this.context = context;
        this.mSectionedRecyclerViewAdapter = mSectionedRecyclerViewAdapter;
    }


    /**
     * Same three-row cap as the other search sections: a null audio group gives 0 rows, otherwise
     * the item count is limited to 3.
     */
    @Override
    public int getContentItemsTotal() {
        if (searchResult.getAudio() == null) {
            return 0;
        }
        if (searchResult.getAudio().getItems().size() > 3) {
            return 3;
        }
        return searchResult.getAudio().getItems().size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeadViewHolder(view);
    }


    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeadViewHolder itemHolder = (HeadViewHolder) holder;
        itemHolder.itemTypeTitle.setText(R.string.search_single_song);
        //显示查看更多
        itemHolder.tvMore.setVisibility(View.VISIBLE);
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSectionHeadListener != null)
                    onSectionHeadListener.onSectionHeadClick();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        if (this.searchResult != null) {
            SearchResult.AudioBean audio = searchResult.getAudio();
            if (audio != null) {
                List<Music> items = audio.getItems();
                // A null or empty list leaves the holder unbound rather than failing on
                // get(position).
                if (items == null || items.isEmpty()) return;
                final Music itemsBean = items.get(position);
                // Positive view counts use the one-argument formatter. Zero or negative counts
                // print a plain 0. Both are followed by the same suffix.
                if (itemsBean.getPlayCount() > 0) {
                    itemHolder.tvNums.setText(CommonUtils.getFormatNum(itemsBean.getPlayCount())+ "浏览" );
                } else {
                    itemHolder.tvNums.setText("0" + "浏览" );
                }
                // Rank is one-based: position 0 shows 1, position 2 shows 3.
                itemHolder.tvIndex.setText(String.valueOf(position + 1));

                // The badge is hidden first so a recycled row never keeps a badge from an earlier
                // song. It is shown again only when Fee.showFee accepts this fee, with the VIP
                // icon for VIP_FREE and the pay icon for any other shown fee.
                itemHolder.ivCornor.setVisibility(View.GONE);
                if (Fee.showFee(itemsBean.getFee())) {
                    itemHolder.ivCornor.setVisibility(View.VISIBLE);
                    itemHolder.ivCornor.setImageResource(itemsBean.getFee() == Fee.VIP_FREE ? R.drawable.ic_vip : R.drawable.ic_pay);
                }
                itemHolder.tvTime.setText(itemsBean.duration());
                itemHolder.tvTitle.setText(itemsBean.getName());
                itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onSectionItemListener != null) {
                            onSectionItemListener.onSectionItemClick(view, itemsBean);

                        }
                    }
                });

                // Both branches set a colour, so a row reused from the playing song is reset to
                // the normal colour when it binds a different track.
                if (LocalPlayer.isLocalPlaying(itemsBean)) {

                    itemHolder.tvTitle.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.listTextColor));

                } else {

                    itemHolder.tvTitle.setTextColor(ContextCompat.getColor(UIUtils.getContext(), R.color.listTextNormal));
                }

            }
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView tvIndex,tvTitle, tvNums, tvTime;
        ImageView ivCornor;

        public ItemViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            tvNums = view.findViewById(R.id.tv_nums);
            ivCornor = view.findViewById(R.id.iv_cornor);
            tvIndex = view.findViewById(R.id.tv_index);
        }
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder {
         TextView itemTypeTitle;
         TextView tvMore;
        ImageView ivMore;

        public HeadViewHolder(View view) {
            super(view);
            itemTypeTitle = view.findViewById(R.id.adapter_section_head_title);
            tvMore = view.findViewById(R.id.adapter_section_head_show_more);
            ivMore = view.findViewById(R.id.adapter_section_head_show_more_icon);

        }

    }
}
