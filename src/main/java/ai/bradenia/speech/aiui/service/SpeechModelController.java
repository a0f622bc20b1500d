/*
 * Runs one voice-assistant turn: a wake-word model reports a wake-up, the controller silences
 * other audio, plays a start sound and opens a dialog screen, then sends the recorded audio bytes
 * to a speech API. The parsed answer is broadcast, passed to the listener, optionally stored, and
 * queued for playback through the player model. State shared across these steps: mSpeechResult
 * holds the latest answer that mPlayRun later reads, mHandler carries the delayed runnables, and
 * mCompositeSubscription holds pending requests. initialization has to run before any wake-up or
 * result arrives, because the callbacks use the handler, sound pool and context it sets without
 * null checks.
 */
package ai.bradenia.speech.aiui.service;

import ai.bradenia.music.entitys.Mp3Info;
import ai.bradenia.music.model.PlayerModel;
import ai.bradenia.speech.aiui.activity.ActivityUtils;
import ai.bradenia.speech.aiui.activity.AwakeClickListener;
import ai.bradenia.speech.aiui.activity.AwakeClickManager;
import ai.bradenia.speech.aiui.activity.bradenia.SpeechBradeNiaActivity;
import ai.bradenia.speech.aiui.activity.modou.SpeechModouActivity;
import ai.bradenia.speech.aiui.activity.modou.SpeechModouHintActivity;
import ai.bradenia.speech.aiui.awake.AwakeListener;
import ai.bradenia.speech.aiui.awake.AwakeModel;
import ai.bradenia.speech.aiui.bluetooth.BtManager;
import ai.bradenia.speech.aiui.https.SpeechApiConstants;
import ai.bradenia.speech.aiui.https.api.SpeechApiHelper;
import ai.bradenia.speech.aiui.https.bean.NlpAnswerResult;
import ai.bradenia.speech.aiui.https.bean.result.AiuiResultBean;
import ai.bradenia.speech.aiui.https.bean.result.AiuiResultDTO;
import ai.bradenia.speech.aiui.itf.OnSpeechListener;
import ai.bradenia.speech.aiui.sound.AudioFocusManager;
import ai.bradenia.speech.aiui.sound.SoundPools;
import ai.bradenia.speech.aiui.speech.SpeechResult;
import ai.bradenia.speech.aiui.speech.UnderStanderManager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.cyredex.common.utils.LogUtils;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.aiui.SpeechEntity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SpeechModelController {

    private String TAG = SpeechModelController.class.getSimpleName();

    private Context mContext;
    private Handler mHandler;
    /**
     * Holds the subscriptions of pending speech API calls; wakeUp and release clear it, so an
     * answer to an earlier utterance is dropped instead of being processed during a newer turn.
     */
    private CompositeDisposable mCompositeSubscription = new CompositeDisposable();
    private AwakeModel mAwakeModel;
    private SoundPools mSoundPools = null;
    private UnderStanderManager mUnderStanderManager;
    private PlayerModel mPlayerModel;
    private SpeechResult mSpeechResult;
    private OnSpeechListener mOnSpeechListener;

    /**
     * Decides whether mPlayerModel is created; when false it stays null and every playback path
     * returns early or is skipped.
     */
    private boolean enablePlay = true;
    private boolean enableOpus = false;

    public void initialization(Context context) {
        mContext = context;
        // A Handler built with no arguments binds to the calling thread's Looper, so
        // initialization must run on a looper thread, and the delayed runnables then run on that
        // thread.
        mHandler = new Handler();

        mAwakeModel = new AwakeModel();
        mAwakeModel.initModel(context);
        mAwakeModel.setAwakeListener(mAwakeListener);
        mSoundPools = new SoundPools();
        mSoundPools.initSoundPool(mContext);

        mUnderStanderManager = new UnderStanderManager();
        mUnderStanderManager.Initialization(mContext);

        if (enablePlay) {
            mPlayerModel = new PlayerModel();
            mPlayerModel.initModel(context);
        }

        BtManager.getInstance().initialization(mContext);
    }

    /**
     * Undoes the pause that wakeUp applies to the wake model; it is posted 200 ms later, so the
     * model stays paused while the start sound begins.
     */
    private Runnable soundRun = new Runnable() {
        @Override
        public void run() {
            mAwakeModel.resumeModel();
        }
    };

    /**
     * Bridges wake-model events into the controller: a wake-up starts a turn, a timeout only
     * broadcasts, and captured audio is sent for recognition.
     */
    private AwakeListener mAwakeListener = new AwakeListener() {

        @Override
        public void onWakeUp(long wakeupId, long wakeupTime, float angle) {
            LogUtils.i(TAG, String.format(Locale.getDefault(),
                    "成功唤醒Wakeup[%d] [%d] [%f]", wakeupId, wakeupTime, angle));
            wakeUp();
        }

        @Override
        public void onWakeUpTimeOut() {
            // Uses the same broadcast action as a real wake-up; receivers tell the two apart by
            // the wake_up_time_out extra, true here.
            sendWakeUpBroadcast(true);
        }

        @Override
        public void onResult(byte[] data) {
            sendUploadBroadcast();
            // The returned disposable is kept in mCompositeSubscription so that a new wake-up or
            // release can cancel this request.
            mCompositeSubscription.add(SpeechApiHelper.getInstance().smartSpeech(data)
                    .subscribe(new Consumer<AiuiResultBean>() {
                        @Override
                        public void accept(AiuiResultBean resultBean) throws Exception {
                            // A null bean, an unsuccessful bean and an error all end in
                            // disposeSpeechResult(null), so the UI and listener are still notified
                            // but no playback is scheduled.
                            if (resultBean != null && resultBean.isSuccess()) {
                                LogUtils.v(TAG, "resultBean --> " + resultBean.toString());
                                disposeSpeechResult(resultBean.getRet().getAiuiResult());
                            } else {
                                disposeSpeechResult(null);
                                if (resultBean != null) {
                                    LogUtils.v(TAG, "resultBean --> " + resultBean.toString());
                                } else {
                                    LogUtils.v(TAG, "resultBean is null");
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtils.e(TAG, "throwable --> " + throwable.getMessage());
                            disposeSpeechResult(null);
                        }
                    }));
        }
    };

    /**
     * Starts a new turn; the order matters: pending requests and queued playback of the previous
     * turn are cancelled before the wake model is paused and the start sound plays.
     */
    private void wakeUp() {
        AudioFocusManager.muteAudioFocus(true);
        mCompositeSubscription.clear();
        sendWakeUpBroadcast(false);
        if (mOnSpeechListener != null) {
            mOnSpeechListener.onWakeUp();
        }
        if (enablePlay) {
            mPlayerModel.stopModel();
        }

        // Removing mPlayRun stops an answer from the previous turn from starting to play over the
        // new conversation.
        mHandler.removeCallbacks(mPlayRun);
        mHandler.removeCallbacks(soundRun);

        mAwakeModel.pauseModel();
        mSoundPools.play(SoundPools.POOL_AUDIO_START);

        mHandler.postDelayed(soundRun, 200);
        startSpeechActivity(true);
    }

    /**
     * Opens the dialog screen chosen by SpeechUtils.getType(): a negative type shows nothing, 0
     * opens the BradeNia screen, 1 opens the Modou hint screen unless the Modou screen is already
     * on top, and any other value opens nothing.
     */
    void startSpeechActivity(boolean isWakeUp) {
        if (SpeechUtils.getType() < 0) {
            return;
        }

        // 检测对话界面是否存在
        if (ActivityUtils.isActivityTop(mContext, SpeechBradeNiaActivity.class)
                || ActivityUtils.isActivityTop(mContext, SpeechModouHintActivity.class)) {
            return;
        }

        Intent speechIntent = null;
        switch (SpeechUtils.getType()) {
            case 1:
                speechIntent = new Intent(mContext, SpeechModouHintActivity.class);
                if (ActivityUtils.isActivityTop(mContext, SpeechModouActivity.class)) {
                    speechIntent = null;
                }
                break;
            case 0:
                speechIntent = new Intent(mContext, SpeechBradeNiaActivity.class);
                break;
            default:
                break;
        }
        if (speechIntent == null) {
            return;
        }
        speechIntent.putExtra("wake_up", isWakeUp);
        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context that is not
        // an activity, such as a service context.
        speechIntent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        mContext.startActivity(speechIntent);
    }

    /**
     * Converts the API result, possibly null, into a SpeechResult, publishes it by broadcast and
     * listener, and schedules playback only when a real result came back.
     */
    private void disposeSpeechResult(AiuiResultDTO aiuiResultDTO) {
        mSpeechResult = mUnderStanderManager.getSmartResultDTO(aiuiResultDTO);
        sendUnderStandBroadcast(mSpeechResult);
        if (mOnSpeechListener != null) {
            mOnSpeechListener.onUnderStand(mSpeechResult);
        }

        if (aiuiResultDTO != null) {
            // Type 1 waits 2000 ms before playing and other types 50 ms; wakeUp removes the
            // callback, so a wake-up inside that window cancels the playback.
            if (SpeechUtils.getType() == 1) {
                mHandler.postDelayed(mPlayRun, 2000);
            } else {
                mHandler.postDelayed(mPlayRun, 50);
            }
        }

        // Storage runs for null input too, storing whatever getSmartResultDTO returned for it.
        if (SpeechUtils.isInsertData()) {
            insertData(mSpeechResult);
        }
    }

    /**
     * Reads mSpeechResult when it runs, not when it was posted, so it always plays the most recent
     * result.
     */
    private Runnable mPlayRun = new Runnable() {
        @Override
        public void run() {
            playSpeechResult(mSpeechResult);
        }
    };

    /**
     * Copies every SpeechResult field into a SpeechEntity and hands it to the speech data source
     * for storage.
     */
    public void insertData(SpeechResult speechResultDTO) {
        SpeechEntity entity = new SpeechEntity();
        entity.setProperty(speechResultDTO.getProperty());
        entity.setAsr(speechResultDTO.getAsr());
        entity.setResourceId(speechResultDTO.getResourceId());
        entity.setContent(speechResultDTO.getContent());
        entity.setContentTitle(speechResultDTO.getContentTitle());
        entity.setContentAnswer(speechResultDTO.getContentAnswer());
        entity.setImg(speechResultDTO.getImg());
        entity.setIntent(speechResultDTO.getIntent());
        entity.setResultJson(speechResultDTO.getResultJson());

        DataSource.provideSpeechSource().insertData(entity);
    }

    private void sendWakeUpBroadcast(boolean isTimeOut) {
        Intent intent = new Intent("ai.bradenia.smart.aiui.wakeup");
        intent.putExtra("wake_up_time_out", isTimeOut);
        mContext.sendBroadcast(intent);
    }

    private void sendUploadBroadcast() {
        mContext.sendBroadcast(new Intent("ai.bradenia.smart.aiui.upload_analysis"));
    }

    private void sendUnderStandBroadcast(SpeechResult speechResultDTO) {
        Intent intent = new Intent("ai.bradenia.smart.aiui.understander");
        intent.putExtra("under_stander", speechResultDTO);
        mContext.sendBroadcast(intent);
    }

    /**
     * Builds a play list from the result's property: "apps" and "none" play nothing; "musicl"
     * queues every URL entry; "music" queues only the first, titled by its own title or, when that
     * is empty, by the result content; any other property queues one entry titled by the content
     * and fetched from SpeechApiConstants.getPlayUrl().
     */
    private void playSpeechResult(SpeechResult speechResultDTO) {
        if (TextUtils.equals("apps", speechResultDTO.getProperty())
                || TextUtils.equals("none", speechResultDTO.getProperty())) {
            return;
        }

        if (!enablePlay) {
            return;
        }

        if (mPlayerModel == null) {
            return;
        }

        List<Mp3Info> playInfoList = new ArrayList<>();
        if (TextUtils.equals("musicl", speechResultDTO.getProperty())) {
            for (NlpAnswerResult result : speechResultDTO.getUrlList()) {
                Mp3Info playInfo = new Mp3Info();
                playInfo.setTitle(result.getTitle());
                playInfo.setUrl(result.getUrl());
                playInfo.setCover(result.getCover());
                playInfo.setProperty(speechResultDTO.getProperty());
                playInfoList.add(playInfo);
            }
        } else if (TextUtils.equals("music", speechResultDTO.getProperty())) {
            // For example, a "music" result whose first entry has an empty title and URL u yields
            // one item with title = getContent() and url = u.
            if (speechResultDTO.getUrlList().size() > 0) {
                Mp3Info playInfo = new Mp3Info();
                playInfo.setTitle(TextUtils.isEmpty(speechResultDTO.getUrlList().get(0).getTitle()) ?
                        speechResultDTO.getContent() : speechResultDTO.getUrlList().get(0).getTitle());
                playInfo.setUrl(speechResultDTO.getUrlList().get(0).getUrl());
                playInfo.setProperty(speechResultDTO.getProperty());
                playInfoList.add(playInfo);
            }
        } else {
            Mp3Info playInfo = new Mp3Info();
            playInfo.setTitle(speechResultDTO.getContent());
            playInfo.setUrl(SpeechApiConstants.getPlayUrl());
            playInfo.setProperty(speechResultDTO.getProperty());
            playInfoList.add(playInfo);
        }
        // Only "music" or "musicl" with an empty URL list reach this with no items; nothing is
        // handed to the player then.
        if (playInfoList.size() == 0) {
            return;
        }
        mPlayerModel.setPlayResource(playInfoList);
        // Replaces the player's list and starts from index 0, the first queued item.
        mPlayerModel.playCurrent(0);
    }

    /**
     * Reports false with an error log when initialization has not created the wake model.
     */
    public boolean isRecognizing() {
        if (mAwakeModel != null) {
            return mAwakeModel.isRecognizing();
        }
        LogUtils.e(TAG, "wake is null");
        return false;
    }

    /**
     * Avoids restarting the wake model while it is already recognizing.
     */
    public void startSpeech() {
        if (!isRecognizing()) {
            start();
        }
    }

    public void start() {
        // The Bluetooth SCO link is opened before the wake model starts, so a headset microphone
        // can serve as input; stopSpeech closes it after stopping the model.
        BtManager.getInstance().openSco();

        if (mAwakeModel != null) {
            mAwakeModel.startModel();
        } else {
            LogUtils.e(TAG, "wake is null");
        }
    }

    public void pauseWakeUp() {
        if (mAwakeModel != null) {
            mAwakeModel.pauseModel();
        } else {
            LogUtils.e(TAG, "wake is null");
        }
    }

    public void stopSpeech() {
        if (mAwakeModel != null) {
            mAwakeModel.stopModel();
        } else {
            LogUtils.e(TAG, "wake is null");
        }

        BtManager.getInstance().closeSco();
    }

    public void setAwakeClickListener(AwakeClickListener listener) {
        AwakeClickManager.getInstance().setAwakeClickListener(listener);
    }

    /**
     * Triggers a turn by hand: the wake model is woken directly and then the same wakeUp sequence
     * as for a detected wake word runs.
     */
    public void understanding() {
        if (mAwakeModel != null) {
            mAwakeModel.wakeUp();
            wakeUp();
        } else {
            LogUtils.e(TAG, "wake is null");
        }
    }

    public void setOnSpeechListener(OnSpeechListener onSpeechListener) {
        mOnSpeechListener = onSpeechListener;
    }

    public void pausePlay() {
        if (mPlayerModel != null) {
            mPlayerModel.pauseModel();
        }
    }

    public void resumePlay() {
        if (mPlayerModel != null) {
            mPlayerModel.resumeModel();
        }
    }

    public void stopPlay() {
        if (mPlayerModel != null) {
            mPlayerModel.stopModel();
        }
    }

    /**
     * Cancels the queued runnables first so none runs against released models, then releases the
     * wake and player models, drops pending requests, and releases Bluetooth.
     */
    public void release() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mPlayRun);
            mHandler.removeCallbacks(soundRun);
        }

        if (mAwakeModel != null) {
            mAwakeModel.releaseModel();
        }

        if (mPlayerModel != null) {
            mPlayerModel.releaseModel();
        }

        mCompositeSubscription.clear();
        BtManager.getInstance().release();
    }
}
