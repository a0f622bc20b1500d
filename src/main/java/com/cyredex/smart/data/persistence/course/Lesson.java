/*
 * Describes a single lesson as a Parcelable value with read-only getters, apart from the studied
 * flag. The type and audition codes are exposed as boolean checks. toMusic copies the lesson into
 * a Music for the local player, taking the album and fee from the course passed in. Any field
 * added must be written and read at the same position in the two Parcel methods.
 */
package com.cyredex.smart.data.persistence.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyredex.smart.data.persistence.music.Music;

/**
 * A lesson of a course: type 1 audio, 2 video. duration is in seconds; audition 1 lets a user who
 * has not bought the course play it; studied is set from the study record.
 */
public class Lesson implements Parcelable {

    /**
     * Any other type value makes both isAudio and isVideo return false.
     */
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_VIDEO = 2;

    private long id;
    private long courseId;
    private long categoryId;
    private String name;
    private int type;
    private int duration;
    private int playCount;
    private int audition;
    private int studied;
    private String audioUrl;
    private String audioCover;
    private String introductionUrl;

    public Lesson() {
    }

    public long getId() {
        return id;
    }

    public long getCourseId() {
        return courseId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getDuration() {
        return duration;
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getStudied() {
        return studied;
    }

    public void setStudied(int studied) {
        this.studied = studied;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getAudioCover() {
        return audioCover;
    }

    public String getIntroductionUrl() {
        return introductionUrl;
    }

    public boolean canAudition() {
        return audition == 1;
    }

    public boolean isAudio() {
        return type == TYPE_AUDIO;
    }

    public boolean isVideo() {
        return type == TYPE_VIDEO;
    }

    /**
     * The lesson as a track of its course, for the local player.
     */
    public Music toMusic(Course course) {
        // Only the fields set below are copied. audioCover, introductionUrl, type and the audition
        // and studied flags are not passed to the Music.
        Music music = new Music();
        music.setId(id);
        music.setName(name);
        // The album id and name come from the course argument, not from this lesson's courseId
        // field, so callers must pass the lesson's own course.
        music.setAlbumId(course.getId());
        music.setAlbumName(course.getName());
        music.setCategoryId(categoryId);
        // Lessons have no fee of their own, so the track takes the course's fee code.
        music.setFee(course.getFee());
        music.setDuration(duration);
        music.setPlayCount(playCount);
        music.setCourse(true);
        music.setUrl(audioUrl);
        return music;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order as the Parcel constructor reads them.
        dest.writeLong(this.id);
        dest.writeLong(this.courseId);
        dest.writeLong(this.categoryId);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeInt(this.duration);
        dest.writeInt(this.playCount);
        dest.writeInt(this.audition);
        dest.writeInt(this.studied);
        dest.writeString(this.audioUrl);
        dest.writeString(this.audioCover);
        dest.writeString(this.introductionUrl);
    }

    protected Lesson(Parcel in) {
        this.id = in.readLong();
        this.courseId = in.readLong();
        this.categoryId = in.readLong();
        this.name = in.readString();
        this.type = in.readInt();
        this.duration = in.readInt();
        this.playCount = in.readInt();
        this.audition = in.readInt();
        this.studied = in.readInt();
        this.audioUrl = in.readString();
        this.audioCover = in.readString();
        this.introductionUrl = in.readString();
    }

    public static final Creator<Lesson> CREATOR = new Creator<Lesson>() {
        @Override
        public Lesson createFromParcel(Parcel source) {
            return new Lesson(source);
        }

        @Override
        public Lesson[] newArray(int size) {
            return new Lesson[size];
        }
    };
}
