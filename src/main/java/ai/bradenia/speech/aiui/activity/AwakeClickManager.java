/*
 * Keeps the one listener that the speech screens report their tap codes to, in a lazily created
 * shared instance; the getter returns null until a listener is set.
 */
package ai.bradenia.speech.aiui.activity;

/**
 * Holds the one listener the speech screens report their taps to.
 */
public class AwakeClickManager {

    private static volatile AwakeClickManager instance;

    private AwakeClickListener mAwakeClickListener;

    private AwakeClickManager() {
    }

    public static AwakeClickManager getInstance() {
        // Double-checked locking on the volatile field creates only one instance across threads.
        if (instance == null) {
            synchronized (AwakeClickManager.class) {
                if (instance == null) {
                    instance = new AwakeClickManager();
                }
            }
        }
        return instance;
    }

    public void setAwakeClickListener(AwakeClickListener listener) {
        // Replaces any earlier listener; passing null clears it.
        mAwakeClickListener = listener;
    }

    public AwakeClickListener getAwakeClickListener() {
        return mAwakeClickListener;
    }
}
