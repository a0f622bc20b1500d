/*
 * Client-side proxy for SmartSpeechService. setupModel posts a bind attempt 100 ms later; once
 * connected, the binder is cast to ISpeech and the notify listener is told. Each public method
 * forwards to ISpeech when connected and otherwise only logs, except startSpeech, which retries
 * every 2 seconds until a connection exists. unsetupModel cancels pending work, unbinds if bound
 * and clears the connection.
 */
package ai.bradenia.speech.aiui.service;

import ai.bradenia.speech.aiui.activity.AwakeClickListener;
import ai.bradenia.speech.aiui.itf.ISpeech;
import ai.bradenia.speech.aiui.itf.OnServiceNotifyListener;
import ai.bradenia.speech.aiui.itf.OnSpeechListener;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;

import com.cyredex.common.utils.LogUtils;

public class SpeechModel {

    protected static final String TAG = "SpeechModel";

    private Context mContext;
    /**
     * Created with the looper of the thread that constructs this object; bind attempts and
     * startSpeech retries run there.
     */
    private Handler mHandler = new Handler();
    private ISpeech iSpeech = null;
    private IServiceConnection iServiceConnection = null;
    /**
     * Holds the result of bindService, so unbindService is called only when a bind was accepted.
     */
    private boolean mIsBound;
    private OnServiceNotifyListener mOnServiceNotifyListener;


    public void setupModel(Context context) {
        mContext = context;
        iServiceConnection = new IServiceConnection();
        mHandler.postDelayed(bindRun, 100);
    }

    public void unsetupModel() {
        mHandler.removeCallbacks(bindRun);
        // Both runnables are removed so that no bind or start retry fires after teardown.
        mHandler.removeCallbacks(startRun);
        if (mIsBound) {
            mContext.unbindService(iServiceConnection);
        }
        iServiceConnection = null;
        // With iSpeech null, later calls log and do nothing, while startSpeech keeps scheduling
        // retries.
        iSpeech = null;
        mIsBound = false;
    }

    public void setOnServiceNotifyListener(OnServiceNotifyListener listener) {
        mOnServiceNotifyListener = listener;
    }

    private Runnable startRun = new Runnable() {
        @Override
        public void run() {
            startSpeech();
        }
    };

    public void startSpeech() {
        if (iSpeech != null) {
            iSpeech.startSpeech();
        } else {
            LogUtils.e(TAG, "speech is null");
            // Removing first keeps a single pending retry however many times startSpeech is called
            // while disconnected.
            mHandler.removeCallbacks(startRun);
            mHandler.postDelayed(startRun, 2000);
        }
    }

    public void pauseSpeech() {
        if (iSpeech != null) {
            iSpeech.pauseSpeech();
        } else {
            LogUtils.e(TAG, "speech is null");
        }
    }

    public void stopSpeech() {
        if (iSpeech != null) {
            iSpeech.stopSpeech();
        } else {
            LogUtils.e(TAG, "speech is null");
        }
    }

    public boolean isRecognizing() {
        if (iSpeech != null) {
            return iSpeech.isRecognizing();
        }
        LogUtils.e(TAG, "speech is null");
        return false;
    }

    public void setAwakeClickListener(AwakeClickListener awakeClickListener) {
        if (iSpeech != null) {
            iSpeech.setAwakeClickListener(awakeClickListener);
        } else {
            LogUtils.e(TAG, "speech is null");
        }
    }

    public void understanding() {
        if (iSpeech != null) {
            iSpeech.understanding();
        } else {
            LogUtils.e(TAG, "speech is null");
        }
    }

    public void startSpeechActivity() {
        if (iSpeech != null) {
            iSpeech.startSpeechActivity();
        } else {
            LogUtils.e(TAG, "speech is null");
        }
    }

    public void setOnSpeechListener(OnSpeechListener listener) {
        if (iSpeech != null) {
            iSpeech.setOnSpeechListener(listener);
        } else {
            LogUtils.e(TAG, "speech is null");
        }
    }

    public void pausePlay() {
        if (iSpeech != null) {
            iSpeech.pausePlay();
        } else {
            LogUtils.e(TAG, "speech is null");
        }
    }

    public void resumePlay() {
        if (iSpeech != null) {
            iSpeech.resumePlay();
        } else {
            LogUtils.e(TAG, "speech is null");
        }
    }

    public void stopPlay() {
        if (iSpeech != null) {
            iSpeech.stopPlay();
        } else {
            LogUtils.e(TAG, "speech is null");
        }
    }

    private class IServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.i(TAG, "SmartSpeechService is onServiceConnected");
            // The cast holds when the service hands back its own binder object in this process, as
            // SpeechManager's ISpeechBinder is.
            iSpeech = (ISpeech) service;
            if (iSpeech != null && mOnServiceNotifyListener != null) {
                mOnServiceNotifyListener.onServiceConnect();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the reference sends calls back to the not-connected branches; no rebind is
            // scheduled here.
            iSpeech = null;
        }
    }

    private Runnable bindRun = new Runnable() {
        @Override
        public void run() {
            // Also true when iSpeech is null, so a bind is attempted unless a connection is
            // already in place.
            if (!(iSpeech instanceof ISpeech)) {
                mIsBound = mContext.bindService(new Intent(mContext, SmartSpeechService.class), iServiceConnection, Context.BIND_AUTO_CREATE);
                if (!mIsBound) {
                    LogUtils.e(TAG, "Speech Model Bind Failed");
                    // bind failed: retry via setupModel
                    setupModel(mContext);
                }else {
                    LogUtils.e(TAG, "Speech Model Bind Succeed");
                }
            }
        }
    };


}
