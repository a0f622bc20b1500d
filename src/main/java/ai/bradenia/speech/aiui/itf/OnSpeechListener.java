package ai.bradenia.speech.aiui.itf;

import ai.bradenia.speech.aiui.speech.SpeechResult;

/**
 * Events of a speech session: the assistant woke up, and the answer to the question is known.
 */
public interface OnSpeechListener {

    void onWakeUp();

    /**
     * @param result the answer; for a failed request it holds only the error message
     */
    void onUnderStand(SpeechResult result);
}
