// Stand-in for the Aliyun VOD player SDK (AliyunVodPlayer 3.x, not served by Maven): AliyunVodPlayer.
// A plain player without decoding or rendering: see the class comment.
package com.aliyun.vodplayer.media;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Plays a source on a clock instead of decoding it. {@code prepareAsync} takes a file or URL
 * source, a video id with play auth, or a video id with STS keys; on the next Handler turn the
 * player is Prepared and its media info holds the title and, for a file or URL, the duration the
 * platform's metadata retriever reads (0 when it is unknown, as for a bare video id). From then on
 * the state moves Prepared → Started ⇄ Paused → Completed (at the duration) or Stopped, the
 * position follows the elapsed time while Started, and the listeners hear of each step on the
 * main thread.
 */
public class AliyunVodPlayer implements IAliyunVodPlayer {

    /**
     * The one stream a source has here: the original.
     */
    private static final String QUALITY_ORIGINAL = "OD";
    private static final int ERROR_SOURCE = 4001;
    private static final int ERROR_MEDIA = 4002;
    /**
     * onChangeQualityFail code for asking for the quality already playing.
     */
    private static final int QUALITY_SAME = 3;
    private static final int QUALITY_UNKNOWN = 4;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mCompletion = this::onReachEnd;

    private PlayerState mState = PlayerState.Idle;
    private AliyunMediaInfo mMediaInfo;
    private String mCurrentQuality;
    private boolean mAutoPlay;
    private boolean mFirstFrameShown;
    /**
     * Position in ms when the clock last started or stood still.
     */
    private long mPosition;
    /**
     * Uptime at which the clock last started.
     */
    private long mStartedAt;
    private SurfaceHolder mSurfaceHolder;

    private OnPreparedListener mOnPreparedListener;
    private OnErrorListener mOnErrorListener;
    private OnLoadingListener mOnLoadingListener;
    private OnCompletionListener mOnCompletionListener;
    private OnStoppedListener mOnStoppedListener;
    private OnBufferingUpdateListener mOnBufferingUpdateListener;
    private OnInfoListener mOnInfoListener;
    private OnChangeQualityListener mOnChangeQualityListener;
    private OnRePlayListener mOnRePlayListener;
    private OnAutoPlayListener mOnAutoPlayListener;
    private OnSeekCompleteListener mOnSeekCompleteListener;
    private OnPcmDataListener mOnPcmDataListener;
    private OnFirstFrameStartListener mOnFirstFrameStartListener;
    private OnUrlTimeExpiredListener mOnUrlTimeExpiredListener;
    private OnTimeExpiredErrorListener mOnTimeExpiredErrorListener;

    public AliyunVodPlayer(Context context) {
        mContext = context;
    }

    // ---- sources ----

    public void prepareAsync(AliyunLocalSource source) {
        String path = source == null ? null : source.getSource();
        prepare(path, source == null ? null : source.getTitle(),
                AliyunVidSts.notEmpty(path) ? null : "No source to play");
    }

    public void prepareAsync(AliyunPlayAuth auth) {
        prepare(null, auth == null ? null : auth.getTitle(),
                auth != null && auth.isComplete() ? null : "Video id or play auth missing");
    }

    public void prepareAsync(AliyunVidSts sts) {
        prepare(null, sts == null ? null : sts.getTitle(),
                sts != null && sts.isComplete() ? null : "Video id or STS keys missing");
    }

    /**
     * Drops the current source and prepares the new one on the next Handler turn. Loading starts at
     * once; it ends when the source is prepared or fails.
     */
    private void prepare(final String path, final String title, final String error) {
        if (mState == PlayerState.Released) {
            return;
        }
        mHandler.removeCallbacksAndMessages(null);
        mState = PlayerState.Idle;
        mMediaInfo = null;
        mCurrentQuality = null;
        mPosition = 0;
        mFirstFrameShown = false;
        if (mOnLoadingListener != null) {
            mOnLoadingListener.onLoadStart();
        }
        mHandler.post(() -> {
            if (error != null) {
                fail(ERROR_SOURCE, error);
                return;
            }
            int duration = 0;
            if (path != null) {
                try {
                    duration = readDuration(path);
                } catch (RuntimeException e) {
                    fail(ERROR_MEDIA, "Can't open " + path + ": " + e.getMessage());
                    return;
                }
            }
            onPrepared(title, duration);
        });
    }

