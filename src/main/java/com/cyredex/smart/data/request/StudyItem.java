/*
 * A study-progress record for one resource in an album, optionally tied to a category, that can be
 * passed between Android components as a Parcelable. Callers construct it with the ids, status,
 * resource type and duration, then set name and id separately. writeToParcel and the Parcel
 * constructor must list fields in the same order, because a Parcel is read back in sequence
 * without field names.
 */
package com.cyredex.smart.data.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

public class StudyItem implements Parcelable {
    public static final String BUNDLE_STUDY_ITEM = "StudyItem";

    // 学习状态
    @IntDef({StudyStatus.UN_STUDY, StudyStatus.STUDYING, StudyStatus.STUDY_END})
    public @interface StudyStatus{
        // 未学习
        int UN_STUDY = 0;
        // 学习中
        int STUDYING = 1;
        // 学习完成
        int STUDY_END =2;
    }
    // 学习专辑ID
    private long albumId;
    // 学习资源ID
    private long resId;
    // 学习资源名称
    private String resName;
    // 学习的目录
    private long categoryId;
    // 学习状态@StudyStatus
    private int status;
    // 时长
    private long msec;
    // 资源类型
    private int resType;
    /**
     * Set only through setId or the Parcel, never by the other constructors.
     */
    private long id;
    public long getId() {
        return id;
    }
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Leaves every field at its default: ids and msec 0, status 0 (UN_STUDY) and resName null.
     */
    public StudyItem() {
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    /**
     * categoryId stays 0 and resName stays null; the category variant below differs only by
     * setting categoryId.
     */
    public StudyItem(long albumId, long resId, @StudyStatus int status, int resType, long msec) {
        this.albumId = albumId;
        this.resId = resId;
        this.status = status;
        this.resType = resType;
        this.msec = msec;
    }

    public StudyItem(long categoryId, long albumId, long resId, @StudyStatus int status, int resType, long msec) {
        this.categoryId = categoryId;
        this.albumId = albumId;
        this.resId = resId;
        this.status = status;
        this.resType = resType;
        this.msec = msec;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public long getResId() {
        return resId;
    }

    public void setResId(long resId) {
        this.resId = resId;
    }

    public @StudyStatus int getStatus() {
        return status;
    }

    public void setStatus(@StudyStatus int status) {
        this.status = status;
    }

    public long getMsec() {
        return msec;
    }

    public void setMsec(long msec) {
        this.msec = msec;
    }

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is albumId, resId, resName, categoryId, status, msec, resType, id; adding or
        // moving a field means changing the Parcel constructor the same way, or values shift into
        // the wrong fields.
        dest.writeLong(this.albumId);
        dest.writeLong(this.resId);
        dest.writeString(this.resName);
        dest.writeLong(this.categoryId);
        dest.writeInt(this.status);
        dest.writeLong(this.msec);
        dest.writeInt(this.resType);
        dest.writeLong(this.id);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them.
     */
    protected StudyItem(Parcel in) {
        this.albumId = in.readLong();
        this.resId = in.readLong();
        this.resName = in.readString();
        this.categoryId = in.readLong();
        this.status = in.readInt();
        this.msec = in.readLong();
        this.resType = in.readInt();
        this.id = in.readLong();
    }

    /**
     * Android looks up this static field by name to rebuild StudyItem objects from a Parcel; it
     * delegates to the Parcel constructor.
     */
    public static final Creator<StudyItem> CREATOR = new Creator<StudyItem>() {
        @Override
        public StudyItem createFromParcel(Parcel source) {
            return new StudyItem(source);
        }

        @Override
        public StudyItem[] newArray(int size) {
            return new StudyItem[size];
        }
    };
}
