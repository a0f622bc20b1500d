package ai.bradenia.speech.aiui.awake;

/**
 * Events of {@link AwakeModel}.
 */
public interface AwakeListener {

    /**
     * The wake word was heard.
     */
    void onWakeUp(long wakeupId, long wakeupTime, float angle);

    /**
     * Nothing was said within the time after a wake-up.
     */
    void onWakeUpTimeOut();

    /**
     * The audio of the question spoken after a wake-up.
     */
    void onResult(byte[] data);
}
