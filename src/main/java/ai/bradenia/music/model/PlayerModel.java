/*
 * Public entry point for music playback. It implements the IPublicModel lifecycle and forwards
 * each call to a PlayerProvider, which drives PlayerManager. initModel must come first: until it
 * runs, mProvider is null and every method does nothing or returns false or 0.
 */
package ai.bradenia.music.model;

import ai.bradenia.music.entitys.Mp3Info;

import android.content.Context;

import com.cyredex.common.utils.LogUtils;
import com.cyredex.common.utils.imodel.IPublicModel;

import java.util.List;

public class PlayerModel implements IPublicModel {
    private String tag = PlayerModel.class.getSimpleName();
    private Context mContext;
    private PlayerProvider mProvider = null;

    @Override
    public void initModel(Context context) {
        // Keeps the Context for the provider, whose broadcasts and player setup need it.
        this.mContext = context;
        mProvider = new PlayerProvider();
        mProvider.initialization(mContext);
    }

    @Override
    public void startModel() {
        LogUtils.i(tag, "\u5f00\u59cb\u97f3\u4e50\u64ad\u653e");
        if (mProvider != null) {
            // Does nothing while a track is playing or when no playlist is loaded. A paused track
            // is resumed in place, and anything else, such as a stopped or never-started player,
            // reloads the track at the manager's current index.
            if (!isPlaying() && getPlayListCount() > 0) {
                if (isPause()) {
                    resumeModel();
                } else {
                    play();
                }
            }
        }
    }

    @Override
    public void pauseModel() {
        LogUtils.i(tag, "\u6682\u505c\u97f3\u4e50\u64ad\u653e");
        // Checking isPlaying() here keeps a pause from landing on a player that is preparing or
        // stopped.
        if (mProvider != null && isPlaying()) {
            mProvider.pause();
        }
    }

    @Override
    public void resumeModel() {
        LogUtils.i(tag, "\u7ee7\u7eed\u97f3\u4e50\u64ad\u653e");
        // The paused flag comes from PlayerManager, which sets it only in pause().
        if (mProvider != null && isPause()) {
            mProvider.resume();
        }
    }

    @Override
    public void stopModel() {
        LogUtils.i(tag, "\u505c\u6b62\u97f3\u4e50\u64ad\u653e");
        if (mProvider != null) {
            mProvider.stop();
        }
    }

    @Override
    public void releaseModel() {
        if (mProvider != null) {
            mProvider.onDestroy();
        }
    }

    public void runRemoteTrack(String resources) {

    }


    /**
     * 批量加载列表资源
     */
    public void setPlayResource(List<Mp3Info> resource) {
        // Replaces the whole playlist and resets the position to the first entry; the track that
        // is playing is not stopped.
        if (mProvider != null) {
            mProvider.setPlayResource(resource);
        }
    }

    /**
     * 播放器是否正在播放
     */
    public boolean isPlaying() {
        return mProvider != null ? mProvider.isPlaying() : false;
    }

    /**
     * 是否在暂停
     */
    public boolean isPause() {
        return mProvider != null ? mProvider.isPause() : false;
    }

    /**
     * 播放当前资源
     */
    public void play() {
        if (mProvider != null) {
            mProvider.play();
        }
    }

    /**
     * 根据当前时间播放当前位置的音频
     */
    public void playSeek(int currentTime) {
        if (mProvider != null) {
            // The track must already be prepared, since the manager runs its prepared path
            // directly instead of loading the source again.
            mProvider.playSeek(currentTime);
        }
    }

    /**
     * 根据位置播放当前的音频
     */
    public void playCurrent(int position) {
        if (mProvider != null) {
            mProvider.playCurrent(position);
        }
    }

    /**
     * 上一首音频
     */
    public void previous() {
        if (mProvider != null) {
            mProvider.previous();
        }
    }

    /**
     * 下一首音频
     */
    public void next() {
        if (mProvider != null) {
            mProvider.next();
        }
    }

    /**
     * 播放列表的循环模式
     */
    public void setRepeatMode(int mode) {
        if (mProvider != null) {
            mProvider.setRepeatMode(mode);
        }
    }

    /**
     * 获取播放列表的资源数量
     */
    public int getPlayListCount() {
        if (mProvider != null) {
            return mProvider.getPlayListCount();
        }
        return 0;
    }
}
