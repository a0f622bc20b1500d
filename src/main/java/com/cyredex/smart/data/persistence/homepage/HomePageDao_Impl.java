/*
 * Reads and writes home_page rows for HomePage through Room. The constructor prepares one
 * statement holder per kind of write (insert-or-replace, update by id, delete by id, delete all).
 * Each write method runs its statement in a transaction on the shared database and marks it
 * successful before ending it, so a thrown error rolls the write back. getIds and maxSyncKey query
 * once on the calling thread, while getHomePages returns a Flowable that reruns its query whenever
 * home_page changes.
 */
package com.cyredex.smart.data.persistence.homepage;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of HomePageDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HomePageDao_Impl implements HomePageDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<HomePage> __insertionAdapterOfHomePage;

    private final EntityDeletionOrUpdateAdapter<HomePage> __updateAdapterOfHomePage;

    private final EntityDeletionOrUpdateAdapter<HomePage> __deletionAdapterOfHomePage;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public HomePageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE: when a row with the same id exists, SQLite deletes it and writes the
        // new one, so inserting a page with id 3 twice leaves one row holding the second page's
        // values.
        this.__insertionAdapterOfHomePage = new EntityInsertionAdapter<HomePage>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `home_page`(`id`,`name`,`orderNum`,`deleted`,`syncKey`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HomePage value) {
                // Parameter positions 1 to 5 follow the column list in the query; reordering one
                // without the other writes values into the wrong columns.
                stmt.bindLong(1, value.getId());
                // name is the only object column; a null name is bound as SQL NULL through
                // bindNull rather than handed to bindString.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                stmt.bindLong(3, value.getOrderNum());
                stmt.bindLong(4, value.getDeleted());
                stmt.bindLong(5, value.getSyncKey());
            }
        };
        // The row is matched by id; if no row has that id, nothing changes and no error is raised.
        // OR ABORT undoes just this statement on a constraint error and throws.
        this.__updateAdapterOfHomePage = new EntityDeletionOrUpdateAdapter<HomePage>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `home_page` SET `id` = ?,`name` = ?,`orderNum` = ?,`deleted` = ?,`syncKey` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HomePage value) {
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                stmt.bindLong(3, value.getOrderNum());
                stmt.bindLong(4, value.getDeleted());
                stmt.bindLong(5, value.getSyncKey());
                // Parameter 6 fills the WHERE clause with the same id bound at 1, so an update
                // never moves a row to a new key.
                stmt.bindLong(6, value.getId());
            }
        };
        this.__deletionAdapterOfHomePage = new EntityDeletionOrUpdateAdapter<HomePage>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `home_page` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HomePage value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM home_page";
                return _query;
            }
        };
    }

    @Override
    public List<Integer> getIds() {
        // Runs synchronously on the calling thread and returns the ids in whatever order SQLite
        // yields them; an empty table gives an empty list.
        final String _sql = "SELECT id FROM home_page";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Integer _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getInt(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertHomePage(HomePage homePage) {
        // endTransaction in finally commits only if setTransactionSuccessful ran first, so an
        // insert that throws is rolled back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfHomePage.insert(homePage);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertHomePages(List<HomePage> homePages) {
        __db.beginTransaction();
        try {
            // All pages go in one transaction: if any insert throws, the earlier ones in the list
            // are rolled back too.
            __insertionAdapterOfHomePage.insert(homePages);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateHomePages(HomePage homePage) {
        __db.beginTransaction();
        try {
            __updateAdapterOfHomePage.handle(homePage);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flowable<List<HomePage>> getHomePages() {
        // Ascending orderNum: pages with orderNum 1, 5, 2 come back as 1, 2, 5; pages with equal
        // orderNum have no set order among them.
        final String _sql = "SELECT * FROM home_page ORDER BY orderNum";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The Flowable runs the query on subscribe and again after each write to home_page; the
        // query object lives as long as the callable and is released in its finalize, not after
        // each run.
        return RxRoom.createFlowable(__db, new String[]{"home_page"}, new Callable<List<HomePage>>() {
            @Override
            public List<HomePage> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final List<HomePage> _result = new ArrayList<HomePage>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final HomePage _item;
                        _item = __entityCursorConverter_comcyredexsmartdatapersistencehomepageHomePage(_cursor);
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
    public long maxSyncKey() {
        // An aggregate returns one row even on an empty table; there max is NULL, which getLong
        // reads as 0, so an empty table gives 0 just like the else branch.
        final String _sql = "SELECT max(syncKey) FROM home_page";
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

    @Override
    public void delete(HomePage page) {
        __db.beginTransaction();
        try {
            // Only the id of the page is bound, so its other fields do not matter; an id not in
            // the table deletes nothing.
            __deletionAdapterOfHomePage.handle(page);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The shared statement is acquired before the transaction and released in finally after it
        // ends, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // Looks up each column by name; a column the cursor lacks gives index -1 and its field keeps
    // the Java default, 0 or null. SELECT * supplies all five.
    private HomePage __entityCursorConverter_comcyredexsmartdatapersistencehomepageHomePage(Cursor cursor) {
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        final int _cursorIndexOfName = cursor.getColumnIndex("name");
        final int _cursorIndexOfOrderNum = cursor.getColumnIndex("orderNum");
        final int _cursorIndexOfDeleted = cursor.getColumnIndex("deleted");
        final int _cursorIndexOfSyncKey = cursor.getColumnIndex("syncKey");
        final HomePage _entity = new HomePage();
        if (_cursorIndexOfId != -1) {
            _entity.setId(cursor.getInt(_cursorIndexOfId));
        }
        if (_cursorIndexOfName != -1) {
            _entity.setName(cursor.getString(_cursorIndexOfName));
        }
        if (_cursorIndexOfOrderNum != -1) {
            _entity.setOrderNum(cursor.getLong(_cursorIndexOfOrderNum));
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
