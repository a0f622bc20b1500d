/*
 * Draws one line of text that slides across or down the view, one frame at a time. startScroll
 * copies the current text, color and typeface into the paint and resets the offset. Each onDraw
 * then paints the text at a position derived from the offset. While isStarting is true it also
 * advances the offset and requests another frame. When the offset passes the travel length, it
 * wraps to zero and notifies an optional listener.
 */
package ai.bradenia.speech.aiui.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {


    /**
     * Direction codes read by onDraw; any other value falls back to the left-to-right drawing.
     */
    public static final int LEFT_TO_RIGHT = 0;
    public static final int RIGHT_TO_LEFT = 1;
    public static final int TOP_TO_BOTTOM = 2;
    public static final int BOTTOM_TO_TOP = 3;

    private int mScrollDirection = RIGHT_TO_LEFT; /* 0:左向右滚动; 1:右向左滚动;2:上到下滚动,:3:下到上滚动 */
    private int mTextColor = Color.parseColor("#333333");
    private Typeface mTypeface = Typeface.DEFAULT;

    private float textLength = 0f;
    private float textHeight = 0f;
    private int viewWidth = 0;
    private int viewHeight = 0;

    private float step = 0f; //text start position
    private float y = 0f; // text y-axis position
    private float totalLength = 0f;
    /**
     * Horizontal travel distance: the text starts fully off one edge and ends fully off the other,
     * so it needs the view width plus the text width.
     */
    private float viewWidth_plus_textLength = 0f;
    private float viewHeight_plus_textHeight = 0f;

    /**
     * Pixels added to the offset per drawn frame; setScrollSpeed stores its argument divided by
     * 100.
     */
    private float scrollSpeed = 1f;
    /**
     * Checked by onDraw after drawing: when false, the text stays at its current offset and no new
     * frame is requested.
     */
    public boolean isStarting = false;

    private Paint paint = null;
    /**
     * Copy taken by startScroll; onDraw paints this, so later setText calls appear only after the
     * next startScroll.
     */
    private String text = "";


    private OnOnceFinishListener onOnceFinishListener;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = getPaint();
    }

    private void setTextParameter() {
        step = 0f;
        text = getText().toString();
        // Measured with the paint just configured in startScroll, so the width reflects the chosen
        // typeface.
        textLength = paint.measureText(text);
        textHeight = getTextSize();
        viewWidth_plus_textLength = viewWidth + textLength;
        // The baseline sits one text size below the top padding; for example, size 40 and padding
        // 10 give y = 50.
        y = getTextSize() + getPaddingTop();
        viewHeight_plus_textHeight = viewHeight + textHeight;
    }

    private void setPaintParameter() {
        paint.setAntiAlias(true);  /*消除锯齿*/
        paint.setColor(mTextColor);
        paint.setTypeface(mTypeface);
    }

    public void startScroll() {
        isStarting = true;
        // The paint is configured before setTextParameter because that method measures the text
        // with it.
        setPaintParameter();
        setTextParameter();  /* 重新开始播放时,应该能获取到最新的配置 */
        invalidate();
        setVisibility(View.VISIBLE);
    }


    public void stopScroll() {
        isStarting = false;
        // Redraws once without advancing the offset, then hides the view.
        invalidate();
        setVisibility(View.INVISIBLE);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);
        // The sums are recomputed here because startScroll may run before the view is measured,
        // while viewWidth and viewHeight are still 0.
        viewWidth_plus_textLength = viewWidth + textLength;
        viewHeight_plus_textHeight = viewHeight + textHeight;
    }

    @Override
    public void onDraw(Canvas canvas) {
        switch (mScrollDirection) {
            case LEFT_TO_RIGHT:
                canvas.drawText(text, -textLength + step, y, paint);
                totalLength = viewWidth_plus_textLength;
                break;
            case RIGHT_TO_LEFT:
                // Example with width 300 and text width 200: at step 0 the text begins at x 300,
                // just past the right edge; at step 500 it sits at x -200, fully off the left
                // edge, which equals totalLength.
                canvas.drawText(text, viewWidth - step, y, paint);
                totalLength = viewWidth_plus_textLength;
                break;
            case TOP_TO_BOTTOM:
                canvas.drawText(text, 0, step, paint);
                totalLength = viewHeight_plus_textHeight;
                break;
            case BOTTOM_TO_TOP:
                canvas.drawText(text, 0, viewHeight_plus_textHeight - step, paint);
                totalLength = viewHeight_plus_textHeight;
                break;
            default:
                canvas.drawText(text, -textLength + step, y, paint);
                totalLength = viewWidth_plus_textLength;

        }
        if (!isStarting) {
            return;
        }

        step += scrollSpeed;

        // With speed 1 and totalLength 500, this wraps after 501 frames.
        if (step > totalLength) {
            step = 0;
            // 只有动画从头播放到尾部时才会回调
            if(onOnceFinishListener != null){
                onOnceFinishListener.onOnceFinish(true);
            }
        }
        // Requests the next frame, which keeps the loop running until stopScroll clears
        // isStarting.
        invalidate();
    }


    @Override
    public void setTextColor(int color) {
        // Only stored; the paint receives it at the next startScroll.
        this.mTextColor = color;
    }


    @Override
    public void setTypeface(Typeface typeface) {
        // Stored like the color and applied at the next startScroll, which also remeasures the
        // text.
        this.mTypeface = typeface;
    }

    /**
     * Set scroll speed
     */
    public void setScrollSpeed(float speed) {
        // Zero and negative values are ignored, so the previous speed stays; for example, 250
        // gives 2.5 pixels per frame.
        if (speed > 0) {
            scrollSpeed = speed / 100f;
        }
    }

    /**
     * Set scroll direction
     */
    public void setScrollDirection(int scrollDirection) {
        this.mScrollDirection = scrollDirection;
    }

    /**
     * Set OnOnceFinishListener
     */
    public void setOnOnceFinishListener(OnOnceFinishListener onOnceFinishListener) {
        this.onOnceFinishListener = onOnceFinishListener;
    }

    /**
     * Called from onDraw each time the offset wraps; the shown code always passes true.
     */
    public interface OnOnceFinishListener {

        /**
         * 滚动一次完成回调
         * @param result 是否完成动画(一次从创建到播放完成一般为完成动画)
         */
        void onOnceFinish(boolean result);
    }
}
