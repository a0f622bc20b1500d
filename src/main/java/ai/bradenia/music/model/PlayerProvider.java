/*
 * Package-private layer between PlayerModel and PlayerManager. It owns the single PlayerManager
 * and passes every call straight through to it. initialization must run first, because every other
 * method dereferences mManager without a null check.
 */
package ai.bradenia.music.model;

import ai.bradenia.music.entitys.Mp3Info;

import android.content.Context;

import java.util.List;

class PlayerProvider {
    private String TAG = PlayerProvider.class.getSimpleName();
    private Context mContext;
    private PlayerManager mManager;

    /**
     * Builds the manager and binds it to the Context, which creates the MediaPlayer and its
     * listeners.
     */
    void initialization(Context context) {
        this.mContext = context;
        mManager = new PlayerManager();
        mManager.initialization(mContext);
    }

    void setPlayResource(List<Mp3Info> resource) {
        mManager.setPlayResource(resource);
    }

    int getPlayListCount() {
        return mManager.getPlayListCount();
    }

    boolean isPlaying() {
        return mManager.isPlaying();
    }

    boolean isPause() {
        return mManager.isPause();
    }

    void play() {
        mManager.play();
    }

    void playSeek(int currentTime) {
        mManager.playSeek(currentTime);
    }

    void playCurrent(int position) {
        mManager.playCurrent(position);
    }

    int getCurrentPlayPosition() {
        // Returns the manager's current index, which PlayerModel does not expose.
        return mManager.getCurrentPlayPosition();
    }

    void pause() {
        mManager.pause();
    }

    void resume() {
        mManager.resume();
    }

    void previous() {
        mManager.previous();
    }

    void next() {
        mManager.next();
    }

    void stop() {
        mManager.stop();
    }

    void setRepeatMode(int mode) {
        mManager.setRepeatMode(mode);
    }

    void onDestroy() {
        mManager.onDestroy();
    }
}
