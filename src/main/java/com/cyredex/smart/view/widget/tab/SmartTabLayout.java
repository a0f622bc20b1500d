/*
 * Marks each tab's custom view as selected or not whenever the TabLayout reports a selection
 * change, so the view's state-based look follows the current tab. Every constructor calls init,
 * which registers one listener for this.
 */
package com.cyredex.smart.view.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout whose tabs carry {@link SmartTabItem} custom views: the selected tab's item shows its
 * selected size, colour and weight, the others their normal look.
 */
public class SmartTabLayout extends TabLayout {

    public SmartTabLayout(Context context) {
        super(context);
        init();
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SmartTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                setItemSelected(tab, true);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                setItemSelected(tab, false);
            }

            @Override
            public void onTabReselected(Tab tab) {
                // Reselecting sets the same state as selecting, so a tap on the current tab never
                // toggles it off.
                setItemSelected(tab, true);
            }
        });
    }

    /**
     * Tabs without a custom view are skipped. A custom view set after its tab was selected is not
     * marked until the next change.
     */
    private static void setItemSelected(Tab tab, boolean selected) {
        View view = tab.getCustomView();
        if (view != null) {
            view.setSelected(selected);
        }
    }
}
