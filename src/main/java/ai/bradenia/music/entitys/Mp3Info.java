package ai.bradenia.music.entitys;

import java.io.Serializable;

/**
 * One entry of the speech player's list: what to play (url), what to show (title, cover) and the
 * kind of answer it came from (property, e.g. "music"). Sent in the player's broadcasts, so it is
 * Serializable.
 */
public class Mp3Info implements Serializable {
    private String title;
    private String url;
    private String cover;
    private String property;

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

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }
}
