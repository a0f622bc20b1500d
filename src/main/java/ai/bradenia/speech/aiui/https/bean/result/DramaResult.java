package ai.bradenia.speech.aiui.https.bean.result;

/**
 * One opera (xiqu) piece. Read with Gson from one element of the result list.
 */
public class DramaResult {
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
