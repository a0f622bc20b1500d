/*
 * A course study item that adds a sync key, name and intro to its parent and travels between
 * Android components as a Parcelable. The parent's fields are written and read first, then the
 * three own fields, in the same order both ways.
 */
package com.cyredex.smart.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyredex.smart.data.request.StudyItem;
import com.cyredex.smart.data.source.remote.SmartApiHelper;

public class StudyCourseItem extends StudyItem {
    private long syncKey;
    private String name;

    private String intro;

    public long getSyncKey() {
        return syncKey;
    }

    public void setSyncKey(long syncKey) {
        this.syncKey = syncKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The cover is not stored: it is looked up from the album id on each call, so it is never
     * written to the parcel.
     */
    public String getCover() {
        return SmartApiHelper.getCourseCover(getAlbumId());
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }


    public StudyCourseItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.syncKey);
        dest.writeString(this.name);
        dest.writeString(this.intro);
    }

    /**
     * Reads must mirror writeToParcel exactly: parent first, then long, string, string. Reordering
     * either side shifts every later value.
     */
    protected StudyCourseItem(Parcel in) {
        super(in);
        this.syncKey = in.readLong();
        this.name = in.readString();
        this.intro = in.readString();
    }

    public static final Parcelable.Creator<StudyCourseItem> CREATOR = new Parcelable.Creator<StudyCourseItem>() {
        @Override
        public StudyCourseItem createFromParcel(Parcel source) {
            return new StudyCourseItem(source);
        }

        @Override
        public StudyCourseItem[] newArray(int size) {
            return new StudyCourseItem[size];
        }
    };

}
