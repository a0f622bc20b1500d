package com.cyredex.smart.data.persistence.fav;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A favourite track of a user in the local store.
 */
@Entity(tableName = "favorites")
public class Favorite {

    /**
     * Because the caller supplies the key, inserting through the REPLACE adapter with an id that
     * is already stored overwrites that row.
     */
    @PrimaryKey
    private long id;
    private long userId;
    private long albumId;
    private long musicId;
    private int deleted;
    private long syncKey;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public long getMusicId() {
        return musicId;
    }

    public void setMusicId(long musicId) {
        this.musicId = musicId;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public long getSyncKey() {
        return syncKey;
    }

    public void setSyncKey(long syncKey) {
        this.syncKey = syncKey;
    }
}
