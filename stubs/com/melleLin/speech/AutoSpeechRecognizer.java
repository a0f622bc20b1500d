/*
 * Stands in for the wake-word SDK's recognizer (com.melleLin.speech.AutoSpeechRecognizer), an
 * on-device engine that listens to the microphone, spots the wake word and cuts the audio into
 * voice segments. It can't be had, so this one has no audio engine: a run or a test feeds it the
 * wake-up and the words spoken, with feedWakeup() and feedSpeech(text). The words go out as the
 * segment's audio: their UTF-8 bytes in 800-byte frames padded with silence (zero bytes), which
 * the speech-cloud stand-in (com.cyredex.speechcloud) reads back as the recognised text.
 */
package com.melleLin.speech;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Wake-word spotting and voice activity detection over fed input. Callbacks run on the thread
 * that calls the feed method. Input reaches only recognizers that are started and not paused; a
 * wake-up also needs wake-up spotting not paused.
 */
public class AutoSpeechRecognizer {

    /**
     * One audio frame: 25 ms of 16-bit mono audio at 16 kHz.
     */
    private static final int FRAME_BYTES = 800;
    /**
     * A fed question lasts at least this many frames (0.6 s), as a short spoken sentence does.
     */
    private static final int MIN_FRAMES = 24;

    /**
     * Every recognizer made and not yet released.
     */
    private static final List<AutoSpeechRecognizer> sRecognizers = new CopyOnWriteArrayList<>();

    private final int mSampleRate;
    private VADListener mVADListener;
    private WakeupListener mWakeupListener;
    private String mModelPath;
    private int mVADMaxGapSilence = 500;
    private volatile boolean mStarted;
    private volatile boolean mPaused;
    private volatile boolean mWakeUpPaused;
    /**
     * Milliseconds of audio heard since the recognizer was made.
     */
    private long mAudioClock;
    private long mWakeupCount;

    /**
     * @param channels   microphone channels the engine reads
     * @param sampleRate samples per second of the audio
     * @param debug      whether the engine logs its work
     */
    public AutoSpeechRecognizer(int channels, int sampleRate, boolean debug) {
        mSampleRate = sampleRate;
        sRecognizers.add(this);
    }

    /**
     * Silence in milliseconds that ends a voice segment.
     */
    public void setVADMaxGapsilence(int ms) {
        mVADMaxGapSilence = ms;
    }

    /**
     * Loads the wake-word model from a folder. This stand-in spots fed wake-ups and needs no model.
     */
    public void loadModel(String path) {
        mModelPath = path;
    }

    public void setVADListener(VADListener listener) {
        mVADListener = listener;
    }

    public void setWakeupListener(WakeupListener listener) {
        mWakeupListener = listener;
    }

    /**
     * Starts listening.
     */
    public void start() {
        mPaused = false;
        mStarted = true;
    }

    /**
     * true stops taking in audio until pause(false).
     */
    public void pause(boolean pause) {
        mPaused = pause;
    }

    /**
     * true stops spotting the wake word (voice segments still come) until pauseWakeUp(false).
     */
    public void pauseWakeUp(boolean pause) {
        mWakeUpPaused = pause;
    }

    public void stop() {
        mStarted = false;
    }

    /**
     * Stops and drops the recognizer; it takes no more input.
     */
    public void release() {
        mStarted = false;
        sRecognizers.remove(this);
    }

    private boolean isListening() {
        return mStarted && !mPaused;
    }

    /**
     * The wake word is heard now.
     *
     * @return whether a recognizer was listening for it
     */
    public static boolean feedWakeup() {
        boolean heard = false;
        for (AutoSpeechRecognizer recognizer : sRecognizers) {
            if (recognizer.isListening() && !recognizer.mWakeUpPaused) {
                heard = true;
                recognizer.mWakeupCount++;
                if (recognizer.mWakeupListener != null) {
                    recognizer.mWakeupListener.onWakeUp(recognizer.mWakeupCount,
                            recognizer.mAudioClock, 1.0f);
                }
            }
        }
        return heard;
    }

    /**
     * The given words are spoken now, as one voice segment.
     *
     * @return whether a recognizer was listening
     */
    public static boolean feedSpeech(String text) {
        byte[] words = text.getBytes(StandardCharsets.UTF_8);
        int frames = Math.max(MIN_FRAMES, (words.length + FRAME_BYTES - 1) / FRAME_BYTES);
        byte[] audio = Arrays.copyOf(words, frames * FRAME_BYTES);
        boolean heard = false;
        for (AutoSpeechRecognizer recognizer : sRecognizers) {
            if (recognizer.isListening()) {
                heard = true;
                recognizer.segment(audio);
            }
        }
        return heard;
    }

    /**
     * Sends one voice segment frame by frame, then the silence that ends it.
     */
    private void segment(byte[] audio) {
        long frameMs = FRAME_BYTES * 1000L / (2L * mSampleRate);
        VADListener listener = mVADListener;
        if (listener != null) {
            listener.onVADStart(mAudioClock);
        }
        for (int offset = 0; offset < audio.length; offset += FRAME_BYTES) {
            if (listener != null) {
                byte[] frame = Arrays.copyOfRange(audio, offset, offset + FRAME_BYTES);
                listener.onVADData(mAudioClock, frame, FRAME_BYTES);
            }
            mAudioClock += frameMs;
        }
        mAudioClock += mVADMaxGapSilence;
        if (listener != null) {
            listener.onVADEnd(mAudioClock);
        }
    }
}
