/*
 * Flow layout in which onMeasure and onLayout walk the children that aren't gone, in order, and
 * wrap a line when the next child plus one spacing would pass the content width. onLayout repeats
 * the measure pass's wrapping test against the final width, so it can place children on the lines
 * that were measured. Each line is as tall as its tallest child, margins included. A child wider
 * than the content width still gets placed, alone on its own line. Layout params are always
 * MarginLayoutParams, which both passes cast to.
 */
package com.cyredex.smart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children left to right and starts a new line when the next child would not fit, like
 * words in a paragraph. Used for search tags; neighbouring children and lines are kept
 * {@link #DEFAULT_SPACING_DP} dp apart, on top of any margins the children have.
 */
public class WrapLinearLayout extends ViewGroup {
    private static final int DEFAULT_SPACING_DP = 10;

    private final int mHorizontalSpacing;
    private final int mVerticalSpacing;

    public WrapLinearLayout(Context context) {
        this(context, null);
    }

    public WrapLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The same pixel gap serves both directions; 10 dp at density 2.75 is 27.5, which rounds
        // to 28 px.
        int spacing = Math.round(DEFAULT_SPACING_DP * context.getResources().getDisplayMetrics().density);
        mHorizontalSpacing = spacing;
        mVerticalSpacing = spacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width nothing ever wraps, so all children measure as one line.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        boolean firstLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the parent's full specs with nothing counted as used,
            // so a single child may take the whole width.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The first child on a line needs no gap. With a 28 px gap, a 200 px line and a 100 px
            // child, needed is 328.
            int needed = lineWidth == 0 ? childWidth : lineWidth + mHorizontalSpacing + childWidth;
            // The lineWidth > 0 guard keeps an oversized child from wrapping away from an empty
            // line; it takes that line instead.
            if (lineWidth > 0 && needed > maxWidth) {
                // Close the current line and start the next one with this child.
                height += (firstLine ? 0 : mVerticalSpacing) + lineHeight;
                firstLine = false;
                // usedWidth tracks the widest finished line, which becomes the content width.
                usedWidth = Math.max(usedWidth, lineWidth);
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth = needed;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // This closes the last line. With no visible children both sums stay 0, so only the
        // padding is measured.
        if (lineWidth > 0) {
            height += (firstLine ? 0 : mVerticalSpacing) + lineHeight;
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // Padding is added back before resolveSize, which applies the parent's limits to the
        // wanted size.
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // r - l is this view's own width, so maxRight is the right content edge in local
        // coordinates.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x past the left padding means the line already holds a child, so the first child of
            // a line is never pushed on.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                // The next line starts below the tallest child of the line just finished, plus the
                // gap.
                y += lineHeight + mVerticalSpacing;
                lineHeight = 0;
            }
            // The child goes inside its margins, and its box spans only its measured size.
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            // The gap is added even after the last child of a line; the wrap test on the next
            // child allows for it.
            x += childWidth + mHorizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    /**
     * Children added without params get margin params, so the casts in both passes hold.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Margins are copied when the given params carry them; other params keep only width and
        // height.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting params without margins makes the ViewGroup convert them through
        // generateLayoutParams.
        return p instanceof MarginLayoutParams;
    }
}
