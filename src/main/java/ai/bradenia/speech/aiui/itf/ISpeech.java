package ai.bradenia.speech.aiui.itf;

import ai.bradenia.speech.aiui.activity.AwakeClickListener;

/**
 * What the speech service offers its clients: the binder SmartSpeechService returns implements it,
 * and SpeechModel calls it.
 */
public interface ISpeech {

    /**
     * Starts listening for the wake word, unless already listening.
     */
    void startSpeech();

    /**
     * Pauses wake-word listening.
     */
    void pauseSpeech();

    /**
     * Stops listening.
     */
    void stopSpeech();

    boolean isRecognizing();

    void setAwakeClickListener(AwakeClickListener awakeClickListener);

    /**
     * Wakes the assistant by hand, as if the wake word had been heard.
     */
    void understanding();

    /**
     * Opens the dialog screen without waking.
     */
    void startSpeechActivity();

    void setOnSpeechListener(OnSpeechListener listener);

    void pausePlay();

    void resumePlay();

    void stopPlay();
}
