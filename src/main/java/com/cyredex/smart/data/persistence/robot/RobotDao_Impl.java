/*
 * Persists and observes Robot rows through Room. insertRobot writes a robot whole and replaces any
 * row with the same robotId, while updateBattery patches only the battery column. getRobotById
 * turns a lookup into a Flowable that Room reruns whenever the robot table changes. The observable
 * query keeps its bound statement until its callable is finalized, and the battery update borrows
 * a shared compiled statement for each call and gives it back afterwards.
 */
package com.cyredex.smart.data.persistence.robot;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

/**
 * Room implementation of RobotDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RobotDao_Impl implements RobotDao {
    private final RoomDatabase __db;

    // Compiles the INSERT OR REPLACE once. bind fills placeholders 1 to 7 in the column order of
    // the query, so reordering either the query or bind alone would shift values into the wrong
    // columns.
    private final EntityInsertionAdapter<Robot> __insertionAdapterOfRobot;

    // Reused compiled UPDATE: acquire hands it out, and each use must be followed by release so
    // that later calls can take it again.
    private final SharedSQLiteStatement __preparedStmtOfUpdateBattery;

    public RobotDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRobot = new EntityInsertionAdapter<Robot>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `robot`(`robotId`,`online`,`status`,`volume`,`playType`,`channelId`,`battery`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Robot value) {
                stmt.bindLong(1, value.getRobotId());
                stmt.bindLong(2, value.getOnline());
                stmt.bindLong(3, value.getStatus());
                stmt.bindLong(4, value.getVolume());
                stmt.bindLong(5, value.getPlayType());
                stmt.bindLong(6, value.getChannelId());
                stmt.bindLong(7, value.getBattery());
            }
        };
        this.__preparedStmtOfUpdateBattery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE robot SET battery = ? WHERE robotId = ?";
                return _query;
            }
        };
    }

    @Override
    public Flowable<Robot> getRobotById(long id) {
        final String _sql = "SELECT * FROM robot WHERE robotId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Room runs the callable once on subscription and again each time a write invalidates the
        // robot table, so the bound statement must outlive this method's return.
        return RxRoom.createFlowable(__db, new String[]{"robot"}, new Callable<Robot>() {
            @Override
            public Robot call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final Robot _result;
                    // Reads only the first row. At most one row can match because robotId is the
                    // primary key, and when none matches the result is null.
                    if(_cursor.moveToFirst()) {
                        _result = __entityCursorConverter_comcyredexsmartdatapersistencerobotRobot(_cursor);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The callable keeps the query alive for as long as the Flowable may rerun it, so
                // the query goes back to Room's pool only when the callable is collected.
                _statement.release();
            }
        });
    }

    @Override
    public void insertRobot(Robot robot) {
        // The transaction makes the replace atomic: if the insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls it back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfRobot.insert(robot);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateBattery(long id, int battery) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBattery.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, battery);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, id);
            // If no row has this id, nothing changes and no error is raised; the count of changed
            // rows that this call returns is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Given back in finally, so the shared statement is freed even when the update throws.
            __preparedStmtOfUpdateBattery.release(_stmt);
        }
    }

    // Looks up each column by name and sets only the ones it finds. getColumnIndex gives -1 for an
    // absent column, which leaves that field at its Java default of 0.
    private Robot __entityCursorConverter_comcyredexsmartdatapersistencerobotRobot(Cursor cursor) {
        final int _cursorIndexOfRobotId = cursor.getColumnIndex("robotId");
        final int _cursorIndexOfOnline = cursor.getColumnIndex("online");
        final int _cursorIndexOfStatus = cursor.getColumnIndex("status");
        final int _cursorIndexOfVolume = cursor.getColumnIndex("volume");
        final int _cursorIndexOfPlayType = cursor.getColumnIndex("playType");
        final int _cursorIndexOfChannelId = cursor.getColumnIndex("channelId");
        final int _cursorIndexOfBattery = cursor.getColumnIndex("battery");
        final Robot _entity = new Robot();
        if (_cursorIndexOfRobotId != -1) {
            _entity.setRobotId(cursor.getLong(_cursorIndexOfRobotId));
        }
        if (_cursorIndexOfOnline != -1) {
            _entity.setOnline(cursor.getInt(_cursorIndexOfOnline));
        }
        if (_cursorIndexOfStatus != -1) {
            _entity.setStatus(cursor.getInt(_cursorIndexOfStatus));
        }
        if (_cursorIndexOfVolume != -1) {
            _entity.setVolume(cursor.getInt(_cursorIndexOfVolume));
        }
        if (_cursorIndexOfPlayType != -1) {
            _entity.setPlayType(cursor.getInt(_cursorIndexOfPlayType));
        }
        if (_cursorIndexOfChannelId != -1) {
            _entity.setChannelId(cursor.getLong(_cursorIndexOfChannelId));
        }
        if (_cursorIndexOfBattery != -1) {
            _entity.setBattery(cursor.getInt(_cursorIndexOfBattery));
        }
        return _entity;
    }
}
