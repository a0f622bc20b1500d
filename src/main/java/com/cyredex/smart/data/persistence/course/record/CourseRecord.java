package com.cyredex.smart.data.persistence.course.record;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.cyredex.smart.data.source.remote.SmartApiHelper;

/**
 * A lesson the user played, kept on the phone for the play history: one row per lesson, sync is
 * when it was last played (epoch milliseconds), type the lesson type (2 video).
 */
@Entity(tableName = "course_record")
public class CourseRecord {

    @PrimaryKey
    private long lessonId;
    private long courseId;
    private String courseName;
    private String lessonName;
    private int type;
    private int duration;
    private int playCount;
    private long sync;

    public long getLessonId() {
        return lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public long getSync() {
        return sync;
    }

    public void setSync(long sync) {
        this.sync = sync;
    }

    /**
     * The course cover, derived from the course id.
     */
    public String getCover() {
        return SmartApiHelper.getCourseCover(courseId);
    }
}
