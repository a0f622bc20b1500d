package com.cyredex.smart.data.bean;

import com.cyredex.smart.data.persistence.album.Album;

import java.util.List;

/**
 * One page of an album or article search; the albums (or articles, which come as albums) are in
 * items.
 */
public class AlbumSearch {

    private List<Album> items;

    public List<Album> getItems() {
        return items;
    }

    public void setItems(List<Album> items) {
        this.items = items;
    }
}
