/*
 * Playback control overlay that shows elapsed and total time as mm:ss, a seek bar with play and
 * buffer progress, two play buttons, a full-screen button and a quality label. It forwards each
 * user action to an optional listener and does not act on playback itself. Becoming visible starts
 * a 5-second auto-hide timer on HideHandler, and dragging the seek bar or opening the quality
 * label holds it off. The hideType field remembers why the view was last hidden, and once that is
 * End the view stays hidden until reset(). setMediaInfo should come before position updates,
 * because it sets the seek bar maximum to the duration in milliseconds.
 */
package com.cyredex.smart.view.widget.media;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aliyun.vodplayer.media.AliyunMediaInfo;
import com.cyredex.smart.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MediaControlView extends ConstraintLayout implements ViewAction, View.OnClickListener {
    /**
     * Message code for the auto-hide; DELAY_TIME is its delay in milliseconds, so the overlay
     * hides 5 s after the countdown last restarted.
     */
    private static final int WHAT_HIDE = 0;
    private static final int DELAY_TIME = 5000;
    private String TAG = MediaControlView.class.getName();
    /**
     * Formats millisecond counts as mm:ss; the UTC zone set below keeps the local offset out, so
     * 75000 ms shows as 01:15. Minutes are minutes of the hour, so 3,700,000 ms shows as 01:40.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss",
            Locale.getDefault());
    {
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    private TextView labelPosition;
    private TextView labelTotal;
    private TextView labelQuality;
    private SeekBar seekBar;
    private ImageView ibtnFullScreen;
    private ImageView ibtnPlay;
    private ImageView ibtnPlay2;
    /**
     * Bound to the looper of the thread that constructs the view; it carries WHAT_HIDE for the
     * auto-hide.
     */
    private HideHandler mHideHandler = new HideHandler(this);
    /**
     * Reused for every time label so each update does not allocate a new Date.
     */
    private Date date = new Date();
    /**
     * True from the start to the end of a seek-bar drag; HideHandler skips hiding while it is set.
     */
    private boolean isSeekbarTouching = false;
    private long position = 0;
    private long positionBuffer = 0;
    private AliyunMediaInfo aliyunMediaInfo;
    private String currentQuality;
    /**
     * Last mode passed to changScreenMode; the quality label is shown only while it equals
     * HideType.Normal.
     */
    private int screenMode = 0;
    /**
     * Once End is stored, hide() never overwrites it and show() keeps the view GONE; reset()
     * returns it to Idle.
     */
    private int hideType = ViewAction.HideType.Idle;
    private boolean isPlaying = false;

    private OnSeekListener mOnSeekListener;
    private OnMediaQualityListener onMediaQualityListener;
    private OnVisibleChangedListener onVisibleChangedListener;
    private OnPlayStateClickListener mOnPlayStateClickListener;
    private OnScreenModeClickListener mOnScreenModeClickListener;
    private boolean forceQuality = false;

    public MediaControlView(Context context) {
        this(context, null);
    }

    public MediaControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        // Attaching to this makes the child views exist before findAllViews looks them up, and
        // setListener needs those lookups to be non-null.
        LayoutInflater.from(getContext()).inflate(R.layout.view_media_control, this, true);
        findAllViews();
        setListener();
    }

    private void findAllViews() {
        ibtnPlay = findViewById(R.id.media_control_view_btn_play);
        ibtnPlay2 = findViewById(R.id.media_control_view_btn_play2);
        labelPosition = findViewById(R.id.media_control_view_tv_position);
        labelTotal = findViewById(R.id.media_control_view_tv_total);
        labelQuality = findViewById(R.id.media_control_view_tv_quality);
        seekBar = findViewById(R.id.media_control_view_seekbar);
        ibtnFullScreen = findViewById(R.id.media_control_view_btn_full_screen);
    }

    private void setListener() {
        ibtnPlay.setOnClickListener(this);
        ibtnPlay2.setOnClickListener(this);
        ibtnFullScreen.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label here; setVideoPosition sets progress itself and
                // already updates the label.
                if (fromUser) {
                    updateProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekbarTouching = true;
                if (mOnSeekListener != null)
                    mOnSeekListener.onSeekStart();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeekbarTouching = false;
                // Timer messages that fired during the drag were dropped without hiding, so the
                // countdown restarts from the release.
                hideDelayed();
                if (mOnSeekListener != null)
                    mOnSeekListener.onSeekEnd(seekBar.getProgress());
            }
        });
        labelQuality.setOnClickListener(this);
    }

    private void refresh() {
        if (aliyunMediaInfo != null) {
            // Resets the elapsed label to 00:00 and sets the total label and seek-bar maximum to
            // the duration, so progress runs in milliseconds as setVideoPosition expects. With no
            // media info nothing changes.
            date.setTime(0);
            labelPosition.setText(simpleDateFormat.format(date));
            date.setTime(aliyunMediaInfo.getDuration());
            labelTotal.setText(simpleDateFormat.format(date));
            seekBar.setMax(aliyunMediaInfo.getDuration());
            labelQuality.setText(currentQuality);

            labelQuality.setVisibility(screenMode == ViewAction.HideType.Normal ? VISIBLE : GONE);
        }
    }

    private void stopHideHandler() {
        mHideHandler.removeMessages(WHAT_HIDE);
    }

    private void hideDelayed() {
        // Removing the pending message first keeps at most one hide queued, so each call restarts
        // the full 5 s.
        mHideHandler.removeMessages(WHAT_HIDE);
        mHideHandler.sendEmptyMessageDelayed(WHAT_HIDE, DELAY_TIME);
    }

    private void updatePlayBtn() {
        ibtnPlay.setSelected(isPlaying);
        ibtnPlay2.setSelected(isPlaying);
    }

    private void updateChangeQualityBtn() {
        if (labelQuality != null) {
            Log.d(TAG, "mCurrentQuality = " + currentQuality + ", mForceQuality = " + forceQuality);
            // This ignores screenMode; a later show(), setCurrentQuality, refresh or
            // changScreenMode sets visibility again from the screen mode.
            labelQuality.setVisibility(forceQuality ? GONE : VISIBLE);
        }
    }

    public int getPosition() {
        // Reads the seek bar, so during a drag it returns the dragged value rather than the last
        // setVideoPosition.
        return seekBar.getProgress();
    }

    private void updateProgress(long progress) {
        date.setTime(progress);
        labelPosition.setText(simpleDateFormat.format(date));
    }

    public void setPlayState(boolean isPlaying) {
        this.isPlaying = isPlaying;
        updatePlayBtn();
    }

    public void setMediaInfo(AliyunMediaInfo mediaInfo, String quality) {
        aliyunMediaInfo = mediaInfo;
        currentQuality = quality;
        // Deselecting closes the quality label's open state for the new media.
        labelQuality.setSelected(false);
        refresh();
    }

    public void setCurrentQuality(String quality) {
        currentQuality = quality;
        labelQuality.setText(quality);
        labelQuality.setSelected(false);
        labelQuality.setVisibility(screenMode == ViewAction.HideType.Normal ? VISIBLE : GONE);

    }

    public void setVideoPosition(long position) {
        this.position = position;
        seekBar.setProgress((int) position);
        updateProgress(position);
    }

    public void setVideoPositionBuffer(long position) {
        this.positionBuffer = position;
        // Secondary progress draws the buffered extent in the same millisecond units as the main
        // progress.
        seekBar.setSecondaryProgress((int) position);
    }

    @Override
    public void show() {
        // After a hide with End the overlay refuses to show until reset() clears hideType.
        if (hideType == ViewAction.HideType.End) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        labelQuality.setVisibility(screenMode == ViewAction.HideType.Normal ? VISIBLE : GONE);
        if (onVisibleChangedListener != null) {
            // The argument is isHide, so false reports that the overlay is now shown.
            onVisibleChangedListener.onVisibleChanged(false);
        }
    }

    @Override
    public void reset() {
        // Clears labels and progress and returns hideType to Idle, but leaves visibility and any
        // queued hide as they are.
        labelPosition.setText(String.format(Locale.getDefault(), "%02d:%02d", 0, 0));
        labelTotal.setText(String.format(Locale.getDefault(), "%02d:%02d", 0, 0));
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(0);
        labelQuality.setText("");
        labelQuality.setSelected(false);
        hideType = ViewAction.HideType.Idle;
    }

    @Override
    public void hide(int hideType) {
        // End is sticky: later hides, including the timer's hide(Normal), keep it, so show() stays
        // blocked.
        if (this.hideType != HideType.End) {
            this.hideType = hideType;
        }
        // Clearing the quality selection on hide means the next show starts with it closed.
        labelQuality.setSelected(false);
        setVisibility(View.GONE);
        if (onVisibleChangedListener != null) {
            onVisibleChangedListener.onVisibleChanged(true);
        }
    }

    @Override
    public void changScreenMode(int mode) {
        Log.d(TAG, "changScreenMode");
        screenMode = mode;
        // The full-screen button is selected when mode equals HideType.Normal, the same value that
        // shows the quality label.
        ibtnFullScreen.setSelected(mode == ViewAction.HideType.Normal);
        if (mode == ViewAction.HideType.Idle) {
            // Idle also clears the label's selection; the visibility is then decided by the line
            // after this block in every mode.
            labelQuality.setSelected(false);
            labelQuality.setVisibility(GONE);

        }
        labelQuality.setVisibility(mode == ViewAction.HideType.Normal ? View.VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.media_control_view_btn_full_screen:
                labelQuality.setSelected(false);
                if (mOnScreenModeClickListener != null) {
                    mOnScreenModeClickListener.onClick();
                }
                break;
            case R.id.media_control_view_btn_play:
            case R.id.media_control_view_btn_play2:
                labelQuality.setSelected(false);
                if (mOnPlayStateClickListener != null) {
                    mOnPlayStateClickListener.onPlayStateClick();
                }
                break;
            case R.id.media_control_view_tv_quality:
                // Selected means the quality choice is open: the auto-hide timer stops so the
                // overlay stays up, and closing it restarts the 5 s countdown. The listener
                // receives the new selected state.
                v.setSelected(!v.isSelected());
                if (v.isSelected()) {
                    stopHideHandler();
                } else {
                    hideDelayed();
                }
                if (onMediaQualityListener != null) {
                    onMediaQualityListener.onMediaQuality(v.isSelected());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any change to VISIBLE, of this view or an ancestor, restarts the countdown; show() on an
        // already visible view changes nothing here and so does not restart it.
        if (visibility == View.VISIBLE) {
            hideDelayed();
        }
    }

    public void setForceQuality(boolean forceQuality) {
        this.forceQuality = forceQuality;
        updateChangeQualityBtn();
    }

    public void hideQualityBtn() {
        // Only hides it for now; show(), setCurrentQuality and changScreenMode can make it visible
        // again while the mode is Normal.
        labelQuality.setVisibility(GONE);
    }

    public void hideFullScreenBtn() {
        ibtnFullScreen.setVisibility(GONE);
    }

    public void setOnSeekListener(OnSeekListener listener) {
        mOnSeekListener = listener;
    }

    public void setOnMediaQualityListener(OnMediaQualityListener listener) {
        onMediaQualityListener = listener;
    }

    public void setOnVisibleChangedListener(OnVisibleChangedListener listener) {
        onVisibleChangedListener = listener;
    }

    public void setOnPlayStateClickListener(OnPlayStateClickListener listener) {
        mOnPlayStateClickListener = listener;
    }

    public void setOnScreenModeClickListener(OnScreenModeClickListener listener) {
        mOnScreenModeClickListener = listener;
    }

    public interface OnSeekListener {
        void onSeekStart();

        void onSeekEnd(int position);
    }

    public interface OnMediaQualityListener {
        void onMediaQuality(boolean isSwitchQuality);
    }

    public interface OnVisibleChangedListener {
        void onVisibleChanged(boolean isHide);
    }

    public interface OnPlayStateClickListener {
        void onPlayStateClick();
    }

    public interface OnScreenModeClickListener {
        void onClick();
    }

    private static class HideHandler extends Handler {
        /**
         * A queued delayed message holds the handler, and the weak reference lets the view be
         * collected even while a hide is pending.
         */
        private WeakReference<MediaControlView> controlViewWeakReference;

        HideHandler(MediaControlView controlView) {
            controlViewWeakReference = new WeakReference<>(controlView);
        }

        @Override
        public void handleMessage(Message msg) {
            MediaControlView controlView = controlViewWeakReference.get();
            // A message arriving mid-drag is consumed without hiding; onStopTrackingTouch queues a
            // new one.
            if (controlView != null && !controlView.isSeekbarTouching) {
                controlView.hide(HideType.Normal);
            }
            super.handleMessage(msg);
        }
    }
}
