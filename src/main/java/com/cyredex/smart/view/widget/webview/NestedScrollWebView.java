/*
 * Lets the WebView take part in nested scrolling as a child. On each vertical drag it first offers
 * the finger's movement to a nested-scrolling parent and lets the WebView scroll by whatever the
 * parent leaves. It then reports both the scrolled part and the unscrolled rest back to the
 * parent. The NestedScrollingChild methods delegate to a NestedScrollingChildHelper. During one
 * gesture, onTouchEvent keeps mLastY and mNestedOffsetY between events, and it hands the WebView a
 * copy of each event shifted by how far the view itself has moved in the window.
 */
package com.cyredex.smart.view.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * SmartWebView that takes part in nested scrolling, so a collapsing header above it (the album
 * page's coordinator layout) scrolls away before the page itself scrolls.
 */
public class NestedScrollWebView extends SmartWebView implements NestedScrollingChild {
    /** Null while the WebView constructor runs, which may already ask about nested scrolling. */
    private NestedScrollingChildHelper mChildHelper;
    /**
     * Filled by the parent during pre-scroll with the x and y distance it consumed.
     */
    private final int[] mScrollConsumed = new int[2];
    /**
     * How far this view moved in the window during a dispatch; only index 1 is used.
     */
    private final int[] mScrollOffset = new int[2];
    private int mLastY;
    /**
     * Total window shift of this view in the current gesture; it is added to every delivered event
     * and reset on ACTION_DOWN.
     */
    private int mNestedOffsetY;

    public NestedScrollWebView(Context context) {
        this(context, null);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Created only after super returns, so calls made during the super constructor find a null
        // helper and are ignored by the guarded methods.
        mChildHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The copy can be shifted without changing the caller's event; it is recycled before
        // returning.
        MotionEvent event = MotionEvent.obtain(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mNestedOffsetY = 0;
        }
        event.offsetLocation(0, mNestedOffsetY);
        int y = (int) ev.getY();
        boolean result;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastY = y;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                result = super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up: mLastY 500 and y 470 give 30.
                int deltaY = mLastY - y;
                mScrollOffset[1] = 0;
                // The parent takes its share first; the page scrolls by what is left.
                if (dispatchNestedPreScroll(0, deltaY, mScrollConsumed, mScrollOffset)) {
                    // Whatever the parent consumed is dropped from the delta: if it takes 20 of
                    // 30, the WebView is left 10.
                    deltaY -= mScrollConsumed[1];
                    event.offsetLocation(0, -mScrollOffset[1]);
                    mNestedOffsetY += mScrollOffset[1];
                }
                // Keeps the next delta measured in window terms: with offset -20 and y 470, mLastY
                // becomes 490, so the view's own move is not counted as finger movement.
                mLastY = y - mScrollOffset[1];
                int oldScrollY = getScrollY();
                result = super.onTouchEvent(event);
                // What the WebView actually scrolled. The remainder, deltaY - scrolledY, is passed
                // on as unconsumed so the parent can use it.
                int scrolledY = getScrollY() - oldScrollY;
                if (dispatchNestedScroll(0, scrolledY, 0, deltaY - scrolledY, mScrollOffset)) {
                    event.offsetLocation(0, mScrollOffset[1]);
                    mNestedOffsetY += mScrollOffset[1];
                    mLastY -= mScrollOffset[1];
                }
                break;
            // Up, cancel and every other action end the nested scroll after the WebView has
            // handled the event.
            default:
                result = super.onTouchEvent(event);
                stopNestedScroll();
                break;
        }
        event.recycle();
        return result;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // Guarded because the WebView constructor may call this before mChildHelper exists.
        if (mChildHelper != null) {
            mChildHelper.setNestedScrollingEnabled(enabled);
        }
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return mChildHelper != null && mChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return mChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        if (mChildHelper != null) {
            mChildHelper.stopNestedScroll();
        }
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return mChildHelper != null && mChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                        int[] offsetInWindow) {
        return mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
