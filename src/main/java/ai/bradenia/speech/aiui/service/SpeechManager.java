/*
 * Service-side entry point: initialization builds a SpeechModelController, and the binder returned
 * by getSpeechBinder forwards each ISpeech call to that controller, which onDestroy releases.
 */
package ai.bradenia.speech.aiui.service;

import ai.bradenia.speech.aiui.activity.AwakeClickListener;
import ai.bradenia.speech.aiui.itf.ISpeech;
import ai.bradenia.speech.aiui.itf.OnSpeechListener;

import android.content.Context;
import android.os.Binder;

public class SpeechManager {
    private String TAG = SpeechManager.class.getSimpleName();

    private Context mContext;
    private SpeechModelController mController;

    private ISpeechBinder mBinder = null;

    public ISpeechBinder getSpeechBinder() {
        // mBinder stays null here, so every call builds a new binder; each one forwards to the
        // same controller.
        return mBinder == null ? new ISpeechBinder() : mBinder;
    }


    /**
     * Extending Binder lets the object be returned from onBind, and implementing ISpeech lets a
     * client in the same process cast it and call it directly.
     */
    class ISpeechBinder extends Binder implements ISpeech {

        private ISpeechBinder() {
        }

        @Override
        public void startSpeech() {
            mController.startSpeech();
        }

        @Override
        public void pauseSpeech() {
            // pauseSpeech maps to the controller's pauseWakeUp.
            mController.pauseWakeUp();
        }

        @Override
        public void stopSpeech() {
            mController.stopSpeech();
        }

        @Override
        public boolean isRecognizing() {
            return mController.isRecognizing();
        }

        @Override
        public void setAwakeClickListener(AwakeClickListener awakeClickListener) {
            mController.setAwakeClickListener(awakeClickListener);
        }

        @Override
        public void understanding() {
            mController.understanding();
        }

        @Override
        public void startSpeechActivity() {
            // Always passes false to the controller.
            mController.startSpeechActivity(false);
        }

        @Override
        public void setOnSpeechListener(OnSpeechListener listener) {
            mController.setOnSpeechListener(listener);
        }

        @Override
        public void pausePlay() {
            mController.pausePlay();
        }

        @Override
        public void resumePlay() {
            mController.resumePlay();
        }

        @Override
        public void stopPlay() {
            mController.stopPlay();
        }

    }

    public void initialization(Context context) {
        mContext = context;
        mController = new SpeechModelController();
        // Must run before any binder method, since each one dereferences mController; the service
        // calls it in onCreate.
        mController.initialization(mContext);

    }

    public void onDestroy() {
        mController.release();
    }



}
