package com.cyredex.smart.aiui;

import ai.bradenia.speech.aiui.activity.AwakeClickListener;
import ai.bradenia.speech.aiui.itf.OnServiceNotifyListener;
import ai.bradenia.speech.aiui.itf.OnSpeechListener;
import ai.bradenia.speech.aiui.service.SpeechModel;
import ai.bradenia.speech.aiui.speech.SpeechResult;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.cyredex.common.utils.LogUtils;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.player.LocalPlayer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's entry to the voice assistant. {@link #initialization(Context)} (after log-in) binds
 * the speech service; from then on {@link #isSpeechRun()} is true and the other calls reach the
 * service. Before that they do nothing.
 */
public class AiuiControlProvider {

    private static final String TAG = AiuiControlProvider.class.getSimpleName();

    private static volatile AiuiControlProvider instance;

    private Context mContext;
    private SpeechModel mSpeechModel;
    private boolean isSpeechRun;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<AliVideoSpeechListener> mAliVideoSpeechListeners =
            new CopyOnWriteArrayList<>();

    private AiuiControlProvider() {
    }

    public static AiuiControlProvider getInstance() {
        if (instance == null) {
            synchronized (AiuiControlProvider.class) {
                if (instance == null) {
                    instance = new AiuiControlProvider();
                }
            }
        }
        return instance;
    }

    /**
     * Binds the speech service, once; a later log-in keeps the running service.
     */
    public void initialization(Context context) {
        if (mSpeechModel != null) {
            return;
        }
        mContext = context.getApplicationContext();
        mSpeechModel = new SpeechModel();
        mSpeechModel.setOnServiceNotifyListener(new OnServiceNotifyListener() {
            @Override
            public void onServiceConnect() {
                mSpeechModel.setOnSpeechListener(mOnSpeechListener);
                mSpeechModel.setAwakeClickListener(mAwakeClickListener);
            }
        });
        mSpeechModel.setupModel(mContext);
        isSpeechRun = true;
    }

    public boolean isSpeechRun() {
        return isSpeechRun;
    }

    public boolean isRecognizing() {
        return mSpeechModel != null && mSpeechModel.isRecognizing();
    }

    /**
     * Starts listening for the wake word (needs the RECORD_AUDIO permission).
     */
    public void startSpeech() {
        if (mSpeechModel != null) {
            mSpeechModel.startSpeech();
        }
    }

    public void stopSpeech() {
        if (mSpeechModel != null) {
            mSpeechModel.stopSpeech();
        }
    }

    /**
     * Stops the assistant's answer playback.
     */
    public void stopPlay() {
        if (mSpeechModel != null) {
            mSpeechModel.stopPlay();
        }
    }

    /**
     * Opens the dialog screen.
     */
    public void startSpeechActivity() {
        if (mSpeechModel != null) {
            mSpeechModel.startSpeechActivity();
        }
    }

    /**
     * The listener is told on each wake-up, so a playing video can pause.
     */
    public void addAliVideoSpeechListener(AliVideoSpeechListener listener) {
        if (listener != null && !mAliVideoSpeechListeners.contains(listener)) {
            mAliVideoSpeechListeners.add(listener);
        }
    }

    public void removeAliVideoSpeechListener(AliVideoSpeechListener listener) {
        mAliVideoSpeechListeners.remove(listener);
    }

    private final OnSpeechListener mOnSpeechListener = new OnSpeechListener() {
        @Override
        public void onWakeUp() {
            // Phone playback and videos pause while the assistant listens and answers.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    LocalPlayer.getInstance().pausePlayer(false);
                    for (AliVideoSpeechListener listener : mAliVideoSpeechListeners) {
                        listener.onWakeUp();
                    }
                }
            });
        }

        @Override
        public void onUnderStand(SpeechResult result) {
            LogUtils.i(TAG, "onUnderStand " + result);
        }
    };

    /**
     * Acts on the speech screens' codes (see {@link AwakeClickListener}).
     */
    private final AwakeClickListener mAwakeClickListener = new AwakeClickListener() {
        @Override
        public void onClick(int code) {
            switch (code) {
                case 0:
                    mSpeechModel.understanding();
                    break;
                case 1:
                    mSpeechModel.resumePlay();
                    break;
                case 2:
                    mSpeechModel.pausePlay();
                    break;
                case 3:
                    mSpeechModel.stopPlay();
                    break;
                case 4:
                    stopSpeech();
                    break;
                case 5:
                    // Same rule as a screen coming back: logged in, allowed to record, not yet
                    // listening.
                    if (SpExUtils.isLogin() && !isRecognizing()
                            && ContextCompat.checkSelfPermission(mContext,
                            Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                        startSpeech();
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
