package ai.bradenia.speech.aiui.https.bean.result;

/**
 * One slot the service filled from the question, e.g. the phone number of a call.
 */
public class SlotsBean {
    private String value;

    public String getValue() {
        return value;
    }
}
