// Stand-in for the Aliyun VOD player SDK (AliyunVodPlayer 3.x, not served by Maven): IAliyunVodPlayer.
package com.aliyun.vodplayer.media;

/**
 * The player's states and the listener types of {@link AliyunVodPlayer}.
 */
public interface IAliyunVodPlayer {

    /**
     * Idle until a source is prepared; Prepared, Started, Paused, Completed while it plays; Stopped
     * after stop(); Error when a source can't be prepared; Released after release().
     */
    enum PlayerState {
        Idle, Prepared, Started, Paused, Stopped, Completed, Error, Released
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnErrorListener {
        void onError(int what, int extra, String msg);
    }

    interface OnLoadingListener {
        void onLoadStart();

        void onLoadEnd();

        void onLoadProgress(int percent);
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnStoppedListener {
        void onStopped();
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(int percent);
    }

    interface OnInfoListener {
        void onInfo(int what, int extra);
    }

    interface OnChangeQualityListener {
        void onChangeQualitySuccess(String finalQuality);

        void onChangeQualityFail(int code, String msg);
    }

    interface OnRePlayListener {
        void onReplaySuccess();
    }

    interface OnAutoPlayListener {
        void onAutoPlayStarted();
    }

    interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    interface OnPcmDataListener {
        void onPcmData(byte[] pcmData, int size);
    }

    interface OnFirstFrameStartListener {
        void onFirstFrameStart();
    }

    interface OnUrlTimeExpiredListener {
        void onUrlTimeExpired(String vid, String quality);
    }

    interface OnTimeExpiredErrorListener {
        void onTimeExpiredError();
    }
}
