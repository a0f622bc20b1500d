package com.cyredex.smart.view.widget.media.gesture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Transparent layer over the video that turns touches into player gestures: a sideways drag
 * (seek), a vertical drag on the left half (brightness) or the right half (volume), a single tap
 * and a double tap. Drag callbacks get the start and the current coordinate; the direction is
 * fixed by the first movement of each drag.
 */
public class GestureView extends View {
    private static final int NONE = 0;
    private static final int HORIZONTAL = 1;
    private static final int LEFT_VERTICAL = 2;
    private static final int RIGHT_VERTICAL = 3;

    private final GestureDetector mDetector;
    private OnGestureViewListener mListener;
    private int mDragType = NONE;

    public GestureView(Context context) {
        this(context, null);
    }

    public GestureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent start, MotionEvent current, float distanceX, float distanceY) {
                if (mListener == null || start == null) {
                    return false;
                }
                if (mDragType == NONE) {
                    if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                        mDragType = HORIZONTAL;
                    } else {
                        mDragType = start.getX() < getWidth() / 2f ? LEFT_VERTICAL : RIGHT_VERTICAL;
                    }
                }
                switch (mDragType) {
                    case HORIZONTAL:
                        mListener.onHorizontalDistance(start.getX(), current.getX());
                        break;
                    case LEFT_VERTICAL:
                        mListener.onLeftVerticalDistance(start.getY(), current.getY());
                        break;
                    default:
                        mListener.onRightVerticalDistance(start.getY(), current.getY());
                        break;
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return mListener != null && mListener.onSingleTap();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return mListener != null && mListener.onDoubleTap();
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mDragType != NONE && mListener != null) {
                mListener.onGestureEnd();
            }
            mDragType = NONE;
        }
        return handled || super.onTouchEvent(event);
    }

    /**
     * Hides the layer, so gestures stop until it is shown again.
     *
     * @param hideType a ViewAction.HideType
     */
    public void hide(int hideType) {
        setVisibility(GONE);
    }

    public void setOnGestureViewListener(OnGestureViewListener listener) {
        mListener = listener;
    }

    public interface OnGestureViewListener {
        /** Sideways drag from startX to the current x. */
        void onHorizontalDistance(float startX, float currentX);

        /** Vertical drag on the left half from startY to the current y. */
        void onLeftVerticalDistance(float startY, float currentY);

        /** Vertical drag on the right half from startY to the current y. */
        void onRightVerticalDistance(float startY, float currentY);

        /** The drag ended. */
        void onGestureEnd();

        boolean onSingleTap();

        boolean onDoubleTap();
    }
}
