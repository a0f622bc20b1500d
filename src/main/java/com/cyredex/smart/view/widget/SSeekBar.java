/*
 * Draws a horizontal time bar with a rounded track, a filled part up to the slider, and a rounded
 * slider that shows elapsed and total time as mm:ss/mm:ss. Position is held twice: progress, in
 * the same units as maxProgress, and sliderCenterX, in pixels. setProgress maps progress to
 * pixels, while touch handling moves sliderCenterX and maps back through getProgressEx. A touch
 * runs as down, then a move past the touch slop, then up or cancel, and the listener hears start,
 * change and stop. Every size is a dp constant scaled by screen density in initView.
 */
package com.cyredex.smart.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;

import java.util.Locale;

/**
 * 名称: 自定义控件SeekBar<br>
 * 功能: 底部时间轴<br>
 */

public class SSeekBar extends View {
    private static final int COLOR_START = Color.parseColor("#FD8459");//定义进度条开始颜色
    private static final int COLOR_END = Color.parseColor("#F2792C");//定义进度条结束颜色
    private static final int COLOR_BG = Color.parseColor("#19214386");//定义进度条背景颜色
    /**
     * Initial value of maxProgress, used until setProgressMax is called.
     */
    final int PROGRESS_MAX = 60;
    private static final int RADIUS = 2;//直线圆角
    private static final int RADIUS2 = 8;//滑块圆角
    private static final int HEIGHT_PROGRESS = 3;//定义开始进度条高度
    private static final int WIDTH_SLIDER = 66;//定义滑块宽度
    private static final int HEIGHT_SLIDER = 19;//定义滑块高度
    private static final int FONT_SIZE = 10;//定义字段大小

    /**
     * Horizontal travel in pixels a move must exceed before a drag begins; read from
     * ViewConfiguration in initView.
     */
    private int touchSlop = 0;
    private OnChangeListener mListener;
    private int maxProgress = PROGRESS_MAX;//最大进度值

    private Paint paintFont;//绘制文字画笔
    private Paint paintSlider;//绘制滑块画笔
    private Paint paintProgress;//绘制开始进度画笔
    private Paint paintBg;//绘制背景画笔

    private float heightProgress = 0;//进度高度
    private float heightSlider = 0;//滑块高度
    private float widthSlider = 0;//滑块宽度

    private float rx = 0;//水平方向上的椭圆半径
    private float ry = 0;//垂直方向上的椭圆半径
    private float rx2 = 0;//水平方向上的椭圆半径  //滑块椭圆
    private float ry2 = 0;//垂直方向上的椭圆半径

    private RectF rect = new RectF();//确定矩形对象，四个参数，分别为左上右下的坐标
    private float density = 1f;
    /**
     * Slider centre in view pixels; touch handling clamps it between widthSlider/2 and width -
     * widthSlider/2 so the slider stays inside the view.
     */
    private float sliderCenterX = 0;//中间滑块的X轴位置
    private int progress = 0;//当前进度
    /**
     * Pending pre-draw callback that replays setProgress once the view has a size; at most one is
     * registered at a time.
     */
    private ViewTreeObserver.OnPreDrawListener preDrawListener = null;
    /**
     * X of the captured down event, used to measure the slop before dragging starts; reset to 0 on
     * up and cancel.
     */
    private float lastX = 0;
    private float lastY = 0;
    /**
     * Set once a move passes the slop; before that, moves leave the slider where it is.
     */
    private boolean mIsDragging = false;

    /**
     * 绘制流程：
     * 获取当前宽度： 卡片(滑块)的中心点
     * 绘制圆边矩形： 背景灰色
     * 绘制圆边矩形： 已经走过的地方(forward)
     * 绘制滑块 :中心点(forward)
     * 绘制制单行文字：时间 (滑块)
     *
     * @param context
     */

    public SSeekBar(Context context) {
        super(context);
        initView(context);
    }

    public SSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before layout gives the view a size there is nothing to draw.
        if (getHeight() == 0 || getWidth() == 0) {
            return;
        }
        //绘制底层进度条
        int centerY = getHeight() / 2;
        // The track is inset by half a slider width on each side, so its ends match the range of
        // the slider centre.
        rect.set(widthSlider / 2f, centerY - heightProgress / 2, getWidth() - widthSlider / 2f, centerY + heightProgress / 2);//背景进度范围
        canvas.drawRoundRect(rect, rx, rx, paintBg);

