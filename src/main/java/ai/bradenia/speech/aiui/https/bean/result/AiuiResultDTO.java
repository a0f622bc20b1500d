package ai.bradenia.speech.aiui.https.bean.result;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * The understanding of one question: the recognised text, the intent the service matched, the
 * answer to show and speak, the slots and the intent's result list (kept as raw JSON objects, read
 * later into the bean of that intent, e.g. {@link WeatherResult}).
 */
public class AiuiResultDTO {
    /**
     * Recognised text of the question; empty when nothing was heard.
     */
    private String iatText;
    /**
     * Answer shown and spoken.
     */
    private String showText;
    /**
     * Answer shown when the result list is empty or can't be read.
     */
    private String answerText;
    /**
     * Matched intent, e.g. "weather", "musicX"; empty when the question was not understood.
     */
    private String intent;
    private List<Semantic> semantic;
    private List<JsonObject> result;

    public String getIatText() {
        return iatText;
    }

    public String getShowText() {
        return showText;
    }

    public String getAnswerText() {
        return answerText;
    }

    public String getIntent() {
        return intent;
    }

    public List<Semantic> getSemantic() {
        return semantic;
    }

    public List<JsonObject> getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "AiuiResultDTO{" +
                "iatText='" + iatText + '\'' +
                ", showText='" + showText + '\'' +
                ", answerText='" + answerText + '\'' +
                ", intent='" + intent + '\'' +
                ", result=" + result +
                '}';
    }
}
