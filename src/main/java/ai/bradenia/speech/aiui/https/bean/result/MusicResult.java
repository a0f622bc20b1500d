package ai.bradenia.speech.aiui.https.bean.result;

/**
 * One song of a music answer. Read with Gson from one element of the result list.
 */
public class MusicResult {
    /**
     * Song title.
     */
    private String title;
    /**
     * Address of the song audio.
     */
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
