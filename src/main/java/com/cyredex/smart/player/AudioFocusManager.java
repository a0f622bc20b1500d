/*
 * Connects Android audio focus changes to the shared LocalPlayer. Requesting focus registers this
 * object as the listener. A permanent loss pauses playback and gives up focus. A transient loss
 * pauses but keeps focus and sets a flag, and a later gain restarts playback only if that flag is
 * set. A ducking loss halves the volume.
 */
package com.cyredex.smart.player;

import android.content.Context;
import android.media.AudioManager;

/**
 * 音频焦点
 */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {
    //暂时失去焦点
    private boolean isPausedByFocusLossTransient;
    private AudioManager audioManager;

    public AudioFocusManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public boolean requestAudioFocus() {
        // Returns true only when the system grants focus on the music stream;
        // LocalPlayer.startPlay starts the MediaPlayer only on a true result.
        int status = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        return status == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandonAudioFocus() {
        audioManager.abandonAudioFocus(this);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
                //失去音频焦点，目前被其它占用了,我们可以中断我们正在播放的音频
                LocalPlayer.getInstance().pausePlayer(true);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                //暂时失去音频焦点，我们可以暂停一下
                LocalPlayer.getInstance().pausePlayer(false);
                //当一会儿获得了音频焦点后，我们可以再恢复播放
                isPausedByFocusLossTransient = true;
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                //获得了音频焦点，可以播放音频了，我们可以恢复一下

                if (isPausedByFocusLossTransient) {
                    // Only playback paused by a transient loss is restarted here, since a
                    // permanent loss never sets the flag.
                    LocalPlayer.getInstance().startPlay();
                }
                // Full volume is restored on every gain, undoing the 0.5 level set by a ducking
                // loss.
                LocalPlayer.getInstance().getPlayer().setVolume(1.0f, 1.0f);
                isPausedByFocusLossTransient = false;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                //瞬间失去音频焦点，这时候我们可以暂不暂停音频的播放,降低一下音量
                LocalPlayer.getInstance().getPlayer().setVolume(0.5f, 0.5f);
                break;
        }
    }
}
