/*
 * Keeps the app-side state of a remote player and sends its commands through SmartApiHelper. A
 * single shared instance holds the play list, the current song, the status, the play mode and the
 * last PlayListEvent. Callers such as MachineStateManager push the device's state into it through
 * setCurrentMusic(event, music) and setPlayState. Command responses pass through dealWithCode,
 * which turns known failure codes into navigation or toasts. Registered listeners are told of
 * song, status and list changes, in the order they were added.
 */
package com.cyredex.smart.player;

import android.text.TextUtils;

import com.ebensz.shop.net.Resp;
import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.smart.app.SmartApplication;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.robot.PlayListEvent;
import com.cyredex.smart.utils.Injection;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc Robot player.
 */
public final class RobotPlayer extends Player {

    private static final String TAG = "RobotPlayer";

    /**
     * Listeners are kept in registration order and without duplicates; each notify method walks
     * this list.
     */
    private final List<OnRobotPlayEventListener> listeners = new ArrayList<>();

    private PlayList playList;

    private Music currentMusic;

    /**
     * This starts as Idle and changes only through setPlayState, so listeners hear about every
     * change made through that method.
     */
    protected Status status;

    /**
     * This holds the event passed with the last two-argument setCurrentMusic call, and stays null
     * until then.
     */
    private PlayListEvent playListEvent;

    private PlayMode playMode;

    /**
     * The constructor is private and runs once, from SingletonHolder, so all callers share one
     * play list and one status.
     */
    private RobotPlayer() {
        playList = new PlayList();
        status = Status.Idle;
        playMode = PlayMode.LOOP;
    }

    /**
     * The holder class is loaded on the first getInstance call, and the JVM's class initialisation
     * creates the instance once even when several threads call at the same time.
     */
    private static final class SingletonHolder {
        private static final RobotPlayer INSTANCE = new RobotPlayer();
    }

