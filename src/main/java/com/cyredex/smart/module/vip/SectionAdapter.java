/*
 * Lists MySection rows as two view types, section headers and benefit items. MySection.getItemType
 * picks the type, the constructor maps each type to its layout, and convert binds each one. When
 * the RecyclerView uses a GridLayoutManager, the span lookup installed on attach makes each header
 * fill a row. GridSectionAverageGapItemDecoration reads the same data to space the items.
 */
package com.cyredex.smart.module.vip;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.smart.databinding.DefSectionHeadBinding;
import com.cyredex.smart.databinding.ItemSectionContentBinding;

import java.util.List;

/**
 * Member benefits grid: section headers take the whole row, items one cell each.
 */
public class SectionAdapter extends BaseMultiItemQuickAdapter<MySection, BaseViewHolder> {

    public static final int SECTION_CONTENT_VIEW = 0;
    /**
     * Must differ from SECTION_CONTENT_VIEW; MySection.getItemType returns these two constants.
     */
    public static final int SECTION_HEADER_VIEW = 0x00000444;

    /**
     * @param layoutResId       layout of an item
     * @param sectionHeadResId  layout of a section header
     */
    public SectionAdapter(@LayoutRes int layoutResId, @LayoutRes int sectionHeadResId, List<MySection> data) {
        super(data);
        // Each layout must contain the views that convert binds for its type.
        addItemType(SECTION_CONTENT_VIEW, layoutResId);
        addItemType(SECTION_HEADER_VIEW, sectionHeadResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        if (item.isHeader) {
            DefSectionHeadBinding binding = DefSectionHeadBinding.bind(helper.itemView);
            binding.tvHeadName.setText(item.header);
            // The arrow and its text only show when the section has more to see.
            binding.ivArrow.setVisibility(item.isMore() ? View.VISIBLE : View.GONE);
            binding.tvIntro.setVisibility(item.isMore() ? View.VISIBLE : View.GONE);
        } else if (item.t != null) {
            ItemSectionContentBinding binding = ItemSectionContentBinding.bind(helper.itemView);
            // getImg holds a drawable resource id.
            binding.ivIcon.setImageResource(item.t.getImg());
            binding.tvName.setText(item.t.getName());
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager has to be set before this adapter is attached, or the header span
        // lookup is never installed.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            // The previous lookup is kept for non-header rows. With 4 spans and the default
            // lookup, a header gets 4 spans and an item gets 1.
            final GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            // Headers span the whole width.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == SECTION_HEADER_VIEW
                            ? grid.getSpanCount() : lookup.getSpanSize(position);
                }
            });
        }
    }
}
