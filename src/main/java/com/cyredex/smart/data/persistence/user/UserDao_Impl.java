/*
 * Gives access to the users table through Room. Writes go through three entity adapters and one
 * shared statement, each compiled once in the constructor and each run inside a transaction that
 * rolls back if the call throws. getUsers returns a Flowable that Room requeries whenever users
 * changes. getUser, getUserList and getIds query once on the calling thread and release their
 * statement before they return. All the methods that build User objects share one cursor
 * converter.
 */
package com.cyredex.smart.data.persistence.user;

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
 * Room implementation of UserDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

    private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

    private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public UserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE, so storing a user whose id already exists overwrites that row
                // instead of failing.
                return "INSERT OR REPLACE INTO `users`(`id`,`nickname`,`birthday`,`sex`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                stmt.bindLong(1, value.getId());
                // nickname is the only reference-typed field, so a null is bound as SQL NULL
                // instead of being passed to bindString.
                if (value.getNickname() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNickname());
                }
                stmt.bindLong(3, value.getBirthday());
                stmt.bindLong(4, value.getSex());
            }
        };
        this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure throw and undo this statement. A user whose
                // id has no row matches nothing and stays unstored, with no error.
                return "UPDATE OR ABORT `users` SET `id` = ?,`nickname` = ?,`birthday` = ?,`sex` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                stmt.bindLong(1, value.getId());
                if (value.getNickname() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNickname());
                }
                stmt.bindLong(3, value.getBirthday());
                stmt.bindLong(4, value.getSex());
                // The fifth placeholder is the WHERE id, bound to the same id written in slot 1,
                // so an update can never move a row to a new id.
                stmt.bindLong(5, value.getId());
            }
        };
        this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
            @Override
            public String createQuery() {
                // Deletes by id alone; the other fields of the passed User are ignored.
                return "DELETE FROM `users` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Clears the whole table, after which a subscribed getUsers Flowable reruns its
                // query against the now empty table.
                final String _query = "DELETE FROM users";
                return _query;
            }
        };
    }

    @Override
    public Flowable<List<User>> getUsers() {
        final String _sql = "SELECT * FROM users";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room runs the callable once on subscription and again after each write to users, so
        // every emission is a fresh snapshot of the full table.
        return RxRoom.createFlowable(__db, new String[]{"users"}, new Callable<List<User>>() {
            @Override
            public List<User> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Sized to the row count up front; an empty table yields an empty list, never
                    // null.
                    final List<User> _result = new ArrayList<User>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final User _item;
                        _item = __entityCursorConverter_comcyredexsmartdatapersistenceuserUser(_cursor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released only when the callable is collected, because the Flowable may rerun the
                // same bound query for as long as it lives.
                _statement.release();
            }
        });
    }

    // Synchronous lookup by primary key: returns the single matching User, or null when no row has
    // that id.
    @Override
    public User getUser(long userid) {
        final String _sql = "SELECT * FROM users WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userid);
        final Cursor _cursor = __db.query(_statement);
        try {
            final User _result;
            if(_cursor.moveToFirst()) {
                _result = __entityCursorConverter_comcyredexsmartdatapersistenceuserUser(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released in finally after the cursor closes, so the pooled query goes back even if
            // conversion throws.
            _statement.release();
        }
    }

    // One-off snapshot of all users, empty when the table is empty; unlike getUsers, it does not
    // follow later changes.
    @Override
    public List<User> getUserList() {
        final String _sql = "SELECT * FROM users";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final List<User> _result = new ArrayList<User>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final User _item;
                _item = __entityCursorConverter_comcyredexsmartdatapersistenceuserUser(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Integer> getIds() {
        final String _sql = "SELECT id FROM users";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Integer _item;
                // Reads column 0, the only one selected. A SQL NULL id becomes a null element, not
                // 0.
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
    public void insertUser(User userInfo) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfUser.insert(userInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // All users go in one transaction, so if any insert throws, none of the list is kept. Each
    // user replaces an existing row with the same id.
    @Override
    public void insertUsers(List<User> userInfos) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfUser.insert(userInfos);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateUser(User user) {
        __db.beginTransaction();
        try {
            // handle binds and runs the UPDATE for this one user; the count of changed rows is not
            // passed back to the caller.
            __updateAdapterOfUser.handle(user);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(User user) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfUser.handle(user);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Uses the shared compiled DELETE. acquire and release bracket the call, with release in
    // finally so the statement is freed even on failure.
    @Override
    public void deleteAll() {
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

    // Columns are found by name, so the column order of SELECT * does not matter. A column missing
    // from the cursor gives -1 and leaves that field at 0 or null.
    private User __entityCursorConverter_comcyredexsmartdatapersistenceuserUser(Cursor cursor) {
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        final int _cursorIndexOfNickname = cursor.getColumnIndex("nickname");
        final int _cursorIndexOfBirthday = cursor.getColumnIndex("birthday");
        final int _cursorIndexOfSex = cursor.getColumnIndex("sex");
        final User _entity = new User();
        if (_cursorIndexOfId != -1) {
            _entity.setId(cursor.getLong(_cursorIndexOfId));
        }
        if (_cursorIndexOfNickname != -1) {
            _entity.setNickname(cursor.getString(_cursorIndexOfNickname));
        }
        if (_cursorIndexOfBirthday != -1) {
            _entity.setBirthday(cursor.getLong(_cursorIndexOfBirthday));
        }
        if (_cursorIndexOfSex != -1) {
            _entity.setSex(cursor.getInt(_cursorIndexOfSex));
        }
        return _entity;
    }
}
