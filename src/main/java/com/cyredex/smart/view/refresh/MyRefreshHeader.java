/*
 * Draws the refresh layout's header as a fixed-height strip with a 270-degree arc centred in it.
 * The layout's callbacks flip one refreshing flag: onStartAnimator sets it and onFinish clears it,
 * and each asks for one redraw. While the flag is set, onDraw advances the arc's start angle and
 * schedules the next frame, so the drawing loop keeps itself going until the flag is cleared.
 */
package com.cyredex.smart.view.refresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cyredex.smart.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Pull-to-refresh header: a ring in the app colour that turns while the refresh runs and rests
 * as a still arc otherwise.
 */
public class MyRefreshHeader extends View implements RefreshHeader {
    private static final int HEIGHT_DP = 60;
    private static final int RING_DP = 24;
    /** Degrees turned per frame while refreshing. */
    private static final int STEP = 10;
    /** How long the header stays after the refresh ends, in ms. */
    private static final int FINISH_DELAY = 200;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private boolean mRefreshing;
    private int mStartAngle;

    public MyRefreshHeader(Context context) {
        this(context, null);
    }

    public MyRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(dp(2));
        mPaint.setColor(ContextCompat.getColor(context, R.color.app_color_origin));
    }

    private float dp(int value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width takes what the parent offers. Height asks for 60dp, which an at-most limit can cap
        // and an exact size overrides.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.round(dp(HEIGHT_DP)), heightMeasureSpec));
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        mRefreshing = true;
        invalidate();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        mRefreshing = false;
        invalidate();
        return FINISH_DELAY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The arc's 24dp square is centred in the view. The stroke is centred on the square's
        // edge, so the ring reaches 1dp outside it.
        float ring = dp(RING_DP);
        float left = (getWidth() - ring) / 2f;
        float top = (getHeight() - ring) / 2f;
        mOval.set(left, top, left + ring, top + ring);
        canvas.drawArc(mOval, mStartAngle, 270, false, mPaint);
        // Each frame moves the arc 10 degrees and wraps at 360, so 350 becomes 0. Once onFinish
        // clears the flag, no further frame is asked for and the arc stays where it stopped.
        if (mRefreshing) {
            mStartAngle = (mStartAngle + STEP) % 360;
            postInvalidateOnAnimation();
        }
    }
}
