package com.cyredex.smart.data.respone;

import com.cyredex.smart.data.persistence.album.Album;

import java.util.List;

/**
 * One page of the albums recommended for a channel.
 */
public class Recommendation {

    private List<Album> item;

    public List<Album> getItem() {
        return item;
    }
}
