/*
 * Stores and reads GroupUser rows of the group_user table through Room, one member per (familyId,
 * userId) pair. The constructor prepares the insert, update and two fixed delete statements once,
 * and the DAO methods reuse them. Writes run inside a database transaction, so a failure part-way
 * leaves the table as it was. Reads either return one row on the calling thread or return a
 * Flowable that runs its query again whenever group_user changes. Every read turns cursor rows
 * into entities with the same private converter.
 */
package com.cyredex.smart.data.im.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyredex.smart.data.im.db.model.GroupUser;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of GroupUserDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupUserDao_Impl implements GroupUserDao {
    private final RoomDatabase __db;

    // Writes whole lists of members with INSERT OR REPLACE. A row whose (familyId, userId) key
    // already exists is replaced, not rejected.
    private final EntityInsertionAdapter<GroupUser> __insertionAdapterOfGroupUser;

    // Rewrites one existing row, found by its (familyId, userId) key, with every column of the
    // given entity.
    private final EntityDeletionOrUpdateAdapter<GroupUser> __updateAdapterOfGroupUser;

    // The statement is reused across calls, so deleteGroupUsers(long) must release it after each
    // use.
    private final SharedSQLiteStatement __preparedStmtOfDeleteGroupUsers;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllGroupUsers;

    public GroupUserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGroupUser = new EntityInsertionAdapter<GroupUser>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `group_user`(`familyId`,`userId`,`code`,`name`,`portrait`,`passport`,`updatetime`,`role`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GroupUser value) {
                // Positions 1 to 8 follow the column order in the INSERT text, so a column added
                // to one must be added to the other at the same place.
                stmt.bindLong(1, value.getFamilyId());
                stmt.bindLong(2, value.getUserId());
                stmt.bindLong(3, value.getCode());
                // The nullable text columns get an explicit NULL when the getter returns null,
                // instead of a string bind.
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getPortrait() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPortrait());
                }
                if (value.getPassport() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPassport());
                }
                if (value.getUpdatetime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUpdatetime());
                }
                // role is the last of the eight placeholders.
                stmt.bindLong(8, value.getRole());
            }
        };
        this.__updateAdapterOfGroupUser = new EntityDeletionOrUpdateAdapter<GroupUser>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `group_user` SET `familyId` = ?,`userId` = ?,`code` = ?,`name` = ?,`portrait` = ?,`passport` = ?,`updatetime` = ?,`role` = ? WHERE `familyId` = ? AND `userId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GroupUser value) {
                stmt.bindLong(1, value.getFamilyId());
                stmt.bindLong(2, value.getUserId());
                stmt.bindLong(3, value.getCode());
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getPortrait() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPortrait());
                }
                if (value.getPassport() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPassport());
                }
                if (value.getUpdatetime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUpdatetime());
                }
                stmt.bindLong(8, value.getRole());
                // Positions 9 and 10 fill the WHERE clause with the entity's own key. The row is
                // matched by its key and the key columns are rewritten with the same values. If no
                // row has that key, nothing changes.
                stmt.bindLong(9, value.getFamilyId());
                stmt.bindLong(10, value.getUserId());
            }
        };
        this.__preparedStmtOfDeleteGroupUsers = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM group_user WHERE familyId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllGroupUsers = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM group_user";
                return _query;
            }
        };
    }

    // Inserts the whole list in one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the rows already written. An empty list writes
    // nothing.
    @Override
    public void insertGroupUsers(List<GroupUser> groupUsers) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfGroupUser.insert(groupUsers);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateGroupUser(GroupUser groupUser) {
        __db.beginTransaction();
        try {
            // handle runs the UPDATE for this one entity. The count of changed rows it returns is
            // not used here.
            __updateAdapterOfGroupUser.handle(groupUser);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // groupId is matched against the familyId column. The Flowable first emits the current
    // members, then emits the list again each time Room reports a change to group_user.
    @Override
    public Flowable<List<GroupUser>> getGroupUsers(long groupId) {
        final String _sql = "SELECT * FROM group_user WHERE familyId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The argument is bound once, outside the callable. Every re-run of the query reuses this
        // same bound statement.
        _statement.bindLong(_argIndex, groupId);
        return RxRoom.createFlowable(__db, new String[]{"group_user"}, new Callable<List<GroupUser>>() {
            @Override
            public List<GroupUser> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // The cursor's row count sizes the list up front. With no matching rows, an
                    // empty list is emitted, not null.
                    final List<GroupUser> _result = new ArrayList<GroupUser>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final GroupUser _item;
                        _item = __entityCursorConverter_comcyredexsmartdataimdbmodelGroupUser(_cursor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement is shared by every re-run of the query, so it can only be released
                // when the callable itself is finalized.
                _statement.release();
            }
        });
    }

    // Runs on the caller's thread and returns null when no row matches. (familyId, userId) is the
    // primary key, so at most one row can match and only the first is read.
    @Override
    public GroupUser getGroupUser(long groupId, long userId) {
        final String _sql = "SELECT * FROM group_user WHERE familyId = ? AND userId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, userId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final GroupUser _result;
            if(_cursor.moveToFirst()) {
                _result = __entityCursorConverter_comcyredexsmartdataimdbmodelGroupUser(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // This statement is used once, so it is released right after the cursor closes.
            _statement.release();
        }
    }

    @Override
    public Flowable<List<GroupUser>> getOtherGroupUsersByUserId(long groupId, long userId) {
        // Uses the same family filter as getGroupUsers but leaves out the row of the given userId.
        // For example, a family with members 5, 6 and 7 queried with userId 6 emits members 5 and
        // 7.
        final String _sql = "SELECT * FROM group_user WHERE familyId = ? AND userId != ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, userId);
        return RxRoom.createFlowable(__db, new String[]{"group_user"}, new Callable<List<GroupUser>>() {
            @Override
            public List<GroupUser> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final List<GroupUser> _result = new ArrayList<GroupUser>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final GroupUser _item;
                        _item = __entityCursorConverter_comcyredexsmartdataimdbmodelGroupUser(_cursor);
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
    public void deleteGroupUsers(long groupId) {
        // The shared statement is taken before the transaction starts and handed back only after
        // endTransaction, so it is never released while still in use.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupUsers.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, groupId);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteGroupUsers.release(_stmt);
        }
    }

    @Override
    public void deleteGroupUsers(String groupId, List<String> userIds) {
        // The SQL is built on each call because the number of IN placeholders depends on the list
        // size. For example, with three userIds the text becomes "DELETE FROM group_user WHERE
        // familyId = ? AND userId IN (?,?,?)".
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM group_user WHERE familyId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND userId IN (");
        final int _inputSizeUserIds = userIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeUserIds);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The compiled statement is local to this call, not a shared statement, so there is
        // nothing to release afterwards.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (groupId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, groupId);
        }
        // groupId takes position 1. The userIds then take positions 2 to n+1 in list order, and
        // each null entry is bound as NULL.
        _argIndex ++;
        for (String _item : userIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // All binding is done before the transaction opens. The transaction only wraps the single
        // delete.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllGroupUsers() {
        // Removes every row in group_user, whatever its family, inside one transaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGroupUsers.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllGroupUsers.release(_stmt);
        }
    }

    // Builds an entity from the row the cursor is on now, so the caller must have moved the cursor
    // to a row first. Column indexes are looked up by name on every call. A column absent from the
    // result (index -1) leaves that field at its default of 0 or null instead of failing.
    private GroupUser __entityCursorConverter_comcyredexsmartdataimdbmodelGroupUser(Cursor cursor) {
        final int _cursorIndexOfFamilyId = cursor.getColumnIndex("familyId");
        final int _cursorIndexOfUserId = cursor.getColumnIndex("userId");
        final int _cursorIndexOfCode = cursor.getColumnIndex("code");
        final int _cursorIndexOfName = cursor.getColumnIndex("name");
        final int _cursorIndexOfPortrait = cursor.getColumnIndex("portrait");
        final int _cursorIndexOfPassport = cursor.getColumnIndex("passport");
        final int _cursorIndexOfUpdatetime = cursor.getColumnIndex("updatetime");
        final int _cursorIndexOfRole = cursor.getColumnIndex("role");
        final GroupUser _entity = new GroupUser();
        if (_cursorIndexOfFamilyId != -1) {
            _entity.setFamilyId(cursor.getLong(_cursorIndexOfFamilyId));
        }
        if (_cursorIndexOfUserId != -1) {
            _entity.setUserId(cursor.getLong(_cursorIndexOfUserId));
        }
        if (_cursorIndexOfCode != -1) {
            // code and role are read as int, while familyId and userId are read as long.
            _entity.setCode(cursor.getInt(_cursorIndexOfCode));
        }
        if (_cursorIndexOfName != -1) {
            _entity.setName(cursor.getString(_cursorIndexOfName));
        }
        if (_cursorIndexOfPortrait != -1) {
            _entity.setPortrait(cursor.getString(_cursorIndexOfPortrait));
        }
        if (_cursorIndexOfPassport != -1) {
            _entity.setPassport(cursor.getString(_cursorIndexOfPassport));
        }
        if (_cursorIndexOfUpdatetime != -1) {
            _entity.setUpdatetime(cursor.getString(_cursorIndexOfUpdatetime));
        }
        if (_cursorIndexOfRole != -1) {
            _entity.setRole(cursor.getInt(_cursorIndexOfRole));
        }
        return _entity;
    }
}
