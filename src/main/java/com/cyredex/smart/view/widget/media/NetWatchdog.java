/*
 * Tracks the active network type by re-reading ConnectivityManager whenever a connectivity
 * broadcast arrives between startWatch and stopWatch. Each reading is compared with mLastType, and
 * only a change of type reaches the listeners: a loss, a regain, or a move between Wi-Fi and
 * mobile data. Both listeners are optional and may be set at any time. startWatch and stopWatch
 * must come in pairs around the period of interest, and each is a no-op when repeated.
 */
package com.cyredex.smart.view.widget.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches the network for the video player: reports a switch from Wi-Fi to mobile data (so
 * playback can ask before using data), back to Wi-Fi, a lost connection and a regained one.
 */
public class NetWatchdog {
    /**
     * ConnectivityManager's TYPE_* constants are all zero or above, so -1 can never be mistaken
     * for a real connection.
     */
    private static final int TYPE_NONE = -1;

    private final Context mContext;
    private NetChangeListener mNetChangeListener;
    private NetConnectedListener mNetConnectedListener;
    /**
     * Guards registration, because unregisterReceiver throws IllegalArgumentException for a
     * receiver that is not registered.
     */
    private boolean mWatching;
    /** ConnectivityManager.TYPE_* of the last connection seen, or TYPE_NONE. */
    private int mLastType;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's extras are ignored; the state is read fresh, so several broadcasts for
            // one change collapse into one transition.
            onNetworkChanged(activeType(mContext));
        }
    };

    public NetWatchdog(Context context) {
        // The receiver and system service are tied to the application context when there is one,
        // so no Activity is held.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mLastType = activeType(mContext);
    }

    public void setNetChangeListener(NetChangeListener listener) {
        mNetChangeListener = listener;
    }

    public void setNetConnectedListener(NetConnectedListener listener) {
        mNetConnectedListener = listener;
    }

    /** Starts listening for connectivity changes. */
    @SuppressWarnings("deprecation")
    public void startWatch() {
        if (!mWatching) {
            mWatching = true;
            // Resampling here means changes that happened while not watching are not reported
            // later as transitions, and a broadcast that only repeats the current state does
            // nothing.
            mLastType = activeType(mContext);
            mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void stopWatch() {
        if (mWatching) {
            mWatching = false;
            mContext.unregisterReceiver(mReceiver);
        }
    }

    /**
     * mLastType is updated before anything else. For Wi-Fi, then none, then mobile: the first call
     * fires onNetDisconnected and onNetUnConnected. The second sees last = TYPE_NONE and fires
     * onReNetConnected(true) but not onWifiTo4G, since the Wi-Fi reading was already replaced.
     */
    private void onNetworkChanged(int type) {
        int last = mLastType;
        mLastType = type;
        if (type == last) {
            return;
        }
        if (type == TYPE_NONE) {
            if (mNetChangeListener != null) {
                mNetChangeListener.onNetDisconnected();
            }
            if (mNetConnectedListener != null) {
                mNetConnectedListener.onNetUnConnected();
            }
            return;
        }
        if (last == TYPE_NONE && mNetConnectedListener != null) {
            mNetConnectedListener.onReNetConnected(true);
        }
        if (mNetChangeListener != null) {
            // Only direct Wi-Fi/mobile swaps fire here; any other type change goes unreported
            // unless it follows a loss.
            if (last == ConnectivityManager.TYPE_WIFI && type == ConnectivityManager.TYPE_MOBILE) {
                mNetChangeListener.onWifiTo4G();
            } else if (last == ConnectivityManager.TYPE_MOBILE && type == ConnectivityManager.TYPE_WIFI) {
                mNetChangeListener.on4GToWifi();
            }
        }
    }

    @SuppressWarnings("deprecation")
    private static int activeType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that is still connecting counts as TYPE_NONE.
        return info != null && info.isConnected() ? info.getType() : TYPE_NONE;
    }

    /**
     * True when the active connection is mobile data.
     */
    public static boolean is4GConnected(Context context) {
        return activeType(context) == ConnectivityManager.TYPE_MOBILE;
    }

    public interface NetChangeListener {
        void onWifiTo4G();

        void on4GToWifi();

        void onNetDisconnected();
    }

    public interface NetConnectedListener {
        /**
         * @param isReconnect true when the connection came back after being lost
         */
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();
    }
}
