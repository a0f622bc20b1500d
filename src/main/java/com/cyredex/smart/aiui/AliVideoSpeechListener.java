package com.cyredex.smart.aiui;

/**
 * Told by {@link AiuiControlProvider} when the voice assistant wakes up, so a playing video can
 * pause while the assistant listens and answers.
 */
public interface AliVideoSpeechListener {

    void onWakeUp();
}
