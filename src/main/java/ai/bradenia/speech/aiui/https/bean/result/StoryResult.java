package ai.bradenia.speech.aiui.https.bean.result;

/**
 * One story of a story answer. Read with Gson from one element of the result list.
 */
public class StoryResult {
    /**
     * Story name.
     */
    private String name;
    /**
     * Address of the story audio.
     */
    private String playUrl;

    public String getName() {
        return name;
    }

    public String getPlayUrl() {
        return playUrl;
    }
}
