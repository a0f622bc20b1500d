/*
 * Stores and lists the play-history records of lessons. insert writes one record with INSERT OR
 * REPLACE inside a transaction, so replaying a lesson overwrites its row because lessonId is the
 * key. findAllCourseRecord runs at once on the caller's thread and returns one type's records,
 * newest sync first. Each row is turned into a CourseRecord by the cursor converter at the end of
 * the class.
 */
package com.cyredex.smart.data.persistence.course.record;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of CourseRecordDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseRecordDao_Impl implements CourseRecordDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<CourseRecord> __insertionAdapterOfCourseRecord;

    public CourseRecordDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Only the two string columns can be NULL; all other fields are bound as numbers.
        this.__insertionAdapterOfCourseRecord = new EntityInsertionAdapter<CourseRecord>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `course_record`(`lessonId`,`courseId`,`courseName`,`lessonName`,`type`,`duration`,`playCount`,`sync`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CourseRecord value) {
                stmt.bindLong(1, value.getLessonId());
                stmt.bindLong(2, value.getCourseId());
                if (value.getCourseName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCourseName());
                }
                if (value.getLessonName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLessonName());
                }
                stmt.bindLong(5, value.getType());
                stmt.bindLong(6, value.getDuration());
                stmt.bindLong(7, value.getPlayCount());
                stmt.bindLong(8, value.getSync());
            }
        };
    }

    @Override
    public void insert(CourseRecord record) {
        // The single-row insert is wrapped in a transaction, so it either fully replaces the old
        // row or leaves the table unchanged.
        __db.beginTransaction();
        try {
            __insertionAdapterOfCourseRecord.insert(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<CourseRecord> findAllCourseRecord(int type) {
        final String _sql = "SELECT * FROM course_record WHERE type = ? ORDER BY sync DESC";
        // A fresh pooled statement is acquired for each call and bound to the lesson type, for
        // example 2 for video.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        // The query runs synchronously on the calling thread and returns a plain list, not a
        // stream, so later inserts do not update lists already returned.
        final Cursor _cursor = __db.query(_statement);
        try {
            final List<CourseRecord> _result = new ArrayList<CourseRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CourseRecord _item;
                _item = __entityCursorConverter_comcyredexsmartdatapersistencecourserecordCourseRecord(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Because the statement serves this one call only, it is released right away together
            // with the cursor.
            _cursor.close();
            _statement.release();
        }
    }

    // Fills a CourseRecord from the current row. A column the cursor lacks gives index -1 and
    // leaves that field at 0 or null.
    private CourseRecord __entityCursorConverter_comcyredexsmartdatapersistencecourserecordCourseRecord(Cursor cursor) {
        final int _cursorIndexOfLessonId = cursor.getColumnIndex("lessonId");
        final int _cursorIndexOfCourseId = cursor.getColumnIndex("courseId");
        final int _cursorIndexOfCourseName = cursor.getColumnIndex("courseName");
        final int _cursorIndexOfLessonName = cursor.getColumnIndex("lessonName");
        final int _cursorIndexOfType = cursor.getColumnIndex("type");
        final int _cursorIndexOfDuration = cursor.getColumnIndex("duration");
        final int _cursorIndexOfPlayCount = cursor.getColumnIndex("playCount");
        final int _cursorIndexOfSync = cursor.getColumnIndex("sync");
        final CourseRecord _entity = new CourseRecord();
        if (_cursorIndexOfLessonId != -1) {
            _entity.setLessonId(cursor.getLong(_cursorIndexOfLessonId));
        }
        if (_cursorIndexOfCourseId != -1) {
            _entity.setCourseId(cursor.getLong(_cursorIndexOfCourseId));
        }
        if (_cursorIndexOfCourseName != -1) {
            _entity.setCourseName(cursor.getString(_cursorIndexOfCourseName));
        }
        if (_cursorIndexOfLessonName != -1) {
            _entity.setLessonName(cursor.getString(_cursorIndexOfLessonName));
        }
        if (_cursorIndexOfType != -1) {
            _entity.setType(cursor.getInt(_cursorIndexOfType));
        }
        if (_cursorIndexOfDuration != -1) {
            _entity.setDuration(cursor.getInt(_cursorIndexOfDuration));
        }
        if (_cursorIndexOfPlayCount != -1) {
            _entity.setPlayCount(cursor.getInt(_cursorIndexOfPlayCount));
        }
        if (_cursorIndexOfSync != -1) {
            _entity.setSync(cursor.getLong(_cursorIndexOfSync));
        }
        return _entity;
    }
}
