/*
 * Builds a compound row from an inflated layout with a start icon, three text lines and an end
 * icon, all inside an inner root element whose padding this class controls. Construction inflates
 * the layout and caches the child views first, then reads the XML attributes and passes each one
 * through the public setters. Each setter hides its child with GONE when given a null drawable, a
 * zero resource id or empty text, and shows it otherwise, so content and visibility stay in step.
 * Most int overloads resolve the resource and hand off to the Drawable or CharSequence overload.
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

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyredex.smart.R;

public class GuideView extends ConstraintLayout {

    /**
     * These are filled by init from the inflated layout and are null before that, so every setter
     * relies on init having run first.
     */
    protected ImageView iconStart;
    protected TextView tvTopic;
    protected TextView tvSubject;
    protected TextView tvTips;
    protected ImageView iconEnd;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init must come before initAttrs because the attribute pass calls setters that dereference
     * the cached child views.
     */
    public GuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

        initAttrs(attrs, defStyleAttr);
    }

    private void initAttrs(@Nullable AttributeSet attrs, int defStyleAttr) {
        // Passing 0 as defStyleRes leaves only the theme attribute defStyleAttr for default
        // styling. The one- and two-argument constructors pass a null attrs, so only defaults
        // apply.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GuideView, defStyleAttr, 0);

        // An absent drawable or string attribute yields null, which the setters turn into a hidden
        // child.
        setStartIcon(a.getDrawable(R.styleable.GuideView_gv_iconStart));
        setTopic(a.getString(R.styleable.GuideView_gv_topic));
        setSubject(a.getString(R.styleable.GuideView_gv_subject));
        setTips(a.getString(R.styleable.GuideView_gv_tips));
        setEndIcon(a.getDrawable(R.styleable.GuideView_gv_iconEnd));

        // Start and end padding default to 0. getDimension returns pixels, and the int cast
        // truncates them.
        int left = (int) a.getDimension(R.styleable.GuideView_gv_paddingStart, 0);
        int right = (int) a.getDimension(R.styleable.GuideView_gv_paddingEnd, 0);
        // Top and bottom default to 15dp in pixels. At density 2.0 the default is 30; at density
        // 1.5 it is 22, because 22.5 is truncated before being passed as the default.
        int top = (int) a.getDimension(R.styleable.GuideView_gv_paddingTop, (int) (getResources().getDisplayMetrics().density * 15));
        int bottom = (int) a.getDimension(R.styleable.GuideView_gv_paddingBottom, (int) (getResources().getDisplayMetrics().density * 15));
        setContentPadding(left, top, right, bottom);

        // Once recycled, the TypedArray goes back to the pool and must not be read again.
        a.recycle();
    }

    private void init() {
        // Because attachToRoot is true, the inflated views become children of this layout, which
        // is why the findViewById calls below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_guide, this, true);

        iconStart = findViewById(R.id.view_guide_icon_start);
        tvTopic = findViewById(R.id.view_guide_tv_topic);
        tvSubject = findViewById(R.id.view_guide_tv_subject);
        tvTips = findViewById(R.id.view_guide_tv_tips);
        iconEnd = findViewById(R.id.view_guide_icon_end);

    }

    /**
     * Padding is applied to the inner root element rather than to this view. If the layout has no
     * such id, the call does nothing.
     */
    private void setContentPadding(int left, int top, int right, int bottom) {
        View root = findViewById(R.id.view_guide_root);
        if (root != null) {
            root.setPadding(left, top, right, bottom);
        }
    }

    /**
     * Resource id 0 means no icon and hides the view. Any other id is loaded with no theme.
     */
    public void setStartIcon(@DrawableRes int resId) {
        Drawable drawable = null;
        if (resId != 0) {
            drawable = getResources().getDrawable(resId, null);
        }
        setStartIcon(drawable);
    }

    public void setStartIcon(@Nullable Drawable drawable) {
        if (drawable == null) {
            iconStart.setVisibility(GONE);
        } else {
            iconStart.setVisibility(VISIBLE);
            // The image is set as the background, so it stretches to the view's bounds instead of
            // being scaled as src content.
            iconStart.setBackground(drawable);
        }
    }

    public void setEndIcon(@DrawableRes int resId) {
        Drawable drawable = null;
        if (resId != 0) {
            drawable = getResources().getDrawable(resId, null);
        }
        setEndIcon(drawable);
    }

    /**
     * Follows the same hide-on-null rule as setStartIcon.
     */
    public void setEndIcon(@Nullable Drawable drawable) {
        if (drawable == null) {
            iconEnd.setVisibility(GONE);
        } else {
            iconEnd.setVisibility(VISIBLE);
            iconEnd.setBackground(drawable);
        }
    }

    /**
     * Unlike the other int overloads, a non-zero id goes straight to TextView.setText, so an id
     * whose string is empty still leaves the topic visible.
     */
    public void setTopic(@StringRes int resId) {
        if (resId == 0) {
            setTopic((CharSequence) null);
        } else {
            tvTopic.setVisibility(VISIBLE);
            tvTopic.setText(resId);
        }
    }

    public void setTopic(@Nullable CharSequence text) {
        // TextUtils.isEmpty treats null and zero-length text alike, so both hide the line.
        if (TextUtils.isEmpty(text)) {
            tvTopic.setVisibility(GONE);
        } else {
            tvTopic.setVisibility(VISIBLE);
            tvTopic.setText(text);
        }
    }

    /**
     * A non-zero id is resolved to text first, so an empty string resource still hides the subject
     * through the empty check.
     */
    public void setSubject(@StringRes int resId) {
        if (resId == 0) {
            setSubject((CharSequence) null);
        } else {
            setSubject(getResources().getString(resId));
        }
    }

    public void setSubject(@Nullable CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            tvSubject.setVisibility(GONE);
        } else {
            tvSubject.setVisibility(VISIBLE);
            tvSubject.setText(text);
        }
    }

    public void setTips(@StringRes int resId) {
        if (resId == 0) {
            setTips((CharSequence) null);
        } else {
            setTips(getResources().getString(resId));
        }
    }

    public void setTips(@Nullable CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            tvTips.setVisibility(GONE);
        } else {
            tvTips.setVisibility(VISIBLE);
            tvTips.setText(text);
        }
    }
}
