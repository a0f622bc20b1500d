/*
 * Draws a spinning open ring sized to the view. onMeasure asks for a 20dp square, and onDraw fits
 * a 270-degree arc inside the smaller side and advances its start angle by one step per frame. The
 * drawing drives the animation itself, scheduling the next frame only while isShown() holds.
 */
package com.cyredex.smart.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cyredex.smart.R;

/**
 * Indeterminate progress ring: an arc in the app colour that turns for as long as the view is
 * shown (the load-more footer).
 */
public class CircleProgressView extends View {
    private static final int DEFAULT_SIZE_DP = 20;
    /** Degrees turned per frame. */
    private static final int STEP = 10;
    private static final int SWEEP = 270;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mStartAngle;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(ContextCompat.getColor(context, R.color.app_color_origin));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a tenth of the side, never less than 2px. The oval is inset by half the
        // stroke on each side so the stroke stays inside the square: in a 60px view the stroke is
        // 6 and the oval runs from 3 to 57.
        float stroke = Math.max(2f, size / 10f);
        mPaint.setStrokeWidth(stroke);
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        mOval.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawArc(mOval, mStartAngle, SWEEP, false, mPaint);
        // Once the view is not shown, no frame is scheduled and the loop stops. It starts again
        // only when something redraws the view.
        if (isShown()) {
            mStartAngle = (mStartAngle + STEP) % 360;
            postInvalidateOnAnimation();
        }
    }
}
