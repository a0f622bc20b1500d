package com.cyredex.smart.chat.manager;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.cyredex.common.utils.LogUtils;

/**
 * Plays one voice message at a time. Starting another, recording, or leaving the conversation
 * stops the one playing.
 */
public class AudioPlayManager {
    private static final String TAG = "AudioPlayManager";

    private static volatile AudioPlayManager instance;

    private MediaPlayer mMediaPlayer;
    private String mPlayingPath;

    private AudioPlayManager() {
    }

    public static AudioPlayManager getInstance() {
        if (instance == null) {
            synchronized (AudioPlayManager.class) {
                if (instance == null) {
                    instance = new AudioPlayManager();
                }
            }
        }
        return instance;
    }

    /**
     * Plays the voice file at path. A file that can't be played is logged and leaves nothing
     * playing.
     */
    public void startPlay(String path) {
        stopPlay();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnCompletionListener(mp -> stopPlay());
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            mPlayingPath = path;
        } catch (Exception e) {
            LogUtils.e(TAG, "can't play " + path + ": " + e);
            stopPlay();
        }
    }

    public boolean isPlaying() {
        return mPlayingPath != null;
    }

    /**
     * The path of the voice file playing, or null.
     */
    public String getPlayingPath() {
        return mPlayingPath;
    }

    public void stopPlay() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPlayingPath = null;
    }
}
