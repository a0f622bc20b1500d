/*
 * Wraps the platform MediaPlayer with an atomic state code, a roughly once-a-second progress tick
 * and a single DsPlayerListener that receives the forwarded platform callbacks. Callers set a URL
 * and then call startAsync, startSync or dsPrepare. The prepared callback moves the state to 4 and
 * notifies the listener; playback begins only when start, or a start method, is called in that
 * state. Then the state becomes 2 and the tick loop runs on UiHandler. Every state change goes
 * through syncAction, which reports the new code to the listener, and pause and stop return
 * quietly from states they do not apply to.
 */
package com.cyredex.smart.module.media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.ebensz.shop.net.https.ResponseHeader;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

public class DsPlayer extends MediaPlayer {

    private static final String TAG = "DsPlayer";
    /**
     * Tick interval in milliseconds.
     */
    private static final int PROGRESS_DELAY = 1000;
    /**
     * What code of the tick message; stopHandler removes it.
     */
    private static final int MSG_REFRESH_PROGRESS = 34;

    /**
     * Each inner listener below forwards one platform callback, with its own state handling, to
     * listenerPlayer.
     */
    private ListenerMediaInfo listenerMediaInfo;
    private ListenerBufferingUpdate listenerBufferingUpdate;
    private ListenerCompletion listenerCompletion;
    private ListenerError listenerError;
    private ListenerPrepared listenerPrepared;
    private ListenerVideoSizeChanged listenerVideoSizeChanged;
    private ListenerSeekComplete listenerSeekComplete;
    // Player state: 0 idle, 1 preparing, 2 playing, 3 stopping, 4 prepared/paused, 5 released, 7 error
    private AtomicInteger playAction;
    /**
     * Single external receiver. It may be null, and each forward checks it before calling.
     */
    private DsPlayerListener listenerPlayer;
    private String playUrl;
    /**
     * A Handler built with no Looper argument posts ticks on the thread that constructed the
     * player.
     */
    private UiHandler uiHandler;
    private Context context;

    public DsPlayer(Context context) {
        listenerMediaInfo = new ListenerMediaInfo();
        listenerBufferingUpdate = new ListenerBufferingUpdate();
        listenerCompletion = new ListenerCompletion();
        listenerError = new ListenerError();
        listenerPrepared = new ListenerPrepared();
        listenerVideoSizeChanged = new ListenerVideoSizeChanged();
        listenerSeekComplete = new ListenerSeekComplete();
        playAction = new AtomicInteger(0);
        listenerPlayer = null;
        playUrl = null;
        uiHandler = new UiHandler(this);
        this.context = null;
        // API 26 and above describe the stream with AudioAttributes, while older versions use the
        // legacy stream type.
        if (Build.VERSION.SDK_INT >= 26) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
            setAudioAttributes(audioAttributes);
        } else {
            setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        this.context = context;
        setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Routes platform callbacks through the inner wrappers so state codes update before
        // anything reaches listenerPlayer.
        setOnCompletionListener(listenerCompletion);
        setOnBufferingUpdateListener(listenerBufferingUpdate);
        setOnErrorListener(listenerError);
        setOnInfoListener(listenerMediaInfo);
        setOnPreparedListener(listenerPrepared);
        setOnSeekCompleteListener(listenerSeekComplete);
        setOnVideoSizeChangedListener(listenerVideoSizeChanged);
    }

    public void setListenerPlayer(DsPlayerListener listener) {
        listenerPlayer = listener;
    }

    public void setUrl(String url) {
        playUrl = url;
    }

    /**
     * Resets, sets state 1 and prepares asynchronously using the headers from
     * ResponseHeader.header(). Unlike startAsync, it neither checks the current state nor rejects
     * an empty URL. On IOException the state returns to 0 and the listener gets onError with what
     * 2.
     */
    public void dsPrepare() {
        try {
            reset();
            syncAction(1);
            setDataSource(context, Uri.parse(playUrl), ((ResponseHeader.header())));
            prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("DsPlayer", e.toString());
            syncAction(0);
            if (listenerPlayer != null)
                listenerPlayer.onError(this, 2, 0);
        }
    }

    public int getPlayerAction() {
        return playAction.get();
    }

    /**
     * Runs only in state 2. It schedules the next tick 1000 ms ahead, or only the remaining time
     * near the end: with a duration of 60000 and a position of 59400, the next tick comes 600 ms
     * later. Once the position reaches the duration, the listener gets onCompletion and the loop
     * ends.
     */
    private void refreshProgress() {
        if (getPlayerAction() != 2) {
            return;
        }
        int duration = getDuration();
        int position = getCurrentPosition();
        int nextUiProgess = PROGRESS_DELAY;
        if (position + PROGRESS_DELAY > duration) {
            nextUiProgess = duration - position;
            if (nextUiProgess <= 0) {
                if (listenerPlayer != null) {
                    listenerPlayer.onCompletion(this);
                }
                return;
            }
        }
        if (listenerPlayer != null) {
            listenerPlayer.onPlayProgressChanged(this, position);
        }
        uiHandler.sendEmptyMessageDelayed(MSG_REFRESH_PROGRESS, nextUiProgess);
    }

    /**
     * compareAndSet is retried until it succeeds, so the new code replaces whatever was stored.
     * The listener then gets the value read back afterwards.
     */
    private void syncAction(int action) {
        for (; ; ) {
            int now = playAction.get();
            if (playAction.compareAndSet(now, action)) {
                break;
            }
        }
        if (listenerPlayer != null)
            listenerPlayer.onPlayChange(this, playAction.get());
    }

