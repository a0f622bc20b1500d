package com.cyredex.smart.data.persistence.music;

/**
 * Whether the user keeps a track among the favourites: isFavorite is 1 when so.
 */
public class MusicFavorite {

    private int isFavorite;

    public int getIsFavorite() {
        return isFavorite;
    }
}
