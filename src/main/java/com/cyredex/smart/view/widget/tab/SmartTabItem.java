package com.cyredex.smart.view.widget.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * Custom tab view of a {@link SmartTabLayout}: a title, optionally with an icon, whose text size,
 * colour and weight follow the selected state. Icons are state lists and follow it too.
 */
public class SmartTabItem extends AppCompatTextView {
    private float mNormalSize;
    private float mSelectedSize;
    private int mNormalColor;
    private int mSelectedColor;
    private boolean mBoldSelected;

    /**
     * @param center true to centre the title in the tab
     */
    public SmartTabItem(Context context, String title, boolean center) {
        super(context);
        init();
        setText(title);
        if (center) {
            setGravity(Gravity.CENTER);
        }
    }

    /**
     * A title with an icon (a selector drawable) on the given side.
     *
     * @param gravity        Gravity.START, TOP, END or BOTTOM: where the icon sits
     * @param drawablePadding space between icon and title, in px
     */
    public SmartTabItem(Context context, @StringRes int title, @DrawableRes int icon, int gravity, int drawablePadding) {
        super(context);
        init();
        setText(title);
        setGravity(Gravity.CENTER);
        Drawable drawable = ContextCompat.getDrawable(context, icon);
        setCompoundDrawablesRelativeWithIntrinsicBounds(
                gravity == Gravity.START ? drawable : null,
                gravity == Gravity.TOP ? drawable : null,
                gravity == Gravity.END ? drawable : null,
                gravity == Gravity.BOTTOM ? drawable : null);
        setCompoundDrawablePadding(drawablePadding);
    }

    private void init() {
        mNormalSize = getTextSize();
        mSelectedSize = mNormalSize;
        mNormalColor = getCurrentTextColor();
        mSelectedColor = mNormalColor;
    }

    /**
     * Text sizes for the normal and the selected state.
     */
    public void setCustomFont(@DimenRes int normalSize, @DimenRes int selectedSize) {
        mNormalSize = getResources().getDimension(normalSize);
        mSelectedSize = getResources().getDimension(selectedSize);
        updateState();
    }

    /**
     * Text colours for the normal and the selected state.
     */
    public void setCustomColor(@ColorRes int normalColor, @ColorRes int selectedColor) {
        mNormalColor = ContextCompat.getColor(getContext(), normalColor);
        mSelectedColor = ContextCompat.getColor(getContext(), selectedColor);
        updateState();
    }

    /**
     * @param boldSelected true to show the selected title in bold
     */
    public void setTypeface(boolean boldSelected) {
        mBoldSelected = boldSelected;
        updateState();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateState();
    }

    private void updateState() {
        // Called from the super constructor through setSelected, before the fields are set.
        if (mNormalSize == 0) {
            return;
        }
        boolean selected = isSelected();
        setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? mSelectedSize : mNormalSize);
        setTextColor(selected ? mSelectedColor : mNormalColor);
        setTypeface(Typeface.create(getTypeface(), selected && mBoldSelected ? Typeface.BOLD : Typeface.NORMAL));
    }
}
