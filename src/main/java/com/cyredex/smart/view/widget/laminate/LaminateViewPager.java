package com.cyredex.smart.view.widget.laminate;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for a stack of photo cards (used with {@link LaminatePageTransformer}): the pages
 * behind the current one may be drawn outside their own bounds, so the stack shows.
 */
public class LaminateViewPager extends ViewPager {

    public LaminateViewPager(Context context) {
        this(context, null);
    }

    public LaminateViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        setClipToPadding(false);
    }
}
