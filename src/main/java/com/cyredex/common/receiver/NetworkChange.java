package com.cyredex.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Receives the system's connectivity broadcasts (the application registers the single instance
 * for {@link ConnectivityManager#CONNECTIVITY_ACTION}) and tells every {@link OnNetWorkChange}
 * listener when the network type changes.
 */
public class NetworkChange extends BroadcastReceiver {

    /** Network type value meaning "no network". */
    public static final int NETWORK_NONE = -1;

    private static volatile NetworkChange sInstance;

    private final List<OnNetWorkChange> mListeners = new CopyOnWriteArrayList<>();
    /** Type seen by the last broadcast; null until the first one arrives. */
    private Integer mLastType = null;

    public static NetworkChange getInstance() {
        if (sInstance == null) {
            synchronized (NetworkChange.class) {
                if (sInstance == null) {
                    sInstance = new NetworkChange();
                }
            }
        }
        return sInstance;
    }

    /** Adds a listener; adding the same one twice has no further effect. */
    public void setOnNetWorkChange(OnNetWorkChange listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void delOnNetWorkChange(OnNetWorkChange listener) {
        mListeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        int type = info != null && info.isConnected() ? info.getType() : NETWORK_NONE;
        // The sticky broadcast delivered on registration only records the starting state.
        if (isInitialStickyBroadcast()) {
            mLastType = type;
            return;
        }
        if (mLastType != null && type == mLastType) {
            return;
        }
        int last = mLastType == null ? NETWORK_NONE : mLastType;
        mLastType = type;
        int connected = type == NETWORK_NONE ? 0 : 1;
        for (OnNetWorkChange listener : mListeners) {
            listener.onChange(last, type, NETWORK_NONE, connected, type);
        }
    }

    /**
     * Network change callback. Types are ConnectivityManager.TYPE_* values or
     * {@link #NETWORK_NONE}; the network is lost when currentNetworkType equals noNetworkType.
     */
    public interface OnNetWorkChange {
        /**
         * @param lastNetworkType    type before the change
         * @param networkType        type after the change
         * @param noNetworkType      the "no network" value, {@link #NETWORK_NONE}
         * @param isConnected        1 when connected after the change, else 0
         * @param currentNetworkType type after the change
         */
        void onChange(int lastNetworkType, int networkType, int noNetworkType, int isConnected, int currentNetworkType);
    }
}
