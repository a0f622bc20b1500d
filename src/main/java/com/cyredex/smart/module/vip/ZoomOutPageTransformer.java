package com.cyredex.smart.module.vip;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages shrink and fade as they move away from the centre; off-screen pages rest at the minimum
 * scale and alpha.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
            page.setAlpha(MIN_ALPHA);
            return;
        }
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        // Pull a shrunken page back towards the centre by the width it lost on that side.
        float marginH = page.getWidth() * (1 - scale) / 2;
        float marginV = page.getHeight() * (1 - scale) / 2;
        if (position < 0) {
            page.setTranslationX(marginH - marginV / 2);
        } else {
            page.setTranslationX(-marginH + marginV / 2);
        }
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
