package com.cyredex.smart.view.widget.laminate;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Lays pages as a stack of cards: the current page slides off to the left when swiped, while the
 * next pages wait under it, each a little smaller and lower than the one above.
 */
public class LaminatePageTransformer implements ViewPager.PageTransformer {
    /** Scale lost per card of depth. */
    private static final float SCALE_STEP = 0.08f;
    /** Share of the page height each card of depth is moved down. */
    private static final float OFFSET_STEP = 0.04f;
    /** Cards shown under the current one. */
    private static final int VISIBLE_CARDS = 3;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position <= 0f) {
            // Current page, or a page leaving to the left: it moves with the finger.
            page.setTranslationX(0f);
            page.setTranslationY(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setAlpha(position < -1f ? 0f : 1f);
            return;
        }
        // Pages to the right are held in place under the current one.
        float scale = 1f - SCALE_STEP * position;
        page.setTranslationX(-page.getWidth() * position);
        page.setTranslationY(page.getHeight() * OFFSET_STEP * position);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(position > VISIBLE_CARDS ? 0f : 1f);
    }
}
