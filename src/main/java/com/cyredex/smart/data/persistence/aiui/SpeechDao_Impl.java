/*
 * Reads and writes rows of the speech_command table through Room for SpeechEntity objects. Two
 * insertion adapters hold the same ten-column INSERT. One aborts on a conflict and the other
 * replaces the existing row, and insertData and updateData each run one of them inside a
 * transaction on the shared RoomDatabase. The four Flowable queries bind their arguments once,
 * then hand a Callable to RxRoom, which runs it again whenever speech_command changes. Each list
 * row is turned into an entity by the private cursor converter. getCount is the only query that
 * runs at once on the calling thread and returns a plain int.
 */
package com.cyredex.smart.data.persistence.aiui;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of SpeechDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SpeechDao_Impl implements SpeechDao {
    // The database every method queries and every transaction begins on; both insertion adapters
    // are built against it as well.
    private final RoomDatabase __db;

    // Used by insertData; its statement aborts on a constraint conflict, such as a row that
    // already has the same id.
    private final EntityInsertionAdapter<SpeechEntity> __insertionAdapterOfSpeechEntity;

    // Used by updateData; it has the same columns and binding as the first adapter, but a
    // conflicting row is removed and the new values are written in its place.
    private final EntityInsertionAdapter<SpeechEntity> __insertionAdapterOfSpeechEntity_1;

    public SpeechDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSpeechEntity = new EntityInsertionAdapter<SpeechEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an entity that was never saved is
                // not stored with id 0; when id is an integer primary key, SQLite then assigns
                // one. Any other id, for example 7, is stored as given, and OR ABORT makes a
                // duplicate fail.
                return "INSERT OR ABORT INTO `speech_command`(`id`,`property`,`asr`,`resourceId`,`content`,`contentTitle`,`contentAnswer`,`img`,`intent`,`resultJson`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SpeechEntity value) {
                // Placeholders 1 to 10 follow the column order in createQuery, so reordering
                // either side alone would put values in the wrong columns. Each nullable string is
                // bound as NULL when absent because bindString on an Android SQLite statement
                // rejects null.
                stmt.bindLong(1, value.getId());
                if (value.getProperty() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getProperty());
                }
                if (value.getAsr() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAsr());
                }
                if (value.getResourceId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getResourceId());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getContent());
                }
                if (value.getContentTitle() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getContentTitle());
                }
                if (value.getContentAnswer() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getContentAnswer());
                }
                if (value.getImg() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getImg());
                }
                if (value.getIntent() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getIntent());
                }
                if (value.getResultJson() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getResultJson());
                }
            }
        };
        this.__insertionAdapterOfSpeechEntity_1 = new EntityInsertionAdapter<SpeechEntity>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, if id 7 already exists, that row is deleted and the new one
                // inserted with id 7; an id of 0 still becomes NULL and adds a new row.
                return "INSERT OR REPLACE INTO `speech_command`(`id`,`property`,`asr`,`resourceId`,`content`,`contentTitle`,`contentAnswer`,`img`,`intent`,`resultJson`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SpeechEntity value) {
                // Same binding as the first adapter; keep both in step with each other and with
                // their column lists.
                stmt.bindLong(1, value.getId());
                if (value.getProperty() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getProperty());
                }
                if (value.getAsr() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAsr());
                }
                if (value.getResourceId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getResourceId());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getContent());
                }
                if (value.getContentTitle() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getContentTitle());
                }
                if (value.getContentAnswer() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getContentAnswer());
                }
                if (value.getImg() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getImg());
                }
                if (value.getIntent() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getIntent());
                }
                if (value.getResultJson() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getResultJson());
                }
            }
        };
    }

    @Override
    public void insertData(SpeechEntity speechEntity) {
        // The transaction makes the insert all-or-nothing: if insert throws,
        // setTransactionSuccessful is skipped and endTransaction in finally rolls the change back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfSpeechEntity.insert(speechEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flowable<List<SpeechEntity>> getDataIdLimit(int maxId) {
        // Pages backwards from maxId. With maxId 25 and ids 1 to 30 present, the result is ids 25
        // down to 16; with gaps it still returns up to 10 rows, all at or below 25.
        final String _sql = "SELECT * FROM speech_command WHERE id <=? ORDER BY id desc LIMIT 10";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bound once here; the same bound statement is reused each time RxRoom runs the query
        // again.
        _statement.bindLong(_argIndex, maxId);
        // RxRoom runs the Callable when the Flowable is subscribed and again each time Room
        // reports a change to speech_command, emitting each new list.
        return RxRoom.createFlowable(__db, new String[]{"speech_command"}, new Callable<List<SpeechEntity>>() {
            @Override
            public List<SpeechEntity> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Sizing the list from getCount avoids regrowing it; the loop stops when
                    // moveToNext finds no further row, so an empty result gives an empty list.
                    final List<SpeechEntity> _result = new ArrayList<SpeechEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final SpeechEntity _item;
                        _item = __entityCursorConverter_comcyredexsmartdatapersistenceaiuiSpeechEntity(_cursor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even if conversion throws; the statement
                    // is not released here because later runs still need it.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement goes back to Room only when this Callable is garbage-collected,
                // after the Flowable no longer holds it.
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<List<SpeechEntity>> getDataLastLimit(int limit) {
        // A limit of 3 gives the three highest ids, and 0 gives an empty list; SQLite treats a
        // negative LIMIT as no limit.
        final String _sql = "SELECT * FROM speech_command ORDER BY ID DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        return RxRoom.createFlowable(__db, new String[]{"speech_command"}, new Callable<List<SpeechEntity>>() {
            @Override
            public List<SpeechEntity> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final List<SpeechEntity> _result = new ArrayList<SpeechEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final SpeechEntity _item;
                        _item = __entityCursorConverter_comcyredexsmartdatapersistenceaiuiSpeechEntity(_cursor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void updateData(SpeechEntity speechEntity) {
        __db.beginTransaction();
        try {
            // This inserts rather than updates in place: a row with the same id is replaced in
            // full, and an entity with id 0 is added as a new row. A failure rolls back as in
            // insertData.
            __insertionAdapterOfSpeechEntity_1.insert(speechEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flowable<List<SpeechEntity>> getAllData() {
        // No ORDER BY, so the order of the emitted list is whatever SQLite returns.
        final String _sql = "SELECT * FROM speech_command";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(__db, new String[]{"speech_command"}, new Callable<List<SpeechEntity>>() {
            @Override
            public List<SpeechEntity> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final List<SpeechEntity> _result = new ArrayList<SpeechEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final SpeechEntity _item;
                        _item = __entityCursorConverter_comcyredexsmartdatapersistenceaiuiSpeechEntity(_cursor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<Integer> getDataCount() {
        // COUNT(*) yields a single row; its value is read from column 0 and emitted again after
        // every change to the table.
        final String _sql = "SELECT COUNT(*)  FROM speech_command";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(__db, new String[]{"speech_command"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final Integer _result;
                    // A missing row or a NULL value maps to a null Integer rather than 0, unlike
                    // getCount.
                    if(_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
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
                _statement.release();
            }
        });
    }

    @Override
    public int getCount() {
        // Runs once on the calling thread with no change tracking; a missing row gives 0.
        final String _sql = "SELECT COUNT(*)  FROM speech_command";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released straight after use, since nothing keeps this statement for later runs.
            _statement.release();
        }
    }

    // Builds one SpeechEntity from the cursor's current row, so callers must position the cursor
    // first. Column indexes are looked up by name for each row, so the query may return columns in
    // any order.
    private SpeechEntity __entityCursorConverter_comcyredexsmartdatapersistenceaiuiSpeechEntity(Cursor cursor) {
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        final int _cursorIndexOfProperty = cursor.getColumnIndex("property");
        final int _cursorIndexOfAsr = cursor.getColumnIndex("asr");
        final int _cursorIndexOfResourceId = cursor.getColumnIndex("resourceId");
        final int _cursorIndexOfContent = cursor.getColumnIndex("content");
        final int _cursorIndexOfContentTitle = cursor.getColumnIndex("contentTitle");
        final int _cursorIndexOfContentAnswer = cursor.getColumnIndex("contentAnswer");
        final int _cursorIndexOfImg = cursor.getColumnIndex("img");
        final int _cursorIndexOfIntent = cursor.getColumnIndex("intent");
        final int _cursorIndexOfResultJson = cursor.getColumnIndex("resultJson");
        final SpeechEntity _entity = new SpeechEntity();
        // A value of -1 means the column is absent from the result; the setter is then skipped and
        // the field keeps what new SpeechEntity() gave it.
        if (_cursorIndexOfId != -1) {
            _entity.setId(cursor.getInt(_cursorIndexOfId));
        }
        if (_cursorIndexOfProperty != -1) {
            // For a NULL column, getString on Android's SQLite cursor returns null, so strings
            // stored as NULL come back as null.
            _entity.setProperty(cursor.getString(_cursorIndexOfProperty));
        }
        if (_cursorIndexOfAsr != -1) {
            _entity.setAsr(cursor.getString(_cursorIndexOfAsr));
        }
        if (_cursorIndexOfResourceId != -1) {
            _entity.setResourceId(cursor.getString(_cursorIndexOfResourceId));
        }
        if (_cursorIndexOfContent != -1) {
            _entity.setContent(cursor.getString(_cursorIndexOfContent));
        }
        if (_cursorIndexOfContentTitle != -1) {
            _entity.setContentTitle(cursor.getString(_cursorIndexOfContentTitle));
        }
        if (_cursorIndexOfContentAnswer != -1) {
            _entity.setContentAnswer(cursor.getString(_cursorIndexOfContentAnswer));
        }
        if (_cursorIndexOfImg != -1) {
            _entity.setImg(cursor.getString(_cursorIndexOfImg));
        }
        if (_cursorIndexOfIntent != -1) {
            _entity.setIntent(cursor.getString(_cursorIndexOfIntent));
        }
        if (_cursorIndexOfResultJson != -1) {
            _entity.setResultJson(cursor.getString(_cursorIndexOfResultJson));
        }
        return _entity;
    }
}
