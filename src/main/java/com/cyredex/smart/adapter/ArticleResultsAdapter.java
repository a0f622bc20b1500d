/*
 * Binds each Album of the caller's list to a search result row and forwards row taps to an
 * optional listener. Binding sets the title through markKeyword, which spans every match of the
 * query given at construction, then a browse count. The query and the RecyclerView are fixed for
 * the adapter's life; only the list's contents can change.
 */
package com.cyredex.smart.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyredex.common.utils.CommonUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.album.Album;
import com.cyredex.smart.databinding.AdapterSearchArticleBinding;

import java.util.List;

/**
 * Rows of the article search results: the title, with the searched words marked, and the browse
 * count. Taps go to the listener with the row's position in the list.
 */
public class ArticleResultsAdapter extends RecyclerView.Adapter<ArticleResultsAdapter.ViewHolder> {

    /**
     * Its context inflates the rows and resolves the highlight colour.
     */
    private final RecyclerView mRecyclerView;
    private final List<Album> mList;
    private final String mContent;
    private OnItemClickListener mOnItemClickListener;

    public ArticleResultsAdapter(RecyclerView recyclerView, List<Album> list, String content) {
        this.mRecyclerView = recyclerView;
        // Kept by reference, so the caller's later edits show once the adapter is notified.
        this.mList = list;
        this.mContent = content;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached to parent here, because RecyclerView adds the row itself.
        return new ViewHolder(AdapterSearchArticleBinding.inflate(LayoutInflater.from(mRecyclerView.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Album album = mList.get(position);
        holder.binding.tvTitle.setText(markKeyword(album.getName()));
        // A zero or negative count skips formatting and shows a literal zero.
        if (album.getPlayCount() > 0) {
            holder.binding.adapterAlbumPlayCount.setText(CommonUtils.getFormatNum(album.getPlayCount(), 1) + "浏览");
        } else {
            holder.binding.adapterAlbumPlayCount.setText("0 浏览");
        }
        // The list only grows at its end, so the bound position stays the row's index.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The holder goes along so the listener can reach the row's views.
                mOnItemClickListener.onItemClick(position, holder);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Colours each occurrence of the searched words in the title.
     */
    private CharSequence markKeyword(String title) {
        // A null title gives an empty string; an empty query leaves the title unmarked.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(mContent)) {
            return title == null ? "" : title;
        }
        SpannableString spannable = new SpannableString(title);
        int color = ContextCompat.getColor(mRecyclerView.getContext(), R.color.color_f98338);
        // Matching is exact and case-sensitive.
        int start = title.indexOf(mContent);
        while (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + mContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching resumes after the match's end, so matches never overlap: title "aaa" with
            // query "aa" marks only characters 0 to 2.
            start = title.indexOf(mContent, start + mContent.length());
        }
        return spannable;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, RecyclerView.ViewHolder holder);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final AdapterSearchArticleBinding binding;

        ViewHolder(AdapterSearchArticleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
