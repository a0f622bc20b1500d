/*
 * Turns a press-and-hold on the button into a voice recording. onTouch posts messages to mHandler,
 * which starts the MP3 recorder after a 300 ms hold, moves the dialog between recording,
 * want-to-cancel and countdown states, and stops or cancels on release. The recorder's callbacks
 * post back to the same handler, so the one-second tick that counts mTime and the final onFinish
 * call run there too. Starting pauses speech, other playback and audio focus in prepareStart, and
 * the cancel and complete messages undo that in prepareStop. mTime, mCurState and isRecording
 * persist across presses until reset() clears them.
 */
package com.cyredex.smart.chat.manager;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Button;

import com.jiangdg.lametomp3.Mp3Recorder;
import com.cyredex.common.utils.LogUtils;
import com.cyredex.smart.aiui.AiuiControlProvider;
import com.cyredex.smart.utils.DownloadManager;

import java.util.UUID;

public class AudioRecorderButton extends Button {
    private static final String TAG = "AudioRecorderButton";

    private static final long RECORD_MIN_TIME = 1000;              // 最短录音时间
    private static final long LONG_CLICK_MIN_TIME = 300;              // “按住说话”按钮时，判断是否为长按的时间

    /**
     * Pixels the finger may move beyond the button's edges on either axis before the gesture
     * counts as a cancel; wantToCancel applies both values.
     */
    private static final int DISTANCE_Y_CANCEL = 150;
    private static final int DISTANCE_X_CANCEL = 150;

    /**
     * Message codes for mHandler; every state change goes through these, and the WANT_CANCEL and
     * RESTART_CANCEL values double as the values kept in mCurState.
     */
    private static final int MSG_RECORD_START = 1000;                 // 开始录音
    private static final int MSG_RECORD_CANCEL = 1001;                // 录音取消
    private static final int MSG_RECORD_WANT_CANCEL = 1002;           // 取消录音
    private static final int MSG_RECORD_RESTART_CANCEL = 1003;        // 继续录制
    private static final int MSG_RECORD_FINISH = 1004;                // 录音完毕
    private static final int MSG_RECORD_SHORT_TIME = 1005;            // 录音时间太短
    private static final int MSG_RECORD_ING = 1006;                   // 录音中
    private static final int MSG_RECORD_COMPLETE = 1007;               // 录音完成

    /**
     * The WANT_CANCEL and RESTART_CANCEL messages set this value, and reset() clears it.
     */
    private int mCurState;
    /**
     * Seconds counted by MSG_RECORD_ING ticks. The first tick arrives with recordingStart, so the
     * value reads 1 as soon as recording begins, and it is the length passed to onFinish.
     */
    private int mTime = 0;

    private ChatDialogManager mChatDialogManager;
    private Vibrator mVibrator;

    private Mp3Recorder mMp3Recorder;

    private boolean isRecording = false;

    /**
     * The gap between these two decides the too-short case on release.
     */
    private long mStartTime;
    private long mEndTime;

    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        //dialog 管理者
        mChatDialogManager = new ChatDialogManager(context);
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    //开始录制
    public void startRecord() {
        // Configures the shared recorder for 16 kHz mono 16-bit PCM from the microphone, with LAME
        // bit rate 32 and one output channel. Each recording goes into DownloadManager.DIR under a
        // random UUID name, so successive recordings get distinct files.
        mMp3Recorder = Mp3Recorder.getInstance();
        mMp3Recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mMp3Recorder.setAudioSampleRare(16000);
        mMp3Recorder.setAudioChannelConfig(AudioFormat.CHANNEL_IN_MONO);
        mMp3Recorder.setAudioFormat(AudioFormat.ENCODING_PCM_16BIT);
        mMp3Recorder.setLameBitRate(32);
        mMp3Recorder.setLameOutChannel(1);
        mMp3Recorder.setMediaCodecBitRate(1600);
        mMp3Recorder.setMediaCodecSampleRate(16000);
        mMp3Recorder.setMode(2);
        Log.e("FamilyChatActivity", "currentTimeMillis 2 "+System.currentTimeMillis());
        mMp3Recorder.start(DownloadManager.DIR, UUID.randomUUID().toString(), new Mp3Recorder.OnStreamResultListener() {

            @Override
            public void onEncodeResult(byte[] bytes, int offset, int length, long timestamp) {
                LogUtils.d("mMp3Recorder", "acc" + "数据流长度：" + bytes.length);
            }

            // Posts to mHandler instead of acting here, so the tick chain runs on the handler's
            // looper whatever thread calls back.
            @Override
            public void recordingStart() {
                //启动循环录制定时器

                mHandler.sendEmptyMessage(MSG_RECORD_ING);
            }

            // Arrives after stop(); MSG_RECORD_COMPLETE then reports the file and restores
            // playback.
            @Override
            public void recordingCompleted() {

                mHandler.sendEmptyMessage(MSG_RECORD_COMPLETE);
            }
        });
    }


