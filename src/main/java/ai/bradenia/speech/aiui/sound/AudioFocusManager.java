package ai.bradenia.speech.aiui.sound;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;

import com.cyredex.common.utils.LogUtils;
import com.cyredex.common.utils.RxRetrofitApp;

/**
 * Takes the audio focus from other players while the assistant listens and answers, so they pause.
 */
public class AudioFocusManager {

    private static final String TAG = AudioFocusManager.class.getSimpleName();

    private AudioFocusManager() {
    }

    /**
     * true takes the focus for a short time (other players pause and get it back later), false
     * gives it back. Returns whether the system granted the change.
     */
    public static boolean muteAudioFocus(boolean mute) {
        Application app = RxRetrofitApp.getApplication();
        if (app == null) {
            return false;
        }
        AudioManager am = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        int result;
        if (mute) {
            result = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } else {
            result = am.abandonAudioFocus(null);
        }
        boolean granted = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        LogUtils.d(TAG, "muteAudioFocus mute=" + mute + " result=" + granted);
        return granted;
    }
}
