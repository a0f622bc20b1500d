/*
 * Stores and reads rows of the user table as UserInfo objects through a Room database handle.
 * Writes go through one insertion adapter built in the constructor, which binds fourteen fields to
 * an insert-or-replace statement, and each write runs inside its own transaction. Both reads run
 * the same query by id and copy the same fourteen columns into a new UserInfo. One returns
 * LiveData that reruns the query whenever the user table changes; the other returns the row on the
 * calling thread. A missing row yields null in both.
 */
package com.cyredex.smart.data.im.db.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyredex.smart.data.im.db.model.UserInfo;

import java.util.List;
import java.util.Set;

/**
 * The raw EntityInsertionAdapter field below is one source of the unchecked warnings silenced
 * here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
    // Database handle used by every method here for transactions, queries, the query executor and
    // table invalidation tracking.
    private final RoomDatabase __db;

    // Built once in the constructor and reused by both insert methods; it is held as a raw type,
    // so the UserInfo type is checked only inside the adapter itself.
    private final EntityInsertionAdapter __insertionAdapterOfUserInfo;

    // Only stores the database and builds the insertion adapter; no SQL runs until a method is
    // called.
    public UserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
            @Override
            public String createQuery() {
                // Column order here fixes the bind positions used below: position 1 is id, 11 is
                // friend_status and 14 is gender. OR REPLACE means a new row that clashes with an
                // existing one on a uniqueness constraint replaces that row instead of failing.
                return "INSERT OR REPLACE INTO `user`(`id`,`portrait_uri`,`name`,`name_spelling`,`name_spelling_initial`,`alias`,`alias_spelling`,`alias_spelling_initial`,`region`,`phone_number`,`friend_status`,`order_spelling`,`st_account`,`gender`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the fourteen placeholders from one UserInfo, each position matching the column
            // list in createQuery; changing the order on only one side would write values into the
            // wrong columns.
            @Override
            public void bind(SupportSQLiteStatement stmt, UserInfo value) {
                // Each string field is bound as SQL NULL when absent, because bindString does not
                // accept a null value; for example, a user with no alias gets NULL at position 6.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getPortraitUri() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPortraitUri());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getNameSpelling() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNameSpelling());
                }
                if (value.getNameSpellingInitial() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNameSpellingInitial());
                }
                if (value.getAlias() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAlias());
                }
                if (value.getAliasSpelling() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAliasSpelling());
                }
                if (value.getAliasSpellingInitial() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getAliasSpellingInitial());
                }
                if (value.getRegion() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getRegion());
                }
                if (value.getPhoneNumber() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPhoneNumber());
                }
                // Friend status is bound as a number with no null branch, unlike every other field
                // here.
                stmt.bindLong(11, value.getFriendStatus());
                if (value.getOrderSpelling() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getOrderSpelling());
                }
                if (value.getStAccount() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getStAccount());
                }
                if (value.getGender() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getGender());
                }
            }
        };
    }

    // Wraps the single insert in a transaction: setTransactionSuccessful is reached only if the
    // insert returns, so a failure rolls back in endTransaction and the exception still reaches
    // the caller.
    @Override
    public void insertUser(UserInfo user) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfUserInfo.insert(user);
            __db.setTransactionSuccessful();
        } finally {
            // Runs on both paths, committing only if the transaction was marked successful above.
            __db.endTransaction();
        }
    }

    // All users are written in one transaction, so either every row lands or, if any insert
    // throws, none do.
    @Override
    public void insertUserList(List<UserInfo> users) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfUserInfo.insert(users);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Delivers the first user with this id, or null, and delivers it again after each later change
    // to the user table.
    @Override
    public LiveData<UserInfo> getUserById(String id) {
        final String _sql = "SELECT * FROM user WHERE id=?";
        // Takes a statement with one argument slot from Room's shared pool. It is released only in
        // finalize below, because every recompute reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id is bound as NULL, and since id = NULL is never true in SQL, such a lookup
        // always yields null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // ComputableLiveData calls compute on the database query executor, not the caller's
        // thread, when the LiveData becomes active and again after each invalidate.
        return new ComputableLiveData<UserInfo>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected UserInfo compute() {
                // Registers the observer on the first compute and only once, since the field keeps
                // it afterwards. The tracker holds it weakly, so this field is what keeps it alive
                // while the LiveData exists.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("user") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Any write to the user table, even to another user's row, marks this
                            // data stale and schedules a fresh compute.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Queries again on each compute so a recompute sees the current row.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are looked up by name rather than assumed from SELECT *; a
                    // missing column throws instead of filling the wrong field.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfPortraitUri = _cursor.getColumnIndexOrThrow("portrait_uri");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfNameSpelling = _cursor.getColumnIndexOrThrow("name_spelling");
                    final int _cursorIndexOfNameSpellingInitial = _cursor.getColumnIndexOrThrow("name_spelling_initial");
                    final int _cursorIndexOfAlias = _cursor.getColumnIndexOrThrow("alias");
                    final int _cursorIndexOfAliasSpelling = _cursor.getColumnIndexOrThrow("alias_spelling");
                    final int _cursorIndexOfAliasSpellingInitial = _cursor.getColumnIndexOrThrow("alias_spelling_initial");
                    final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
                    final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phone_number");
                    final int _cursorIndexOfFriendStatus = _cursor.getColumnIndexOrThrow("friend_status");
                    final int _cursorIndexOfOrderSpelling = _cursor.getColumnIndexOrThrow("order_spelling");
                    final int _cursorIndexOfStAccount = _cursor.getColumnIndexOrThrow("st_account");
                    final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
                    final UserInfo _result;
                    // Only the first row is mapped; any further rows with the same id are ignored.
                    if(_cursor.moveToFirst()) {
                        _result = new UserInfo();
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final String _tmpPortraitUri;
                        _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
                        _result.setPortraitUri(_tmpPortraitUri);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _result.setName(_tmpName);
                        final String _tmpNameSpelling;
                        _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
                        _result.setNameSpelling(_tmpNameSpelling);
                        final String _tmpNameSpellingInitial;
                        _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
                        _result.setNameSpellingInitial(_tmpNameSpellingInitial);
                        final String _tmpAlias;
                        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                        _result.setAlias(_tmpAlias);
                        final String _tmpAliasSpelling;
                        _tmpAliasSpelling = _cursor.getString(_cursorIndexOfAliasSpelling);
                        _result.setAliasSpelling(_tmpAliasSpelling);
                        final String _tmpAliasSpellingInitial;
                        _tmpAliasSpellingInitial = _cursor.getString(_cursorIndexOfAliasSpellingInitial);
                        _result.setAliasSpellingInitial(_tmpAliasSpellingInitial);
                        final String _tmpRegion;
                        _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                        _result.setRegion(_tmpRegion);
                        final String _tmpPhoneNumber;
                        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                        _result.setPhoneNumber(_tmpPhoneNumber);
                        final int _tmpFriendStatus;
                        // friend_status is the only column read as a number; every other one is
                        // read as a string, and a NULL string column becomes a null field.
                        _tmpFriendStatus = _cursor.getInt(_cursorIndexOfFriendStatus);
                        _result.setFriendStatus(_tmpFriendStatus);
                        final String _tmpOrderSpelling;
                        _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
                        _result.setOrderSpelling(_tmpOrderSpelling);
                        final String _tmpStAccount;
                        _tmpStAccount = _cursor.getString(_cursorIndexOfStAccount);
                        _result.setStAccount(_tmpStAccount);
                        final String _tmpGender;
                        _tmpGender = _cursor.getString(_cursorIndexOfGender);
                        _result.setGender(_tmpGender);
                    } else {
                        // No row for this id gives the LiveData a null value rather than an
                        // exception.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Frees the cursor after every compute, whether mapping returned or threw.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement goes back only when this object is finalized, since compute
                // may run with it many times before then.
                _statement.release();
            }
        }.getLiveData();
    }

    // Runs the same lookup as getUserById once, on the calling thread, with no change tracking.
    @Override
    public UserInfo getUserByIdSync(String id) {
        final String _sql = "SELECT * FROM user WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // The query runs immediately and only once, so later changes to the row are not seen by
        // the returned object.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfPortraitUri = _cursor.getColumnIndexOrThrow("portrait_uri");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfNameSpelling = _cursor.getColumnIndexOrThrow("name_spelling");
            final int _cursorIndexOfNameSpellingInitial = _cursor.getColumnIndexOrThrow("name_spelling_initial");
            final int _cursorIndexOfAlias = _cursor.getColumnIndexOrThrow("alias");
            final int _cursorIndexOfAliasSpelling = _cursor.getColumnIndexOrThrow("alias_spelling");
            final int _cursorIndexOfAliasSpellingInitial = _cursor.getColumnIndexOrThrow("alias_spelling_initial");
            final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
            final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phone_number");
            final int _cursorIndexOfFriendStatus = _cursor.getColumnIndexOrThrow("friend_status");
            final int _cursorIndexOfOrderSpelling = _cursor.getColumnIndexOrThrow("order_spelling");
            final int _cursorIndexOfStAccount = _cursor.getColumnIndexOrThrow("st_account");
            final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
            final UserInfo _result;
            // Maps only the first row, copying each field the same way as getUserById.
            if(_cursor.moveToFirst()) {
                _result = new UserInfo();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpPortraitUri;
                _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
                _result.setPortraitUri(_tmpPortraitUri);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final String _tmpNameSpelling;
                _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
                _result.setNameSpelling(_tmpNameSpelling);
                final String _tmpNameSpellingInitial;
                _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
                _result.setNameSpellingInitial(_tmpNameSpellingInitial);
                final String _tmpAlias;
                _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                _result.setAlias(_tmpAlias);
                final String _tmpAliasSpelling;
                _tmpAliasSpelling = _cursor.getString(_cursorIndexOfAliasSpelling);
                _result.setAliasSpelling(_tmpAliasSpelling);
                final String _tmpAliasSpellingInitial;
                _tmpAliasSpellingInitial = _cursor.getString(_cursorIndexOfAliasSpellingInitial);
                _result.setAliasSpellingInitial(_tmpAliasSpellingInitial);
                final String _tmpRegion;
                _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                _result.setRegion(_tmpRegion);
                final String _tmpPhoneNumber;
                _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                _result.setPhoneNumber(_tmpPhoneNumber);
                final int _tmpFriendStatus;
                _tmpFriendStatus = _cursor.getInt(_cursorIndexOfFriendStatus);
                _result.setFriendStatus(_tmpFriendStatus);
                final String _tmpOrderSpelling;
                _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
                _result.setOrderSpelling(_tmpOrderSpelling);
                final String _tmpStAccount;
                _tmpStAccount = _cursor.getString(_cursorIndexOfStAccount);
                _result.setStAccount(_tmpStAccount);
                final String _tmpGender;
                _tmpGender = _cursor.getString(_cursorIndexOfGender);
                _result.setGender(_tmpGender);
            } else {
                // A missing user returns null, so callers must check the result before use.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released here, unlike the LiveData variant, because this statement serves only this
            // one query; the cursor is closed first.
            _statement.release();
        }
    }
}
