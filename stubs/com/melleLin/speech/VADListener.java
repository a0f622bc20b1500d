/*
 * Stands in for the wake-word SDK's voice activity (VAD) callback (com.melleLin.speech), which
 * can't be had; see AutoSpeechRecognizer.
 */
package com.melleLin.speech;

/**
 * A voice segment: its start, its audio in chunks, its end. Offsets are in milliseconds of audio
 * since the recognizer started.
 */
public interface VADListener {

    void onVADStart(long timestamp);

    void onVADData(long timestamp, byte[] data, int len);

    void onVADEnd(long timestamp);
}
