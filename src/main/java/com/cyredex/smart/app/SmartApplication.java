package com.cyredex.smart.app;

import android.app.Activity;
import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyredex.common.receiver.NetworkChange;
import com.cyredex.common.utils.RxRetrofitApp;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.aiui.AiuiControlProvider;
import com.cyredex.smart.chat.IMManager;
import com.cyredex.smart.data.im.db.DbManager;
import com.cyredex.smart.data.source.remote.IMApiHelper;
import com.cyredex.smart.networking.MNetworkingProvider;
import com.cyredex.smart.robot.MachineStateManager;
import com.cyredex.smart.sync.SyncDataManager;
import com.cyredex.smart.utils.JSONUtils;

import java.util.HashMap;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * The app's Application. Sets up the common library (the Application for prefs, the network
 * layer and Injection), the activity stack, the network watcher and device provisioning; on a
 * start with a user still logged in it restores what LoginActivity sets up after a login.
 */
public class SmartApplication extends Application {

    public static final String TAG = "SmartApplication";

    private static SmartApplication sInstance;

    public static SmartApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        RxRetrofitApp.init(this);
        registerActivityLifecycleCallbacks(new ActivityStackCallbacks());
        registerReceiver(NetworkChange.getInstance(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        MNetworkingProvider.getInstance().init(this);
        IMManager.getInstance().init(this);
        restoreSession();
    }

    /**
     * A warm start of a logged-in user: reconnect IM (which opens the user's IM database and
     * reports online), then restore robot state, speech, VIP info and the device and group lists.
     */
    private void restoreSession() {
        if (!SpExUtils.isLogin() || TextUtils.isEmpty(SpExUtils.getRongToken())) {
            return;
        }
        connectIM(SpExUtils.getRongToken(), SpExUtils.getUserId());
        MachineStateManager.initRobotStatus();
        AiuiControlProvider.getInstance().initialization(this);
        SyncDataManager.syncVipInfo();
        SyncDataManager.syncDeviceAndGroupChatList();
    }

    private void connectIM(String rongToken, long userId) {
        RongIM.connect(rongToken, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                refreshRongToken(userId);
            }

            @Override
            public void onSuccess(String imUserId) {
                DbManager.getInstance().openDb(imUserId);
                SyncDataManager.sendOnLine();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // The session is kept; IM reconnects on the next start.
                Log.e(TAG, "IM connect error: " + errorCode);
            }
        });
    }

    /** The stored IM token was rejected: fetch a new one, store it and connect again. */
    private void refreshRongToken(long userId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("code", 1);
        IMApiHelper.getRongToken(JSONUtils.getBodyParams(map)).subscribe(resp -> {
            if (resp.isSuccess() && !TextUtils.isEmpty(resp.getData())) {
                SpExUtils.setRongToken(resp.getData());
                connectIM(resp.getData(), userId);
            } else {
                Log.e(TAG, "IM token refresh failed: " + resp.getCode());
            }
        }, throwable -> Log.e(TAG, "IM token refresh error", throwable));
    }

    /** Keeps AppManager's activity stack. */
    private static class ActivityStackCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            AppManager.getAppManager().addActivity(activity);
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            AppManager.getAppManager().removeActivity(activity);
        }
    }
}