    public static RobotPlayer getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The contains check means adding the same listener twice still gives only one callback per
     * event.
     */
    public final void addRobotPlayEventListener(OnRobotPlayEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void removeRobotPlayEventListener(OnRobotPlayEventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean isRobotPlayer() {
        return true;
    }

    @Override
    public PlayList getPlayList() {
        return playList;
    }

    @Override
    public final void setCurrentMusic(Music music) {
        // This only stores the song and notifies nobody; the two-argument overload is the one that
        // tells listeners.
        currentMusic = music;
    }

    public void setCurrentMusic(PlayListEvent playListEvent, Music music) {
        setCurrentMusic(music);
        this.playListEvent = playListEvent;
        // The song and the event are both stored before listeners run, so a listener that calls
        // getCurrentMusic or getPlayListEvent sees the new values.
        onPlayMusicChanged(playListEvent, music);
    }

    @Override
    public final Music getCurrentMusic() {
        return currentMusic;
    }

    public final PlayListEvent getPlayListEvent() {
        // When no event has been stored, a fresh PlayListEvent(0, 0) is returned on each call and
        // is not saved.
        return playListEvent == null ? new PlayListEvent(0, 0) : playListEvent;
    }

    @Override
    public void playPrev() {
        // The player's local state is left unchanged here; only a failure response, routed through
        // dealWithCode, gives the user any feedback, and errors from the stream are dropped.
        SmartApiHelper.playPre()
                .subscribe(new Consumer<Resp>() {
                    @Override
                    public void accept(Resp resp) throws Exception {
                        dealWithCode(resp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    public void playNext() {
        SmartApiHelper.playNext()
                .subscribe(new Consumer<Resp>() {
                    @Override
                    public void accept(Resp resp) throws Exception {
                        dealWithCode(resp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    public void pause() {

    }

    @Override
    public int getProgress() {
        return 0;
    }

    @Override
    public void seekTo(int progress) {

    }

    @Override
    public void play(int index) {

        // An index outside 0..size-1 makes the call do nothing, with no message to the user.
        if (index >= 0 && index < playList.size()) {

            Music playMusic = playList.get(index);
            // Without a network the user gets a toast and no request is sent, so the status stays
            // as it was.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showToast("当前无网络");
                return;
            }

            // A request is sent only when the status is not Playing, or when the picked song is
            // the same as the current one; for example, while Playing, an index that holds a
            // different song sends nothing.
            if (!isStatus(Status.Playing) || (playMusic != null && playMusic.isSameMusic(currentMusic))) {
                getCurrentMusic();
                setCurrentMusic(playMusic);
                SmartApiHelper.playSong(playMusic.getAlbumId(), playMusic.getId())
                        .subscribe(resp -> dealWithCode(resp),
                                throwable -> {
                                });
                // The status becomes Playing as soon as the request is subscribed, without waiting
                // for the response; stop() by contrast changes the status only on a success
                // response.
                setPlayState(Status.Playing);
            }
        }
    }

    @Override
    public void play() {
        // This call and stop() run the request on the io scheduler and receive the result on the
        // Android main thread; the other commands set no schedulers here.
        SmartApiHelper.playCurrent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> dealWithCode(resp)
                        , throwable -> {
                        });
    }

    @Override
    public void stop() {
        SmartApiHelper.stop()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    dealWithCode(resp);
                    // The status becomes Stopped only on a success response, so a failed stop
                    // leaves the old status and listeners hear nothing.
                    if (resp.isSuccess()) {
                        setPlayState(Status.Stopped);
                    }
                }, throwable -> {

                });
    }

    public void setPlayMode(PlayMode playMode) {
        // A mode equal to the stored one sends no request. The stored mode is replaced only when
        // the response succeeds, so after a failure getPlayMode-style reads still give the old
        // value.
        if (this.playMode != playMode) {
            SmartApiHelper.setPlayType(playMode.val)
                    .subscribe(resp -> {
                                dealWithCode(resp);
                                if (resp.isSuccess()) {
                                    this.playMode = playMode;
                                }
                            },
                            throwable -> {
                            });
        }
    }

    public void incVolume() {
        // The string argument picks the direction of the change; the level itself is not tracked
        // here.
        SmartApiHelper.setVolume("add")
                .subscribe(resp -> dealWithCode(resp),
                        throwable -> {
                        });
    }

    public void decVolume() {
        SmartApiHelper.setVolume("reduce")
                .subscribe(resp -> dealWithCode(resp),
                        throwable -> {
                        });
    }

    public void setChannelId(long channelId) {
        SmartApiHelper.setChannel(channelId)
                .subscribe(new Consumer<Resp>() {
                               @Override
                               public void accept(Resp resp) throws Exception {
                                   dealWithCode(resp);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {

                               }
                           }
                );
    }

    /**
     * Success responses fall straight through. A failure code that matches one of the listed
     * values either opens the error screen through the application instance or shows a toast, and
     * any other failure code is ignored.
     */
    public void dealWithCode(Resp resp) {
        SmartApplication instance = SmartApplication.getInstance();

        String code = resp.getCode();
        if (!resp.isSuccess()) {
            //自己处理错误码
            if ("701".equals(resp.getCode())) {
                Navigator.navigateToRobotError(instance);
            } else if ("702".equals(resp.getCode())) {
                ToastUtils.showToast(Injection.provideContext(), "稍等一下，我在说话");
            } else if ("429".equals(resp.getCode())) {
                ToastUtils.showToast(Injection.provideContext(), "慢一点，我跟不上你啦");

            } else if ("802".equals(resp.getCode())) {
                ToastUtils.showToast(Injection.provideContext(), "当前资源你还未购买哦!");

            } else if (TextUtils.equals(code, "401")) {
                ToastUtils.showToast(Injection.provideContext(), "资源已下载");

            } else if ("410".equals(resp.getCode())) {
                ToastUtils.showToast(Injection.provideContext(), "资源已下线!");
            }
        }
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
        // This returns false for a null argument, so a caller need not null-check before asking.
        return music != null && music.isSameMusic(currentMusic);
    }

    public final boolean isStatus(Status st) {
        return st == status;
    }

    public final Status getStatus() {
        return status;
    }

    /**
     * Listeners are called only when the new status differs from the stored one; for example,
     * setting Playing twice gives a single onRobotPlayStatusChanged call.
     */
    public void setPlayState(Status status) {
        if (this.status != status) {
            this.status = status;
            onPlayStatusChanged(status);
        }
    }

    private void onPlayMusicChanged(PlayListEvent playListEvent, Music music) {
        for (OnRobotPlayEventListener listener : listeners) {
            listener.onRobotMusicChanged(playListEvent, music);
        }
    }

    public void refreshedRobotPlayList() {
        for (OnRobotPlayEventListener listener : listeners) {
            listener.onRobotPlayListRefreshed();
        }
    }

    private void onPlayStatusChanged(Status status) {
        for (OnRobotPlayEventListener listener : listeners) {
            listener.onRobotPlayStatusChanged(status);
        }
    }

    /**
     * The int val is what setPlayMode sends to the server, and of() turns such an int back into a
     * mode.
     */
    public enum PlayMode {
        LIST(0, "顺序播放"),
        LOOP(1, "列表循环"),
        SHUFFLE(2, "随机播放"),
        SINGLE(3, "单曲循环");

        public final String desc;
        public final int val;

        PlayMode(int val, String desc) {
            this.desc = desc;
            this.val = val;
        }

        /**
         * Any value not matching LIST, SINGLE or SHUFFLE maps to LOOP; for example, of(7) and
         * of(1) both return LOOP.
         */
        public static PlayMode of(int val) {
            if (val == LIST.val) {
                return LIST;
            }
            if (val == SINGLE.val) {
                return SINGLE;
            }
            if (val == SHUFFLE.val) {
                return SHUFFLE;
            }

            return LOOP;
        }
    }

    public enum Status {
        Idle(0, "空闲状态"),
        Playing(1, "播放状态"),
        Paused(2, "暂停状态"),
        Stopped(3, "停止状态");

        public final String desc;
        public final int val;

        Status(int val, String desc) {
            this.desc = desc;
            this.val = val;
        }

        /**
         * Any value not matching Paused, Playing or Stopped maps to Idle; for example, of(0) and
         * of(9) both return Idle.
         */
        public static Status of(int val) {
            if (val == Paused.val) {
                return Paused;
            }
            if (val == Playing.val) {
                return Playing;
            }
            if (val == Stopped.val) {
                return Stopped;
            }

            return Idle;
        }
    }

    /**
     * All three callbacks are made from the thread that triggered the change, which for server
     * responses is the thread the response was delivered on.
     */
    public interface OnRobotPlayEventListener {

        void onRobotMusicChanged(PlayListEvent playListEvent, Music music);

        void onRobotPlayStatusChanged(Status status);

        void onRobotPlayListRefreshed();
    }
}
