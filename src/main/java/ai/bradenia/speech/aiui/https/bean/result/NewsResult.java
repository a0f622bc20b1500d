package ai.bradenia.speech.aiui.https.bean.result;

/**
 * One news item; its audio is played as part of the news list. Read with Gson from one element
 * of the result list.
 */
public class NewsResult {
    /**
     * Headline.
     */
    private String title;
    /**
     * Picture address, may be empty.
     */
    private String imgUrl;
    /**
     * Address of the spoken news audio.
     */
    private String url;

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }
}
