/*
 * Wraps one MediaPlayer as a process-wide singleton that plays a PlayList of Music items, tracks a
 * Status state machine and a PlayMode, and reports each change to registered OnPlayEventListener
 * objects. init must run before any playback call, because it creates the MediaPlayer, handler,
 * focus manager and noisy-audio receiver that the other methods use. play(position) picks a track
 * and calls playStart, which resets the player and prepares it asynchronously. onPrepared then
 * calls startPlay, which needs audio focus, starts a 300 ms progress loop on the main looper and
 * registers the noisy receiver. Completion moves on through playNext according to the play mode,
 * and switching tracks first reports how long the outgoing track was heard.
 */
package com.cyredex.smart.player;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ebensz.shop.net.Resp;
import com.ebensz.shop.net.https.ResponseHeader;
import com.cyredex.common.utils.LogUtils;
import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.smart.aiui.AiuiControlProvider;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.music.HistoryRecordMusic;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.data.request.StudyItem;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 播放器管理
 */
public final class LocalPlayer extends Player implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener {
    private final static String TAG = "LocalPlayer";
    /**
     * Delay in milliseconds between position reports posted by updateProgressRunnable.
     */
    private final static int TIME_UPDATE = 300;
    // 音频焦点管理
    private AudioFocusManager mAudioFocusManager;

    private Context mContext;
    private Handler mHandler;
    /**
     * The playing position lives inside this list; the static helpers reload it or insert into it.
     */
    private final PlayList playList = new PlayList();
    private final List<OnPlayEventListener> listeners = new ArrayList<>();
    private PlayMode playMode = PlayMode.LOOP;
    /**
     * Within this class it changes only through setPlayState, so listeners hear each change.
     * isInPlayState and the play, pause and stop branches read this field instead of querying the
     * MediaPlayer.
     */
    protected Status status = Status.Idle;
    /**
     * Track most recently started through play; it is compared with isSameMusic, not by reference,
     * and release sets it to null.
     */
    private Music currentMusic;
    // 音频噪音广播接收者
    private NoisyAudioStreamReceiver mNoisyReceiver;
    // 音频噪音广播的意图过滤者
    private IntentFilter mNoisyFilter;
    //MediaPlayer信息
    private MediaPlayer mMediaPlayer;
    /**
     * Collects the subscription of each play-duration upload.
     */
    protected CompositeDisposable mCompositeDisposable;

    /**
     * Holder idiom: the JVM creates INSTANCE lazily and thread-safely on first call without
     * locking, but the instance has no MediaPlayer until init runs.
     */
    public static LocalPlayer getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private LocalPlayer() {
        this.mCompositeDisposable = new CompositeDisposable();
    }

    private static final class SingletonHolder {
        private static final LocalPlayer INSTANCE = new LocalPlayer();
    }

    /**
     * PlayService.onCreate calls this before playback. Calling it again builds a new MediaPlayer
     * and focus manager in place of the current ones.
     */
    public void init(Context context) {
        this.mContext = context;
        mAudioFocusManager = new AudioFocusManager(context);
        mMediaPlayer = new MediaPlayer();
        // API 26 and above describe the output with AudioAttributes; older releases use the
        // stream-type call for the music stream.
        if ((android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
            mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());
        } else {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }

        // The handler is bound to the main looper, so progress callbacks reach listeners on the UI
        // thread whichever thread called init.
        mHandler = new Handler(Looper.getMainLooper());
        mNoisyReceiver = new NoisyAudioStreamReceiver();
        // Matches the broadcast sent when audio is about to move to the speaker, for example when
        // headphones are unplugged; startPlay registers the receiver for it.
        mNoisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // 设置 MediaPlayer 监听器
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Prepared must be set first because startPlay only starts in a play state, and Preparing
        // is not one.
        setPlayState(Status.Prepared);
        startPlay();
    }

    @Override
    public PlayList getPlayList() {
        return playList;
    }

    @Override
    public void seekTo(int msec) {
        mMediaPlayer.seekTo(msec);
        // The loop is removed before reposting so only one copy is pending, and listeners get the
        // target position at once instead of after up to 300 ms.
        mHandler.removeCallbacks(updateProgressRunnable);
        mHandler.post(updateProgressRunnable);
        performOnProgressChange(msec);
    }

