/*
 * Wraps an Aliyun VOD player in a layout that holds a surface, cover image, control bar, gesture
 * layer, quality picker, tips layer and guide view. setPlayInfo picks one of three sources (VID
 * plus STS, play auth, or a URL), resets the view, and then either prepares the source at once or,
 * on a 4G connection, shows a tip whose continue action prepares it later. Player callbacks drive
 * the UI: a successful prepare fills the control bar, and the first frame starts a one-second
 * progress loop on a Handler. Seeks, quality changes and completion stop or gate that loop through
 * the inSeek and isCompleted flags. start and pause also add and remove a speech listener with the
 * AIUI provider, and onDestroy releases the player and the watchers.
 */
package com.cyredex.smart.view.widget.media;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunMediaInfo;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.cyredex.common.utils.LogUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.aiui.AiuiControlProvider;
import com.cyredex.smart.aiui.AliVideoSpeechListener;
import com.cyredex.smart.data.bean.PlayInfo;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.view.widget.media.gesture.GestureView;
import com.cyredex.smart.view.widget.media.gesturedialog.GestureDialogManager;
import com.cyredex.smart.view.widget.media.guide.MediaGuideView;
import com.cyredex.smart.view.widget.media.quality.QualityView;
import com.cyredex.smart.view.widget.media.tips.MediaTips;

import java.lang.ref.WeakReference;

/**
 * 显示和播放阿里视频的播放器视图
 */
public class AliVideoPlayerView extends ConstraintLayout {
    private static final String TAG = AliVideoPlayerView.class.getName();
    private SurfaceView surfaceView;
    private MediaControlView controlView;
    private ImageView imgCover;
 
    private TextView tvTitle;
    private FrameLayout aliBack;


    /**
     * Created first in initView because the surface callbacks and all control listeners call into
     * it. onDestroy releases it and sets it to null, and the public methods check for null before
     * using it.
     */
    private AliyunVodPlayer mAliyunVodPlayer;
    /**
     * Set in onPrepared, with its duration overwritten by the player's duration. getDuration falls
     * back to it when not playing, and the quality picker reads its quality list.
     */
    private AliyunMediaInfo mAliyunMediaInfo;
    private QualityView qualityView;
    private MediaGuideView mediaGuideView;
    private GestureView gestureView;
    private GestureDialogManager mGestureDialogManager;
    private OrientationWatchDog mOrientationWatchDog;

    private IAliyunVodPlayer.OnInfoListener mOutInfoListener = null;
    private IAliyunVodPlayer.OnErrorListener mOutErrorListener = null;
    private IAliyunVodPlayer.OnRePlayListener mOutRePlayListener = null;
    private IAliyunVodPlayer.OnPcmDataListener mOutPcmDataListener = null;
    private IAliyunVodPlayer.OnAutoPlayListener mOutAutoPlayListener = null;
    private IAliyunVodPlayer.OnPreparedListener mOutPreparedListener = null;
    private IAliyunVodPlayer.OnCompletionListener outCompletionListener = null;
    private IAliyunVodPlayer.OnStoppedListener onOutStoppedListener;
    private IAliyunVodPlayer.OnSeekCompleteListener mOuterSeekCompleteListener = null;
    private IAliyunVodPlayer.OnChangeQualityListener mOutChangeQualityListener = null;
    private IAliyunVodPlayer.OnFirstFrameStartListener mOutFirstFrameStartListener = null;
    private IAliyunVodPlayer.OnTimeExpiredErrorListener mOutTimeExpiredErrorListener = null;
    private IAliyunVodPlayer.OnUrlTimeExpiredListener mOutUrlTimeExpiredListener = null;

    /**
     * Told every time the control bar is shown or hidden, before the back button and title are
     * updated.
     */
    private OnControlViewChangedListener listenerOutControlViewChanged = null;
    private NetWatchdog mNetWatchdog;
    private NetWatchdog.NetConnectedListener mNetConnectedListener = null;

    private MediaTips mediaTips = null;
    /**
     * Drives the one-second position refresh. onDestroy sets it to null, which turns
     * startProgressUpdateTimer and stopProgressUpdateTimer into no-ops.
     */
    private ProgressUpdateTimer mProgressUpdateTimer = new ProgressUpdateTimer(this);
    /**
     * While true, handleProgressUpdateMessage skips position updates so the seek bar is not pulled
     * back mid-drag. Set by seek start and seekTo, and cleared by onSeekComplete, onCompletion,
     * reset, or a seek end after completion.
     */
    private boolean inSeek = false;
    /**
     * Set by onCompletion and cleared only by reset, which each setter of a source calls. While it
     * is set, the end of a seek-bar drag does not seek.
     */
    private boolean isCompleted = false;

    /**
     * 0 means small screen and 1 means full screen. It controls orientation and whether the back
     * button and title may show.
     */
    private int currentScreenMode;
    /**
     * Holds the request and the one source built from it. setPlayInfo clears all four first, so at
     * most one source is non-null, and onContinuePlay prepares whichever one it finds.
     */
    private PlayInfo playInfo = null;
    private AliyunPlayAuth aliyunPlayAuth = null;
    private AliyunVidSts vidSts = null;
    private AliyunLocalSource aliyunLocalSource = null;
    /**
     * Last volume returned by the volume gesture dialog and passed to the player.
     */
    private int currentVolume = 0;

    public AliVideoPlayerView(Context context) {
        this(context, null);
    }

