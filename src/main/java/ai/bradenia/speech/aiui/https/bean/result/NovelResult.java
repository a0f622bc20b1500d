package ai.bradenia.speech.aiui.https.bean.result;

/**
 * One novel chapter of a novel answer. Read with Gson from one element of the result list.
 */
public class NovelResult {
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
