package com.cyredex.smart.module.vip;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Spaces the items of each section of a {@link SectionAdapter} grid evenly: every cell gets the
 * same width, items are {@code gapHorizontalDp} apart side by side and {@code gapVerticalDp} apart
 * row to row, and each section keeps {@code sectionEdgeHPaddingDp} on its left and right and
 * {@code sectionEdgeVPaddingDp} above its first and below its last row. Headers get no offsets.
 */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    private final float gapHorizontalDp;
    private final float gapVerticalDp;
    private final float sectionEdgeHPaddingDp;
    private final float sectionEdgeVPaddingDp;

    public GridSectionAverageGapItemDecoration(float gapHorizontalDp, float gapVerticalDp,
                                               float sectionEdgeHPaddingDp, float sectionEdgeVPaddingDp) {
        this.gapHorizontalDp = gapHorizontalDp;
        this.gapVerticalDp = gapVerticalDp;
        this.sectionEdgeHPaddingDp = sectionEdgeHPaddingDp;
        this.sectionEdgeVPaddingDp = sectionEdgeVPaddingDp;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        if (!(parent.getAdapter() instanceof SectionAdapter)
                || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        SectionAdapter adapter = (SectionAdapter) parent.getAdapter();
        int position = parent.getChildAdapterPosition(view) - adapter.getHeaderLayoutCount();
        List<MySection> data = adapter.getData();
        if (position < 0 || position >= data.size() || data.get(position).isHeader) {
            return;
        }
        // The section runs from the item after its header to the item before the next header.
        int start = position;
        while (start > 0 && !data.get(start - 1).isHeader) {
            start--;
        }
        int end = position;
        while (end + 1 < data.size() && !data.get(end + 1).isHeader) {
            end++;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int index = position - start;
        int column = index % spanCount;
        int row = index / spanCount;
        int lastRow = (end - start) / spanCount;

        float density = parent.getResources().getDisplayMetrics().density;
        float gapH = gapHorizontalDp * density;
        float gapV = gapVerticalDp * density;
        float edgeH = sectionEdgeHPaddingDp * density;
        float edgeV = sectionEdgeVPaddingDp * density;
        // Each cell gives up the same width: the two edges plus the gaps, shared by the columns.
        float each = (2 * edgeH + (spanCount - 1) * gapH) / spanCount;
        float left = edgeH + column * (gapH - each);
        float right = each - left;
        outRect.left = Math.round(left);
        outRect.right = Math.round(right);
        outRect.top = Math.round(row == 0 ? edgeV : gapV);
        outRect.bottom = Math.round(row == lastRow ? edgeV : 0);
    }
}
