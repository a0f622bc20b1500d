package com.cyredex.smart.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing for grid and linear lists: a gap between neighbouring columns, a gap between rows,
 * and separate margins at the four outer edges. In a grid every cell keeps the same width.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int mHorizontal;
    private final int mVertical;
    private final int mLeft;
    private final int mTop;
    private final int mRight;
    private final int mBottom;

    /**
     * All values in px.
     *
     * @param horizontal gap between columns (between items of a horizontal list)
     * @param vertical   gap between rows (between items of a vertical list)
     */
    public GridSpaceDecoration(int horizontal, int vertical, int left, int top, int right, int bottom) {
        mHorizontal = horizontal;
        mVertical = vertical;
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) manager).getSpanCount();
            int column = position % spanCount;
            int rows = (count + spanCount - 1) / spanCount;
            int row = position / spanCount;
            // Splitting the edges and gaps this way gives each cell the same total inset.
            int total = mLeft + mRight + mHorizontal * (spanCount - 1);
            int perCell = total / spanCount;
            outRect.left = mLeft + column * (mHorizontal - perCell);
            outRect.right = perCell - outRect.left;
            outRect.top = row == 0 ? mTop : mVertical;
            outRect.bottom = row == rows - 1 ? mBottom : 0;
        } else if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.left = position == 0 ? mLeft : mHorizontal;
            outRect.right = position == count - 1 ? mRight : 0;
            outRect.top = mTop;
            outRect.bottom = mBottom;
        } else {
            outRect.top = position == 0 ? mTop : mVertical;
            outRect.bottom = position == count - 1 ? mBottom : 0;
            outRect.left = mLeft;
            outRect.right = mRight;
        }
    }
}
