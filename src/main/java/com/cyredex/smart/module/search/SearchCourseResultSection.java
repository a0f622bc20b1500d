/*
 * Renders up to three courses from a search result as a section of a sectioned RecyclerView, with
 * a fixed header title and one card per course. Each card combines the cover image, name, intro,
 * an optional fee mark, a price or free label and a lesson count from a Course object. Row count
 * and binding both read the CourseSearch held by the SearchResult given at construction. Header
 * and card taps are forwarded to the section's listeners, with the tapped Course passed on card
 * taps.
 */
package com.cyredex.smart.module.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyredex.common.utils.StringUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.CourseSearch;
import com.cyredex.smart.data.bean.SearchResult;
import com.cyredex.smart.data.persistence.Fee;
import com.cyredex.smart.data.persistence.course.Course;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.view.sectioned.SectionedRecyclerViewAdapter;
import com.cyredex.smart.view.sectioned.StatelessSection;

public class SearchCourseResultSection extends StatelessSection {

    private SearchResult searchResult;
    private Context context;
    private SectionedRecyclerViewAdapter mSectionedRecyclerViewAdapter;

    public SearchCourseResultSection(Context context, SearchResult
            searchResult, SectionedRecyclerViewAdapter mSectionedRecyclerViewAdapter) {
        super(R.layout.adapter_section_head, R.layout.adapter_search_course);
        this.context = context;
        this.searchResult = searchResult;
        this.mSectionedRecyclerViewAdapter = mSectionedRecyclerViewAdapter;
    }


    @Override
    public int getContentItemsTotal() {

        // A missing group, or one that reports itself empty, yields 0 rows. Otherwise the count is
        // capped at 3, so six courses show three.
        CourseSearch courseSearch = searchResult.getCourseSearch();
        if (courseSearch == null || courseSearch.isEmpty()) {
            return 0;
        }
        if (courseSearch.getItems().size() > 3) {
            return 3;
        }
        return courseSearch.getItems().size();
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
        HeadViewHolder headViewHolder = (HeadViewHolder) holder;
        headViewHolder.itemView.setOnClickListener(view -> {
            if (onSectionHeadListener != null)
                onSectionHeadListener.onSectionHeadClick();
        });
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        if (searchResult != null) {
            // Position indexes the course list directly, so it must stay below
            // getContentItemsTotal, which is at most the list size.
            final Course itemsBean = searchResult.getCourseSearch().getItems().get(position);
            // The cover is loaded as a rounded image with a corner value of 10, passing the same
            // placeholder drawable twice.
            GlideImageLoader.loadRoundCircleImage(context, itemsBean.getCover(),
                    itemHolder.ivAlbum, 10, R.drawable.ic_placeholder, R.drawable.ic_placeholder);
            itemHolder.tvTitle.setText(itemsBean.getName());
            itemHolder.tvIntroduce.setText(itemsBean.getIntro());
            // The fee mark is reset before the check, since holders are recycled. Its text comes
            // from Fee.getFeeString only when Fee.showFee accepts the fee.
            itemHolder.tvMark.setVisibility(View.GONE);
            if (Fee.showFee(itemsBean.getFee())) {
                itemHolder.tvMark.setVisibility(View.VISIBLE);
                itemHolder.tvMark.setText(Fee.getFeeString(itemsBean.getFee()));
            }
            // A price above zero shows the price description and the price formatted by
            // StringUtils.getPrice. Zero or below hides the description and shows the free label.
            if (itemsBean.getPrice() > 0) {
                itemHolder.tvMoneyDesc.setVisibility(View.VISIBLE);
                itemHolder.tvMoney.setText(StringUtils.getPrice( itemsBean.getPrice()));
            } else {
                itemHolder.tvMoneyDesc.setVisibility(View.GONE);
                itemHolder.tvMoney.setText(R.string.course_price_free);
            }
            // The lesson count gets a fixed suffix, and any count that is not positive shows as 0
            // with that suffix.
            if (itemsBean.getLesson_count() > 0) {
                itemHolder.tvCourseCount.setText( itemsBean.getLesson_count()+"节");
            } else {
                itemHolder.tvCourseCount.setText("0节");
            }
            // The listener is given the row view and the Course bound at this position.
            itemHolder.itemView.setOnClickListener(view -> {
                if (null != onSectionItemListener)
                    onSectionItemListener.onSectionItemClick(itemHolder.itemView, itemsBean);
            });
        }
    }


    static class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView ivAlbum;
        TextView  tvTitle, tvIntroduce, tvMark, tvCourseCount,tvMoneyDesc,tvMoney;


        public ItemViewHolder(View view) {
            super(view);
            ivAlbum = view.findViewById(R.id.adapter_search_course_cover);
            tvTitle = view.findViewById(R.id.adapter_search_course_title);
            tvIntroduce = view.findViewById(R.id.adapter_search_course_introduce);
            tvMark = view.findViewById(R.id.adapter_search_course_tv_mark);
            tvCourseCount = view.findViewById(R.id.tv_course_count);
            tvMoneyDesc = view.findViewById(R.id.tv_money_desc);
            tvMoney = view.findViewById(R.id.tv_money);

        }
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder {
         TextView itemTypeTitle;
         TextView tvMore;
         ImageView ivMore;

        HeadViewHolder(View view) {
            super(view);
            itemTypeTitle = view.findViewById(R.id.adapter_section_head_title);
            // The header title is fixed, so it is set once when the holder is created rather than
            // on every bind.
            itemTypeTitle.setText(R.string.search_course);
            tvMore = view.findViewById(R.id.adapter_section_head_show_more);
            ivMore = view.findViewById(R.id.adapter_section_head_show_more_icon);

        }
    }
}
