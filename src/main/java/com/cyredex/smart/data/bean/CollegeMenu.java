package com.cyredex.smart.data.bean;

import java.io.Serializable;

/**
 * A menu (tab) of the college page; serializable so a fragment's arguments can carry it.
 */
public class CollegeMenu implements Serializable {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
