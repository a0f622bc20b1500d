package ai.bradenia.speech.aiui.activity;

/**
 * Gets the taps and life-cycle events of the speech screens as codes: 0 voice (wake by hand),
 * 1 play, 2 pause, 3 stop playing, 4 the app went to the background, 5 the screen came back.
 */
public interface AwakeClickListener {

    void onClick(int code);
}
