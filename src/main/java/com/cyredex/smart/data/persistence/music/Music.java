package com.cyredex.smart.data.persistence.music;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.cyredex.common.utils.CommonUtils;
import com.cyredex.common.utils.RxRetrofitApp;
import com.cyredex.common.utils.TimeUtils;
import com.cyredex.smart.data.persistence.Fee;
import com.cyredex.smart.data.source.remote.SmartApiHelper;

/**
 * A track of an album, or a lesson of a course played as audio (course is then true and albumId is
 * the course id). duration is in seconds; deleted is 1 once the track is offline.
 */
@Entity(tableName = "musics")
public class Music implements Parcelable {

    @PrimaryKey
    private long id;
    private String name;
    private long albumId;
    private String albumName;
    private long categoryId;
    private int fee;
    private int playCount;
    private int duration;
    private boolean course;
    private boolean favorite;
    private int deleted;
    /**
     * Where the audio streams from; empty for tracks known only by id (e.g. play history).
     */
    private String url;
    private long syncKey;

    public Music() {
    }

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

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public int getFee() {
        return fee;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isCourse() {
        return course;
    }

    public void setCourse(boolean course) {
        this.course = course;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public boolean isDelete() {
        return deleted == 1;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSyncKey() {
        return syncKey;
    }

    public void setSyncKey(long syncKey) {
        this.syncKey = syncKey;
    }

    /**
     * Free and limited free tracks play without a purchase.
     */
    public boolean isFree() {
        return Fee.isFree(fee);
    }

    /**
     * The play count as shown, e.g. "1.2万".
     */
    public String getCount() {
        return CommonUtils.getFormatNum(playCount);
    }

    /**
     * The duration as "mm:ss".
     */
    public String duration() {
        return TimeUtils.formatDuration(duration);
    }

    /**
     * The cover of the album, or of the course for a lesson.
     */
    public String getAlbumCover() {
        return course ? SmartApiHelper.getCourseCover(albumId) : SmartApiHelper.coverUrl(albumId);
    }

    /**
     * The url the player streams: the track's own url, else the backend's media address of its id.
     */
    public String playUrl() {
        return TextUtils.isEmpty(url) ? RxRetrofitApp.getBaseUrl() + "media/" + id : url;
    }

    /**
     * The same track of the same album.
     */
    public boolean isSameMusic(Music music) {
        return music != null && music.id == id && music.albumId == albumId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeLong(this.albumId);
        dest.writeString(this.albumName);
        dest.writeLong(this.categoryId);
        dest.writeInt(this.fee);
        dest.writeInt(this.playCount);
        dest.writeInt(this.duration);
        dest.writeByte(this.course ? (byte) 1 : (byte) 0);
        dest.writeByte(this.favorite ? (byte) 1 : (byte) 0);
        dest.writeInt(this.deleted);
        dest.writeString(this.url);
        dest.writeLong(this.syncKey);
    }

    protected Music(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.albumId = in.readLong();
        this.albumName = in.readString();
        this.categoryId = in.readLong();
        this.fee = in.readInt();
        this.playCount = in.readInt();
        this.duration = in.readInt();
        this.course = in.readByte() != 0;
        this.favorite = in.readByte() != 0;
        this.deleted = in.readInt();
        this.url = in.readString();
        this.syncKey = in.readLong();
    }

    public static final Creator<Music> CREATOR = new Creator<Music>() {
        @Override
        public Music createFromParcel(Parcel source) {
            return new Music(source);
        }

        @Override
        public Music[] newArray(int size) {
            return new Music[size];
        }
    };
}
