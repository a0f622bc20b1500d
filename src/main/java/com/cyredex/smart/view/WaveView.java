package com.cyredex.smart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ripple of circles spreading out from the centre: a new circle starts every
 * {@link #SPEED_MS} ms at the initial radius and grows to the edge of the view over the duration,
 * fading out as it goes. The interpolator shapes that growth.
 */
public class WaveView extends View {
    /** Time between two circles. */
    private static final long SPEED_MS = 1000;
    /** Size used when the layout leaves it open (wrap_content), in dp. */
    private static final int DEFAULT_SIZE_DP = 200;

    private float mInitialRadius;
    private float mMaxRadius;
    private long mDuration = 2000;
    private Interpolator mInterpolator = new LinearInterpolator();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Start times of the circles on screen. */
    private final List<Long> mCircles = new ArrayList<>();
    private boolean mRunning;
    private long mLastCreateTime;

    private final Runnable mCreateCircle = new Runnable() {
        @Override
        public void run() {
            if (mRunning) {
                newCircle();
                postDelayed(this, SPEED_MS);
            }
        }
    };

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Radius of a new circle, in px. */
    public void setInitialRadius(float radius) {
        mInitialRadius = radius;
    }

    /** Time a circle takes to reach the edge, in ms. */
    public void setDuration(long duration) {
        mDuration = duration;
    }

    /** FILL for discs, STROKE for rings. */
    public void setStyle(Paint.Style style) {
        mPaint.setStyle(style);
    }

    /** RGB of the circles; their alpha is set by the fade. */
    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator != null ? interpolator : new LinearInterpolator();
    }

    /** Starts spreading circles; does nothing if already started. */
    public void start() {
        if (!mRunning) {
            mRunning = true;
            mCreateCircle.run();
        }
    }

    /** Stops new circles; those on screen finish spreading. */
    private void stop() {
        mRunning = false;
        removeCallbacks(mCreateCircle);
    }

    private void newCircle() {
        long now = SystemClock.uptimeMillis();
        if (now - mLastCreateTime < SPEED_MS) {
            return;
        }
        mCircles.add(now);
        mLastCreateTime = now;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mMaxRadius = Math.min(w, h) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        Iterator<Long> iterator = mCircles.iterator();
        while (iterator.hasNext()) {
            long start = iterator.next();
            float percent = (now - start) * 1f / mDuration;
            if (percent >= 1f) {
                iterator.remove();
                continue;
            }
            float grown = mInterpolator.getInterpolation(percent);
            float radius = mInitialRadius + grown * Math.max(0f, mMaxRadius - mInitialRadius);
            mPaint.setAlpha((int) (255 * (1f - grown)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
        }
        if (!mCircles.isEmpty()) {
            postInvalidateDelayed(16);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
