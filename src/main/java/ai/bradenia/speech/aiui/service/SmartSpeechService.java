/*
 * Android service that owns a SpeechManager: it creates and initializes the manager on creation,
 * hands its binder to clients and releases it on destruction.
 */
package ai.bradenia.speech.aiui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SmartSpeechService extends Service {


    private SpeechManager mManager;

    @Override
    public IBinder onBind(Intent intent) {
        return mManager.getSpeechBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mManager = new SpeechManager();
        mManager.initialization(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mManager.onDestroy();
    }


}
