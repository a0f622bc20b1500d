/*
 * Room queries over the albums table: live lists of all albums or of one channel, a single lookup
 * by id, a batch upsert, and the newest updatedTime as a sync marker.
 */
package com.cyredex.smart.data.persistence.album;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface AlbumDao {
    @Query("select * from albums")
    Flowable<List<Album>> albums();

    /**
     * Backticks are needed because order is an SQL keyword; the rows sort ascending by that
     * column.
     */
    @Query("select * from albums where channelId = :categoryId order by `order`")
    Flowable<List<Album>> getAlbumByCategoryId(long categoryId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAlbums(List<Album> albums);

    @Query("select * from albums where id = :id")
    Single<Album> getAlbumById(int id);

    @Query("select max(updatedTime) from albums")
    long syncKey();
}
