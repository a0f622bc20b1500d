package com.cyredex.smart.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * Pauses the phone player when the audio output becomes noisy, e.g. headphones unplugged.
 * LocalPlayer registers it while playing.
 */
public class NoisyAudioStreamReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            LocalPlayer.getInstance().pause();
        }
    }
}
