package ai.bradenia.speech.aiui.https.bean.result;

/**
 * One encyclopedia entry. Read with Gson from one element of the result list.
 */
public class BaikeResult {
    /**
     * Entry title.
     */
    private String title;
    /**
     * Picture address, may be empty.
     */
    private String img;
    /**
     * Short description, shown and spoken.
     */
    private String summary;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getSummary() {
        return summary;
    }
}
