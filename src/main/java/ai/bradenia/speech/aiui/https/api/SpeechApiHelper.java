package ai.bradenia.speech.aiui.https.api;

import ai.bradenia.speech.aiui.https.SpeechApiConstants;
import ai.bradenia.speech.aiui.https.bean.result.AiuiResultBean;

import com.cyredex.common.utils.RxRetrofitApp;
import com.google.gson.Gson;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Client of the speech service (recognition and understanding).
 */
public class SpeechApiHelper {

    private static final MediaType AUDIO = MediaType.parse("application/octet-stream");

    private static volatile SpeechApiHelper instance;

    private final Gson mGson = new Gson();

    private SpeechApiHelper() {
    }

    public static SpeechApiHelper getInstance() {
        if (instance == null) {
            synchronized (SpeechApiHelper.class) {
                if (instance == null) {
                    instance = new SpeechApiHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Uploads the audio of a question (16 kHz, 16-bit mono PCM) and answers what the service
     * understood. Runs on the io thread and delivers on the main thread; a failed request or an
     * empty answer ends in onError.
     */
    public Observable<AiuiResultBean> smartSpeech(final byte[] data) {
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder()
                    .url(SpeechApiConstants.getBaseUrl() + SpeechApiConstants.SMART_SPEECH)
                    .post(RequestBody.create(AUDIO, data))
                    .build();
            try (Response response = RxRetrofitApp.getOkHttpClient().newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("speech service answered " + response.code());
                }
                AiuiResultBean bean = mGson.fromJson(body.charStream(), AiuiResultBean.class);
                if (bean == null) {
                    throw new IOException("speech service answered nothing");
                }
                return bean;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
