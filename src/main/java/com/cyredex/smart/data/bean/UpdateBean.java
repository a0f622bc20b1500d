package com.cyredex.smart.data.bean;

/**
 * The latest app version: version code, download url, the dialog's title and text, and whether
 * the update is forced.
 */
public class UpdateBean {

    private int vc;
    private String url;
    private String title;
    private String desc;
    private boolean force;

    public int getVc() {
        return vc;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isForce() {
        return force;
    }
}
