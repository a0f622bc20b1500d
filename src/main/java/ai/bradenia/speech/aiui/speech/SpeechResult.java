package ai.bradenia.speech.aiui.speech;

import ai.bradenia.speech.aiui.https.bean.NlpAnswerResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One speech turn as the app shows, plays and stores it: the recognised text (asr), the answer
 * (content), the intent and the kind of answer (property: "text", "music", "musicl", "apps" or
 * empty), the items to play and the raw result JSON. Sent in broadcasts and intents, so it is
 * Serializable.
 */
public class SpeechResult implements Serializable {
    private String property;
    private String asr;
    private String resourceId;
    private String content;
    private String contentTitle;
    private String contentAnswer;
    private String img;
    private String intent;
    private String resultJson;
    private List<NlpAnswerResult> urlList = new ArrayList<>();

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getAsr() {
        return asr;
    }

    public void setAsr(String asr) {
        this.asr = asr;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getContentAnswer() {
        return contentAnswer;
    }

    public void setContentAnswer(String contentAnswer) {
        this.contentAnswer = contentAnswer;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIntent() {
        return intent;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public String getResultJson() {
        return resultJson;
    }

    public void setResultJson(String resultJson) {
        this.resultJson = resultJson;
    }

    public List<NlpAnswerResult> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<NlpAnswerResult> urlList) {
        this.urlList = urlList;
    }

    @Override
    public String toString() {
        return "SpeechResult{" +
                "property='" + property + '\'' +
                ", asr='" + asr + '\'' +
                ", content='" + content + '\'' +
                ", intent='" + intent + '\'' +
                ", resultJson=" + resultJson +
                '}';
    }
}
