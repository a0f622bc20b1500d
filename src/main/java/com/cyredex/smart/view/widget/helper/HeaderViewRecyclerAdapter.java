/*
 * Shows the wrapped adapter's rows followed by a list of footer views. Positions below the wrapped
 * count go to the wrapped adapter, and the rest go to footers by index. View types follow the same
 * split: footer types count up from a large negative base, so subtracting that base tells a footer
 * type from a wrapped one. An observer forwards the wrapped adapter's change notices so the outer
 * list stays in step.
 */
package com.cyredex.smart.view.widget.helper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter and adds footer rows after its items. Changes the wrapped adapter reports are
 * passed on at the same positions, since there are no rows before its items.
 */
public class HeaderViewRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** View types of footers are FOOTER_VIEW_TYPE + index; wrapped types must stay below it. */
    private static final int FOOTER_VIEW_TYPE = Integer.MIN_VALUE / 2;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter mWrappedAdapter;
    private final List<View> mFooterViews = new ArrayList<>();

    @SuppressWarnings("rawtypes")
    public HeaderViewRecyclerAdapter(RecyclerView.Adapter adapter) {
        mWrappedAdapter = adapter;
        // Registered once in the constructor and not removed anywhere here.
        mWrappedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is passed on as a full refresh rather than as a moved range.
                notifyDataSetChanged();
            }
        });
    }

    public void addFooterView(View view) {
        mFooterViews.add(view);
        // Called after the add, so getItemCount() - 1 is the new footer's position: with 10
        // wrapped rows, a first footer lands at position 10.
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Removes every footer row.
     */
    public void removeFootView() {
        if (mFooterViews.isEmpty()) {
            return;
        }
        // Start and count are read before the clear, because afterwards the footers' old range can
        // no longer be worked out from the list.
        int start = mWrappedAdapter.getItemCount();
        int count = mFooterViews.size();
        mFooterViews.clear();
        notifyItemRangeRemoved(start, count);
    }

    @Override
    public int getItemCount() {
        return mWrappedAdapter.getItemCount() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int wrappedCount = mWrappedAdapter.getItemCount();
        if (position < wrappedCount) {
            return mWrappedAdapter.getItemViewType(position);
        }
        // With 10 wrapped rows, position 11 is the second footer and gets FOOTER_VIEW_TYPE + 1.
        return FOOTER_VIEW_TYPE + position - wrappedCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A view can have only one parent, so the footer is detached from any earlier parent
        // before a new holder wraps it.
        int footerIndex = viewType - FOOTER_VIEW_TYPE;
        if (footerIndex >= 0 && footerIndex < mFooterViews.size()) {
            View footer = mFooterViews.get(footerIndex);
            if (footer.getParent() instanceof ViewGroup) {
                ((ViewGroup) footer.getParent()).removeView(footer);
            }
            return new FooterViewHolder(footer);
        }
        return mWrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer rows get no binding, since their holders already wrap the footer views.
        if (position < mWrappedAdapter.getItemCount()) {
            mWrappedAdapter.onBindViewHolder(holder, position);
        }
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
