package com.cyredex.smart.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyredex.smart.R;

/**
 * One price option of the course purchase sheet: a name ("VIP尊享价", "原价") over a price in
 * yuan. The selected option is outlined and coloured in the app colour.
 */
public class BuyCourseView extends LinearLayout {
    private final TextView mTvName;
    private final TextView mTvPrice;
    private final GradientDrawable mBackground = new GradientDrawable();
    private final int mSelectedColor;
    private final int mNormalColor;

    public BuyCourseView(Context context) {
        this(context, null);
    }

    public BuyCourseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BuyCourseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSelectedColor = ContextCompat.getColor(context, R.color.app_color_origin);
        mNormalColor = ContextCompat.getColor(context, R.color.color_999999);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = dp(10);
        setPadding(padding, padding, padding, padding);
        mBackground.setCornerRadius(dp(6));
        setBackground(mBackground);
        mTvName = new TextView(context);
        mTvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(mTvName);
        mTvPrice = new TextView(context);
        mTvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(mTvPrice);
        setClickable(true);
        updateState();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setName(String name) {
        mTvName.setText(name);
    }

    /**
     * @param price amount in yuan, already formatted ("19.90")
     */
    public void setTvPrice(String price) {
        mTvPrice.setText("¥" + price);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateState();
    }

    private void updateState() {
        // setSelected may run from the super constructor, before the children exist.
        if (mTvPrice == null) {
            return;
        }
        int color = isSelected() ? mSelectedColor : mNormalColor;
        mBackground.setStroke(dp(1), color);
        mTvName.setTextColor(color);
        mTvPrice.setTextColor(color);
    }
}
