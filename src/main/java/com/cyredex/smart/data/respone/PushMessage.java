package com.cyredex.smart.data.respone;

/**
 * A notice from the backend, shown once in a dialog.
 */
public class PushMessage {

    private String title;
    private String body;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
