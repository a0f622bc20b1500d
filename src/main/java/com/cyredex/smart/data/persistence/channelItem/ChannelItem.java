/*
 * Room entity for the channelItems table, holding robot, channel, album and music ids plus
 * ordering and sync fields; plain getters and setters with no logic.
 */
package com.cyredex.smart.data.persistence.channelItem;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "channelItems")
public class ChannelItem {
    @PrimaryKey
    private int id;
    private long robotId;
    private int channelId;
    /**
     * ChannelItemDao's per-channel query sorts ascending by this value.
     */
    private long orderNum;
    private long albumId;
    private long musicId;
    private int deleted;
    /**
     * The DAO reads max(syncKey) over all rows as the latest sync point.
     */
    private long syncKey;
    /**
     * The only nullable column; null is stored as NULL and read back as null.
     */
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getRobotId() {
        return robotId;
    }

    public void setRobotId(long robotId) {
        this.robotId = robotId;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public long getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(long orderNum) {
        this.orderNum = orderNum;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
