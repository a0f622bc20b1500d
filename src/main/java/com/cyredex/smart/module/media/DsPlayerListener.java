/*
 * Callback contract for DsPlayer: it receives forwarded platform player events, each state code
 * change, and the position in milliseconds about once a second during playback.
 */
package com.cyredex.smart.module.media;

import android.media.MediaPlayer;

public interface DsPlayerListener {

    void onBufferingUpdate(MediaPlayer mp, int percent);

    void onCompletion(MediaPlayer mp);

    boolean onError(MediaPlayer mp, int what, int extra);

    boolean onInfo(MediaPlayer mp, int what, int extra);

    void onPrepared(MediaPlayer mp);

    void onVideoSizeChanged(MediaPlayer mp, int width, int height);

    void onPlayChange(MediaPlayer mp, int action);

    void onPlayProgressChanged(MediaPlayer mp, int position);

    void onSeekComplete(MediaPlayer mp);
}
