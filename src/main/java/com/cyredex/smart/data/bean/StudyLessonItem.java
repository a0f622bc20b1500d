package com.cyredex.smart.data.bean;

import android.os.Parcel;

import com.cyredex.smart.data.request.StudyItem;
import com.cyredex.smart.data.source.remote.SmartApiHelper;

/**
 * A studied lesson (or course) of the study lists. The Parcel layout is the parent's fields
 * followed by name, albumName and intro.
 */
public class StudyLessonItem extends StudyItem {

    private String name;
    private String albumName;
    private String intro;

    public String getName() {
        return name;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getIntro() {
        return intro;
    }

    /**
     * The cover of the course (album id); derived, not stored.
     */
    public String getCover() {
        return SmartApiHelper.getCourseCover(getAlbumId());
    }

    public StudyLessonItem() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeString(this.albumName);
        dest.writeString(this.intro);
    }

    protected StudyLessonItem(Parcel in) {
        super(in);
        this.name = in.readString();
        this.albumName = in.readString();
        this.intro = in.readString();
    }

    public static final Creator<StudyLessonItem> CREATOR = new Creator<StudyLessonItem>() {
        @Override
        public StudyLessonItem createFromParcel(Parcel source) {
            return new StudyLessonItem(source);
        }

        @Override
        public StudyLessonItem[] newArray(int size) {
            return new StudyLessonItem[size];
        }
    };
}
