/*
 * Room DAO for channelItems: a live per-channel list, the highest syncKey, batch upsert, delete by
 * musicId and a one-shot lookup by id.
 */
package com.cyredex.smart.data.persistence.channelItem;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface ChannelItemDao {

    /**
     * Re-emits the whole list whenever channelItems changes.
     */
    @Query("SELECT * FROM channelItems WHERE channelId = :channelId ORDER by orderNum")
    Flowable<List<ChannelItem>> category(int channelId);

    @Query("SELECT max(syncKey) FROM channelItems")
    long syncKey();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertChannelItems(List<ChannelItem> items);

    /**
     * 按 musicId 删除
     */
    @Query("DELETE FROM channelItems WHERE musicId = :musicId")
    int deleteChannelItemById(int musicId);

    /**
     * Wrapped as a Single of a list, so an unknown id yields an empty list instead of an error.
     */
    @Query("SELECT * FROM channelItems WHERE id = :id")
    Single<List<ChannelItem>> getChannelItemById(int id);
}
