package com.cyredex.smart.data.persistence.course.record;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CourseRecordDao {

    /**
     * Playing a lesson again replaces its record.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CourseRecord record);

    /**
     * The records of one lesson type, the latest played first.
     */
    @Query("SELECT * FROM course_record WHERE type = :type ORDER BY sync DESC")
    List<CourseRecord> findAllCourseRecord(int type);
}
