// Stand-in for lametomp3 (native LAME, not served by Maven): Mp3Recorder. No MP3 encoder here: the
// PCM read from AudioRecord is written as a WAV file under the given name.
package com.jiangdg.lametomp3;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records from AudioRecord on its own thread into dir/fileName (WAV: 44-byte header + PCM). Each
 * chunk read is also passed to onEncodeResult. {@link #stop()} finishes the file and calls
 * recordingCompleted; {@link #cancel()} stops and deletes it without calling back.
 */
public class Mp3Recorder {
    private static final String TAG = "Mp3Recorder";
    private static final Mp3Recorder INSTANCE = new Mp3Recorder();

    private int mAudioSource = MediaRecorder.AudioSource.MIC;
    private int mSampleRate = 16000;
    private int mChannelConfig = AudioFormat.CHANNEL_IN_MONO;
    private int mAudioFormat = AudioFormat.ENCODING_PCM_16BIT;
    private int mLameBitRate;
    private int mLameOutChannel;
    private int mMediaCodecBitRate;
    private int mMediaCodecSampleRate;
    private int mMode;

    private Session mSession;
    private String mVoiceFileName;
    private String mVoiceFilePath;

    private Mp3Recorder() {
    }

    public static Mp3Recorder getInstance() {
        return INSTANCE;
    }

    public void setAudioSource(int audioSource) {
        mAudioSource = audioSource;
    }

    public void setAudioSampleRare(int sampleRate) {
        mSampleRate = sampleRate;
    }

    public void setAudioChannelConfig(int channelConfig) {
        mChannelConfig = channelConfig;
    }

    public void setAudioFormat(int audioFormat) {
        mAudioFormat = audioFormat;
    }

    /** Kept for the MP3 encoder, which this stand-in does not have. */
    public void setLameBitRate(int bitRate) {
        mLameBitRate = bitRate;
    }

    /** Kept for the MP3 encoder, which this stand-in does not have. */
    public void setLameOutChannel(int outChannel) {
        mLameOutChannel = outChannel;
    }

    /** Kept for the AAC encoder, which this stand-in does not have. */
    public void setMediaCodecBitRate(int bitRate) {
        mMediaCodecBitRate = bitRate;
    }

    /** Kept for the AAC encoder, which this stand-in does not have. */
    public void setMediaCodecSampleRate(int sampleRate) {
        mMediaCodecSampleRate = sampleRate;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public String getVoiceFileName() {
        return mVoiceFileName;
    }

    public String getVoiceFilePath() {
        return mVoiceFilePath;
    }

    public synchronized void start(String dir, String fileName, final OnStreamResultListener listener) {
        if (mSession != null && mSession.running) {
            return;
        }
        final File file = new File(dir, fileName);
        mVoiceFileName = fileName;
        mVoiceFilePath = file.getAbsolutePath();
        final Session session = new Session();
        mSession = session;
        new Thread(() -> record(session, file, listener), "Mp3Recorder").start();
    }

    public synchronized void stop() {
        if (mSession != null) {
            mSession.running = false;
        }
    }

    public synchronized void cancel() {
        if (mSession != null) {
            mSession.cancelled = true;
            mSession.running = false;
        }
    }

    /** One recording's flags, so a new start never revives a stopping one. */
    private static class Session {
        volatile boolean running = true;
        volatile boolean cancelled;
    }

    private void record(Session session, File file, OnStreamResultListener listener) {
        int channels = mChannelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        int bits = mAudioFormat == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(mSampleRate, mChannelConfig, mAudioFormat), 2048);
        AudioRecord audioRecord = null;
        RandomAccessFile out = null;
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            out = new RandomAccessFile(file, "rw");
            out.setLength(0);
            out.write(new byte[44]);
            audioRecord = new AudioRecord(mAudioSource, mSampleRate, mChannelConfig, mAudioFormat, bufferSize);
            audioRecord.startRecording();
            if (listener != null) {
                listener.recordingStart();
            }
            byte[] buffer = new byte[bufferSize];
            long dataLength = 0;
            long byteRate = (long) mSampleRate * channels * bits / 8;
            long startTime = System.currentTimeMillis();
            while (session.running) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read > 0) {
                    out.write(buffer, 0, read);
                    dataLength += read;
                    if (listener != null) {
                        listener.onEncodeResult(buffer, 0, read, System.currentTimeMillis());
                    }
                    // Keeps to real time when a source answers faster than the microphone would.
                    long ahead = dataLength * 1000 / byteRate - (System.currentTimeMillis() - startTime);
                    if (ahead > 0) {
                        Thread.sleep(ahead);
                    }
                } else if (read < 0) {
                    throw new IOException("AudioRecord.read returned " + read);
                }
            }
            out.seek(0);
            out.write(wavHeader(dataLength, mSampleRate, channels, bits));
        } catch (IOException | InterruptedException | RuntimeException e) {
            Log.e(TAG, "recording failed", e);
        } finally {
            if (audioRecord != null) {
                try {
                    audioRecord.stop();
                } catch (IllegalStateException ignored) {
                    // never started
                }
                audioRecord.release();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // nothing more to write
                }
            }
            session.running = false;
        }
        if (session.cancelled) {
            file.delete();
        } else if (listener != null) {
            listener.recordingCompleted();
        }
    }

    private static byte[] wavHeader(long dataLength, int sampleRate, int channels, int bits) {
        int byteRate = sampleRate * channels * bits / 8;
        byte[] h = new byte[44];
        putAscii(h, 0, "RIFF");
        putInt(h, 4, (int) (36 + dataLength));
        putAscii(h, 8, "WAVE");
        putAscii(h, 12, "fmt ");
        putInt(h, 16, 16);
        putShort(h, 20, 1);
        putShort(h, 22, channels);
        putInt(h, 24, sampleRate);
        putInt(h, 28, byteRate);
        putShort(h, 32, channels * bits / 8);
        putShort(h, 34, bits);
        putAscii(h, 36, "data");
        putInt(h, 40, (int) dataLength);
        return h;
    }

    private static void putAscii(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) (v >>> (8 * i));
        }
    }

    private static void putShort(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >>> 8);
    }

    public interface OnStreamResultListener {
        void onEncodeResult(byte[] data, int offset, int length, long timestamp);

        void recordingStart();

        void recordingCompleted();
    }
}
