/*
 * Pairs an album id with a music id; the Music constructor takes both from one track, e.g. track 7
 * in album 3 gives (3, 7).
 */
package com.cyredex.smart.data.bean;

import com.cyredex.smart.data.persistence.music.Music;

public class UpdateItem {

    long albumId;

    long musicId;

    public UpdateItem(long albumId, long musicId) {
        this.albumId = albumId;
        this.musicId = musicId;
    }

    public UpdateItem(Music music) {
        this(music.getAlbumId(), music.getId());
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public long getMusicId() {
        return musicId;
    }

    public void setMusicId(int musicId) {
        this.musicId = musicId;
    }
}
