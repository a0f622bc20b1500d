/*
 * Feeds the article group of a search result into a sectioned RecyclerView. It shows a header row
 * plus at most three article rows, using the header and article layouts given to the base section.
 * Row count, binding and click handling all read the same SearchResult passed in at construction.
 * Header taps go to the shared section-head listener, while article taps open the article page
 * directly.
 */
package com.cyredex.smart.module.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyredex.common.utils.CommonUtils;
import com.cyredex.common.utils.EmptyUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.app.SmartApplication;
import com.cyredex.smart.data.bean.SearchResult;
import com.cyredex.smart.data.persistence.album.Album;
import com.cyredex.smart.utils.Empty;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ToastUtils;
import com.cyredex.smart.view.sectioned.StatelessSection;

import java.util.List;

public class SearchArticleResultSection extends StatelessSection {

    private static final String TAG = SmartApplication.TAG;
    private SearchResult searchResult;
    private Context context;

    public SearchArticleResultSection(Context context, SearchResult searchResult) {
        super(R.layout.adapter_section_head, R.layout.adapter_search_article);
        this.searchResult = searchResult;
        this.context = context;
    }


    /**
     * Caps the section at three rows: five articles give 3, two give 2, and a null article group
     * gives 0.
     */
    @Override
    public int getContentItemsTotal() {
        if (searchResult.getArticles() == null) {
            return 0;
        }
        if (searchResult.getArticles().getItems().size() > 3) {
            return 3;
        }
        return searchResult.getArticles().getItems().size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeadViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }


    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
               HeadViewHolder itemHolder = (HeadViewHolder) holder;

        // The listener is installed on every bind and reads the head listener at click time, so it
        // reports to whichever listener the section holds when tapped.
        itemHolder.itemView.setOnClickListener(view -> {
            if (onSectionHeadListener != null)
                onSectionHeadListener.onSectionHeadClick();
        });
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        final SearchResult.ArticlesSearch articles = this.searchResult.getArticles();
        if (null==articles)return;
        List<Album> items = articles.getItems();
        if (Empty.isEmpty(items)) return;
        final Album itemsBean = items.get(position);
        // The title is set even when the name is empty, because a recycled holder would otherwise
        // keep the previous article's title.
        if (EmptyUtils.isNotEmpty(itemsBean.getName())) {
            itemHolder.tvTitle.setText(itemsBean.getName());
        } else {
            itemHolder.tvTitle.setText("");
        }
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Articles without a details URL cannot be opened, so the user gets a server-error
                // toast instead of navigation.
                if (EmptyUtils.isNotEmpty(itemsBean.getArticleDetailsUrl()))
                    Navigator.navigateToH5ArticleDetails(context, itemsBean.getArticleDetailsUrl(), context.getString(R.string.article_details_title));
                else
                    ToastUtils.showToast(context.getString(R.string.error_server));
            }
        });

        // Positive counts go through the formatter with 1 as its second argument. Zero or negative
        // counts show a literal 0. Both are followed by the same fixed suffix.
        if (itemsBean.getPlayCount() > 0) {
            itemHolder.tvPlayCount.setText(CommonUtils.getFormatNum(itemsBean.getPlayCount(), 1) + "浏览");
        } else {
            itemHolder.tvPlayCount.setText( "0 浏览");
        }
    }


    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView  tvTitle, tvPlayCount;
        public ItemViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvPlayCount = view.findViewById(R.id.adapter_album_play_count);

        }
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder {
         TextView itemTypeTitle;
         TextView tvMore;
         ImageView ivMore;

        HeadViewHolder(View view) {
            super(view);
            itemTypeTitle = view.findViewById(R.id.adapter_section_head_title);
            // The section title is set once when the holder is created, not on each bind, since it
            // never changes for this section.
            itemTypeTitle.setText(R.string.search_articles);
            tvMore = view.findViewById(R.id.adapter_section_head_show_more);
            ivMore = view.findViewById(R.id.adapter_section_head_show_more_icon);

        }
    }
}
