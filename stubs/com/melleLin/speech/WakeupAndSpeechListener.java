/*
 * Stands in for the wake-word SDK's speech callback (com.melleLin.speech), which can't be had;
 * see AutoSpeechRecognizer.
 */
package com.melleLin.speech;

/**
 * The speech that followed a wake-up, as one block of PCM audio, or its failure.
 */
public interface WakeupAndSpeechListener {

    void onSpeechOK(long begin, long end, byte[] pcmData, int len);

    void onSpeechFail();
}