    /**
     * The platform start runs first, so if it throws, the state never becomes 2 and no tick is
     * scheduled.
     */
    public void start() throws IllegalStateException {
        super.start();
        syncAction(2);
        startHandler();
    }

    /**
     * An empty URL reports onError with what 0. State 4 starts playback at once, and any state
     * other than 0 or 4 is ignored, so a repeat call while preparing does nothing. From state 0 it
     * prepares asynchronously and does not start by itself once prepared.
     */
    public void startAsync() throws IllegalStateException {
        if (TextUtils.isEmpty(playUrl)) {
            if (listenerPlayer != null) {
                listenerPlayer.onError(this, 0, 0);
            }
            return;
        }
        if (playAction.get() == 4) {
            start();
            return;
        }
        if (playAction.get() != 0)
            return;
        try {
            reset();
            syncAction(1);
            setDataSource(playUrl);
            prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("DsPlayer", e.toString());
            syncAction(0);
            if (listenerPlayer != null)
                listenerPlayer.onError(this, 2, 0);
        }
    }

    /**
     * Works like startAsync except that from state 0 it blocks in prepare, and it has no empty-URL
     * check.
     */
    public void startSync() {
        if (playAction.get() == 4) {
            start();
            return;
        }
        if (playAction.get() != 0)
            return;
        try {
            reset();
            syncAction(1);
            setDataSource(playUrl);
            prepare();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("DsPlayer", e.toString());
            syncAction(0);
            if (listenerPlayer != null)
                listenerPlayer.onError(this, 2, 0);
        }
    }

    /**
     * Acts only in state 2, and cancels the tick loop so no progress is reported while paused.
     */
    public void pause() throws IllegalStateException {
        if (playAction.get() != 2) {
            return;
        }
        super.pause();
        syncAction(4);
        stopHandler();
    }

    /**
     * pause first turns state 2 into 4. Only states 4 and 1 go on, passing through 3 to 0.
     */
    public void stop() throws IllegalStateException {
        pause();
        if (playAction.get() != 4 && playAction.get() != 1) {
            return;
        }
        syncAction(3);
        super.stop();
        syncAction(0);
    }

    private void startHandler() {
        if (uiHandler != null) {
            uiHandler.sendEmptyMessage(MSG_REFRESH_PROGRESS);
        }
    }

    private void stopHandler() {
        if (uiHandler != null) {
            uiHandler.removeMessages(MSG_REFRESH_PROGRESS);
            // Passing null removes every pending message and callback, not only ticks.
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The handler and the listener are dropped first, so the state changes that follow notify
     * nobody and no further tick can run. The state ends at 5.
     */
    public void release() {
        stopHandler();
        uiHandler = null;
        listenerPlayer = null;
        pause();
        stop();
        syncAction(5);
        super.release();
    }

    /**
     * Steps through pause and stop so the code returns to 0 by the usual transitions before the
     * platform reset. The prepare and start paths call this before setting a new data source.
     */
    public void reset() {
        pause();
        stop();
        syncAction(0);
        super.reset();
    }

    /**
     * Holds the player weakly so that a queued tick does not keep it reachable.
     */
    static final class UiHandler extends Handler {

        private final WeakReference<DsPlayer> reference;

        UiHandler(DsPlayer _self) {
            reference = new WeakReference<>(_self);
        }

        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == MSG_REFRESH_PROGRESS) {
                DsPlayer _self = reference.get();
                _self.refreshProgress();
            }
        }
    }

    class ListenerPrepared implements MediaPlayer.OnPreparedListener {

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            Log.e("DsPlayer", "onPrepared");
            // State 4 is what startAsync and startSync need in order to call start directly.
            syncAction(4);
            if (listenerPlayer != null) {
                listenerPlayer.onPrepared(mediaPlayer);
            }
        }
    }

    class ListenerMediaInfo implements MediaPlayer.OnInfoListener {

        @Override
        public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
            // Without a listener this returns false, so the info is reported as not handled.
            return listenerPlayer != null && listenerPlayer.onInfo(mediaPlayer, what, extra);
        }
    }


    class ListenerVideoSizeChanged implements MediaPlayer.OnVideoSizeChangedListener {

        @Override
        public void onVideoSizeChanged(MediaPlayer mediaPlayer, int w, int h) {
            if (listenerPlayer != null)
                listenerPlayer.onVideoSizeChanged(mediaPlayer, w, h);
        }
    }

    class ListenerSeekComplete implements MediaPlayer.OnSeekCompleteListener {

        @Override
        public void onSeekComplete(MediaPlayer mediaPlayer) {
            Log.e("DsPlayer", "onSeekComplete");
            if (listenerPlayer != null) {
            }
        }
    }

    class ListenerError implements MediaPlayer.OnErrorListener {

        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            Log.e("DsPlayer", "onError");
            // stop proceeds only from 4 or 1, so the state set here stays 7. After that,
            // startAsync and startSync ignore calls until reset runs. The listener's return value
            // is what the platform receives.
            syncAction(7);
            stop();
            if (listenerPlayer != null) {
                return listenerPlayer.onError(mediaPlayer, what, extra);
            }
            return false;
        }
    }

    class ListenerCompletion implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Platform completion is only logged; listeners learn that playback ended from
            // refreshProgress instead.
            Log.e("DsPlayer", "onCompletion");
        }
    }

    class ListenerBufferingUpdate implements MediaPlayer.OnBufferingUpdateListener {

        @Override
        public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
            if (listenerPlayer != null)
                listenerPlayer.onBufferingUpdate(mediaPlayer, i);
        }
    }
}
