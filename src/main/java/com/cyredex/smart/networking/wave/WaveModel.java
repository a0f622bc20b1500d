package com.cyredex.smart.networking.wave;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

/**
 * Sound-wave provisioning: the Wi-Fi name and password played as tones through the speaker, for
 * the device's microphone. A frame is two start tones, then each byte of
 * [SSID length][SSID][password length][password][crc8] as two tones, its high and low nibble, a
 * nibble n at 1760 + 125 * n Hz, each tone 50 ms, then 200 ms of silence. The frame repeats
 * until stopPlayer() or MAX_REPEAT times.
 */
public class WaveModel {
    private String TAG = WaveModel.class.getSimpleName();

    private static final int SAMPLE_RATE = 44100;
    private static final int TONE_MS = 50;
    private static final int GAP_MS = 200;
    private static final int START_FREQ = 4000;
    private static final int BASE_FREQ = 1760;
    private static final int FREQ_STEP = 125;
    private static final int MAX_REPEAT = 10;

    private Context mContext;
    private volatile Player mPlayer;

    public void initialization(Context context) {
        this.mContext = context;
    }

    /**
     * Starts playing on a background thread; a sound already playing is stopped first.
     */
    public synchronized void play(byte[] ssid, byte[] password) {
        stopPlayer();
        mPlayer = new Player(pcm(ssid, password));
        Thread thread = new Thread(mPlayer, "wave");
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void stopPlayer() {
        if (mPlayer != null) {
            mPlayer.mStopped = true;
            mPlayer = null;
        }
    }

    private class Player implements Runnable {
        private final byte[] mPcm;
        private volatile boolean mStopped;

        Player(byte[] pcm) {
            mPcm = pcm;
        }

        @Override
        public void run() {
            int bufferSize = Math.max(AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE * 2 * TONE_MS / 1000);
            AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
            try {
                track.play();
                for (int repeat = 0; repeat < MAX_REPEAT && !mStopped; repeat++) {
                    // Written a buffer at a time, so a stop takes effect within one buffer.
                    for (int offset = 0; offset < mPcm.length && !mStopped; offset += bufferSize) {
                        track.write(mPcm, offset, Math.min(bufferSize, mPcm.length - offset));
                    }
                }
                track.stop();
            } catch (IllegalStateException e) {
                Log.e(TAG, "play error", e);
            } finally {
                track.release();
            }
        }
    }

    /**
     * One frame as 16-bit little-endian mono samples.
     */
    private static byte[] pcm(byte[] ssid, byte[] password) {
        byte[] data = new byte[ssid.length + password.length + 3];
        data[0] = (byte) ssid.length;
        System.arraycopy(ssid, 0, data, 1, ssid.length);
        data[ssid.length + 1] = (byte) password.length;
        System.arraycopy(password, 0, data, ssid.length + 2, password.length);
        data[data.length - 1] = crc8(data, data.length - 1);

        int toneSamples = SAMPLE_RATE * TONE_MS / 1000;
        int samples = toneSamples * (2 + data.length * 2) + SAMPLE_RATE * GAP_MS / 1000;
        byte[] pcm = new byte[samples * 2];
        int offset = tone(pcm, 0, START_FREQ, toneSamples);
        offset = tone(pcm, offset, START_FREQ, toneSamples);
        for (byte b : data) {
            offset = tone(pcm, offset, BASE_FREQ + FREQ_STEP * ((b >> 4) & 0x0F), toneSamples);
            offset = tone(pcm, offset, BASE_FREQ + FREQ_STEP * (b & 0x0F), toneSamples);
        }
        return pcm;
    }

    /**
     * Writes a sine tone with short fades at both ends; returns the offset after it.
     */
    private static int tone(byte[] pcm, int offset, int freq, int samples) {
        int fade = samples / 10;
        for (int i = 0; i < samples; i++) {
            double gain = Math.min(1.0, Math.min(i, samples - 1 - i) / (double) fade);
            short value = (short) (Math.sin(2 * Math.PI * freq * i / SAMPLE_RATE) * gain * Short.MAX_VALUE * 0.8);
            pcm[offset++] = (byte) value;
            pcm[offset++] = (byte) (value >> 8);
        }
        return offset;
    }

    /** CRC-8, polynomial 0x31 reflected (0x8C), initial value 0. */
    private static byte crc8(byte[] bytes, int length) {
        int crc = 0;
        for (int i = 0; i < length; i++) {
            crc ^= bytes[i] & 0xFF;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8C : crc >>> 1;
            }
        }
        return (byte) crc;
    }
}
