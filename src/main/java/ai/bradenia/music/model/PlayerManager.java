/*
 * Drives one MediaPlayer through a playlist of Mp3Info entries and reports its state to the rest
 * of the app through broadcast intents sent on the stored Context. play() resets the player and
 * asynchronously prepares the URL at index current. PreparedListener then starts playback,
 * publishes the duration and starts a one-second Handler tick that broadcasts the position. When a
 * track completes, the completion listener picks the next index from mode: 1 repeats, 2 wraps
 * around, 3 stops after the last track, and 4 walks a shuffled index array. next() and previous()
 * step through the list on demand with similar rules. current, mode, randomIndex, randomPosition
 * and mErrorList are shared by all these paths, and initialization(Context) must run before any
 * other call because every broadcast goes through mContext.
 */
package ai.bradenia.music.model;

import ai.bradenia.music.entitys.Mp3Info;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.cyredex.common.utils.LogUtils;
import com.cyredex.common.utils.auth.ResponseHeader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class PlayerManager {
    private String TAG = PlayerManager.class.getSimpleName();
    private Context mContext;
    private MediaPlayer mediaPlayer;
    private PreparedListener mPreparedListener;
    private String path;    // 当前音乐的播放地址
    /**
     * play() reads mp3Infos.get(current) without a bounds check, so every caller must keep this in
     * range; setPlayResource resets it to 0.
     */
    private int current = 0;    // 当前音乐在播放列表的顺序
    /**
     * Set only by pause() and cleared by resume() and stop(). It is tracked here because
     * MediaPlayer itself offers no paused query.
     */
    private boolean isPause;  // 标志当前的状态，是否暂停状态
    /**
     * Milliseconds from getDuration(), refreshed in each onPrepared and copied into every position
     * tick.
     */
    private int duration;     // 总时长
    private int currentTime;  // 当前的时间

    private List<Mp3Info> mp3Infos = new ArrayList<>();

    private int mode = 3;  // 播放模式
    /**
     * Starts at -1 so that the first increment in the completion listener or in next() lands on
     * slot 0 of randomIndex.
     */
    private int randomPosition = -1;
    /**
     * A permutation of 0..size-1 used only in mode 4; setRepeatMode sets it to null for every
     * other mode, and next() and previous() then step linearly.
     */
    private int[] randomIndex;

    /**
     * Holds the error codes seen since the last successful prepare; its size decides whether the
     * error listener retries or skips. onPrepared and setPlayResource clear it.
     */
    private List<Integer> mErrorList = new CopyOnWriteArrayList<>();

    /**
     * The no-arg constructor binds this Handler to the Looper of the thread that builds
     * PlayerManager. Message 1 is a self-rescheduling tick: each run broadcasts the position and
     * posts the next tick, and the chain ends on the first run where the player is neither playing
     * nor paused.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (mediaPlayer != null && (isPlaying() || isPause())) {
                    currentTime = mediaPlayer.getCurrentPosition(); // 获取当前音乐播放的位置
                    Intent intent = new Intent();
                    intent.setAction("ai.smart.player.ACTION_MUSIC_CURRENT");
                    intent.putExtra("currentTime", currentTime);
                    intent.putExtra("duration", duration);
                    // This extra carries the Mp3Info entry itself, not the index that the
                    // MUSIC_POSITON broadcasts send.
                    intent.putExtra("position", mp3Infos.get(current));
                    intent.putExtra("status", isPlaying());
                    mContext.sendBroadcast(intent);
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };

    /**
     * Creates a fresh player and listeners. play() calls this again with the saved mContext when
     * onDestroy has nulled the player.
     */
    public void initialization(Context context) {
        this.mContext = context;
        mediaPlayer = new MediaPlayer();
        mPreparedListener = new PreparedListener();
        // 播放完成后
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                LogUtils.i(TAG, "\u97f3\u4e50\u64ad\u653e\u5b8c\u6210\uff0c\u4e0b\u4e00\u9996\uff1amode = " + mode + ", current = " + current);
                if (mode == 1) { //单曲循环
                    // Restarts the already prepared track without going through play(), so there
                    // is no new prepare, no duration broadcast and no reset of mErrorList.
                    mediaPlayer.start();

                } else if (mode == 2) {  //全部循环
                    //  单曲播放完毕后，下一首
                    current++;
                    // Example with 5 tracks: current 4 becomes 5, which is past index 4, so it
                    // wraps to 0 and the list starts over.
                    if (current > mp3Infos.size() - 1) {
                        current = 0;
                    }
                    Intent intentP = new Intent("ai.smart.player.ACTION_MUSIC_POSITON");
                    intentP.putExtra("position", current);
                    mContext.sendBroadcast(intentP);

                    path = mp3Infos.get(current).getUrl();
                    play();

                } else if (mode == 3) { //列表顺序播放，播完后结束
                    current++;
                    // Example with 5 tracks: current 4 becomes 5, this test fails, and the else
                    // branch ends the list instead of playing.
                    if (current <= mp3Infos.size() - 1) {
                        Intent intentP = new Intent("ai.smart.player.ACTION_MUSIC_POSITON");
                        intentP.putExtra("position", current);
                        mContext.sendBroadcast(intentP);

                        path = mp3Infos.get(current).getUrl();
                        play();
                    } else {
                        // Rewinds the finished track and points current back at the first entry,
                        // but does not start playback; listeners learn about the end only from the
                        // STOP broadcast.
                        mediaPlayer.seekTo(0);
                        current = 0;

                        Intent intentP = new Intent("ai.smart.player.ACTION_MUSIC_POSITON");
                        intentP.putExtra("position", current);
                        mContext.sendBroadcast(intentP);

                        mContext.sendBroadcast(new Intent("ai.smart.player.ACTION_MUSIC_STOP"));
                        LogUtils.i(TAG, "\u64ad\u653e\u5b8c\u5217\u8868\u540e\u7ed3\u675f");
                    }
                } else if (mode == 4) {    //随机播放
                    randomPosition++;
                    // A new permutation is drawn at the start and each time the current one is
                    // used up. Example with 3 tracks: randomPosition 2 becomes 3, which is past
                    // index 2, so a reshuffle happens and playback continues from slot 0.
                    if (randomIndex == null || randomPosition > randomIndex.length - 1) {
                        getRandomIndex();
                        randomPosition = 0;
                    }
                    current = randomIndex[randomPosition];

                    Intent intentP = new Intent("ai.smart.player.ACTION_MUSIC_POSITON");
                    intentP.putExtra("position", current);
                    mContext.sendBroadcast(intentP);
                    path = mp3Infos.get(current).getUrl();
                    play();
                }
            }
        });

        // 播放异常进行监听
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
                return false;
            }
        });

        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Up to two errors since the last prepare get a per-code reaction. Codes that are
                // only logged return false; MediaPlayer then also calls the completion listener.
                // The third error skips to the next track and returns true.
                LogUtils.e(TAG, "Media Player \u5185\u90e8\u51fa\u9519 : what=%d, current=%d --> %d", what, current, mErrorList.size());
                mErrorList.add(what);
                // The size is checked after the add, so the first two errors since a prepare see 1
                // and 2 and get the per-code handling.
                if (mErrorList.size() < 3) {
                    switch (what) {
                        case -19:
                            LogUtils.e(TAG, "%d -> ?", what);
                            // Code -19 and MEDIA_ERROR_IO reload the same URL. play() does not
                            // clear mErrorList; only a successful onPrepared does, so a track that
                            // keeps failing still reaches the third-error skip.
                            play();
                            return true;
                        case MediaPlayer.MEDIA_ERROR_IO:
                            LogUtils.e(TAG, "%d -> MediaPlayer.MEDIA_ERROR_IO", what);
                            play();
                            return true;
                        case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                            LogUtils.e(TAG, "%d -> MediaPlayer.MEDIA_ERROR_UNKNOWN", what);
                            // next() follows the mode rules, so in mode 3 on the last track this
                            // ends the list with a STOP broadcast instead of playing.
                            next();
                            return true;
                        case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                            LogUtils.e(TAG, "%d -> MediaPlayer.MEDIA_ERROR_SERVER_DIED", what);
                            break;
                        case MediaPlayer.MEDIA_ERROR_MALFORMED:
                            LogUtils.e(TAG, "%d -> MediaPlayer.MEDIA_ERROR_MALFORMED", what);
                            break;
                        case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                            LogUtils.e(TAG, "%d -> MediaPlayer.MEDIA_ERROR_UNSUPPORTED", what);
                            break;
                        case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                            LogUtils.e(TAG, "%d -> MediaPlayer.MEDIA_ERROR_TIMED_OUT", what);
                            break;
                        default:
                            LogUtils.e(TAG, "%d -> ??", what);
                            break;
                    }
                    return false;
                } else {
                    // The third error in a row without a successful prepare gives up on the track,
                    // whatever the code.
                    next();
                }


                return true;
            }
        });
    }

    /**
     * 播放音乐
     */
    public void play() {
        // Lazily rebuilds the player after onDestroy so play() can be called again.
        if (mediaPlayer == null) {
            initialization(mContext);
        }
        // path is always re-read here, so the assignments callers make before play() are
        // overwritten with the same URL.
        path = mp3Infos.get(current).getUrl();
        LogUtils.i(TAG, "current = " + current + "\uff0cpath = " + path);
        try {
            //重置音乐
            handler.removeMessages(1);
            mediaPlayer.reset();
            // Uses the Context/Uri/header-map overload, so the headers from getSpeechPlayHeaders()
            // go with the request for network URIs.
            mediaPlayer.setDataSource(mContext, Uri.parse(path), ResponseHeader.getSpeechPlayHeaders());
            mediaPlayer.prepareAsync(); //让MediaPlayer进入到准备状态
            mediaPlayer.setOnPreparedListener(mPreparedListener);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.e(TAG, "\u64ad\u653eIOException e = " + e.getMessage());
            // A source that cannot be set moves on to the next track under the current mode's
            // rules.
            next();
        }
    }

    /**
     * A single shared instance serves every prepare. seekTime carries a pending seek from playSeek
     * and is applied once, then reset to 0, which means no seek.
     */
    private class PreparedListener implements MediaPlayer.OnPreparedListener {
        private int seekTime;

        @Override
        public void onPrepared(MediaPlayer mp) {
            // A successful prepare resets the error count, so each new track gets its own two
            // per-code retries.
            mErrorList.clear();
            mediaPlayer.start();
            if (seekTime > 0) {
                mediaPlayer.seekTo(seekTime);
                seekTime = 0;
            }
            Intent intent = new Intent();
            intent.setAction("ai.smart.player.ACTION_MUSIC_DURATION");
            duration = mediaPlayer.getDuration();
            intent.putExtra("duration", duration);
            mContext.sendBroadcast(intent);
            // Removing before sending keeps exactly one tick chain alive, even when onPrepared
            // runs again through playSeek.
            handler.removeMessages(1);
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * 根据当前的 currentTime 播放指定位置的音频
     */
    public void playSeek(int currentTime) {
        // Does not prepare again. It stores the target and runs the prepared path directly on the
        // loaded source, which calls start(), seeks, rebroadcasts the duration and restarts the
        // tick, so the player must already be prepared.
        mPreparedListener.seekTime = currentTime;
        mPreparedListener.onPrepared(mediaPlayer);
    }

    /**
     * 根据位置播放当前的音频
     */
    public void playCurrent(int position) {
        // Takes the index unchecked, then sends START and POSITON before loading the track.
        current = position;
        mContext.sendBroadcast(new Intent("ai.smart.player.ACTION_MUSIC_START"));
        Intent intentP = new Intent("ai.smart.player.ACTION_MUSIC_POSITON");
        intentP.putExtra("position", current);
        mContext.sendBroadcast(intentP);
        play();
    }

    public int getCurrentPlayPosition() {
        return current;
    }

    /**
     * 暂停音频
     */
    public void pause() {
        // Requiring isPlaying() means isPause is never set while the player is preparing or
        // stopped.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            // The tick keeps running while paused because the Handler also accepts isPause(), so
            // listeners keep getting the frozen position.
            isPause = true;
        }
    }

    /**
     * 恢复播放
     */
    public void resume() {
        if (isPause) {
            mediaPlayer.start();
            isPause = false;
        }
    }

    /**
     * 上一首音频
     */
    public void previous() {
        // In shuffle mode this steps back through the same permutation without reshuffling.
        // Example: randomPosition 0 wraps to length-1.
        if (mode == 4 && randomIndex != null) {
            randomPosition--;
            if (randomPosition < 0) {
                randomPosition = randomIndex.length - 1;
            }
            current = randomIndex[randomPosition];
            LogUtils.i(TAG, "\u4e0a\u4e00\u9996 randomPositon = " + randomPosition + "\uff0ccurrent = " + current);
        } else {
            // Every other mode, mode 3 included, steps back and wraps. Example with 5 tracks:
            // current 0 becomes 4.
            current = current - 1;
            if (current < 0) {
                current = mp3Infos.size() - 1;
            }
        }

        Intent intentP = new Intent("ai.smart.player.ACTION_MUSIC_POSITON");
        intentP.putExtra("position", current);
        mContext.sendBroadcast(intentP);

        play();
    }

    /**
     * 下一首音频
     */
    public void next() {
        // Unlike the completion listener, a manual next in shuffle mode wraps to slot 0 of the
        // existing permutation instead of drawing a new one.
        if (mode == 4 && randomIndex != null) {
            randomPosition++;
            if (randomPosition > randomIndex.length - 1) {
                randomPosition = 0;
            }
            current = randomIndex[randomPosition];
            LogUtils.i(TAG, "\u4e0b\u4e00\u9996 randomPositon = " + randomPosition + "\uff0ccurrent = " + current);
        } else if (mode == 3) {
            // Example with 5 tracks: current 4 becomes 5, is reset to 0, and POSITON and STOP are
            // broadcast; the method returns before play(), so the player itself is left as it is.
            current = current + 1;
            if (current > mp3Infos.size() - 1) {
                current = 0;
                Intent intentP = new Intent("ai.smart.player.ACTION_MUSIC_POSITON");
                intentP.putExtra("position", current);
                mContext.sendBroadcast(intentP);

                mContext.sendBroadcast(new Intent("ai.smart.player.ACTION_MUSIC_STOP"));
                LogUtils.i(TAG, "\u5217\u8868\u64ad\u653e\u5b8c\u6210");
                return;
            }
        } else {
            // Covers modes 1 and 2, and mode 4 when randomIndex is still null: a plain step
            // forward that wraps to 0.
            current = current + 1;
            if (current > mp3Infos.size() - 1) {
                current = 0;
            }
        }

        Intent intentP = new Intent("ai.smart.player.ACTION_MUSIC_POSITON");
        intentP.putExtra("position", current);
        mContext.sendBroadcast(intentP);

        play();
    }

    /**
     * 停止播放
     */
    public void stop() {
        // Acts only when the player is playing or paused, so a stop during preparation changes
        // nothing. play() later leaves the stopped state by calling reset().
        if (mediaPlayer != null && (isPlaying() || isPause())) {
            handler.removeMessages(1);
            //停止播放
            mediaPlayer.stop();
            isPause = false;
            //重置当前时间
            currentTime = 0;
            mContext.sendBroadcast(new Intent("ai.smart.player.ACTION_MUSIC_STOP"));
            LogUtils.i(TAG, "\u505c\u6b62\u64ad\u653e");
        }
    }

    /**
     * 退出播放
     */
    public void onDestroy() {
        // The tick is removed first so that no pending message reaches the released player.
        // Nulling the player lets play() rebuild it.
        handler.removeMessages(1);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 加载播放列表资源
     */
    public void setPlayResource(List<Mp3Info> mp3Infos) {
        // Copies the caller's entries into this list and resets current to 0 without touching the
        // player, so a track that is already playing keeps playing.
        mErrorList.clear();
        this.mp3Infos.clear();
        this.mp3Infos.addAll(mp3Infos);
        this.current = 0;
        if (mode == 4) {
            randomPosition = -1;
            getRandomIndex();
        }
    }

    /**
     * 获取列表资源数量
     */
    public int getPlayListCount() {
        return mp3Infos != null ? mp3Infos.size() : 0;
    }

    public boolean isPlaying() {
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }
        return false;
    }

    public boolean isPause() {
        return isPause;
    }

    /**
     * 播放列表的循环模式
     */
    public void setRepeatMode(int mode) {
        // Accepts any int. With a value outside 1..4, a finished track triggers nothing, and
        // next() steps forward with wrapping.
        this.mode = mode;
        LogUtils.i(TAG, "mode = " + mode);
        // 如果是随机播放，就获取一组
        if (this.mode == 4) {
            randomPosition = -1;
            getRandomIndex();
        } else {
            randomIndex = null;
        }
    }

    /**
     * 获取一组随机播放队列
     */
    private void getRandomIndex() {
        // An empty list returns early and leaves randomIndex as it was, which may be null.
        if (mp3Infos.size() == 0) {
            return;
        }
        int length = mp3Infos.size();
        randomIndex = new int[length];
        List<Integer> resource = new ArrayList<>();
        List<Integer> list = new ArrayList<>();

        int i = 0;
        for (i = 0; i < length; i++) {
            resource.add(i);
        }
        i = 0;
        // Rejection sampling: it draws uniform indices and keeps only unseen ones until all length
        // are placed; resource.get(k) is just k. Example with 3 tracks: draws 2, 2, 0, 1 give [2,
        // 0, 1].
        while (list.size() != length) {
            // Math.random() is in [0,1), so the product truncates to an index from 0 to length-1.
            int index = resource.get((int) (Math.random() * length));
            if (!list.contains(index)) {
                randomIndex[i] = index;
                list.add(index);
                i++;
            }
        }
    }
}
