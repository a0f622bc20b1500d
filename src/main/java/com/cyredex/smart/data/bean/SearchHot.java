package com.cyredex.smart.data.bean;

import java.util.List;

/**
 * The hot search words.
 */
public class SearchHot {

    private List<String> items;

    public List<String> getItems() {
        return items;
    }
}
