/*
 * Opens and closes the Bluetooth SCO audio link through AudioManager. openSco returns early when
 * SCO is unsupported off-call or is already on. Otherwise a worker thread restarts SCO and
 * registers a receiver for SCO state updates, which turns SCO routing on once connected or retries
 * on failure. closeSco turns routing off and stops SCO only if it is on.
 */
package ai.bradenia.speech.aiui.bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.cyredex.common.utils.LogUtils;

class ScoProvider {

    private String TAG = ScoProvider.class.getSimpleName();
    private final static int SCO_CONNECT_TIME = 5;

    private AudioManager mAudioManager = null;
    private Context mContext;
    /**
     * Failure count for the current openSco attempt, reset to 0 on each attempt and read by the
     * receiver.
     */
    private int mConnectIndex = 0;


    ScoProvider(Context context) {
        mContext = context;
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
    }


    void openSco() {
        if (!mAudioManager.isBluetoothScoAvailableOffCall()) {
            LogUtils.e(TAG, "系统不支持蓝牙录音");
            return;
        }
        if (mAudioManager.isBluetoothScoOn()) {
            LogUtils.e(TAG, "蓝牙录音已开启");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stopping before starting makes each attempt begin from a fresh SCO request.
                mAudioManager.stopBluetoothSco();
                mAudioManager.startBluetoothSco();
                mConnectIndex = 0;
                // Any state other than CONNECTED or CONNECTING counts as a failed
                // attempt. It waits 500 ms and restarts SCO, up to SCO_CONNECT_TIME (5) times. On
                // the sixth failure the receiver unregisters itself.
                BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
                        LogUtils.i(TAG, "Audio SCO state: " + state);
                        if (AudioManager.SCO_AUDIO_STATE_CONNECTED == state) {
                            LogUtils.e(TAG, "onReceive success!");
                            // Routing is switched on only after the connected state arrives; the
                            // receiver then removes itself, so later state changes are ignored.
                            mAudioManager.setBluetoothScoOn(true);
                            mContext.unregisterReceiver(this);
                        } else if (AudioManager.SCO_AUDIO_STATE_CONNECTING != state) {
                            LogUtils.e(TAG, "onReceive failed index=" + mConnectIndex);
                            if (mConnectIndex < SCO_CONNECT_TIME) {
                                // The retry is posted to the main looper with a 500 ms delay
                                // rather than run inside onReceive.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mAudioManager.startBluetoothSco();
                                    }
                                }, 500);
                            } else {
                                mContext.unregisterReceiver(this);
                            }
                            // Incremented after the comparison, so failures seen at index 0 to 4
                            // each schedule a retry and the one at index 5 unregisters.
                            mConnectIndex++;
                        }

                    }
                };
                mContext.registerReceiver(mBroadcastReceiver, new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED));
            }
        }).start();
    }


    void closeSco() {
        // Reads the current routing flag; when it is off, nothing is stopped.
        boolean isBtScoOn = mAudioManager.isBluetoothScoOn();
        LogUtils.i(TAG, "bluetoothScoOn=" + isBtScoOn);
        if (isBtScoOn) {
            mAudioManager.setBluetoothScoOn(false);
            mAudioManager.stopBluetoothSco();
        }
    }
}
