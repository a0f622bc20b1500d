package ai.bradenia.speech.aiui.itf;

/**
 * Told when SpeechModel has connected to the speech service.
 */
public interface OnServiceNotifyListener {

    void onServiceConnect();
}
