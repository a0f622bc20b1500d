package ai.bradenia.speech.aiui.https.bean.result;

/**
 * One cross-talk (xiangsheng) piece. Read with Gson from one element of the result list.
 */
public class CrossTalkResult {
    /**
     * Title.
     */
    private String name;
    /**
     * Address of the audio.
     */
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
