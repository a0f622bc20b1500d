/*
 * Draws a round check box itself: mChecked is the logical state, while mProgress is the drawn
 * state, which setChecked moves toward 0 or 1. While the view is attached that move is animated;
 * otherwise it jumps to the end value. Clicks go through toggle to setChecked. The outline colour
 * follows mChecked at once, while the fill and the tick grow and fade with mProgress.
 */
package com.cyredex.smart.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.core.content.ContextCompat;

import com.cyredex.smart.R;

/**
 * Round check box: an outlined circle that fills with the app colour and shows a white tick when
 * checked, with a short animation between the two. A click toggles it.
 */
public class SmoothCheckBox extends View implements Checkable {
    private static final long ANIM_DURATION = 200;
    private static final int DEFAULT_SIZE_DP = 22;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTick = new Path();
    private boolean mChecked;
    /** 0 unchecked .. 1 checked; drawn state during the animation. */
    private float mProgress;
    private ValueAnimator mAnimator;
    private int mCheckedColor;
    private int mUncheckedColor;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both colours are read once here, and no method in this class changes them.
        mCheckedColor = ContextCompat.getColor(context, R.color.app_color_origin);
        mUncheckedColor = ContextCompat.getColor(context, R.color.color_cccccc);
        // The round caps and joins give the tick soft ends and corners; they stay set on the one
        // paint used for every stroke.
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        setOnClickListener(v -> toggle());
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the current state again returns here, so it neither restarts the animation nor
        // redraws.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        // The running animator is cancelled so that only one writes mProgress. The next one starts
        // from the drawn value, so unchecking at 0.6 animates from 0.6 to 0 over the full 200 ms.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // A detached view can't animate visibly, so the drawn state jumps straight to its end
        // value.
        if (isAttachedToWindow()) {
            mAnimator = ValueAnimator.ofFloat(mProgress, checked ? 1f : 0f).setDuration(ANIM_DURATION);
            mAnimator.addUpdateListener(animation -> {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            });
            mAnimator.start();
        } else {
            mProgress = checked ? 1f : 0f;
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 22 dp in pixels, e.g. 66 px at density 3. resolveSize uses it for wrap_content, caps it
        // at an AT_MOST size and ignores it for an EXACTLY size.
        int size = Math.round(DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Taking the smaller side keeps the circle whole and centred in a non-square view. The
        // stroke is a tenth of the radius but at least 1 px, so a radius of 33 gives 3.3.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float stroke = Math.max(1f, radius / 10f);
        // Outline.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(mChecked ? mCheckedColor : mUncheckedColor);
        // The circle is inset by half the stroke so that the stroke stays inside the view.
        canvas.drawCircle(cx, cy, radius - stroke / 2f, mPaint);
        if (mProgress <= 0f) {
            return;
        }
        // Filled disc growing from the centre.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mCheckedColor);
        // The fill grows to the full radius as progress reaches 1, covering the outline.
        canvas.drawCircle(cx, cy, radius * mProgress, mPaint);
        // Tick.
        mTick.reset();
        // The tick points are fractions of the radius, so the tick scales with the view; progress
        // only fades it.
        mTick.moveTo(cx - radius * 0.45f, cy);
        mTick.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
        mTick.lineTo(cx + radius * 0.45f, cy - radius * 0.3f);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke * 1.5f);
        mPaint.setColor(Color.WHITE);
        // Alpha is set after setColor, which sets alpha from the colour; at progress 0.5 the tick
        // gets alpha 127.
        mPaint.setAlpha((int) (255 * mProgress));
        canvas.drawPath(mTick, mPaint);
    }
}
