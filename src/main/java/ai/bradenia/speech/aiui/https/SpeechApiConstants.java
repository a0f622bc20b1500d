package ai.bradenia.speech.aiui.https;

import android.text.TextUtils;

/**
 * Addresses of the speech service. Its base URL is a setting: the system property
 * {@value #KEY_BASE_URL}, else {@link #DEFAULT_BASE_URL}.
 */
public class SpeechApiConstants {

    public static final String KEY_BASE_URL = "speech.base.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8081/";

    /**
     * Takes the audio of a question and answers its understanding.
     */
    public static final String SMART_SPEECH = "speech/understand";

    /**
     * Spoken audio of the latest answer given to the requesting user.
     */
    public static final String SPEECH_PLAY = "speech/play";

    private SpeechApiConstants() {
    }

    /**
     * The base URL, always ending with "/". Read on every call, so a change applies to the next
     * request.
     */
    public static String getBaseUrl() {
        String url = System.getProperty(KEY_BASE_URL);
        if (TextUtils.isEmpty(url)) {
            url = DEFAULT_BASE_URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getPlayUrl() {
        return getBaseUrl() + SPEECH_PLAY;
    }
}
