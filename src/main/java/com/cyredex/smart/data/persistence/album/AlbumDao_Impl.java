/*
 * Backs AlbumDao on top of a RoomDatabase. Writes go through one INSERT OR REPLACE adapter inside
 * a transaction. The two list queries return Flowables that run their SQL again whenever the
 * albums table changes. getAlbumById returns a Single that fails when no row matches, and syncKey
 * runs at once on the caller's thread and returns the newest updatedTime. All reads turn rows into
 * Album objects through one shared cursor converter.
 */
package com.cyredex.smart.data.persistence.album;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of AlbumDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AlbumDao_Impl implements AlbumDao {
    // Shared by every method here; all queries and transactions run against this one database.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Album> __insertionAdapterOfAlbum;

    public AlbumDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Built once per DAO and reused for every insert. Because the statement is INSERT OR
        // REPLACE, an album whose id already exists replaces the whole old row rather than
        // failing.
        this.__insertionAdapterOfAlbum = new EntityInsertionAdapter<Album>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `albums`(`id`,`name`,`intro`,`categoryId`,`channelId`,`order`,`fee`,`price`,`vipPrice`,`paid`,`size`,`playCount`,`tags`,`detailType`,`articleDetailsUrl`,`updatedTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Album value) {
                stmt.bindLong(1, value.getId());
                // Nullable strings need an explicit bindNull, while primitive fields are always
                // bound as numbers and never store NULL.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getIntro() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getIntro());
                }
                stmt.bindLong(4, value.getCategoryId());
                stmt.bindLong(5, value.getChannelId());
                stmt.bindLong(6, value.getOrder());
                stmt.bindLong(7, value.getFee());
                stmt.bindLong(8, value.getPrice());
                stmt.bindLong(9, value.getVipPrice());
                stmt.bindLong(10, value.getPaid());
                stmt.bindLong(11, value.getSize());
                stmt.bindLong(12, value.getPlayCount());
                if (value.getTags() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getTags());
                }
                stmt.bindLong(14, value.getDetailType());
                if (value.getArticleDetailsUrl() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getArticleDetailsUrl());
                }
                stmt.bindLong(16, value.getUpdatedTime());
            }
        };
    }

    @Override
    public Flowable<List<Album>> albums() {
        final String _sql = "select * from albums";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // RxRoom watches the albums table and calls this Callable again after every change to it,
        // so subscribers receive a fresh full list each time. Because of this, the query statement
        // has to outlive a single run.
        return RxRoom.createFlowable(__db, new String[]{"albums"}, new Callable<List<Album>>() {
            @Override
            public List<Album> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // getCount is used only to size the list. An empty result gives an empty list,
                    // not null.
                    final List<Album> _result = new ArrayList<Album>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Album _item;
                        _item = __entityCursorConverter_comcyredexsmartdatapersistencealbumAlbum(_cursor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after every run, but the statement is kept for the next
                    // invalidation.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement goes back to RoomSQLiteQuery only when this Callable is
                // garbage-collected, because the Flowable may run it many times before then.
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<List<Album>> getAlbumByCategoryId(long categoryId) {
        // The argument is matched against channelId, not the categoryId column. For example, a
        // call with 7 returns the albums whose channelId is 7, sorted by order.
        final String _sql = "select * from albums where channelId = ? order by `order`";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, categoryId);
        return RxRoom.createFlowable(__db, new String[]{"albums"}, new Callable<List<Album>>() {
            @Override
            public List<Album> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final List<Album> _result = new ArrayList<Album>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Album _item;
                        _item = __entityCursorConverter_comcyredexsmartdatapersistencealbumAlbum(_cursor);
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
    public void insertAlbums(List<Album> albums) {
        // Running the insert in one transaction makes the whole list all-or-nothing: if one row
        // fails, none of the rows are kept. It also means Flowable observers are notified once for
        // the batch.
        __db.beginTransaction();
        try {
            __insertionAdapterOfAlbum.insert(albums);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Single<Album> getAlbumById(int id) {
        final String _sql = "select * from albums where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Nothing is queried until subscription. Each subscription runs the same bound statement,
        // which is released only in finalize.
        return Single.fromCallable(new Callable<Album>() {
            @Override
            public Album call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final Album _result;
                    if(_cursor.moveToFirst()) {
                        _result = __entityCursorConverter_comcyredexsmartdatapersistencealbumAlbum(_cursor);
                    } else {
                        _result = null;
                    }
                    // A missing id ends the Single with EmptyResultSetException, never with a null
                    // value, so subscribers must handle the error path.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
        // Blocks on the calling thread and uses the statement only once, so the statement is
        // released in finally rather than in finalize.
        final String _sql = "select max(updatedTime) from albums";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final long _result;
            // The else branch gives 0 when the cursor has no row at all.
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

    // Called once per row, so column indices are looked up again for every row. A column missing
    // from the cursor gives -1 and leaves that field at its Java default (0 or null).
    private Album __entityCursorConverter_comcyredexsmartdatapersistencealbumAlbum(Cursor cursor) {
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        final int _cursorIndexOfName = cursor.getColumnIndex("name");
        final int _cursorIndexOfIntro = cursor.getColumnIndex("intro");
        final int _cursorIndexOfCategoryId = cursor.getColumnIndex("categoryId");
        final int _cursorIndexOfChannelId = cursor.getColumnIndex("channelId");
        final int _cursorIndexOfOrder = cursor.getColumnIndex("order");
        final int _cursorIndexOfFee = cursor.getColumnIndex("fee");
        final int _cursorIndexOfPrice = cursor.getColumnIndex("price");
        final int _cursorIndexOfVipPrice = cursor.getColumnIndex("vipPrice");
        final int _cursorIndexOfPaid = cursor.getColumnIndex("paid");
        final int _cursorIndexOfSize = cursor.getColumnIndex("size");
        final int _cursorIndexOfPlayCount = cursor.getColumnIndex("playCount");
        final int _cursorIndexOfTags = cursor.getColumnIndex("tags");
        final int _cursorIndexOfDetailType = cursor.getColumnIndex("detailType");
        final int _cursorIndexOfArticleDetailsUrl = cursor.getColumnIndex("articleDetailsUrl");
        final int _cursorIndexOfUpdatedTime = cursor.getColumnIndex("updatedTime");
        final Album _entity = new Album();
        if (_cursorIndexOfId != -1) {
            _entity.setId(cursor.getLong(_cursorIndexOfId));
        }
        if (_cursorIndexOfName != -1) {
            _entity.setName(cursor.getString(_cursorIndexOfName));
        }
        if (_cursorIndexOfIntro != -1) {
            _entity.setIntro(cursor.getString(_cursorIndexOfIntro));
        }
        if (_cursorIndexOfCategoryId != -1) {
            _entity.setCategoryId(cursor.getLong(_cursorIndexOfCategoryId));
        }
        if (_cursorIndexOfChannelId != -1) {
            _entity.setChannelId(cursor.getLong(_cursorIndexOfChannelId));
        }
        if (_cursorIndexOfOrder != -1) {
            _entity.setOrder(cursor.getInt(_cursorIndexOfOrder));
        }
        if (_cursorIndexOfFee != -1) {
            _entity.setFee(cursor.getInt(_cursorIndexOfFee));
        }
        if (_cursorIndexOfPrice != -1) {
            _entity.setPrice(cursor.getLong(_cursorIndexOfPrice));
        }
        if (_cursorIndexOfVipPrice != -1) {
            _entity.setVipPrice(cursor.getLong(_cursorIndexOfVipPrice));
        }
        if (_cursorIndexOfPaid != -1) {
            _entity.setPaid(cursor.getInt(_cursorIndexOfPaid));
        }
        if (_cursorIndexOfSize != -1) {
            _entity.setSize(cursor.getInt(_cursorIndexOfSize));
        }
        if (_cursorIndexOfPlayCount != -1) {
            _entity.setPlayCount(cursor.getInt(_cursorIndexOfPlayCount));
        }
        if (_cursorIndexOfTags != -1) {
            _entity.setTags(cursor.getString(_cursorIndexOfTags));
        }
        if (_cursorIndexOfDetailType != -1) {
            _entity.setDetailType(cursor.getInt(_cursorIndexOfDetailType));
        }
        if (_cursorIndexOfArticleDetailsUrl != -1) {
            _entity.setArticleDetailsUrl(cursor.getString(_cursorIndexOfArticleDetailsUrl));
        }
        if (_cursorIndexOfUpdatedTime != -1) {
            _entity.setUpdatedTime(cursor.getLong(_cursorIndexOfUpdatedTime));
        }
        return _entity;
    }
}
