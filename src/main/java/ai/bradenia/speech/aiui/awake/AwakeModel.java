/*
 * Wraps a wake-word recognizer with voice-activity detection and turns a wake-up into one captured
 * utterance. A wake-up sets the step to WAKEUP, clears the buffer and arms a 5 second timeout,
 * which the start of speech cancels. While woken, VAD frames are copied into buffers, and at the
 * end of a speech segment the collected frames are joined and passed to onResult. The start,
 * resume, pause, stop and release methods drive the recognizer and record the matching step, which
 * isRecognizing reads.
 */
package ai.bradenia.speech.aiui.awake;

import android.content.Context;
import android.os.Handler;

import com.cyredex.common.utils.LogUtils;
import com.cyredex.common.utils.imodel.IPublicModel;
import com.melleLin.speech.AutoSpeechRecognizer;
import com.melleLin.speech.VADListener;
import com.melleLin.speech.WakeupListener;
import com.melleLin.util.AssetsUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class AwakeModel implements IPublicModel {

    private String TAG = AwakeModel.class.getSimpleName();
    private Handler mHandler;
    private AutoSpeechRecognizer speechRecognizer;
    private List<byte[]> buffers = new ArrayList<>();

    /**
     * Holds one of the RecognizerStep values and is written only through syncStep.
     */
    private AtomicInteger recognizerStep = new AtomicInteger(RecognizerStep.IDLE);

    private boolean isWakeUp;
    /**
     * Counts segment ends since the last wake-up; set to 100 once a result is delivered so the
     * end-of-segment check cannot match again until wakeUp resets it to 0.
     */
    private int bufferNum = -1;
    private Context mContext;
    private AwakeListener mAwakeListener;


    /**
     * 语音识别步骤
     */
    @interface RecognizerStep {
        int IDLE = 0;
        int RECOGNIZER = 1;
        /**
         * 唤醒中
         */
        int WAKEUP = 2;
        /**
         * 唤醒暂停
         */
        int WAKEUP_PAUSE = 3;
    }

    public boolean isRecognizing(){
        // True for RECOGNIZER, WAKEUP and WAKEUP_PAUSE, and false only for IDLE.
        return recognizerStep.get() > RecognizerStep.IDLE;
    }

    @Override
    public void initModel(Context context) {
        mContext = context;
        // The Handler binds to the looper of the thread calling initModel, and the timeout runs
        // there.
        mHandler = new Handler();
        speechRecognizer = new AutoSpeechRecognizer(2, 16000, false);
        speechRecognizer.setVADMaxGapsilence(600);
        speechRecognizer.loadModel(AssetsUtil.copyAssetWakeUpModelTo(mContext.getAssets(), mContext.getFilesDir() + "/wakeUp/"));
        speechRecognizer.setVADListener(mVADListener);
        speechRecognizer.setWakeupListener(new WakeupListener() {
            @Override
            public void onWakeUp(long wakeupId, long wakeupTime, float angle) {
                LogUtils.i(TAG, String.format(Locale.getDefault(), "成功唤醒Wakeup[%d] [%d] [%f]", wakeupId, wakeupTime, angle));
                wakeUp();
                if (mAwakeListener != null) {
                    mAwakeListener.onWakeUp(wakeupId, wakeupTime, angle);
                }
            }
        });
    }


    public void wakeUp() {
        syncStep(RecognizerStep.WAKEUP);
        buffers.clear();
        isWakeUp = true;
        bufferNum = 0;
        // Removing first keeps a single pending timeout, so a second wake-up restarts the 5 second
        // window instead of adding another.
        mHandler.removeCallbacks(timeOutRun);
        mHandler.postDelayed(timeOutRun, 5 * 1000);
    }

    private Runnable timeOutRun = new Runnable() {

        @Override
        public void run() {
            // Reached only if no speech started within 5 seconds of the wake-up, since onVADStart
            // removes this callback.
            resetData();
            if (mAwakeListener != null) {
                mAwakeListener.onWakeUpTimeOut();
            }
        }
    };

    private void resetData() {
        buffers.clear();
        isWakeUp = false;
        bufferNum = 0;
    }


    @Override
    public void startModel() {
        LogUtils.i(TAG, "录音识别中...");
        syncStep(RecognizerStep.RECOGNIZER);
        speechRecognizer.pauseWakeUp(false);
        speechRecognizer.start();
    }

    @Override
    public void resumeModel() {
        LogUtils.i(TAG, "resumeModel...");
        syncStep(RecognizerStep.RECOGNIZER);
        speechRecognizer.pauseWakeUp(false);
        speechRecognizer.pause(false);
    }

    @Override
    public void pauseModel() {
        LogUtils.i(TAG, "pauseModel...");
        syncStep(RecognizerStep.WAKEUP_PAUSE);
        speechRecognizer.pauseWakeUp(true);
        speechRecognizer.pause(true);
    }


    @Override
    public void stopModel() {
        speechRecognizer.pauseWakeUp(true);
        speechRecognizer.stop();
        syncStep(RecognizerStep.IDLE);
    }

    @Override
    public void releaseModel() {
        speechRecognizer.pauseWakeUp(true);
        speechRecognizer.release();
        syncStep(RecognizerStep.IDLE);
    }

    private synchronized void syncStep(int step) {
        int temp;
        // Loops until the compare-and-set wins, so the step ends equal to the argument whatever
        // value it held before.
        do {
            temp = recognizerStep.get();
        } while (!recognizerStep.compareAndSet(temp, step));
    }

    private VADListener mVADListener = new VADListener() {

        @Override
        public void onVADStart(long beginOffSet) {
            LogUtils.e(TAG, "onVADStart");
            mHandler.removeCallbacks(timeOutRun);
        }

        @Override
        public void onVADData(long timestamp, byte[] data, int length) {
            if (isWakeUp) {
                // Copies just the first length bytes into a new array; frames that arrive outside
                // a wake-up window are dropped.
                buffers.add(Arrays.copyOf(data, length));
            }
        }

        @Override
        public void onVADEnd(long endOffSet) {
            LogUtils.e(TAG, "onVADEnd");
            LogUtils.e(TAG, "buffers = " + buffers.size());
            bufferNum++;
            // A first segment is delivered only if it gathered more than 20 frames; otherwise
            // collection goes on and the second segment end delivers both. Example: 15 frames,
            // then 12 more: at bufferNum 1 the size test fails, and at bufferNum 2 all 27 frames
            // are sent.
            if (isWakeUp && ((bufferNum == 1 && buffers.size() > 20) || (bufferNum == 2))) {
                bufferNum = 100;
                // Capacity is 800 bytes per stored frame, and array() returns the whole backing
                // array whatever was written into it.
                ByteBuffer byteBuffer = ByteBuffer.allocate(buffers.size() * 800);
                for (byte[] buffer : buffers) {
                    byteBuffer.put(buffer);
                }
                if (mAwakeListener != null) {
                    mAwakeListener.onResult(byteBuffer.array());
                }
                buffers.clear();
                isWakeUp = false;
            }

        }
    };

    public void setAwakeListener(AwakeListener listener) {
        mAwakeListener = listener;
    }
}