    public AliVideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so every instance inflates the layout and wires the player during
     * construction.
     */
    public AliVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The order matters here. The player must exist before findViews registers surface callbacks
     * that call it, and controlView and gestureView must be found before their listeners are set.
     * aliBack and tvTitle stay null until initTop runs last.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ali_video_player, this, true);
        initAliVcPlayer();
        findViews();
        initControlView();
        initGesture();
        initGuideView();
        controlView.hide(ViewAction.HideType.Normal);
        initQuality();//清晰度选择
        initTipsView();//提示信息
        initNetWatchdog();//网络监测，是否4G网络
        initTop();
    }

    private void initTop() {
        aliBack = findViewById(R.id.ali_back);
        tvTitle = findViewById(R.id.ali_title);
    }

    /**
     * 初始化网络监测，是否用4G网络
     */
    private void initNetWatchdog() {
        // Watching starts immediately. onDestroy calls stopWatch and drops the reference.
        mNetWatchdog = new NetWatchdog(getContext());
        mNetWatchdog.setNetChangeListener(new MyNetChangeListener(this));
        mNetWatchdog.setNetConnectedListener(new MyNetConnectedListener(this));
        mNetWatchdog.startWatch();
    }

    /**
     * Forwards reconnect and disconnect events to mNetConnectedListener, only when that field is
     * non-null.
     */
    private class MyNetConnectedListener implements NetWatchdog.NetConnectedListener {
        public MyNetConnectedListener(AliVideoPlayerView view) {
        }

        @Override
        public void onReNetConnected(boolean isReconnect) {
            if (mNetConnectedListener != null) {
                mNetConnectedListener.onReNetConnected(isReconnect);
            }
        }

        @Override
        public void onNetUnConnected() {
            if (mNetConnectedListener != null) {
                mNetConnectedListener.onNetUnConnected();
            }
        }
    }

    /**
     * Holds the view weakly so the watchdog does not keep a discarded view alive. Each event is
     * dropped once the view has been collected.
     */
    private static class MyNetChangeListener implements NetWatchdog.NetChangeListener {
        private WeakReference<AliVideoPlayerView> viewWeakReference;

        public MyNetChangeListener(AliVideoPlayerView view) {
            viewWeakReference = new WeakReference<AliVideoPlayerView>(view);
        }

        @Override
        public void onWifiTo4G() {
            AliVideoPlayerView view = viewWeakReference.get();
            if (view != null) view.onWifiTo4G();
        }

        @Override
        public void on4GToWifi() {
            AliVideoPlayerView view = viewWeakReference.get();
            if (view != null) view.on4GToWifi();
        }

        @Override
        public void onNetDisconnected() {
            AliVideoPlayerView view = viewWeakReference.get();
            if (view != null) view.onNetDisconnected();
        }
    }

    /**
     * 初始化提示图层
     */
    private void initTipsView() {
        // Only the continue action does anything. The retry, stop and replay callbacks are left
        // empty.
        mediaTips = findViewById(R.id.ali_player_tips);
        mediaTips.setOnTipClickListener(new MediaTips.OnTipClickListener() {
            @Override
            public void onRetryPlay() {

            }

            @Override
            public void onContinuePlay() {
                mediaTips.hideAll();
                // Idle or Stopped means no source was prepared yet, for example when the 4G tip
                // was shown instead of preparing. In that case the stored auth, STS or local
                // source is prepared with auto play. In any other state playback simply resumes.
                if (mAliyunVodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Idle
                        || mAliyunVodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Stopped) {
                    if (aliyunPlayAuth != null) {
                        prepareAuth(aliyunPlayAuth);
                        mAliyunVodPlayer.setAutoPlay(true);
                    } else if (vidSts != null) {
                        prepareVidsts(vidSts);
                        mAliyunVodPlayer.setAutoPlay(true);
                    } else if (aliyunLocalSource != null) {
                        prepareLocalSource(aliyunLocalSource);
                        mAliyunVodPlayer.setAutoPlay(true);
                    }
                } else {
                    // A source is already prepared or playing, so playback resumes without
                    // preparing again.
                    start();
                }
            }

            @Override
            public void onStopPlay() {

            }

            @Override
            public void onReplay() {

            }
        });
    }

    /**
     * 设置清晰度
     */
    private void initQuality() {
        // Stops the progress loop while the quality switches. onChangeQualitySuccess restarts it.
        qualityView = findViewById(R.id.ali_player_quality);
        qualityView.setOnQualitySelectListener(new QualityView.OnQualitySelectListener() {
            @Override
            public void onQualitySelect(String quality) {
                stopProgressUpdateTimer();
                mAliyunVodPlayer.changeQuality(quality);
                qualityView.setVisibility(GONE);
            }
        });
    }

    /**
     * 引导蒙层
     */
    private void initGuideView() {
        mediaGuideView = findViewById(R.id.ali_player_guide);
    }

    /**
     * 初始化一些元素
     */
    private void findViews() {
        imgCover = findViewById(R.id.ali_player_cover);
        surfaceView = findViewById(R.id.ali_player_surface);
        // The player can only draw once it has a holder, so setDisplay is called as soon as the
        // surface exists.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                Log.d(TAG, " surfaceCreated = surfaceHolder = " + surfaceHolder);
                mAliyunVodPlayer.setDisplay(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                Log.d(TAG, " surfaceChanged surfaceHolder = " + surfaceHolder + " ,  width = " + width + " , height = " + height);
                // A size change, such as a rotation to full screen, is passed to the player, and
                // any open quality picker is closed.
                mAliyunVodPlayer.surfaceChanged();
                if (qualityView != null) {
                    qualityView.setVisibility(GONE);
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                Log.d(TAG, " surfaceDestroyed = surfaceHolder = " + surfaceHolder);
            }
        });
        controlView = findViewById(R.id.ali_player_view_control);
        gestureView = findViewById(R.id.ali_player_gesture);
    }

    /**
     * 获取总时间
     */
    public int getDuration() {
        // While playing, reads the live duration from the player, cast from long to int. Otherwise
        // it uses the media info cached at prepare, and returns 0 if there is none.
        int duration = 0;
        if (mAliyunVodPlayer != null && mAliyunVodPlayer.isPlaying()) {
            duration = (int) mAliyunVodPlayer.getDuration();
        } else if (mAliyunMediaInfo != null) {
            duration = mAliyunMediaInfo.getDuration();
        }
        return duration;
    }

    /**
     * 获取当前播放的时间
     */
    public int getCurrentPosition() {
        // When not playing, returns the last position shown by the control bar rather than asking
        // the player.
        int position = 0;
        if (mAliyunVodPlayer != null && mAliyunVodPlayer.isPlaying()) {
            position = (int) mAliyunVodPlayer.getCurrentPosition();
        } else if (controlView != null) {
            position = controlView.getPosition();
        }
        return position;
    }

    /**
     * 随意定位播放位置,这里只针对播放器
     */
    public void seekTo(int position) {
        // Sets inSeek before seeking so the progress loop stops moving the bar until
        // onSeekComplete. It also always resumes playback and marks the control bar as playing,
        // even if the player was paused.
        if (mAliyunVodPlayer == null) return;
        inSeek = true;
        mAliyunVodPlayer.seekTo(position);
        mAliyunVodPlayer.start();
        if (controlView != null) {
            controlView.setPlayState(true);
        }
    }

    public void hideControlView(int duration) {
        if (controlView != null) {
            controlView.hide(duration);
        }

    }

    /**
     * 初始化控制器，这里包括上面的文件信息和底部按钮的回调
     */
    private void initControlView() {
        // Showing the picker reads mAliyunMediaInfo, which is only filled once onPrepared has run.
        controlView.setOnMediaQualityListener(new MediaControlView.OnMediaQualityListener() {
            @Override
            public void onMediaQuality(boolean isShow) {
                if (isShow) {
                    qualityView.show(mAliyunVodPlayer.getCurrentQuality(), mAliyunMediaInfo.getQualities());

                } else {
                    qualityView.setVisibility(GONE);
                }
            }
        });

        // Closes the quality picker, then toggles between play and pause based on the player
        // state.
        controlView.setOnPlayStateClickListener(new MediaControlView.OnPlayStateClickListener() {
            @Override
            public void onPlayStateClick() {
                qualityView.setVisibility(GONE);
                switchPlayerState();
            }
        });

        // Flips the screen mode between 0 and 1. For example, from 0 it asks for 1, which requests
        // landscape.
        controlView.setOnScreenModeClickListener(new MediaControlView.OnScreenModeClickListener() {
            @Override
            public void onClick() {
                // 0：小屏，1：全屏
                int targetScreenMode = currentScreenMode == 0 ? 1 : 0;
                qualityView.setVisibility(GONE);
                changeScreenMode(targetScreenMode);
            }
        });
        controlView.setOnSeekListener(new MediaControlView.OnSeekListener() {
            @Override
            public void onSeekStart() {
                // Stops position updates for the whole drag so the thumb stays where the user
                // holds it.
                inSeek = true;
                qualityView.setVisibility(GONE);
            }

            @Override
            public void onSeekEnd(int position) {
                // After completion the drag only clears the flag and does not seek. Otherwise
                // seekTo moves the player and keeps inSeek set until onSeekComplete.
                if (isCompleted) {
                    inSeek = false;
                } else {
                    inSeek = true;
                    seekTo(position);
                }
            }
        });
        controlView.setOnVisibleChangedListener(new MediaControlView.OnVisibleChangedListener() {
            @Override
            public void onVisibleChanged(boolean isHide) {
                if (listenerOutControlViewChanged != null) {
                    listenerOutControlViewChanged.onControlViewChanged(isHide);
                }
                //非全屏不显示返回按钮
                if (aliBack != null) {
                    // The back button and title show only in full screen (mode 1) while the
                    // control bar is shown. In small-screen mode they are always gone. The null
                    // checks matter because these views are looked up last in initView.
                    aliBack.setVisibility(currentScreenMode != 1 || isHide ? GONE : VISIBLE);
                }
                if (tvTitle != null) {
                    tvTitle.setVisibility(currentScreenMode != 1 || isHide ? GONE : VISIBLE);
                }
            }
        });
    }

    /**
     * Outer callbacks run after the view's own handling. The prepared callback runs after the
     * control bar is filled, the completion callback after the progress loop stops, and the
     * first-frame callback after the cover and control bar are hidden.
     */
    public void setOutPreparedListener(IAliyunVodPlayer.OnPreparedListener mOutPreparedListener) {
        this.mOutPreparedListener = mOutPreparedListener;
    }

    public void setOutStoppedListener(IAliyunVodPlayer.OnStoppedListener onOutStoppedListener) {
        this.onOutStoppedListener = onOutStoppedListener;
    }

    public void setOutFirstFrameStartListener(IAliyunVodPlayer.OnFirstFrameStartListener mOutFirstFrameStartListener) {
        this.mOutFirstFrameStartListener = mOutFirstFrameStartListener;
    }

    public void setOutCompletionListener(IAliyunVodPlayer.OnCompletionListener outCompletionListener) {
        this.outCompletionListener = outCompletionListener;
    }

    public void setListenerOutControlViewChanged(OnControlViewChangedListener listener) {
        this.listenerOutControlViewChanged = listener;
    }

    public MediaControlView getMediaControlView() {
        return controlView;
    }

    public PlayInfo getPlayInfo() {
        return playInfo;
    }

    /**
     * 改变显示模式
     *
     * @param targetMode 目标模式，即可以退出全屏，也有可以进入全屏
     */
    public void changeScreenMode(int targetMode) {
        // Stores the mode before anything else, so later visibility callbacks read the new value.
        // Orientation and the back button and title change only when the context is an Activity
        // and the mode is 0 or 1.
        Log.d(TAG, " targetMode = " + targetMode);
        if (targetMode != currentScreenMode) {
            currentScreenMode = targetMode;
        }
        Context context = getContext();
        if (context instanceof Activity) {
            if (targetMode == 1) {//全屏
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                aliBack.setVisibility(VISIBLE);
                tvTitle.setVisibility(VISIBLE);
            } else if (targetMode == 0) {//小屏
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                aliBack.setVisibility(GONE);
                tvTitle.setVisibility(GONE);
            }
        }
        if (controlView != null) {
            // The control bar is told about every value, including ones that leave orientation
            // unchanged.
            controlView.changScreenMode(targetMode);
        }
    }

    /**
     * 初始化手势处理
     */
    private void initGesture() {
        // The gesture dialog manager is created after the listener is set, and only when the
        // context is an Activity. Each handler below does nothing with dialogs while it is null.
        gestureView.setOnGestureViewListener(new GestureView.OnGestureViewListener() {

            @Override
            public void onHorizontalDistance(float x, float dx) {
                long duration = mAliyunVodPlayer.getDuration();
                long curPosition = mAliyunVodPlayer.getCurrentPosition();
                long delta;
                long newPosition = 0;
                if (mAliyunVodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Prepared
                        || mAliyunVodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Paused
                        || mAliyunVodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Started) {
                    // Converts the horizontal drag into a position offset that scales with the
                    // duration. For example, x 100, dx 400, width 1000 and duration 60000 give
                    // delta 300 and newPosition 18000. In any other player state newPosition stays
                    // 0.
                    delta = (long) (dx - x);
                    newPosition = delta * duration / getWidth();
                }

                if (mGestureDialogManager != null) {
                    // Opens the seek dialog at the current position, then updates it with the
                    // duration, the current position and the computed offset.
                    mGestureDialogManager.showSeekDialog(AliVideoPlayerView.this, (int) curPosition);
                    mGestureDialogManager.updateSeekDialog(duration, curPosition, newPosition);
                }
            }

            @Override
            public void onLeftVerticalDistance(float y, float dy) {
                // The vertical drag becomes a percentage of the view height. For example, y 200,
                // dy 500 and height 1000 give 30. The value the dialog returns is then set as the
                // player's screen brightness.
                int percent = (int) ((dy - y) * 100 / getHeight());
                if (mGestureDialogManager != null) {
                    mGestureDialogManager.showBrightnessDialog(AliVideoPlayerView.this);
                    int brightness = mGestureDialogManager.updateBrightnessDialog(percent);
                    mAliyunVodPlayer.setScreenBrightness(brightness);
                }
            }

            @Override
            public void onRightVerticalDistance(float y, float dy) {
                int percent = (int) ((dy - y) * 100 / getHeight());
                // Reads the player's volume first so the dialog opens from the real level. The
                // value the dialog returns is then stored and applied.
                int currentVolumeTemp = mAliyunVodPlayer.getVolume();
                if (mGestureDialogManager != null) {
                    mGestureDialogManager.showVolumeDialog(AliVideoPlayerView.this, currentVolumeTemp);
                    currentVolume = mGestureDialogManager.updateVolumeDialog(percent);
                    mAliyunVodPlayer.setVolume(currentVolume);
                }
            }

            @Override
            public void onGestureEnd() {
                // Closes all three dialogs and uses the seek dialog's result as the target. A
                // target at or beyond the end is pulled back one second, so with duration 60000 a
                // target of 60500 becomes 59000. A negative result skips the seek.
                if (mGestureDialogManager != null) {
                    mGestureDialogManager.dismissBrightnessDialog();
                    mGestureDialogManager.dismissVolumeDialog();
                    int progress = mGestureDialogManager.dismissSeekDialog();
                    if (progress >= mAliyunVodPlayer.getDuration()) {
                        progress = (int) (mAliyunVodPlayer.getDuration() - 1000);
                    }
                    if (progress >= 0) {
                        seekTo(progress);
                        inSeek = true;
                    }
                }
            }

            @Override
            public boolean onSingleTap() {
                // Toggles the control bar and always closes the quality picker. It returns true so
                // the tap is consumed.
                if (controlView != null) {
                    if (controlView.getVisibility() != View.VISIBLE) {
                        controlView.show();
                    } else {
                        controlView.hide(ViewAction.HideType.Normal);
                    }
                }
                if (qualityView != null) {
                    qualityView.setVisibility(GONE);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap() {
                // Toggles playback and returns true so the double tap is consumed.
                switchPlayerState();
                return true;
            }
        });
        Context context = getContext();
        if (context instanceof Activity) {
            mGestureDialogManager = new GestureDialogManager((Activity) context);
        }
    }

    /**
     * 切换播放状态
     */
    private void switchPlayerState() {
        // Started pauses, and Paused or Prepared starts. In any other state, such as Idle or
        // Stopped, nothing happens.
        IAliyunVodPlayer.PlayerState playerState = mAliyunVodPlayer.getPlayerState();
        if (playerState == IAliyunVodPlayer.PlayerState.Started) {
            pause();
        } else if (playerState == IAliyunVodPlayer.PlayerState.Paused || playerState == IAliyunVodPlayer.PlayerState.Prepared) {
            start();
        }
    }

    /**
     * 初始化阿里视频播放器
     */
    private void initAliVcPlayer() {
        // Builds the player and registers every callback. Each one updates the view first and then
        // forwards to its outer listener if one is set.
        mAliyunVodPlayer = new AliyunVodPlayer(getContext());
        mAliyunVodPlayer.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {

            @Override
            public void onPrepared() {
                // Ignores the callback if the view has been destroyed or its Activity is
                // finishing, so no UI is touched after teardown.
                if (mAliyunVodPlayer == null || getContext() == null) return;
                if (getContext() instanceof Activity) {
                    Activity activity = (Activity) getContext();
                    if (activity.isFinishing()) return;
                }
                //准备成功之后可以调用start（）方法开始播放
                mAliyunMediaInfo = mAliyunVodPlayer.getMediaInfo();
                if (mAliyunMediaInfo == null) return;
                // Stores the player's duration so getDuration can use it while not playing.
                mAliyunMediaInfo.setDuration((int) mAliyunVodPlayer.getDuration());
                mAliyunMediaInfo.setTitle(mAliyunMediaInfo.getTitle());
                // In URL mode the cover comes from PlayInfo, otherwise the player's own poster URL
                // is kept.
                mAliyunMediaInfo.setPostUrl(getCoverUrl(mAliyunMediaInfo.getPostUrl()));
                String label = PlayInfo.showLabel(mAliyunVodPlayer.getCurrentQuality());
                controlView.setMediaInfo(mAliyunMediaInfo, label);
                // The bar is hidden and then shown again so it appears with the new media info.
                controlView.hide(ViewAction.HideType.Normal);
                controlView.show();
                mediaGuideView.setScreenMode(0);
                if (mOutPreparedListener != null) {
                    mOutPreparedListener.onPrepared();
                }
            }
        });

        // Hides every tip and stops the progress loop before forwarding the error.
        mAliyunVodPlayer.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {
            @Override
            public void onError(int what, int extra, String msg) {
                Log.d(TAG, msg);
                if (mediaTips != null) {
                    mediaTips.hideAll();
                }
                stopProgressUpdateTimer();
                if (mOutErrorListener != null) {
                    mOutErrorListener.onError(what, extra, msg);
                }
            }
        });

        mAliyunVodPlayer.setOnLoadingListener(new IAliyunVodPlayer.OnLoadingListener() {
            @Override
            public void onLoadStart() {
                // Clears auto play whenever buffering starts. onContinuePlay sets it again after
                // preparing.
                mAliyunVodPlayer.setAutoPlay(false);
                Log.d(TAG, "onLoadStart");
                if (mediaTips != null) {
                    mediaTips.showBufferLoadingTipView();
                }

            }

            @Override
            public void onLoadEnd() {
                Log.d(TAG, "onLoadEnd");
                if (mediaTips != null) {
                    mediaTips.hideAll();
                }
            }

            @Override
            public void onLoadProgress(int percent) {
                Log.d(TAG, "onLoadProgress" + percent);
                if (mediaTips != null) {
                    mediaTips.updateLoadingPercent(percent);
                }
            }
        });

        // Marks completion so a later seek-bar drag does not seek, and stops the progress loop.
        mAliyunVodPlayer.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                Log.d(TAG, "onCompletion");
                isCompleted = true;
                inSeek = false;
                stopProgressUpdateTimer();
                if (outCompletionListener != null) {
                    outCompletionListener.onCompletion();
                }
            }
        });

        mAliyunVodPlayer.setOnStoppedListner(new IAliyunVodPlayer.OnStoppedListener() {
            @Override
            public void onStopped() {
                LogUtils.d(TAG, "onStop");
                if (onOutStoppedListener != null) {
                    onOutStoppedListener.onStopped();
                }
            }
        });

        mAliyunVodPlayer.setOnBufferingUpdateListener(new IAliyunVodPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(int percent) {
                Log.d(TAG, "onBufferingUpdate" + percent);
            }
        });

        mAliyunVodPlayer.setOnInfoListener(new IAliyunVodPlayer.OnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                Log.d(TAG, "onInfo");
            }
        });

        // On success the new quality label is shown, and playback and the progress loop restart.
        mAliyunVodPlayer.setOnChangeQualityListener(new IAliyunVodPlayer.OnChangeQualityListener() {
            @Override
            public void onChangeQualitySuccess(String finalQuality) {
                controlView.setCurrentQuality(PlayInfo.showLabel(finalQuality));
                start();
                startProgressUpdateTimer();
            }

            @Override
            public void onChangeQualityFail(int code, String msg) {
                if (mediaTips != null) {
                    mediaTips.hideNetLoadingTipView();
                }
                // Code 3 is reported to the outer listener as a success with the current quality.
                // Any other code stops playback and reports the failure.
                if (code == 3) {
                    if (mOutChangeQualityListener != null) {
                        mOutChangeQualityListener.onChangeQualitySuccess(mAliyunVodPlayer.getCurrentQuality());
                    }
                } else {
                    stop();
                    if (mOutChangeQualityListener != null) {
                        mOutChangeQualityListener.onChangeQualityFail(code, msg);
                    }
                }
            }
        });

        // After a replay the tips are hidden, the control bar is shown in the playing state, and
        // the progress loop restarts.
        mAliyunVodPlayer.setOnRePlayListener(new IAliyunVodPlayer.OnRePlayListener() {
            @Override
            public void onReplaySuccess() {
                mediaTips.hideAll();
                if (controlView != null) {
                    controlView.show();
                    controlView.setMediaInfo(mAliyunMediaInfo, mAliyunVodPlayer.getCurrentQuality());
                    controlView.setPlayState(true);
                }
                startProgressUpdateTimer();
                if (mOutRePlayListener != null) {
                    mOutRePlayListener.onReplaySuccess();
                }
            }
        });

        // Only updates the play button. It does not start the progress loop, which starts on the
        // first frame.
        mAliyunVodPlayer.setOnAutoPlayListener(new IAliyunVodPlayer.OnAutoPlayListener() {
            @Override
            public void onAutoPlayStarted() {
                if (controlView != null) {
                    controlView.setPlayState(true);
                }
                if (mOutAutoPlayListener != null) {
                    mOutAutoPlayListener.onAutoPlayStarted();
                }
            }
        });

        // Ends the seek window so handleProgressUpdateMessage resumes moving the bar.
        mAliyunVodPlayer.setOnSeekCompleteListener(new IAliyunVodPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                inSeek = false;
            }
        });

        mAliyunVodPlayer.setOnPcmDataListener(new IAliyunVodPlayer.OnPcmDataListener() {
            @Override
            public void onPcmData(byte[] pcmData, int size) {
                if (mOutPcmDataListener != null) {
                    mOutPcmDataListener.onPcmData(pcmData, size);
                }
            }
        });
        // The progress loop starts here, so positions refresh only once frames are drawn. The
        // cover and control bar are hidden at this point.
        mAliyunVodPlayer.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {
                startProgressUpdateTimer();
                imgCover.setVisibility(GONE);
                controlView.setVisibility(GONE);
                if (mOutFirstFrameStartListener != null) {
                    mOutFirstFrameStartListener.onFirstFrameStart();
                }
            }
        });
        // Both expiry callbacks only log. Playback state is not changed here.
        mAliyunVodPlayer.setOnUrlTimeExpiredListener(new IAliyunVodPlayer.OnUrlTimeExpiredListener() {
            @Override
            public void onUrlTimeExpired(String vid, String quality) {
                Log.d(TAG, "onUrlTimeExpired");
            }
        });
        mAliyunVodPlayer.setOnTimeExpiredErrorListener(new IAliyunVodPlayer.OnTimeExpiredErrorListener() {
            @Override
            public void onTimeExpiredError() {
                //鉴权过期
                Log.d(TAG, "onTimeExpiredError");
            }
        });

    }

    /**
     * Stops the player and shows the play button as not playing. reset and a failed quality change
     * rely on this.
     */
    private void stop() {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.stop();
        }
        if (controlView != null) {
            controlView.setPlayState(false);
        }
    }

    public interface OnPauseListener {
        void onPaused(boolean isPause);
    }

    private OnPauseListener pauseListener;

    /**
     * The button is set to paused even when the player is null or not playing. The pause listener
     * is told only when a pause is actually issued.
     */
    public void pause() {
        if (controlView != null) {
            controlView.setPlayState(false);
        }
        if (mAliyunVodPlayer == null) return;
        if (mAliyunVodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Started
                || mAliyunVodPlayer.isPlaying()) {
            mAliyunVodPlayer.pause();
            if (pauseListener != null) {
                pauseListener.onPaused(true);
            }
        }
        // Removed on every pause, so a wake-up does not call pause again.
        AiuiControlProvider.getInstance().removeAliVideoSpeechListener(mSpeechListener);
    }

    /**
     * The button and control bar update even if the player is null. The player starts only from
     * Paused or Prepared, or when already playing, and only then is the pause listener told.
     */
    public void start() {
        // Asks the AIUI provider to stop its own playback before this video starts.
        AiuiControlProvider.getInstance().stopPlay();
        addAiuiListener();
        if (controlView != null) {
            controlView.setPlayState(true);
            controlView.show();
        }
        if (mAliyunVodPlayer == null) return;
        IAliyunVodPlayer.PlayerState playerState = mAliyunVodPlayer.getPlayerState();
        if (playerState == IAliyunVodPlayer.PlayerState.Paused
                || playerState == IAliyunVodPlayer.PlayerState.Prepared
                || mAliyunVodPlayer.isPlaying()) {
            mAliyunVodPlayer.start();
            if (pauseListener != null) {
                pauseListener.onPaused(false);
            }
        }
    }

    /**
     * The most recently added speech listener. pause and onDestroy remove it from the provider.
     */
    private AliVideoSpeechListener mSpeechListener;

    /**
     * Creates a new listener on each call and replaces mSpeechListener with it. Its wake-up event
     * pauses the video.
     */
    private void addAiuiListener() {
        mSpeechListener = new AliVideoSpeechListener() {
            @Override
            public void onWakeUp() {
                pause();
            }
        };
        AiuiControlProvider.getInstance().addAliVideoSpeechListener(mSpeechListener);
    }

    /**
     * 设置封面，在播放前显示，但是这里通常采用刷新的方式
     *
     * @param url 封面地址
     */
    private void setCoverUri(String url) {
        // An empty URL leaves the cover unchanged. Otherwise the image loads and is hidden while
        // playing.
        if (imgCover == null) return;
        if (!TextUtils.isEmpty(url)) {
            GlideImageLoader.loader(getContext(), url, imgCover);
            imgCover.setVisibility(isPlaying() ? GONE : VISIBLE);
        }
    }

    /**
     * 刷新封面
     */
    public void refreshCoverUrl() {
        // Does nothing before the first successful prepare.
        if (mAliyunMediaInfo == null)
            return;
        setCoverUri(mAliyunMediaInfo.getPostUrl());
    }

    /**
     * Like setCoverUri, the cover shows only when the player is not playing.
     */
    public void setCoverResource(int resourceId) {
        if (imgCover != null) {
            imgCover.setImageResource(resourceId);
            imgCover.setVisibility(isPlaying() ? GONE : VISIBLE);
        }
    }

    /**
     * 获取当前播放的信息
     */
    public AliyunMediaInfo getMediaInfo() {
        // Asks the player directly rather than returning the copy cached in onPrepared. Returns
        // null after onDestroy.
        if (mAliyunVodPlayer != null) {
            return mAliyunVodPlayer.getMediaInfo();
        }
        return null;
    }

    /**
     * 释放资源
     */
    public void onDestroy() {
        // The outer stopped callback runs first, while the player still exists, and then the
        // player is stopped and released. After this, mProgressUpdateTimer, mAliyunVodPlayer and
        // the other views are null, so later calls to the public methods mostly return early.
        if (onOutStoppedListener != null) {
            onOutStoppedListener.onStopped();
        }
        stop();
        AiuiControlProvider.getInstance().removeAliVideoSpeechListener(mSpeechListener);
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.release();
        }

        stopProgressUpdateTimer();
        // A null timer turns later start and stop calls into no-ops.
        mProgressUpdateTimer = null;

        surfaceView = null;

        controlView = null;

        imgCover = null;

        mAliyunVodPlayer = null;
        vidSts = null;
        aliyunLocalSource = null;
        if (mNetWatchdog != null) {
            mNetWatchdog.stopWatch();
        }
        mNetWatchdog = null;
        mediaTips = null;
        mAliyunMediaInfo = null;

        if (mOrientationWatchDog != null) {
            mOrientationWatchDog.destroy();
        }
        mOrientationWatchDog = null;
    }

    /**
     * Prepares the view for a new source: clears both flags, hides the tips, resets the control
     * bar and stops the player.
     */
    private void reset() {
        isCompleted = false;
        inSeek = false;
        if (mediaTips != null) {
            mediaTips.hideAll();
        }
        if (controlView != null) {
            controlView.reset();
        }
        stop();
    }

    /**
     * 是否自动播放
     *
     * @param autoPlay 是否自动播放
     */
    public void setAutoPlay(boolean autoPlay) {
        // Ignored after onDestroy.
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.setAutoPlay(autoPlay);
        }
    }

    /**
     * 隐藏设置播放清晰度按钮
     */
    public void hideQuality() {
        if (controlView != null) {
            controlView.hideQualityBtn();
        }
    }

    /**
     * 隐藏全屏按钮
     */
    public void hideFullScreenBtn() {
        if (controlView != null) {
            controlView.hideFullScreenBtn();
        }
    }

    /**
     * 通过PlayInfo 进行播放
     */
    public void setPlayInfo(PlayInfo playInfo) {
        // playInfo must not be null. Stored sources are cleared first, then the modes are checked
        // in order: STS, auth, URL. If none matches, nothing is prepared and all stored sources
        // stay null.
        this.playInfo = null;
        this.aliyunPlayAuth = null;
        this.vidSts = null;
        this.aliyunLocalSource = null;
        // The VID, key id, key secret and token from PlayInfo go into the STS source.
        if (playInfo.isVidStsPlayMode()) {
            //vid+Sts方式播放
            AliyunVidSts aliyunVidSts = new AliyunVidSts();
            //设置vid
            aliyunVidSts.setVid(playInfo.getVideoId());
            //设置AccessKeyId
            aliyunVidSts.setAcId(playInfo.getKeyId());
            //设置AccessKeySecret
            aliyunVidSts.setAkSceret(playInfo.getKeySecret());
            //设置SecurityToken
            aliyunVidSts.setSecurityToken(playInfo.getToken());
            aliyunVidSts.setTitle(playInfo.getTitle());
            setVidSts(playInfo, aliyunVidSts);
        } else if (playInfo.isAuthPlayMode()) {
            //鉴权方式播放
            AliyunPlayAuth.AliyunPlayAuthBuilder aliyunPlayAuthBuilder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
            aliyunPlayAuthBuilder.setTitle(playInfo.getTitle());
            //设置vid
            aliyunPlayAuthBuilder.setVid(playInfo.getVideoId());
            //设置PlayAuth
            aliyunPlayAuthBuilder.setPlayAuth(playInfo.getPlayAuth());
            setAuthInfo(playInfo, aliyunPlayAuthBuilder.build());
        } else if (playInfo.isUrlPlayMode()) {
            AliyunLocalSource.AliyunLocalSourceBuilder sourceBuilder = new AliyunLocalSource.AliyunLocalSourceBuilder();
            sourceBuilder.setSource(playInfo.getPlayUrl());
            sourceBuilder.setTitle(playInfo.getTitle());
            setLocalSource(playInfo, sourceBuilder.build());
        }
    }

    /**
     * Only URL mode overrides the player's poster URL with the PlayInfo cover. With no PlayInfo,
     * defUrl is returned unchanged.
     */
    private String getCoverUrl(String defUrl) {
        if (playInfo != null && playInfo.isUrlPlayMode()) {
            defUrl = playInfo.getCover();
        }
        return defUrl;
    }

    /**
     * 设置AuthInfo这个方式播放，用于通过视频ID和播放凭证播放。
     */
    private void setAuthInfo(PlayInfo playInfo, AliyunPlayAuth authInfo) {
        // Stores the request and the auth before the 4G check so onContinuePlay can prepare them
        // later. isLocalSource returns false, so the choice depends only on is4GConnected.
        if (mAliyunVodPlayer == null) return;
        clearAllSource();
        reset();
        this.playInfo = playInfo;
        this.aliyunPlayAuth = authInfo;
        if (controlView != null) {
            controlView.setForceQuality(authInfo.isForceQuality());
        }
        // On 4G the tip is shown instead of preparing. Its continue action finds aliyunPlayAuth
        // and prepares it with auto play on.
        if (!isLocalSource() && NetWatchdog.is4GConnected(getContext())) {
            if (mediaTips != null) {
                mediaTips.showNetChangeTipView();
            }
        } else {
            prepareAuth(authInfo);
        }
    }

    /**
     * Prepares asynchronously. The result arrives through the onPrepared or onError listener.
     */
    private void prepareAuth(AliyunPlayAuth authInfo) {
        mAliyunVodPlayer.prepareAsync(authInfo);
    }

    /**
     * 设置VidSts
     *
     * @param playInfo 播放信息
     * @param vidSts   信息
     */
    private void setVidSts(PlayInfo playInfo, AliyunVidSts vidSts) {
        // Same flow as setAuthInfo: reset, store, then either show the 4G tip or prepare the STS
        // source.
        if (mAliyunVodPlayer == null) return;
        clearAllSource();
        reset();
        this.playInfo = playInfo;
        this.vidSts = vidSts;
        if (controlView != null) {
            controlView.setForceQuality(vidSts.isForceQuality());
        }
        if (NetWatchdog.is4GConnected(getContext())) {
            if (mediaTips != null) {
                mediaTips.showNetChangeTipView();
            }
        } else {
            prepareVidsts(vidSts);
        }
    }

    private void prepareVidsts(AliyunVidSts sts) {
        mAliyunVodPlayer.prepareAsync(sts);
    }

    /**
     * 当播放本地资源时，需要传入该对象。需要同时传入视频的标题和播放路径。
     *
     * @param source 播放路径
     */
    public void setLocalSource(PlayInfo playInfo, AliyunLocalSource source) {
        // Public, so it can be called directly. Quality is forced because a single URL has no
        // quality list to choose from.
        if (mAliyunVodPlayer == null) return;
        clearAllSource();
        reset();
        this.playInfo = playInfo;
        this.aliyunLocalSource = source;
        if (controlView != null) {
            controlView.setForceQuality(true);
        }
        // With isLocalSource returning false, even a URL source shows the 4G tip when on mobile
        // data.
        if (!isLocalSource() && NetWatchdog.is4GConnected(getContext())) {
            if (mediaTips != null) {
                mediaTips.showNetChangeTipView();
            }
        } else {
            prepareLocalSource(source);
        }
    }

    private void prepareLocalSource(AliyunLocalSource source) {
        if (controlView != null) {
            controlView.setForceQuality(true);
        }
        // Logs the player state on both sides of prepareAsync to show the change in state.
        Log.d(TAG, "prepared Before" + mAliyunVodPlayer.getPlayerState());
        mAliyunVodPlayer.prepareAsync(source);
        Log.d(TAG, "prepared After" + mAliyunVodPlayer.getPlayerState());
    }

    private void clearAllSource() {
    }

    /**
     * 是否是播放本地
     */
    private boolean isLocalSource() {
        return false;
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        // False after onDestroy, since the player is then null.
        return mAliyunVodPlayer != null && mAliyunVodPlayer.isPlaying();
    }

    /**
     * Returns null once the player has been released by onDestroy.
     */
    public IAliyunVodPlayer.PlayerState getPlayerState() {
        if (mAliyunVodPlayer != null) {
            return mAliyunVodPlayer.getPlayerState();
        }
        return null;
    }

    /**
     * 进度更新消息处理
     */
    private void handleProgressUpdateMessage(Message msg) {
        // Skips the update while a seek is in progress but still reschedules, so the loop keeps
        // running until stopProgressUpdateTimer removes the pending message.
        if (mAliyunVodPlayer != null && !inSeek) {
            controlView.setVideoPositionBuffer(mAliyunVodPlayer.getBufferingPosition());
            controlView.setVideoPosition((int) mAliyunVodPlayer.getCurrentPosition());
        }
        startProgressUpdateTimer();
    }

    /**
     * Holds the view weakly so the pending message does not keep a destroyed view alive. The
     * Handler uses the looper of the thread that builds the view.
     */
    private static class ProgressUpdateTimer extends Handler {
        private WeakReference<AliVideoPlayerView> viewWeakReference;

        ProgressUpdateTimer(AliVideoPlayerView view) {
            viewWeakReference = new WeakReference<AliVideoPlayerView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            AliVideoPlayerView view = viewWeakReference.get();
            if (view != null) view.handleProgressUpdateMessage(msg);
            // If the view has been collected, no update runs and nothing is rescheduled, so the
            // loop ends.
            super.handleMessage(msg);
        }
    }

    /**
     * Clears any pending tick before posting a new one a second later, so repeated calls never
     * start a second chain.
     */
    private void startProgressUpdateTimer() {
        if (mProgressUpdateTimer != null) {
            mProgressUpdateTimer.removeMessages(0);
            mProgressUpdateTimer.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * Removing the only pending tick ends the loop, because each tick schedules the next.
     */
    private void stopProgressUpdateTimer() {
        if (mProgressUpdateTimer != null) {
            mProgressUpdateTimer.removeMessages(0);
        }
    }

    /**
     * On a switch from Wi-Fi to mobile data, playback pauses and the gesture and control layers
     * hide. Then the 4G tip appears, and its continue action resumes playback.
     */
    private void onWifiTo4G() {
        Log.d(TAG, "onWifiTo4G");
        pause();
        gestureView.hide(ViewAction.HideType.Normal);
        controlView.hide(ViewAction.HideType.Normal);
        if (!isLocalSource()) {
            if (mediaTips != null) {
                mediaTips.showNetChangeTipView();
            }
        }
    }

    /**
     * 当流量切换到wifi
     */

    private void on4GToWifi() {
        // Only logs. Playback is left as it is.
        Log.d(TAG, "on4GToWifi");
    }

    /**
     * 当网络断开
     */

    private void onNetDisconnected() {
        // Only logs. Nothing is paused or shown.
        Log.d(TAG, "onNetDisconnected");
    }

    /**
     * 返回视图的点击事件
     *
     * @param clickListener 点击监听
     */
    public void setBackClickListener(OnClickListener clickListener) {
        // Does nothing before initTop has found the back button. A null listener leaves any
        // earlier one in place.
        if (aliBack != null && clickListener != null) {
            aliBack.setOnClickListener(clickListener);
        }
    }

    /**
     * Told true when a pause is issued and false when playback is started, not when the button
     * alone changes.
     */
    public void setOnPauseListener(OnPauseListener listener) {
        this.pauseListener = listener;
    }

    /**
     * Sets the text at any time. The title only shows in full-screen mode while the control bar is
     * visible.
     */
    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * isHide is true when the control bar has just been hidden.
     */
    public interface OnControlViewChangedListener {
        void onControlViewChanged(boolean isHide);
    }
}
