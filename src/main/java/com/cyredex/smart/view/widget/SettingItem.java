/*
 * Builds a settings row by inflating a fixed layout into this ConstraintLayout and filling it from
 * XML attributes: an optional start icon, label text and a divider line. The attributes are read
 * before inflation because init uses the fields that initAttrs sets. The tips text starts hidden
 * and appears only when setLabelTips gets non-empty text.
 */
package com.cyredex.smart.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyredex.smart.R;

public class SettingItem extends ConstraintLayout {
    private String labelContent;
    private Drawable iconStart = null;
    private View line;
    private boolean showLine;
    private TextView tvContent;
    private TextView tvTips;

    public SettingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs, defStyleAttr);
        init();
    }

    public SettingItem(Context context) {
        // Both shorter constructors chain to the three-argument one, so attribute reading and
        // inflation happen exactly once.
        this(context, null);
    }

    public SettingItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initAttrs(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SettingItem,
                                                                    defStyleAttr, 0);
        labelContent = typedArray.getString(R.styleable.SettingItem_si_content);
        iconStart = typedArray.getDrawable(R.styleable.SettingItem_si_icon);
        // The divider shows unless the attribute sets it to false.
        showLine = typedArray.getBoolean(R.styleable.SettingItem_si_showLine, true);
        // The TypedArray must be recycled once its values have been copied into fields.
        typedArray.recycle();
    }

    private void init() {
        // With attachToRoot true the returned view is this SettingItem itself, so the clickable
        // flag applies to the whole row.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.widget_setting_item, this, true);
        layout.setClickable(true);
        ImageView iconStartView = layout.findViewById(R.id.widget_setting_item_icon_start);
        // With no icon attribute the icon view is GONE and takes no space; a given drawable is set
        // as its background, not as its image.
        if (this.iconStart == null) {
            iconStartView.setVisibility(GONE);
        } else {
            iconStartView.setVisibility(VISIBLE);
            iconStartView.setBackground(this.iconStart);
        }
        tvContent = layout.findViewById(R.id.widget_setting_item_label_content);
        tvContent.setText(labelContent);
        tvTips = layout.findViewById(R.id.widget_setting_item_label_tips);
        tvTips.setVisibility(GONE);
        line = layout.findViewById(R.id.widget_setting_item_line);
        line.setVisibility(showLine ? VISIBLE : GONE);
    }

    public TextView getLabelContent() {
        return tvContent;
    }

    public void setLabelContent(CharSequence content) {
        tvContent.setText(content);
    }

    public void setLabelContent(int res) {
        tvContent.setText(res);
    }

    public void setLabelTips(String tips) {
        // Null or empty tips hide the view; the old text stays in it but is not visible.
        if (TextUtils.isEmpty(tips)) {
            tvTips.setVisibility(GONE);
        } else {
            tvTips.setText(tips);
            tvTips.setVisibility(VISIBLE);
        }
    }
}
