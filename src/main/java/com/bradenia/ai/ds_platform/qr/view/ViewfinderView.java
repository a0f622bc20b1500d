package com.bradenia.ai.ds_platform.qr.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.bradenia.ai.ds_platform.qr.camera.CameraManager;

/**
 * Overlay of the QR scanner: darkens everything outside the scan frame, draws the frame's corners
 * and a moving scan line, or the decoded frame once a code has been read.
 */
public final class ViewfinderView extends View {
    private static final long ANIMATION_DELAY = 80L;
    private static final int MASK_COLOR = 0x60000000;
    private static final int RESULT_COLOR = 0xB0000000;
    private static final int FRAME_COLOR = 0xFF00C853;
    private static final int LASER_STEP = 6;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private Bitmap mResultBitmap;
    private int mLaserOffset;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        Rect frame = CameraManager.getFramingRect(width, height);
        if (frame.isEmpty()) {
            return;
        }
        // Darken outside the frame.
        mPaint.setColor(mResultBitmap != null ? RESULT_COLOR : MASK_COLOR);
        canvas.drawRect(0, 0, width, frame.top, mPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, mPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, mPaint);
        canvas.drawRect(0, frame.bottom, width, height, mPaint);

        if (mResultBitmap != null) {
            canvas.drawBitmap(mResultBitmap, null, frame, mPaint);
            return;
        }
        // Corners of the frame.
        mPaint.setColor(FRAME_COLOR);
        int len = (int) (16 * mDensity);
        int thick = (int) Math.max(2, 3 * mDensity);
        canvas.drawRect(frame.left, frame.top, frame.left + len, frame.top + thick, mPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + len, mPaint);
        canvas.drawRect(frame.right - len, frame.top, frame.right, frame.top + thick, mPaint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + len, mPaint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + len, frame.bottom, mPaint);
        canvas.drawRect(frame.left, frame.bottom - len, frame.left + thick, frame.bottom, mPaint);
        canvas.drawRect(frame.right - len, frame.bottom - thick, frame.right, frame.bottom, mPaint);
        canvas.drawRect(frame.right - thick, frame.bottom - len, frame.right, frame.bottom, mPaint);

        // The scan line walks down the frame and starts over at the top.
        mLaserOffset = (mLaserOffset + (int) (LASER_STEP * mDensity)) % Math.max(1, frame.height() - thick);
        int y = frame.top + mLaserOffset;
        canvas.drawRect(frame.left + thick, y, frame.right - thick, y + Math.max(1, thick / 2), mPaint);

        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }

    /**
     * Back to the live frame: drops a shown result and redraws.
     */
    public void drawViewfinder() {
        mResultBitmap = null;
        invalidate();
    }

    /**
     * Shows the decoded frame inside the scan frame until {@link #drawViewfinder()}.
     */
    public void drawResultBitmap(Bitmap bitmap) {
        mResultBitmap = bitmap;
        invalidate();
    }
}
