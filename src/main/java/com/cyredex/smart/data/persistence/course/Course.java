/*
 * Models a course as a tree: each course has its own lessons and may have child courses that carry
 * further lessons. getLesson searches that tree, and Lesson.toMusic uses the course found to build
 * a playable track. The Parcel pair writes and reads the two lists as typed lists, recursing
 * through Lesson.CREATOR and this class's CREATOR, in one fixed field order that both sides must
 * keep.
 */
package com.cyredex.smart.data.persistence.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyredex.smart.data.source.remote.SmartApiHelper;

import java.util.List;

/**
 * A course with its lessons, or with child courses holding them. Prices are in fen; paid is 1
 * once the user bought it; mils is the server time of the answer that brought it.
 */
public class Course implements Parcelable {

    private long id;
    private String name;
    private String intro;
    private int fee;
    private long price;
    private long vipPrice;
    private int paid;
    private int playCount;
    private int size;
    private int lessonCount;
    /**
     * Comma-separated tags.
     */
    private String tags;
    private String labels;
    private String introduceUrl;
    private String adContentUrl;
    private List<Lesson> lessons;
    private List<Course> children;
    private long mils;

    public Course() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    /**
     * The course cover, derived from the id.
     */
    public String getCover() {
        return SmartApiHelper.getCourseCover(id);
    }

    public int getFee() {
        return fee;
    }

    public long getPrice() {
        return price;
    }

    public long getVipPrice() {
        return vipPrice;
    }

    public int getPaid() {
        return paid;
    }

    public void setPaid(int paid) {
        this.paid = paid;
    }

    public boolean isPaid() {
        return paid == 1;
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getSize() {
        return size;
    }

    public int getLesson_count() {
        return lessonCount;
    }

    public String getTags() {
        return tags;
    }

    /**
     * The tags one by one.
     */
    public String[] tagSplit() {
        // A null tags value gives an empty array. Otherwise the string is split on each comma, so
        // "a,b" gives ["a","b"], and String.split drops trailing empty parts, so "a,b," also gives
        // two entries.
        return tags == null ? new String[0] : tags.split(",");
    }

    public String getLabels() {
        return labels;
    }

    public String getIntroduceUrl() {
        return introduceUrl;
    }

    public String getAdContentUrl() {
        return adContentUrl;
    }

    public List<Lesson> getLessons() {
        return lessons;
    }

    public List<Course> getChildren() {
        return children;
    }

    public long getMils() {
        return mils;
    }

    public void setMils(long mils) {
        this.mils = mils;
    }

    /**
     * The lesson with this id among the course's lessons and those of its children; null when
     * there is none.
     */
    public Lesson getLesson(long lessonId) {
        // Searches depth-first: first this course's own lessons in list order, then each child
        // recursively in list order. For example, with lessons [1,2] and children A(lessons [3])
        // and B(lessons [3,4]), id 3 returns A's lesson, because the first match wins. Null lists
        // are skipped, and an id that is not found anywhere returns null.
        if (lessons != null) {
            for (Lesson lesson : lessons) {
                if (lesson.getId() == lessonId) {
                    return lesson;
                }
            }
        }
        if (children != null) {
            for (Course child : children) {
                Lesson lesson = child.getLesson(lessonId);
                if (lesson != null) {
                    return lesson;
                }
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.intro);
        dest.writeInt(this.fee);
        dest.writeLong(this.price);
        dest.writeLong(this.vipPrice);
        dest.writeInt(this.paid);
        dest.writeInt(this.playCount);
        dest.writeInt(this.size);
        dest.writeInt(this.lessonCount);
        dest.writeString(this.tags);
        dest.writeString(this.labels);
        dest.writeString(this.introduceUrl);
        dest.writeString(this.adContentUrl);
        // Typed lists keep a null list as null across the parcel rather than turning it into an
        // empty one. The children recurse through Course.writeToParcel.
        dest.writeTypedList(this.lessons);
        dest.writeTypedList(this.children);
        dest.writeLong(this.mils);
    }

    protected Course(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.intro = in.readString();
        this.fee = in.readInt();
        this.price = in.readLong();
        this.vipPrice = in.readLong();
        this.paid = in.readInt();
        this.playCount = in.readInt();
        this.size = in.readInt();
        this.lessonCount = in.readInt();
        this.tags = in.readString();
        this.labels = in.readString();
        this.introduceUrl = in.readString();
        this.adContentUrl = in.readString();
        // These must be read in the same order they were written: lessons, then children, then
        // mils.
        this.lessons = in.createTypedArrayList(Lesson.CREATOR);
        this.children = in.createTypedArrayList(Course.CREATOR);
        this.mils = in.readLong();
    }

    public static final Creator<Course> CREATOR = new Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel source) {
            return new Course(source);
        }

        @Override
        public Course[] newArray(int size) {
            return new Course[size];
        }
    };
}
