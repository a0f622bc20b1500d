/*
 * Runs the shared LocalPlayer inside an Android service. Creating the service initializes the
 * player with the service context and sets up the notification helper, so the service must exist
 * before playback starts. A start command carrying the stop action, or destruction of the service,
 * stops the player and tears down the notification. Work queued through enqueueWork is only
 * logged, and binding returns a binder that exposes this service instance.
 */
package com.cyredex.smart.player;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.cyredex.smart.R;
import com.cyredex.smart.notification.NotificationHelper;

public class PlayService extends JobIntentService {
    public static final int JOB_ID = 1;

    private static final String ACTION_STOP = "ai.bradenia.play.ACTION_STOP";

    private static final String TAG = "PlayService";

    public static void enqueueWork(Context context) {
        // Each call queues an empty intent under the fixed JOB_ID.
        enqueueWork(context, PlayService.class, JOB_ID, new Intent());
    }

    @Override
    protected void onHandleWork(Intent intent) {
        Log.i(TAG, "onHandleWork: " + getClass().getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate: " + getClass().getSimpleName());
        LocalPlayer.getInstance().init(this);
        NotificationHelper.getInstance().initManager(this, getString(R.string.app_name));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new PlayBinder();
    }

    public static void startCommand(Context context,String action) {
        Intent intent = new Intent(context, PlayService.class);
        intent.setAction(action);
        context.startService(intent);
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents with no action, and any action other than ACTION_STOP, are ignored.
        if (intent != null && null != intent.getAction()) {
            final String action = intent.getAction();
            switch (action) {
                case ACTION_STOP:
                    stop();
                    break;
                default:
                    break;
            }
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // with a null intent.
        return START_NOT_STICKY;
    }

    private void stop(){
        LocalPlayer.getInstance().stop();
        NotificationHelper.getInstance().onDestory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the service also stops playback and removes the notification.
        stop();
    }

    /**
     * 播放服务连接
     */
    public class PlayBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }


}