        // The filled part ends at the slider centre; at the start position its width is zero.
        rect.set(widthSlider / 2f, centerY - heightProgress / 2, sliderCenterX, centerY + heightProgress / 2);//开始进度范围
        canvas.drawRoundRect(rect, rx, ry, paintProgress);

        // The slider rect is centred vertically and spans half a slider width each side of
        // sliderCenterX.
        rect.set(sliderCenterX - widthSlider / 2f, (getHeight() - heightSlider) / 2, sliderCenterX + widthSlider / 2, (getHeight() - heightSlider) / 2f + heightSlider);//滑块范围
        canvas.drawRoundRect(rect, rx2, ry2, paintSlider);
        Paint.FontMetricsInt fm = paintFont.getFontMetricsInt();
        // Shifts the baseline by half of top plus bottom so the text sits centred in the slider
        // rect; with top -10 and bottom 4 the integer half is -3, so the baseline lies 3 px below
        // the centre.
        float baseline = rect.centerY() - (fm.top + fm.bottom) / 2;
        // progress and maxProgress are read as milliseconds: 83000 gives 83000/1000/60 = 1 minute
        // and 83 % 60 = 23 seconds, shown as 01:23.
        String text = String.format(Locale.getDefault(), "%02d:%02d/%02d:%02d", (int) (progress / 1000f / 60f), (int) (progress / 1000f % 60f), (int) (maxProgress / 1000f / 60f), (int) (maxProgress / 1000f % 60f));
        canvas.drawText(text, rect.centerX(), baseline, paintFont);
    }

    /**
     * 设置进度最大值
     * param max
     */
    public void setProgressMax(int max) {
        // Only the scale changes; the slider does not move and nothing is redrawn until the next
        // setProgress or touch.
        this.maxProgress = max;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Maps the slider centre back to progress: its offset from the left end over the usable width
     * (width - widthSlider), times maxProgress, truncated. Width 300, slider 66, centre 150 gives
     * (150-33)/234 = 0.5, so 30000 of 60000. Returns 0 before layout, or when the view is no wider
     * than the slider.
     */
    public int getProgressEx() {
        if (getWidth() == 0) {
            return 0;
        }

        if ((getWidth() - widthSlider) <= 0) {
            return 0;
        } else {
            float p = (sliderCenterX - widthSlider / 2f) / ((getWidth() - widthSlider));
            return (int) (p * maxProgress);
        }
    }

    /**
     * 设置当前进度值
     * param progress
     */
    public void setProgress(final int progress) {
        // Before measurement the width is unknown, so the call is deferred to the next pre-draw,
        // and any earlier deferred call is replaced so only the latest value is applied.
        if (getMeasuredWidth() == 0 || getMeasuredHeight() == 0) {
            if (preDrawListener != null) {
                getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            }
            preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removes itself first so it runs once; returning true lets that draw proceed.
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    setProgress(progress);
                    return true;
                }
            };
            getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            return;
        }
        this.progress = progress;
        // Inverse of getProgressEx: the fraction of maxProgress times the usable width, plus half
        // a slider. Progress 0 puts the centre at widthSlider/2, and progress equal to maxProgress
        // puts it at width - widthSlider/2.
        float p = progress * 1.0f / maxProgress;
        sliderCenterX = p * (getWidth() - widthSlider) + widthSlider / 2f;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // The height is always the slider height, whatever the parent asks; the width takes the
        // spec size as given.
        setMeasuredDimension(widthSpecSize, (int) heightSlider);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * 初始化SeekBar
     *
     * @param context
     */
    private void initView(Context context) {
        // Converts each dp constant to pixels once; onDraw and the touch math work only with these
        // pixel values.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        density = context.getResources().getDisplayMetrics().density;
        heightProgress = HEIGHT_PROGRESS * density;
        widthSlider = WIDTH_SLIDER * density;
        heightSlider = HEIGHT_SLIDER * density;
        rx = RADIUS * density;
        ry = RADIUS * density;
        rx2 = RADIUS2 * density;
        ry2 = RADIUS2 * density;
        paintFont = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintFont.setColor(Color.WHITE);
        paintFont.setTextSize(FONT_SIZE * density);
        paintFont.setTextAlign(Paint.Align.CENTER);
        paintBg = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBg.setStyle(Paint.Style.FILL);
        paintBg.setColor(COLOR_BG);
        paintSlider = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintSlider.setStyle(Paint.Style.FILL);
        paintSlider.setColor(COLOR_END);//滑块颜色
        paintProgress = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintProgress.setColor(COLOR_END);//当前进度
        paintProgress.setStyle(Paint.Style.FILL);
        // Starts the slider at the left end, the position for progress 0.
        sliderCenterX = widthSlider / 2;//中心位置
    }

    /**
     * 刷新
     *
     * @param clientX
     */
    private void refresh(int clientX) {
    }

    /**
     * 处理滑动
     *
     * @param event
     */
    private void trackTouchEvent(MotionEvent event) {
        // The slider follows the finger, then is clamped so both of its edges stay inside the
        // view.
        sliderCenterX = event.getX();

        if (sliderCenterX < widthSlider / 2) {
            sliderCenterX = widthSlider / 2;
        }
        if (sliderCenterX + widthSlider / 2 > getWidth()) {
            sliderCenterX = getWidth() - widthSlider / 2;
        }
        // Progress is recomputed from the clamped pixel position, so it moves in steps of the
        // pixel grid.
        progress = getProgressEx();
        invalidate();
        if (mListener != null) {
            mListener.onSeekBarChanged(SSeekBar.this, progress);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar leaves the event to the default View handling.
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {//判断点击位置是否在控件高度范围内
                // Down is taken only inside the view's vertical bounds; returning false lets the
                // gesture go elsewhere, and this view then gets no more of its events. Down itself
                // does not move the slider.
                if (canCapture(event)) {
                    lastX = event.getX();
                    startDrag(event);
                    return true;
                }
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (mIsDragging) {
                    trackTouchEvent(event);
                } else {
                    // Before a drag, the finger must travel more than touchSlop horizontally from
                    // the down point; the move that crosses it only sets the flag and leaves the
                    // slider in place.
                    final float x = lastX - event.getX();
                    if (canCapture(event) && checkTouchSlop(x)) {
                        mIsDragging = true;
                    } else {
                        return false;
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {//离开事件
                // Up moves the slider to the lift point even when no drag began, so a tap on the
                // bar jumps the slider there.
                onStopTrackingTouch(event);
                return true;
            }
            // Cancel leaves the slider where it is and reports stop with no final change.
            case MotionEvent.ACTION_CANCEL:
                mIsDragging = false;
                invalidate();
                lastX = 0;
                if (mListener != null) {
                    mListener.onSeekBarStop(SSeekBar.this);
                }
                return true;
        }

        return true;
    }

    /**
     * Uses the same clamp and mapping as trackTouchEvent, then ends the drag; the listener gets
     * stop but no change call for this last position.
     */
    private void onStopTrackingTouch(MotionEvent event) {
        sliderCenterX = event.getX();

        if (sliderCenterX < widthSlider / 2) {
            sliderCenterX = widthSlider / 2;
        }
        if (sliderCenterX + widthSlider / 2 > getWidth()) {
            sliderCenterX = getWidth() - widthSlider / 2;
        }
        progress = getProgressEx();
        invalidate();

        mIsDragging = false;
        lastX = 0;

        if (mListener != null) {
            mListener.onSeekBarStop(SSeekBar.this);
        }
    }

    private boolean checkTouchSlop(final float x) {
        return Math.abs(x) > touchSlop;
    }

    private void startDrag(final MotionEvent e) {
        onStartTrackingTouch();
    }

    private void onStartTrackingTouch() {
        if (mListener != null) {
            mListener.onSeekBarStart(SSeekBar.this);
        }
    }

    /**
     * Only the vertical position is checked; any x inside or outside the view is accepted.
     */
    private boolean canCapture(final MotionEvent e) {
        return e.getY() >= 0 && e.getY() <= getHeight();
    }

    /**
     * Callbacks come in order: start on a captured down, changed on each drag move, and stop on up
     * or cancel.
     */
    public interface OnChangeListener {
        void onSeekBarChanged(SSeekBar seekBar, int progress);

        void onSeekBarStart(SSeekBar seekBar);

        void onSeekBarStop(SSeekBar seekBar);
    }

    public void setListener(OnChangeListener listener) {
        this.mListener = listener;
    }
}