    private void playStart(Music music) {
        try {
            // reset returns the MediaPlayer to its idle state from any state, which setDataSource
            // requires before a new track can be loaded.
            mMediaPlayer.reset();
            setPlayState(Status.Idle);
            // The stream request carries the headers from ResponseHeader. prepareAsync returns at
            // once, and later either onPrepared or onError runs.
            mMediaPlayer.setDataSource(mContext, Uri.parse(music.playUrl()), ResponseHeader.header());
            setPlayState(Status.Preparing);
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            setPlayState(Status.Error);
            // Type 0 marks a data-source failure. onError passes the MediaPlayer what code, and
            // play passes 1 when an errored current track is selected again.
            performOnMusicPlayError(music, 0, " e " + e);
        }
    }

    public MediaPlayer getPlayer() {
        return mMediaPlayer;
    }

    @Override
    public final void setCurrentMusic(Music currentMusic) {
        Music pre = this.currentMusic;
        this.currentMusic = currentMusic;
        performOnMusicChanged(pre, currentMusic);
    }

    @Override
    public final Music getCurrentMusic() {
        return this.currentMusic;
    }

    /**
     * 播放单首音乐，替换播放列表
     */
    public static void playSingleMusic(Music item) {
        playMusics(Collections.singletonList(item));
    }

    /**
     * 替换播放列表中所有音乐
     */
    public static void playMusics(List<Music> musics) {
        LocalPlayer lp = LocalPlayer.getInstance();
        // play() then starts from whatever playing position the reloaded list reports.
        lp.getPlayList().reload(musics);
        lp.play();
    }

    /**
     * 替换播放列表中所有音乐
     */
    public static void playMusics(List<Music> musics, int position) {
        LocalPlayer lp = LocalPlayer.getInstance();
        lp.getPlayList().reload(musics);
        lp.play(position);
    }

    @Override
    public void play() {
        play(playList.getPlayingPosition());
    }

