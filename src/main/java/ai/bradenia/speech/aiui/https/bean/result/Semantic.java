package ai.bradenia.speech.aiui.https.bean.result;

import java.util.List;

/**
 * What the service understood of the question: the slots it filled.
 */
public class Semantic {
    private List<SlotsBean> slots;

    public List<SlotsBean> getSlots() {
        return slots;
    }
}