    /**
     * 录音完成的回调接口
     */
    public interface AudioFinishRecorderListener {
        void onFinish(int length, String voiceId, String mAudioPath);
    }

    /**
     * A Handler built without a Looper binds to the creating thread's looper, so every branch
     * below runs on that thread, one message at a time.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only reached if the finger stayed down 300 ms, because an earlier release
                // removes this pending message.
                case MSG_RECORD_START:
                    LogUtils.v(TAG, "MSG_RECORD_START");
                    // 开始新的录音前停止正在播放的语音
                    if(AudioPlayManager.getInstance().isPlaying()){
                        AudioPlayManager.getInstance().stopPlay();
                    }

                    isRecording = true;
                    prepareStart();
                    startRecord();
                    mChatDialogManager.showRecordingDialog();
                    break;
                case MSG_RECORD_CANCEL:
                    LogUtils.v(TAG, "MSG_RECORD_CANCEL");
                    mChatDialogManager.dimissDialog();
                    // 按下时间过短时录音可能从未开始
                    if (mMp3Recorder != null) {
                        mMp3Recorder.cancel();
                    }
                    reset();
                    prepareStop();
                    break;
                case MSG_RECORD_WANT_CANCEL:
                    mCurState = msg.what;
                    LogUtils.v(TAG, "MSG_RECORD_WANT_CANCEL");
                    mChatDialogManager.wantToCancel();
                    break;
                case MSG_RECORD_RESTART_CANCEL:
                    mCurState = msg.what;
                    LogUtils.v(TAG, "MSG_RECORD_RESTART_CANCEL");
                    mChatDialogManager.recording();
                    break;
                // Closes the dialog and stops the recorder; onFinish and prepareStop wait until
                // the recorder reports completion as MSG_RECORD_COMPLETE.
                case MSG_RECORD_FINISH:
                    LogUtils.v(TAG, "MSG_RECORD_FINISH");
                    mChatDialogManager.dimissDialog();

                    mMp3Recorder.stop();
                    break;
                // The warning shows for 200 ms, then MSG_RECORD_CANCEL closes the dialog, cancels
                // the recorder and resets state.
                case MSG_RECORD_SHORT_TIME:
                    LogUtils.v(TAG, "MSG_RECORD_SHORT_TIME");
                    //说话时间太短
                    mChatDialogManager.tooShort();
                    mHandler.sendEmptyMessageDelayed(MSG_RECORD_CANCEL, 200);
                    break;
                // Each tick removes any pending tick before scheduling the next, so only one chain
                // runs, and the chain ends once isRecording is false. Ticks 51 to 59 show 9 down
                // to 1 and vibrate for 150 ms; for example, at mTime 55 the dialog shows 5. Tick
                // 60 posts MSG_RECORD_FINISH.
                case MSG_RECORD_ING:
                    if(isRecording){
                        mTime++;
                        mHandler.removeMessages(MSG_RECORD_ING);
                        mHandler.sendEmptyMessageDelayed(MSG_RECORD_ING, 1000);
                        if(mTime > 50 && mTime < 60) {
                            mChatDialogManager.timeToEnd(60-mTime);
                            mVibrator.vibrate(150);
                        } else if(mTime >= 60){
                            mHandler.sendEmptyMessage(MSG_RECORD_FINISH);
                            mVibrator.cancel();
                        }
                    }
                    break;
                // A recording whose mTime is still 0 is not reported to the listener.
                case MSG_RECORD_COMPLETE:
                    if(mListener != null){
                        if (mTime >= 1) {
                            mListener.onFinish(mTime,mMp3Recorder.getVoiceFileName(),mMp3Recorder.getVoiceFilePath());
                        }
                        reset();
                    }
                    prepareStop();
                    break;
            }
        }
    };

    private AudioFinishRecorderListener mListener;

    /**
     * 对外提供设置监听的方法
     */
    public void setAudioFinishRecorderListener(
            AudioFinishRecorderListener listener) {
        mListener = listener;
    }

