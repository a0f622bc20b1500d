package ai.bradenia.speech.aiui.https.bean.result;

/**
 * One translation. Read with Gson from one element of the result list.
 */
public class TranslationResult {
    /**
     * The translated text.
     */
    private String translated;

    public String getTranslated() {
        return translated;
    }
}