    /**
     * The duration in ms the platform reads from the file or URL, 0 if it gives none.
     */
    private static int readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration.trim());
        } catch (NumberFormatException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing left to free
            }
        }
    }

    private void onPrepared(String title, int duration) {
        AliyunMediaInfo info = new AliyunMediaInfo();
        info.setTitle(title);
        info.setDuration(duration);
        List<String> qualities = new ArrayList<>();
        qualities.add(QUALITY_ORIGINAL);
        info.setQualities(qualities);
        mMediaInfo = info;
        mCurrentQuality = QUALITY_ORIGINAL;
        mState = PlayerState.Prepared;
        if (mOnLoadingListener != null) {
            mOnLoadingListener.onLoadProgress(100);
            mOnLoadingListener.onLoadEnd();
        }
        // The whole source is at hand, so buffering is complete.
        if (mOnBufferingUpdateListener != null) {
            mOnBufferingUpdateListener.onBufferingUpdate(100);
        }
        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared();
        }
        if (mAutoPlay && mState == PlayerState.Prepared) {
            start();
            if (mOnAutoPlayListener != null) {
                mOnAutoPlayListener.onAutoPlayStarted();
            }
        }
    }

    private void fail(int code, String msg) {
        mState = PlayerState.Error;
        if (mOnLoadingListener != null) {
            mOnLoadingListener.onLoadEnd();
        }
        if (mOnErrorListener != null) {
            mOnErrorListener.onError(code, 0, msg);
        }
    }

    // ---- playback ----

    /**
     * Starts the clock from Prepared or Paused, or again from 0 once Completed. The first start after
     * a prepare reports the first frame.
     */
    public void start() {
        if (mState == PlayerState.Completed) {
            mPosition = 0;
        } else if (mState != PlayerState.Prepared && mState != PlayerState.Paused) {
            return;
        }
        mState = PlayerState.Started;
        mStartedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
        if (!mFirstFrameShown) {
            mFirstFrameShown = true;
            mHandler.post(() -> {
                if (mState == PlayerState.Started && mOnFirstFrameStartListener != null) {
                    mOnFirstFrameStartListener.onFirstFrameStart();
                }
            });
        }
    }

    public void pause() {
        if (mState != PlayerState.Started) {
            return;
        }
        mPosition = getCurrentPosition();
        mState = PlayerState.Paused;
        mHandler.removeCallbacks(mCompletion);
    }

    /**
     * Stops a prepared source and rewinds it; it must be prepared again to play.
     */
    public void stop() {
        if (mState != PlayerState.Prepared && mState != PlayerState.Started
                && mState != PlayerState.Paused && mState != PlayerState.Completed) {
            return;
        }
        mHandler.removeCallbacksAndMessages(null);
        mPosition = 0;
        mState = PlayerState.Stopped;
        if (mOnStoppedListener != null) {
            mOnStoppedListener.onStopped();
        }
    }

    /**
     * Frees the player: nothing runs or reports afterwards.
     */
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        mState = PlayerState.Released;
        mMediaInfo = null;
        mSurfaceHolder = null;
    }

    /**
     * Moves to position ms (kept within the duration when it is known); a completed source is paused
     * there.
     */
    public void seekTo(int position) {
        if (mState != PlayerState.Prepared && mState != PlayerState.Started
                && mState != PlayerState.Paused && mState != PlayerState.Completed) {
            return;
        }
        long duration = getDuration();
        long target = Math.max(0, position);
        if (duration > 0) {
            target = Math.min(target, duration);
        }
        mPosition = target;
        if (mState == PlayerState.Started) {
            mStartedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        } else if (mState == PlayerState.Completed) {
            mState = PlayerState.Paused;
        }
        mHandler.post(() -> {
            if (mOnSeekCompleteListener != null) {
                mOnSeekCompleteListener.onSeekComplete();
            }
        });
    }

    private void scheduleCompletion() {
        mHandler.removeCallbacks(mCompletion);
        long duration = getDuration();
        if (duration > 0) {
            mHandler.postDelayed(mCompletion, Math.max(0, duration - mPosition));
        }
    }

    private void onReachEnd() {
        if (mState != PlayerState.Started) {
            return;
        }
        mPosition = getDuration();
        mState = PlayerState.Completed;
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion();
        }
    }

    public boolean isPlaying() {
        return mState == PlayerState.Started;
    }

    public PlayerState getPlayerState() {
        return mState;
    }

    public AliyunMediaInfo getMediaInfo() {
        return mMediaInfo;
    }

    /**
     * Duration in ms from the media info, 0 before prepared or when unknown.
     */
    public long getDuration() {
        return mMediaInfo == null ? 0 : mMediaInfo.getDuration();
    }

    /**
     * Position in ms: while Started it runs with the clock, up to the duration when that is known.
     */
    public long getCurrentPosition() {
        if (mState != PlayerState.Started) {
            return mPosition;
        }
        long position = mPosition + SystemClock.uptimeMillis() - mStartedAt;
        long duration = getDuration();
        return duration > 0 ? Math.min(position, duration) : position;
    }

    /**
     * The source is held whole, so everything up to the end is buffered.
     */
    public long getBufferingPosition() {
        long duration = getDuration();
        return duration > 0 ? duration : getCurrentPosition();
    }

    // ---- quality ----

    public String getCurrentQuality() {
        return mCurrentQuality;
    }

    /**
     * Switches to one of the media info's qualities, keeping the position; the answer comes on the
     * next Handler turn.
     */
    public void changeQuality(final String quality) {
        mHandler.post(() -> {
            if (mOnChangeQualityListener == null) {
                return;
            }
            if (mMediaInfo == null || quality == null || !mMediaInfo.getQualities().contains(quality)) {
                mOnChangeQualityListener.onChangeQualityFail(QUALITY_UNKNOWN, "No such quality: " + quality);
            } else if (quality.equals(mCurrentQuality)) {
                mOnChangeQualityListener.onChangeQualityFail(QUALITY_SAME, "Already playing " + quality);
            } else {
                mCurrentQuality = quality;
                mOnChangeQualityListener.onChangeQualitySuccess(quality);
            }
        });
    }

    // ---- settings ----

    /**
     * When set, a source starts playing as soon as it is prepared.
     */
    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    /**
     * The surface frames would be drawn on; nothing is drawn here.
     */
    public void setDisplay(SurfaceHolder holder) {
        mSurfaceHolder = holder;
    }

    /**
     * The surface's size changed; with no frames drawn there is nothing to lay out again.
     */
    public void surfaceChanged() {
    }

    /**
     * Sets the brightness (0–100) of the window of the activity the player is in.
     */
    public void setScreenBrightness(int brightness) {
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.screenBrightness = Math.max(0, Math.min(100, brightness)) / 100f;
            activity.getWindow().setAttributes(params);
        }
    }

    /**
     * Media volume in percent of the stream's maximum.
     */
    public int getVolume() {
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager == null ? 0 : audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max <= 0 ? 0 : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max;
    }

    /**
     * Sets the media volume, in percent (0–100) of the stream's maximum.
     */
    public void setVolume(int volume) {
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    Math.max(0, Math.min(100, volume)) * max / 100, 0);
        }
    }

    // ---- listeners ----

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnLoadingListener(OnLoadingListener listener) {
        mOnLoadingListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnStoppedListner(OnStoppedListener listener) {
        mOnStoppedListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    /**
     * Kept for the caller; the stand-in has no extra information to report.
     */
    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnChangeQualityListener(OnChangeQualityListener listener) {
        mOnChangeQualityListener = listener;
    }

    /**
     * Kept for the caller; nothing replays a source here.
     */
    public void setOnRePlayListener(OnRePlayListener listener) {
        mOnRePlayListener = listener;
    }

    public void setOnAutoPlayListener(OnAutoPlayListener listener) {
        mOnAutoPlayListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    /**
     * Kept for the caller; nothing is decoded, so no PCM data comes.
     */
    public void setOnPcmDataListener(OnPcmDataListener listener) {
        mOnPcmDataListener = listener;
    }

    public void setOnFirstFrameStartListener(OnFirstFrameStartListener listener) {
        mOnFirstFrameStartListener = listener;
    }

    /**
     * Kept for the caller; sources here don't expire.
     */
    public void setOnUrlTimeExpiredListener(OnUrlTimeExpiredListener listener) {
        mOnUrlTimeExpiredListener = listener;
    }

    /**
     * Kept for the caller; play auths here don't expire.
     */
    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener listener) {
        mOnTimeExpiredErrorListener = listener;
    }
}