    @Override
    public void play(int position) {
        // Playback from AiuiControlProvider is stopped before the position check, so it stops even
        // when the position is then rejected.
        AiuiControlProvider.getInstance().stopPlay();
        if (position < 0 || position >= playList.size()) return;
        final Music music = playList.get(position);
        // The report for the outgoing track runs before currentMusic changes; it returns early
        // when music is already the current track.
        postMusicPlayDuration(music);
        // When offline the call ends here, after the duration report, leaving the current track
        // and status untouched.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast("当前无网络");
            return;
        }
        if (playList.isEmpty()) {
            stop();
        } else if (isCurrentMusic(music)) {
            if (isStatus(Status.Paused)) {
                startPlay();
            } else if (isStatus(Status.Stopped)) {
                startPlay();
            } else if (isStatus(Status.Error)) {
                performOnMusicPlayError(getCurrentMusic(), 1, "play again");
            }
        } else {
            // playStart resets and prepares the player before setCurrentMusic notifies listeners,
            // and a history record is saved for each new track started here.
            playList.setPlayingPosition(position);
            playStart(music);
            setCurrentMusic(music);
            savePlayRecord(music);
        }
    }

    @Override
    public void playPrev() {
        // SINGLE repeats the current track, LOOP steps back with wrap-around, and every other mode
        // picks a random position.
        if (isSamePlayMode(PlayMode.SINGLE)) {
            replayCurrentMedia();
            return;
        }

        if (isSamePlayMode(PlayMode.LOOP)) {
            // With one track, prevMusicIndex returns the same position and play would treat it as
            // the current track instead of restarting it, so the track is prepared again directly.
            if (playList.size() == 1) {
                replayCurrentMedia();
                return;
            }
            play(prevMusicIndex());
            return;
        }

        int size = getPlayList().size();
        if (size > 1) {
            Random random = new Random(System.currentTimeMillis());
            // The index is taken modulo size, so size 5 gives 0 to 4. The pick can equal the
            // current position, which play handles as the current track.
            int nextPosition = Math.abs(random.nextInt()) % size;
            play(nextPosition); // 随机获取下一首播放
        } else if (size > 0) {
            replayCurrentMedia();
        }
    }

    /**
     * Example: with 4 tracks, position 2 gives 1 and position 0 wraps to 3. An empty list gives
     * -1, which play rejects.
     */
    private int prevMusicIndex() {
        int prePosition = -1;
        if (!playList.isEmpty()) {
            int curPosition = playList.getPlayingPosition();
            // 如果不是第一首，则播放上一首
            if (curPosition == 0) {
                curPosition = playList.size(); // 否则播放最后一首
            }
            prePosition = curPosition - 1;
        }
        return prePosition;
    }

    @Override
    public void playNext() {
        if (isSamePlayMode(PlayMode.SINGLE)) {
            replayCurrentMedia();
            return;
        }

        if (isSamePlayMode(PlayMode.LOOP)) {
            // Same reasoning as in playPrev: a one-track list is prepared again directly, because
            // play would leave the current track as it is.
            if (playList.size() == 1) {
                replayCurrentMedia();
                return;
            }
            play(nextMusicIndex());
            return;
        }

        int size = getPlayList().size();
        if (size > 1) {
            Random random = new Random(System.currentTimeMillis());
            int nextPosition = Math.abs(random.nextInt()) % size;
            play(nextPosition); // 随机获取下一首播放
        } else if (size > 0) {
            replayCurrentMedia();
        }
    }

    /**
     * Prepares the same track again from the start. currentMusic and the list position stay the
     * same, so no change event, history record or duration report follows.
     */
    private void replayCurrentMedia() {
        if (this.currentMusic != null) {
            playStart(this.currentMusic);
        } else {
            setPlayState(Status.Error);
        }
    }

    /**
     * Example: with 4 tracks, position 1 gives 2 and position 3 wraps to 0. An empty list gives
     * -1.
     */
    private int nextMusicIndex() {
        int nextPosition = -1;
        if (!playList.isEmpty()) {
            // 如果不是最后一首，则播放下一首；如果是最后一首，则播放第一首
            nextPosition = playList.getPlayingPosition() + 1;
            if (nextPosition == playList.size()) nextPosition = 0;
        }
        return nextPosition;
    }

    public void resume() {
        // Idle, Preparing, Error and Released are ignored, since startPlay would refuse them
        // anyway.
        if (isInPlayState()) {
            startPlay();
        }
    }

    public void startPlay() {
        // Focus is requested before the state check. A refused request leaves the player and
        // status unchanged.
        if (mAudioFocusManager.requestAudioFocus() && isInPlayState()) {
            mMediaPlayer.start();
            mHandler.removeCallbacks(updateProgressRunnable);
            // Clearing before posting keeps a single progress loop even when startPlay runs while
            // already Playing.
            mHandler.post(updateProgressRunnable);
            setPlayState(Status.Playing);
            // register the Receiver
            mContext.registerReceiver(mNoisyReceiver, mNoisyFilter);
        }
    }

    @Override
    public void pause() {
        pausePlayer(true);
    }

    public void pausePlayer(boolean abandonFocus) {
        // Only acts while Playing, so a second call does nothing.
        if (isPlaying()) {
            mMediaPlayer.pause();
            mHandler.removeCallbacks(updateProgressRunnable);
            // unregister the Receiver
            mContext.unregisterReceiver(mNoisyReceiver);
            // The focus listener passes false on a transient loss, keeping focus so the later gain
            // can restart playback.
            if (abandonFocus)
                mAudioFocusManager.abandonAudioFocus();
            setPlayState(Status.Paused);
        }
    }

    @Override
    public void stop() {
        // From Playing the track is rewound, paused, and the receiver and focus are released. From
        // Paused it is only rewound. In every case the status becomes Stopped and listeners get
        // position 0.
        if (isStatus(Status.Playing)) {
            mMediaPlayer.seekTo(0);
            mMediaPlayer.pause();
            mHandler.removeCallbacks(updateProgressRunnable);
            // unregister the Receiver
            mContext.unregisterReceiver(mNoisyReceiver);
            mAudioFocusManager.abandonAudioFocus();
        } else if (isStatus(Status.Paused)) {
            mMediaPlayer.seekTo(0);
        }
        // Stopped still counts as a play state, so startPlay can restart the rewound track.
        setPlayState(Status.Stopped);
        performOnProgressChange(0);
    }

    public void release() {
        stop();
        // After stop, the MediaPlayer is moved to its stopped state. Released is not a play state,
        // so the next play goes through playStart, whose reset accepts that state.
        mMediaPlayer.stop();
        setPlayMode(PlayMode.LOOP);
        setPlayState(Status.Released);
        // Clearing the track makes the next play treat every position as a new track.
        setCurrentMusic(null);
    }

    @Override
    public int getProgress() {
        return mMediaPlayer.getCurrentPosition();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Completion advances only from a play state. playNext chooses by mode, and with LOOP and
        // a single track it replays that track.
        if (isInPlayState()) {
            playNext();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        for (OnPlayEventListener listener : listeners) {
            listener.onBufferingUpdate(percent);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e(TAG, "error what:" + what + ",extra:" + extra);
        // The receiver and focus are released only when the failure happens while Playing.
        if (isPlaying()) {
            mContext.unregisterReceiver(mNoisyReceiver);
            mAudioFocusManager.abandonAudioFocus();
        }
        setPlayState(Status.Error);
        performOnMusicPlayError(getCurrentMusic(), what, " extra " + extra);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    /**
     * Self-rescheduling loop on the main looper. It reports the position every 300 ms while
     * Playing and keeps rescheduling in other states until stopAutoUpdateProgress, pausePlayer or
     * a stop from Playing removes it.
     */
    private Runnable updateProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                performOnProgressChange(mMediaPlayer.getCurrentPosition());
            }
            // Removing before reposting keeps at most one pending copy.
            mHandler.removeCallbacks(this);
            mHandler.postDelayed(this, TIME_UPDATE);
        }
    };

    public void stopAutoUpdateProgress() {
        mHandler.removeCallbacks(updateProgressRunnable);
    }

    public static void addMusicsToNextPlayPosition(Collection<Music> musics) {
        LocalPlayer lp = getInstance();
        PlayList playList = lp.getPlayList();
        // When the list is empty or nothing plays, the tracks go to the front and the first one
        // plays. Otherwise they are inserted just after the playing track without interrupting it;
        // for example, playing position 2 puts them at 3 onward.
        if (playList.isEmpty() || !lp.isPlaying()) {
            playList.addAll(0, musics);
            lp.play(0);
        } else {
            playList.addAll(playList.getPlayingPosition() + 1, musics);
        }
    }

    public static boolean isLocalPlaying(Music music) {
        return getInstance().isPlaying(music);
    }

    /**
     * 添加播放监听器
     */
    public final void addPlayEventListener(OnPlayEventListener listener) {
        // Duplicate registrations are ignored, so each listener gets each event once.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    /**
     * 移除播放监听器
     */
    public final void removePlayEventListener(OnPlayEventListener listener) {
        listeners.remove(listener);
    }

    // 播放音乐时 回调
    private void performOnMusicChanged(Music pre, Music current) {
        for (OnPlayEventListener listener : listeners) listener.onMusicChanged(pre, current);
    }

    private void performOnProgressChange(int position) {
        for (OnPlayEventListener listener : listeners) listener.onProgressChanged(position);
    }

    private void performOnPlayModeChanged(PlayMode pre, PlayMode current) {
        for (OnPlayEventListener listener : listeners) listener.onPlayModeChanged(pre, current);
    }

    protected void performOnPlayStatusChanged(Status pre, Status current) {
        for (OnPlayEventListener listener : listeners) listener.onPlayStatusChanged(pre, current);
    }

    protected void performOnMusicPlayError(Music music, int type, String err) {
        for (OnPlayEventListener listener : listeners) listener.onMusicPlayError(music, type, err);
    }

    @Override
    public final boolean isPaused() {
        return isStatus(Status.Paused);
    }

    @Override
    public final boolean isPlaying() {
        return isStatus(Status.Playing);
    }

    @Override
    public final boolean isCurrentMusic(Music music) {
        // Uses Music.isSameMusic rather than equality; a null argument never counts as current.
        return music != null && music.isSameMusic(currentMusic);
    }

    public final boolean isPlaying(Music item) {
        return isCurrentMusic(item) && isStatus(Status.Playing);
    }

    public final PlayMode getPlayMode() {
        return playMode;
    }

    public void setPlayMode(PlayMode playMode) {
        PlayMode pre = this.playMode;
        // Listeners hear only real changes; setting the same mode again is silent.
        if (pre != playMode) {
            this.playMode = playMode;
            performOnPlayModeChanged(pre, playMode);
        }
    }

    public final boolean isSamePlayMode(PlayMode playMode) {
        return playMode == this.playMode;
    }

    public final PlayMode switchNextLoopMode(PlayMode playMode) {
        PlayMode newPlayMode;
        // Cycles LOOP to SHUFFLE to SINGLE to LOOP, starting from the argument rather than the
        // stored mode; LIST also moves to LOOP.
        if (playMode == PlayMode.LOOP) {
            newPlayMode = PlayMode.SHUFFLE;
        } else if (playMode == PlayMode.SHUFFLE) {
            newPlayMode = PlayMode.SINGLE;
        } else {
            newPlayMode = PlayMode.LOOP;
        }
        setPlayMode(newPlayMode);
        return newPlayMode;
    }

    public final Status getStatus() {
        return this.status;
    }

    private void setPlayState(Status status) {
        // Each request is logged, even when unchanged, but listeners are notified only on an
        // actual change.
        LogUtils.e(TAG, "isStatus " + status.desc + " time " + System.currentTimeMillis());
        Status pre = this.status;
        if (pre != status) {
            this.status = status;
            performOnPlayStatusChanged(pre, status);
        }
    }

    public final boolean isStatus(Status status) {
        return status == this.status;
    }

    /**
     * 判断当前状态是否是在播放状态中
     * <pre>
     * 1.已准备 2.播放中 3.暂停中 4.停止中（用于单曲播放完之后循环模式的时候）
     * </pre>
     */
    private boolean isInPlayState() {
        return isStatus(Status.Prepared) || isStatus(Status.Playing)
                || isStatus(Status.Paused) || isStatus(Status.Stopped);
    }

    /**
     * 保存播放记录
     */
    private void savePlayRecord(Music music) {
        DataSource.provideMusicDataSource().insertRecordMusic(HistoryRecordMusic.covertToHistoryRecordMusic(music));
    }

    /**
     * 统计播放时长
     */
    private void postMusicPlayDuration(Music music) {
        // Nothing is sent when the requested track is already current or when no track has been
        // played yet.
        if (isCurrentMusic(music) || currentMusic == null)
            return;
        int duration = mMediaPlayer.getDuration();
        int currentPosition = mMediaPlayer.getCurrentPosition();
        long playDuration;
        int playType;
        // Thresholds in milliseconds: under 200 heard is not counted. Leaving with at least 1000
        // left counts as a mid-track switch (type 1, time heard), and otherwise as finished (type
        // 2, full duration). For example, with duration 180000, position 60000 gives type 1 with
        // 60000, and position 179500 gives type 2 with 180000.
        if (currentPosition >= 200 && duration - currentPosition >= 1000) {
            //中途切歌
            playDuration = currentPosition;
            playType = 1;
        } else if (currentPosition >= 200) {
            playDuration = duration;
            playType = 2;
        } else {
            //200毫秒之内的不统计
            return;
        }
        Log.i(TAG, " duration " + duration + " currentPosition " + currentPosition);
        StudyItem item = new StudyItem(currentMusic.getAlbumId(), currentMusic.getId(), playType, 1, playDuration);
        // The upload runs asynchronously. A successful response's data is read but not used, and
        // the empty error consumer keeps a failure from being raised as an unhandled RxJava error.
        mCompositeDisposable.add(SmartApiHelper.updateStudy(item).subscribe(new Consumer<Resp<Object>>() {
            @Override
            public void accept(Resp<Object> objectResp) throws Exception {
                if (objectResp.isSuccess()) {
                    objectResp.getData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }));
    }

    @Override
    public boolean isRobotPlayer() {
        return false;
    }

    public enum PlayMode {

        LIST(0, "顺序播放"),
        LOOP(1, "列表循环"),
        SHUFFLE(2, "随机播放"),
        SINGLE(3, "单曲循环");

        public final int val;
        public final String desc;

        PlayMode(int val, String desc) {
            this.desc = desc;
            this.val = val;
        }

        public static PlayMode of(int val) {
            // Any value other than 0, 2 or 3 falls back to LOOP.
            if (val == LIST.val) {
                return LIST;
            } else if (val == SINGLE.val) {
                return SINGLE;
            } else if (val == SHUFFLE.val) {
                return SHUFFLE;
            } else {
                return LOOP;
            }
        }

    }

    public enum Status {
        Idle(0, "空闲状态"),
        Preparing(1, "准备中状态"),
        Prepared(2, "已准备状态"),
        Playing(3, "播放中状态"),
        Paused(4, "暂停状态"),
        Stopped(5, "停止状态"),
        Released(6, "已释放状态"),
        Error(7, "错误状态");

        public final int val;
        public final String desc;

        Status(int val, String desc) {
            this.desc = desc;
            this.val = val;
        }

        public static Status of(int val) {
            // Any value outside 1 to 7, including 0, falls back to Idle.
            if (val == Preparing.val) {
                return Preparing;
            } else if (val == Prepared.val) {
                return Prepared;
            } else if (val == Playing.val) {
                return Playing;
            } else if (val == Paused.val) {
                return Paused;
            } else if (val == Stopped.val) {
                return Stopped;
            } else if (val == Released.val) {
                return Released;
            } else if (val == Error.val) {
                return Error;
            } else {
                return Idle;
            }
        }

    }

}
