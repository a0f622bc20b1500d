package ai.bradenia.speech.aiui.service;

/**
 * Settings of the speech feature in this app.
 */
public class SpeechUtils {

    /**
     * Which dialog screens are used: 0 the full screen (SpeechBradeNiaActivity), 1 the hint then
     * the list (SpeechModouHintActivity, SpeechModouActivity), a negative value none. The phone
     * app uses the full screen, which also lets calls, maps and alarms be opened.
     */
    private static final int TYPE = 0;

    /**
     * Whether each turn is stored in the local history and shown again on the dialog screens.
     */
    private static final boolean INSERT_DATA = true;

    private SpeechUtils() {
    }

    public static int getType() {
        return TYPE;
    }

    public static boolean isInsertData() {
        return INSERT_DATA;
    }
}
