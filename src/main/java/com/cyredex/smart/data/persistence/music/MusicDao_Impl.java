/*
 * Stores and reads Music rows in musics and play-history rows in history_record_music through
 * Room. The constructor prepares an insert-or-replace and an update statement for Music and an
 * insert-or-replace for HistoryRecordMusic. Each write method wraps its statement in a transaction
 * on the shared database and marks it successful before ending it, so an exception rolls the write
 * back. Queries either run once on the calling thread (getMusicByIds, syncKey) or come back as
 * Flowables that RxRoom reruns whenever a table they name is written. Two cursor converters map
 * rows to Music and HistoryRecordMusic by column name.
 */
package com.cyredex.smart.data.persistence.music;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyredex.smart.data.im.db.TypeConverters;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of MusicDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MusicDao_Impl implements MusicDao {
    // Every statement and transaction runs on this database; RxRoom watches its tables to know
    // when to rerun the Flowable queries.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Music> __insertionAdapterOfMusic;

    private final EntityDeletionOrUpdateAdapter<Music> __updateAdapterOfMusic;

    private final EntityInsertionAdapter<HistoryRecordMusic> __insertionAdapterOfHistoryRecordMusic;

    public MusicDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // OR REPLACE: a Music whose id is already stored replaces the whole row, so fields left
        // unset in the new object, such as a null url, overwrite the stored values.
        this.__insertionAdapterOfMusic = new EntityInsertionAdapter<Music>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `musics`(`id`,`name`,`albumId`,`albumName`,`categoryId`,`fee`,`playCount`,`duration`,`course`,`favorite`,`deleted`,`url`,`syncKey`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Music value) {
                // Positions 1 to 13 follow the column list of the query; a change to one must be
                // matched in the other or values land in the wrong columns.
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                stmt.bindLong(3, value.getAlbumId());
                if (value.getAlbumName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAlbumName());
                }
                stmt.bindLong(5, value.getCategoryId());
                stmt.bindLong(6, value.getFee());
                stmt.bindLong(7, value.getPlayCount());
                stmt.bindLong(8, value.getDuration());
                // SQLite has no boolean type, so course and favorite are stored as 1 or 0; the
                // converter reads any nonzero value back as true.
                final int _tmpCourse = value.isCourse() ? 1 : 0;
                stmt.bindLong(9, _tmpCourse);
                final int _tmpFavorite = value.isFavorite() ? 1 : 0;
                stmt.bindLong(10, _tmpFavorite);
                stmt.bindLong(11, value.getDeleted());
                // name, albumName and url are the object columns that may be null; each gets an
                // explicit bindNull instead of a null passed to bindString.
                if (value.getUrl() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getUrl());
                }
                stmt.bindLong(13, value.getSyncKey());
            }
        };
        // UPDATE OR ABORT: on a constraint error this statement is undone and throws; a Music
        // whose id has no row updates zero rows without error.
        this.__updateAdapterOfMusic = new EntityDeletionOrUpdateAdapter<Music>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `musics` SET `id` = ?,`name` = ?,`albumId` = ?,`albumName` = ?,`categoryId` = ?,`fee` = ?,`playCount` = ?,`duration` = ?,`course` = ?,`favorite` = ?,`deleted` = ?,`url` = ?,`syncKey` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Music value) {
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                stmt.bindLong(3, value.getAlbumId());
                if (value.getAlbumName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAlbumName());
                }
                stmt.bindLong(5, value.getCategoryId());
                stmt.bindLong(6, value.getFee());
                stmt.bindLong(7, value.getPlayCount());
                stmt.bindLong(8, value.getDuration());
                final int _tmpCourse = value.isCourse() ? 1 : 0;
                stmt.bindLong(9, _tmpCourse);
                final int _tmpFavorite = value.isFavorite() ? 1 : 0;
                stmt.bindLong(10, _tmpFavorite);
                stmt.bindLong(11, value.getDeleted());
                if (value.getUrl() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getUrl());
                }
                stmt.bindLong(13, value.getSyncKey());
                // Parameter 14 is the WHERE id; parameter 1 sets id to that same value, so the key
                // never changes through an update.
                stmt.bindLong(14, value.getId());
            }
        };
        this.__insertionAdapterOfHistoryRecordMusic = new EntityInsertionAdapter<HistoryRecordMusic>(__db) {
            @Override
            public String createQuery() {
                // The same 13 columns as musics plus createDate; OR REPLACE makes a record with an
                // existing key overwrite the old one.
                return "INSERT OR REPLACE INTO `history_record_music`(`id`,`name`,`albumId`,`albumName`,`categoryId`,`fee`,`playCount`,`duration`,`course`,`favorite`,`deleted`,`url`,`syncKey`,`createDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HistoryRecordMusic value) {
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                stmt.bindLong(3, value.getAlbumId());
                if (value.getAlbumName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAlbumName());
                }
                stmt.bindLong(5, value.getCategoryId());
                stmt.bindLong(6, value.getFee());
                stmt.bindLong(7, value.getPlayCount());
                stmt.bindLong(8, value.getDuration());
                final int _tmpCourse = value.isCourse() ? 1 : 0;
                stmt.bindLong(9, _tmpCourse);
                final int _tmpFavorite = value.isFavorite() ? 1 : 0;
                stmt.bindLong(10, _tmpFavorite);
                stmt.bindLong(11, value.getDeleted());
                if (value.getUrl() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getUrl());
                }
                stmt.bindLong(13, value.getSyncKey());
                // createDate goes through TypeConverters.dateToTimestamp and a null result is
                // bound as NULL; getHistoyList compares this column with epoch seconds times 1000,
                // so the stored value is taken as epoch milliseconds.
                final Long _tmpCreateDate = TypeConverters.dateToTimestamp(value.createDate);
                if (_tmpCreateDate == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmpCreateDate);
                }
            }
        };
    }

    @Override
    public void insertSongs(List<Music> musics) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfMusic.insert(musics);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long inserMusic(Music music) {
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfMusic.insertAndReturnId(music);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateMusic(Music music) {
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __updateAdapterOfMusic.handle(music);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insertReordMusic(HistoryRecordMusic music) {
        // A track played again replaces its record, so it moves to the top with the new time.
        __db.beginTransaction();
        // insertAndReturnId gives back the rowid SQLite reports for the written record.
        try {
            long _result = __insertionAdapterOfHistoryRecordMusic.insertAndReturnId(music);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flowable<List<Music>> getMusics(int[] ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM musics WHERE id IN (");
        final int _inputSizeIds = ids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSizeIds;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _item : ids) {
            _statement.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        // The Flowable watches musics only and re-emits after any write to that table, even one to
        // rows outside ids; the bound query stays alive with the callable and is released in its
        // finalize.
        return RxRoom.createFlowable(__db, new String[]{"musics"}, new Callable<List<Music>>() {
            @Override
            public List<Music> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final List<Music> _result = new ArrayList<Music>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Music _item;
                        _item = __entityCursorConverter_comcyredexsmartdatapersistencemusicMusic(_cursor);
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
    public Flowable<List<Music>> favList(long id, boolean deleted) {
        // musics.* limits the columns to the musics table, so the converter sees exactly the Music
        // columns and no favorites columns.
        final String _sql = "SELECT musics.* FROM musics INNER JOIN favorites ON favorites.musicId = musics.id WHERE favorites.userId = ? AND favorites.deleted = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        // The boolean is bound as 1 for true and 0 for false, so only favorites rows whose deleted
        // column holds exactly that integer match.
        final int _tmpDeleted = deleted ? 1 : 0;
        _statement.bindLong(_argIndex, _tmpDeleted);
        // Both joined tables are watched, so a change to a track or to a favorite reruns the join.
        return RxRoom.createFlowable(__db, new String[]{"musics","favorites"}, new Callable<List<Music>>() {
            @Override
            public List<Music> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final List<Music> _result = new ArrayList<Music>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Music _item;
                        _item = __entityCursorConverter_comcyredexsmartdatapersistencemusicMusic(_cursor);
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
    public Flowable<List<Music>> category(long categoryId) {
        // Every track with this categoryId, in no set order; the Flowable reruns after any write
        // to musics.
        final String _sql = "SELECT * FROM musics WHERE categoryId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, categoryId);
        return RxRoom.createFlowable(__db, new String[]{"musics"}, new Callable<List<Music>>() {
            @Override
            public List<Music> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final List<Music> _result = new ArrayList<Music>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Music _item;
                        _item = __entityCursorConverter_comcyredexsmartdatapersistencemusicMusic(_cursor);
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
    public List<Music> getMusicByIds(long[] ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM musics WHERE id IN (");
        final int _inputSizeIds = ids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSizeIds;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (long _item : ids) {
            _statement.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final List<Music> _result = new ArrayList<Music>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Music _item;
                _item = __entityCursorConverter_comcyredexsmartdatapersistencemusicMusic(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // strftime('%s', ...) gives whole epoch seconds, scaled by 1000 to compare with the
    // millisecond createDate: with now at 1,000,000 s and "-1 day", the bound is (1,000,000 -
    // 86,400) * 1000 = 913,600,000.
    @Override
    public Flowable<List<HistoryRecordMusic>> getHistoyList(String orderByName) {
        // The argument is an SQLite date modifier, e.g. "-7 days": the records played since then,
        // the latest first.
        final String _sql = "SELECT * FROM history_record_music WHERE createDate >= strftime('%s', 'now', ?) * 1000 ORDER BY createDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument binds NULL; strftime then returns NULL, the comparison with createDate
        // is never true, and the list comes back empty.
        if (orderByName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orderByName);
        }
        // Only history_record_music is watched, so each newly written play record makes the list
        // re-emit.
        return RxRoom.createFlowable(__db, new String[]{"history_record_music"}, new Callable<List<HistoryRecordMusic>>() {
            @Override
            public List<HistoryRecordMusic> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final List<HistoryRecordMusic> _result = new ArrayList<HistoryRecordMusic>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final HistoryRecordMusic _item;
                        _item = __entityCursorConverter_comcyredexsmartdatapersistencemusicHistoryRecordMusic(_cursor);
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
    public long syncKey() {
        final String _sql = "SELECT max(syncKey) FROM musics";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final long _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Maps one row to a Music by looking up each column by name; a column the cursor lacks gives
    // -1 and its field keeps the Java default, 0, false or null. Used by the SELECT * and musics.*
    // queries.
    private Music __entityCursorConverter_comcyredexsmartdatapersistencemusicMusic(Cursor cursor) {
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        final int _cursorIndexOfName = cursor.getColumnIndex("name");
        final int _cursorIndexOfAlbumId = cursor.getColumnIndex("albumId");
        final int _cursorIndexOfAlbumName = cursor.getColumnIndex("albumName");
        final int _cursorIndexOfCategoryId = cursor.getColumnIndex("categoryId");
        final int _cursorIndexOfFee = cursor.getColumnIndex("fee");
        final int _cursorIndexOfPlayCount = cursor.getColumnIndex("playCount");
        final int _cursorIndexOfDuration = cursor.getColumnIndex("duration");
        final int _cursorIndexOfCourse = cursor.getColumnIndex("course");
        final int _cursorIndexOfFavorite = cursor.getColumnIndex("favorite");
        final int _cursorIndexOfDeleted = cursor.getColumnIndex("deleted");
        final int _cursorIndexOfUrl = cursor.getColumnIndex("url");
        final int _cursorIndexOfSyncKey = cursor.getColumnIndex("syncKey");
        final Music _entity = new Music();
        if (_cursorIndexOfId != -1) {
            _entity.setId(cursor.getLong(_cursorIndexOfId));
        }
        if (_cursorIndexOfName != -1) {
            _entity.setName(cursor.getString(_cursorIndexOfName));
        }
        if (_cursorIndexOfAlbumId != -1) {
            _entity.setAlbumId(cursor.getLong(_cursorIndexOfAlbumId));
        }
        if (_cursorIndexOfAlbumName != -1) {
            _entity.setAlbumName(cursor.getString(_cursorIndexOfAlbumName));
        }
        if (_cursorIndexOfCategoryId != -1) {
            _entity.setCategoryId(cursor.getLong(_cursorIndexOfCategoryId));
        }
        if (_cursorIndexOfFee != -1) {
            _entity.setFee(cursor.getInt(_cursorIndexOfFee));
        }
        if (_cursorIndexOfPlayCount != -1) {
            _entity.setPlayCount(cursor.getInt(_cursorIndexOfPlayCount));
        }
        if (_cursorIndexOfDuration != -1) {
            _entity.setDuration(cursor.getInt(_cursorIndexOfDuration));
        }
        // Any nonzero integer in the column becomes true, so 1 and 2 both read as course.
        if (_cursorIndexOfCourse != -1) {
            _entity.setCourse(cursor.getInt(_cursorIndexOfCourse) != 0);
        }
        if (_cursorIndexOfFavorite != -1) {
            _entity.setFavorite(cursor.getInt(_cursorIndexOfFavorite) != 0);
        }
        if (_cursorIndexOfDeleted != -1) {
            _entity.setDeleted(cursor.getInt(_cursorIndexOfDeleted));
        }
        if (_cursorIndexOfUrl != -1) {
            _entity.setUrl(cursor.getString(_cursorIndexOfUrl));
        }
        if (_cursorIndexOfSyncKey != -1) {
            _entity.setSyncKey(cursor.getLong(_cursorIndexOfSyncKey));
        }
        return _entity;
    }

    // Same mapping as the Music converter plus createDate, for rows of history_record_music.
    private HistoryRecordMusic __entityCursorConverter_comcyredexsmartdatapersistencemusicHistoryRecordMusic(Cursor cursor) {
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        final int _cursorIndexOfName = cursor.getColumnIndex("name");
        final int _cursorIndexOfAlbumId = cursor.getColumnIndex("albumId");
        final int _cursorIndexOfAlbumName = cursor.getColumnIndex("albumName");
        final int _cursorIndexOfCategoryId = cursor.getColumnIndex("categoryId");
        final int _cursorIndexOfFee = cursor.getColumnIndex("fee");
        final int _cursorIndexOfPlayCount = cursor.getColumnIndex("playCount");
        final int _cursorIndexOfDuration = cursor.getColumnIndex("duration");
        final int _cursorIndexOfCourse = cursor.getColumnIndex("course");
        final int _cursorIndexOfFavorite = cursor.getColumnIndex("favorite");
        final int _cursorIndexOfDeleted = cursor.getColumnIndex("deleted");
        final int _cursorIndexOfUrl = cursor.getColumnIndex("url");
        final int _cursorIndexOfSyncKey = cursor.getColumnIndex("syncKey");
        final int _cursorIndexOfCreateDate = cursor.getColumnIndex("createDate");
        final HistoryRecordMusic _entity = new HistoryRecordMusic();
        if (_cursorIndexOfId != -1) {
            _entity.setId(cursor.getLong(_cursorIndexOfId));
        }
        if (_cursorIndexOfName != -1) {
            _entity.setName(cursor.getString(_cursorIndexOfName));
        }
        if (_cursorIndexOfAlbumId != -1) {
            _entity.setAlbumId(cursor.getLong(_cursorIndexOfAlbumId));
        }
        if (_cursorIndexOfAlbumName != -1) {
            _entity.setAlbumName(cursor.getString(_cursorIndexOfAlbumName));
        }
        if (_cursorIndexOfCategoryId != -1) {
            _entity.setCategoryId(cursor.getLong(_cursorIndexOfCategoryId));
        }
        if (_cursorIndexOfFee != -1) {
            _entity.setFee(cursor.getInt(_cursorIndexOfFee));
        }
        if (_cursorIndexOfPlayCount != -1) {
            _entity.setPlayCount(cursor.getInt(_cursorIndexOfPlayCount));
        }
        if (_cursorIndexOfDuration != -1) {
            _entity.setDuration(cursor.getInt(_cursorIndexOfDuration));
        }
        if (_cursorIndexOfCourse != -1) {
            _entity.setCourse(cursor.getInt(_cursorIndexOfCourse) != 0);
        }
        if (_cursorIndexOfFavorite != -1) {
            _entity.setFavorite(cursor.getInt(_cursorIndexOfFavorite) != 0);
        }
        if (_cursorIndexOfDeleted != -1) {
            _entity.setDeleted(cursor.getInt(_cursorIndexOfDeleted));
        }
        if (_cursorIndexOfUrl != -1) {
            _entity.setUrl(cursor.getString(_cursorIndexOfUrl));
        }
        if (_cursorIndexOfSyncKey != -1) {
            _entity.setSyncKey(cursor.getLong(_cursorIndexOfSyncKey));
        }
        // NULL is checked before getLong, because getLong would read it as 0; a NULL column
        // reaches fromTimestamp as a null Long.
        if (_cursorIndexOfCreateDate != -1) {
            final Long _tmp;
            if (cursor.isNull(_cursorIndexOfCreateDate)) {
                _tmp = null;
            } else {
                _tmp = cursor.getLong(_cursorIndexOfCreateDate);
            }
            _entity.createDate = TypeConverters.fromTimestamp(_tmp);
        }
        return _entity;
    }
}
