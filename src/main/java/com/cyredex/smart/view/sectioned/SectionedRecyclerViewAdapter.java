package com.cyredex.smart.view.sectioned;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RecyclerView adapter made of {@link StatelessSection}s laid one after another. Each section takes
 * its header row, its item rows and its footer row, in that order; an adapter position is mapped
 * to the section holding it and to the row inside that section.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_FOOTER = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    /** View types per section: header, footer, item. */
    private static final int VIEW_TYPE_QTY = 3;

    private final List<StatelessSection> mSections = new ArrayList<>();
    /**
     * First view type of each section. Bases are never reused, so a holder recycled from a removed
     * section is never handed to a section of another kind.
     */
    private final Map<StatelessSection, Integer> mViewTypeBases = new HashMap<>();
    private final Map<Integer, StatelessSection> mSectionsByBase = new HashMap<>();
    private int mNextViewTypeBase = 0;

    public void addSection(StatelessSection section) {
        mSections.add(section);
        if (!mViewTypeBases.containsKey(section)) {
            mViewTypeBases.put(section, mNextViewTypeBase);
            mSectionsByBase.put(mNextViewTypeBase, section);
            mNextViewTypeBase += VIEW_TYPE_QTY;
        }
    }

    public void removeAllSections() {
        mSections.clear();
        mViewTypeBases.clear();
        mSectionsByBase.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (StatelessSection section : mSections) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    /**
     * The section that holds the row at position.
     */
    public StatelessSection getSectionForPosition(int position) {
        return mSections.get(sectionIndex(position));
    }

    /**
     * Index of the item within its section, for an item row: with a header, the first item of a
     * section is 0. Header and footer rows give -1.
     */
    public int getPositionInSection(int position) {
        int index = sectionIndex(position);
        StatelessSection section = mSections.get(index);
        int offset = position - sectionStart(index) - (section.hasHeader() ? 1 : 0);
        return offset >= 0 && offset < section.getContentItemsTotal() ? offset : -1;
    }

    private int sectionIndex(int position) {
        int start = 0;
        for (int i = 0; i < mSections.size(); i++) {
            int end = start + mSections.get(i).getSectionItemsTotal();
            if (position >= start && position < end) {
                return i;
            }
            start = end;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    private int sectionStart(int index) {
        int start = 0;
        for (int i = 0; i < index; i++) {
            start += mSections.get(i).getSectionItemsTotal();
        }
        return start;
    }

    /**
     * The section's view type base plus the row kind, so each section has its own view types.
     */
    @Override
    public int getItemViewType(int position) {
        int index = sectionIndex(position);
        StatelessSection section = mSections.get(index);
        int offset = position - sectionStart(index);
        int kind;
        if (section.hasHeader() && offset == 0) {
            kind = VIEW_TYPE_HEADER;
        } else if (section.hasFooter() && offset == section.getSectionItemsTotal() - 1) {
            kind = VIEW_TYPE_FOOTER;
        } else {
            kind = VIEW_TYPE_ITEM;
        }
        return mViewTypeBases.get(section) + kind;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StatelessSection section = mSectionsByBase.get(viewType - viewType % VIEW_TYPE_QTY);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType % VIEW_TYPE_QTY) {
            case VIEW_TYPE_HEADER:
                return section.getHeaderViewHolder(inflate(inflater, section.getHeaderResourceId(), parent));
            case VIEW_TYPE_FOOTER:
                return section.getFooterViewHolder(inflate(inflater, section.getFooterResourceId(), parent));
            default:
                return section.getItemViewHolder(inflate(inflater, section.getItemResourceId(), parent));
        }
    }

    private static View inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflater.inflate(layoutId, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StatelessSection section = getSectionForPosition(position);
        switch (holder.getItemViewType() % VIEW_TYPE_QTY) {
            case VIEW_TYPE_HEADER:
                section.onBindHeaderViewHolder(holder);
                break;
            case VIEW_TYPE_FOOTER:
                section.onBindFooterViewHolder(holder);
                break;
            default:
                section.onBindItemViewHolder(holder, getPositionInSection(position));
        }
    }
}