    /**
     * Not an override, so a caller must forward MotionEvents here. x and y are checked against
     * this button's width and height, so they need to be local to the button.
     */
    public void onTouch(MotionEvent event){
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (action){
            // Starting is delayed 300 ms, so a quick tap never opens the recorder or the dialog.
            case MotionEvent.ACTION_DOWN:
                //发送一个延迟消息
                mStartTime = System.currentTimeMillis();
                LogUtils.v("record", mStartTime + "");
                mHandler.sendEmptyMessageDelayed(MSG_RECORD_START, LONG_CLICK_MIN_TIME);
                break;
            case MotionEvent.ACTION_MOVE:
                if (isRecording) {
                    // Comparing with mCurState sends WANT_CANCEL only when the finger first leaves
                    // the zone and RESTART_CANCEL only when it returns, not on every move.
                    if (wantToCancel(x, y)){
                        if(mCurState != MSG_RECORD_WANT_CANCEL ){
                            mHandler.sendEmptyMessage(MSG_RECORD_WANT_CANCEL);
                        }
                    } else {
                        if(mCurState == MSG_RECORD_WANT_CANCEL){
                            mHandler.sendEmptyMessage(MSG_RECORD_RESTART_CANCEL);
                        }
                    }
                }
                break;
            // The checks run in order: under 1000 ms is too short even if recording already began,
            // then the want-to-cancel state cancels, and otherwise the recording finishes. For
            // example, a release at 700 ms finds the recorder started at 300 ms, so it sends
            // SHORT_TIME and then CANCEL 200 ms later.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isRecording = false;
                mEndTime = System.currentTimeMillis();
                if (mEndTime - mStartTime < RECORD_MIN_TIME) {  // < 1s
                    if (mHandler.hasMessages(MSG_RECORD_START)) {
                        mHandler.removeMessages(MSG_RECORD_START);

                    }
                    // 提示录音时间过短

                    mHandler.sendEmptyMessage(MSG_RECORD_SHORT_TIME);
                } else if (mCurState == MSG_RECORD_WANT_CANCEL) {   // want to cancel
                    mHandler.sendEmptyMessage(MSG_RECORD_CANCEL);
                } else {
                    // 完成录音
                    mHandler.sendEmptyMessage(MSG_RECORD_FINISH);
                }
                break;
        }
    }

    /**
     * Silences competing audio before the microphone opens; prepareStop reverses each step.
     */
    private void prepareStart(){
        //开始录音
        AiuiControlProvider.getInstance().stopSpeech();
        //语音播放暂停
        MediaManager.pause();

        //聊天界面音乐焦点暂停
        muteAudioFocus( true );
    }

    /**
     * Speech is restarted only if it is not already recognizing, so a running session is left
     * alone.
     */
    private void prepareStop(){
        if(!AiuiControlProvider.getInstance().isRecognizing()){
            AiuiControlProvider.getInstance().startSpeech();
        }
        //语音播放都回复
        MediaManager.resume();

        //聊天界面音乐焦点都恢复
        muteAudioFocus( false );
    }

    /**
     * Requests AUDIOFOCUS_GAIN_TRANSIENT on the music stream when bMute is true and abandons focus
     * otherwise, both with a null listener. Returns true only when the call reports
     * AUDIOFOCUS_REQUEST_GRANTED.
     */
    public boolean muteAudioFocus(boolean bMute) {
        boolean bool = false;
        AudioManager am = (AudioManager)getContext().getSystemService(Context.AUDIO_SERVICE);
        if (bMute) {
            int result = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            bool = (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        } else {
            int result = am.abandonAudioFocus(null);
            bool = (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        }
        Log.d("ANDROID_LAB", "pauseMusic bMute=" + bMute + " result=" + bool);
        return bool;
    }

    /**
     * Zeroing mCurState also ends the want-to-cancel state, so the next release is not treated as
     * a cancel.
     */
    private void reset() {
        isRecording = false;
        mTime = 0;
        mCurState = 0;
    }

    /**
     * For example, with width 400, x from -150 to 550 stays inside and -151 or 551 means cancel; y
     * works the same way against the height.
     */
    private boolean wantToCancel(int x, int y) {
        if (x < -DISTANCE_X_CANCEL || x > getWidth() + DISTANCE_X_CANCEL) {
            return true;
        }
        if (y < -DISTANCE_Y_CANCEL || y > getHeight() + DISTANCE_Y_CANCEL) {
            return true;
        }
        return false;
    }
}
