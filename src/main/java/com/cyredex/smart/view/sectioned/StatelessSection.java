package com.cyredex.smart.view.sectioned;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One section of a {@link SectionedRecyclerViewAdapter}: an optional header row, then
 * {@link #getContentItemsTotal()} item rows, then an optional footer row. Rows are inflated from
 * the layouts given here and bound by the subclass; it holds no state of its own.
 */
public abstract class StatelessSection {
    @LayoutRes
    private final int mHeaderResourceId;
    @LayoutRes
    private final int mFooterResourceId;
    @LayoutRes
    private final int mItemResourceId;

    /** Told when the header row is clicked; subclasses call it from their header binding. */
    protected OnSectionHeadListener onSectionHeadListener;
    /** Told when an item row is clicked; subclasses call it from their item binding. */
    protected OnSectionItemListener onSectionItemListener;

    /**
     * A section with a header and items, no footer.
     */
    public StatelessSection(@LayoutRes int headerResourceId, @LayoutRes int itemResourceId) {
        this(headerResourceId, 0, itemResourceId);
    }

    /**
     * A layout id of 0 leaves that row out.
     */
    public StatelessSection(@LayoutRes int headerResourceId, @LayoutRes int footerResourceId,
                            @LayoutRes int itemResourceId) {
        mHeaderResourceId = headerResourceId;
        mFooterResourceId = footerResourceId;
        mItemResourceId = itemResourceId;
    }

    boolean hasHeader() {
        return mHeaderResourceId != 0;
    }

    boolean hasFooter() {
        return mFooterResourceId != 0;
    }

    int getHeaderResourceId() {
        return mHeaderResourceId;
    }

    int getFooterResourceId() {
        return mFooterResourceId;
    }

    int getItemResourceId() {
        return mItemResourceId;
    }

    /**
     * Rows of the section: items plus its header and footer.
     */
    final int getSectionItemsTotal() {
        return getContentItemsTotal() + (hasHeader() ? 1 : 0) + (hasFooter() ? 1 : 0);
    }

    /** Number of item rows. */
    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    /** Binds the item at position, counted from 0 within this section. */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new EmptyViewHolder(view);
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return new EmptyViewHolder(view);
    }

    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
    }

    public void setOnSectionHeadListener(OnSectionHeadListener listener) {
        onSectionHeadListener = listener;
    }

    public void setOnSectionItemListener(OnSectionItemListener listener) {
        onSectionItemListener = listener;
    }

    public interface OnSectionHeadListener {
        void onSectionHeadClick();
    }

    public interface OnSectionItemListener {
        /**
         * @param item the clicked row's data (a Music, a Course, ...)
         */
        void onSectionItemClick(View view, Object item);
    }

    /** Holder for header and footer rows a section does not bind itself. */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
