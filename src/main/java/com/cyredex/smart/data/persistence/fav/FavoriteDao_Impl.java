/*
 * Reads and writes favorites rows through Room. favList and getFavorites return Flowables that
 * rerun their query each time the favorites table changes. The insert, update and remove methods
 * each run in their own transaction and report what they did: row ids for inserts, affected-row
 * counts for update and remove. All reads map rows through the single cursor converter at the end,
 * which fills a Favorite through its setters.
 */
package com.cyredex.smart.data.persistence.fav;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of FavoriteDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteDao_Impl implements FavoriteDao {
    private final RoomDatabase __db;

    // Shared by insertFavorites and insertFavorite, so the list and vararg forms follow the same
    // REPLACE rule.
    private final EntityInsertionAdapter<Favorite> __insertionAdapterOfFavorite;

    private final EntityDeletionOrUpdateAdapter<Favorite> __updateAdapterOfFavorite;

    private final EntityDeletionOrUpdateAdapter<Favorite> __deletionAdapterOfFavorite;

    public FavoriteDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavorite = new EntityInsertionAdapter<Favorite>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a favorite whose id is already stored replaces that row instead
                // of failing.
                return "INSERT OR REPLACE INTO `favorites`(`id`,`userId`,`albumId`,`musicId`,`deleted`,`syncKey`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Favorite value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getUserId());
                stmt.bindLong(3, value.getAlbumId());
                stmt.bindLong(4, value.getMusicId());
                stmt.bindLong(5, value.getDeleted());
                stmt.bindLong(6, value.getSyncKey());
            }
        };
        this.__updateAdapterOfFavorite = new EntityDeletionOrUpdateAdapter<Favorite>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw, which rolls back the transaction in
                // updateFavorite. Position 7 is the WHERE key, so the same id is bound at 1 and 7.
                return "UPDATE OR ABORT `favorites` SET `id` = ?,`userId` = ?,`albumId` = ?,`musicId` = ?,`deleted` = ?,`syncKey` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Favorite value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getUserId());
                stmt.bindLong(3, value.getAlbumId());
                stmt.bindLong(4, value.getMusicId());
                stmt.bindLong(5, value.getDeleted());
                stmt.bindLong(6, value.getSyncKey());
                stmt.bindLong(7, value.getId());
            }
        };
        this.__deletionAdapterOfFavorite = new EntityDeletionOrUpdateAdapter<Favorite>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `favorites` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Favorite value) {
                // Only the id is bound, so the other fields of the passed object do not affect
                // which row is deleted.
                stmt.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public Flowable<List<Favorite>> favList(long userId) {
        final String _sql = "SELECT * FROM favorites WHERE userId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        return RxRoom.createFlowable(__db, new String[]{"favorites"}, new Callable<List<Favorite>>() {
            @Override
            public List<Favorite> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final List<Favorite> _result = new ArrayList<Favorite>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Favorite _item;
                        _item = __entityCursorConverter_comcyredexsmartdatapersistencefavFavorite(_cursor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releases the statement only when the Callable is garbage-collected, because each
                // table change reruns the same bound query.
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<List<Favorite>> getFavorites(long[] ids) {
        // The SQL depends on the array length. For ids {4, 9} it becomes "SELECT * FROM favorites
        // WHERE id IN (?,?)", with 4 bound at index 1 and 9 at index 2. An empty array gives "IN
        // ()", which SQLite accepts and which matches no row.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM favorites WHERE id IN (");
        final int _inputSizeIds = ids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Exactly one argument slot per id, so the binding loop fills every placeholder.
        final int _argCount = 0 + _inputSizeIds;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (long _item : ids) {
            _statement.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        return RxRoom.createFlowable(__db, new String[]{"favorites"}, new Callable<List<Favorite>>() {
            @Override
            public List<Favorite> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final List<Favorite> _result = new ArrayList<Favorite>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Favorite _item;
                        _item = __entityCursorConverter_comcyredexsmartdatapersistencefavFavorite(_cursor);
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

    // Returns the rowid of each inserted row in input order, or throws after rolling back every
    // insert in the call.
    @Override
    public List<Long> insertFavorites(List<Favorite> favorites) {
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfFavorite.insertAndReturnIdsList(favorites);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Vararg form of insertFavorites with the same transaction and return rule.
    @Override
    public List<Long> insertFavorite(Favorite... favorites) {
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfFavorite.insertAndReturnIdsList(favorites);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Returns 1 when a row with this id was rewritten and 0 when none is stored.
    @Override
    public int updateFavorite(Favorite favorite) {
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __updateAdapterOfFavorite.handle(favorite);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes each given favorite by id in one transaction and returns how many rows were actually
    // removed, so ids that are not stored count for nothing.
    @Override
    public int removeFavorite(Favorite... favorites) {
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __deletionAdapterOfFavorite.handleMultiple(favorites);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // Fills a new Favorite from the current row through its setters. A column the query did not
    // select returns index -1 and leaves that field at its default; both reads here use SELECT *.
    private Favorite __entityCursorConverter_comcyredexsmartdatapersistencefavFavorite(Cursor cursor) {
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        final int _cursorIndexOfUserId = cursor.getColumnIndex("userId");
        final int _cursorIndexOfAlbumId = cursor.getColumnIndex("albumId");
        final int _cursorIndexOfMusicId = cursor.getColumnIndex("musicId");
        final int _cursorIndexOfDeleted = cursor.getColumnIndex("deleted");
        final int _cursorIndexOfSyncKey = cursor.getColumnIndex("syncKey");
        final Favorite _entity = new Favorite();
        if (_cursorIndexOfId != -1) {
            _entity.setId(cursor.getLong(_cursorIndexOfId));
        }
        if (_cursorIndexOfUserId != -1) {
            _entity.setUserId(cursor.getLong(_cursorIndexOfUserId));
        }
        if (_cursorIndexOfAlbumId != -1) {
            _entity.setAlbumId(cursor.getLong(_cursorIndexOfAlbumId));
        }
        if (_cursorIndexOfMusicId != -1) {
            _entity.setMusicId(cursor.getLong(_cursorIndexOfMusicId));
        }
        if (_cursorIndexOfDeleted != -1) {
            _entity.setDeleted(cursor.getInt(_cursorIndexOfDeleted));
        }
        if (_cursorIndexOfSyncKey != -1) {
            _entity.setSyncKey(cursor.getLong(_cursorIndexOfSyncKey));
        }
        return _entity;
    }
}
