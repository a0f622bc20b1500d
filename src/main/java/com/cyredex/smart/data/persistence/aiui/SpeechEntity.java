/*
 * Maps one row of the speech_command table to a plain bean with a getter and setter per column and
 * no logic of its own. Room reads and writes the columns through these accessors, and every column
 * except the id is a nullable string.
 */
package com.cyredex.smart.data.persistence.aiui;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored voice assistant exchange: what was heard (asr) and the answer shown for it.
 */
@Entity(tableName = "speech_command")
public class SpeechEntity {

    /**
     * With autoGenerate on a primitive int, an id of 0 at insert time lets SQLite assign the next
     * rowid. Any non-zero id is stored as given.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String property;
    private String asr;
    private String resourceId;
    private String content;
    private String contentTitle;
    private String contentAnswer;
    private String img;
    private String intent;
    private String resultJson;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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
}
