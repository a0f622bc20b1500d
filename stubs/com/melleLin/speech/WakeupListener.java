/*
 * Stands in for the wake-word SDK's wake-up callback (com.melleLin.speech), which can't be had;
 * see AutoSpeechRecognizer.
 */
package com.melleLin.speech;

/**
 * The wake word was heard.
 */
public interface WakeupListener {

    /**
     * @param wakeupId   running number of the wake-up
     * @param wakeupTime offset of the wake-up in milliseconds of audio
     * @param confidence how sure the engine is, 0 to 1
     */
    void onWakeUp(long wakeupId, long wakeupTime, float confidence);
}
