package ai.bradenia.speech.aiui.https.bean;

import java.io.Serializable;

/**
 * One playable or showable item of an answer: a title, an audio address and a picture. Travels
 * inside {@link ai.bradenia.speech.aiui.speech.SpeechResult}, so it is Serializable.
 */
public class NlpAnswerResult implements Serializable {
    private String title;
    private String url;
    private String cover;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
