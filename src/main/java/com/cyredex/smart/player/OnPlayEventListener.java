package com.cyredex.smart.player;

import com.cyredex.smart.data.persistence.music.Music;

/**
 * Events of the {@link LocalPlayer}, called on the main thread.
 */
public interface OnPlayEventListener {

    /**
     * The current track changed; either may be null.
     */
    void onMusicChanged(Music oldMusic, Music newMusic);

    void onPlayStatusChanged(LocalPlayer.Status oldStatus, LocalPlayer.Status newStatus);

    void onPlayModeChanged(LocalPlayer.PlayMode oldMode, LocalPlayer.PlayMode newMode);

    /**
     * Playing position in milliseconds.
     */
    void onProgressChanged(int progress);

    /**
     * Buffered part of the stream, in percent.
     */
    void onBufferingUpdate(int percent);

    /**
     * The track could not be played; type is the MediaPlayer error, 0 for a bad data source or 1
     * when a failed track is played again.
     */
    void onMusicPlayError(Music music, int type, String errMsg);
}
