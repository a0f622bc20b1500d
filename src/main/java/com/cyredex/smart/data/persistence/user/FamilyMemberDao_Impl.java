/*
 * Implements FamilyMemberDao with Room against the family_member table. The constructor builds
 * reusable statement holders for insert, delete, update and delete-all, and each write method
 * wraps its one statement in a transaction. Synchronous reads acquire a RoomSQLiteQuery, bind
 * arguments by 1-based index, walk a Cursor and map columns onto FamilyMember setters, closing the
 * cursor and releasing the query in finally. The two Flowable queries instead keep their bound
 * query alive for the stream's lifetime and rerun it whenever Room reports that family_member
 * changed.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class FamilyMemberDao_Impl implements FamilyMemberDao {
  // Shared by every adapter, statement and query below; the transactions opened in the write
  // methods run on it.
  private final RoomDatabase __db;

  // Writes a full row with INSERT OR REPLACE, so a member whose id already exists overwrites the
  // old row instead of failing.
  private final EntityInsertionAdapter __insertionAdapterOfFamilyMember;

  // Deletes by primary key id only; every other field of the passed member is ignored.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFamilyMember;

  // Rewrites all nine columns of the row matching the member's id; UPDATE OR ABORT makes a
  // constraint violation abort the statement and throw rather than skip the row.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfFamilyMember;

  // One compiled DELETE statement, handed out by acquire and returned by release on each deleteAll
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FamilyMemberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFamilyMember = new EntityInsertionAdapter<FamilyMember>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `family_member`(`id`,`familyId`,`userId`,`type`,`role`,`label`,`deleted`,`syncKey`,`createTime`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FamilyMember value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFamilyId());
        stmt.bindLong(3, value.getUserId());
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getRole());
        if (value.getLabel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLabel());
        }
        stmt.bindLong(7, value.getDeleted());
        stmt.bindLong(8, value.getSyncKey());
        stmt.bindLong(9, value.getCreateTime());
      }
    };
    this.__deletionAdapterOfFamilyMember = new EntityDeletionOrUpdateAdapter<FamilyMember>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `family_member` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FamilyMember value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFamilyMember = new EntityDeletionOrUpdateAdapter<FamilyMember>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `family_member` SET `id` = ?,`familyId` = ?,`userId` = ?,`type` = ?,`role` = ?,`label` = ?,`deleted` = ?,`syncKey` = ?,`createTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FamilyMember value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFamilyId());
        stmt.bindLong(3, value.getUserId());
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getRole());
        if (value.getLabel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLabel());
        }
        stmt.bindLong(7, value.getDeleted());
        stmt.bindLong(8, value.getSyncKey());
        stmt.bindLong(9, value.getCreateTime());
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM family_member";
        return _query;
      }
    };
  }

  @Override
  public void insertFamilyMember(FamilyMember familyMember) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFamilyMember.insert(familyMember);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFamilyMembers(List<FamilyMember> familyMembers) {
    __db.beginTransaction();
    try {
      // All members go in under one transaction, so a failure partway through rolls back the whole
      // batch; an id already present is replaced under the adapter's conflict rule.
      __insertionAdapterOfFamilyMember.insert(familyMembers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(FamilyMember selectedUser) {
    __db.beginTransaction();
    try {
      // Matches by id only; when no row has that id, nothing changes and no error is raised.
      __deletionAdapterOfFamilyMember.handle(selectedUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFamilyMembers(FamilyMember familyMember) {
    __db.beginTransaction();
    try {
      // A member whose id is not in the table updates nothing; it is not inserted.
      __updateAdapterOfFamilyMember.handle(familyMember);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the shared holder even if the delete throws.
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

  @Override
  public long getFamilyId(long userId) {
    // Returns the familyId of the first matching row, or 0 when no row has this userId; with
    // several matches, which row comes first is not fixed because the query has no ORDER BY.
    final String _sql = "SELECT familyId FROM family_member WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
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
  public List<Integer> getIds() {
    // Ids come back in cursor order; a NULL id would be added as a null element rather than
    // skipped.
    final String _sql = "SELECT id FROM family_member";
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
  public Flowable<List<FamilyMember>> getFamilyMembers(long userId, long accountId) {
    // Excludes rows whose userId equals either argument. Example: with rows for users 10, 11 and
    // 12 and arguments 10 and 12, only user 11 comes back; passing the same value twice excludes
    // just that one user.
    final String _sql = "SELECT * FROM family_member WHERE userId != ? AND userId != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, accountId);
    // RxRoom watches the family_member table and reruns call() on each change, emitting a fresh
    // list; the arguments are bound once above, so different arguments need a new Flowable.
    return RxRoom.createFlowable(__db, new String[]{"family_member"}, new Callable<List<FamilyMember>>() {
      @Override
      public List<FamilyMember> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indexes are resolved by name on every run; getColumnIndexOrThrow throws if the result
          // lacks one of these columns.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfFamilyId = _cursor.getColumnIndexOrThrow("familyId");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfRole = _cursor.getColumnIndexOrThrow("role");
          final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
          final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("deleted");
          final int _cursorIndexOfSyncKey = _cursor.getColumnIndexOrThrow("syncKey");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
          // Sized from the row count so the list need not grow while rows are added.
          final List<FamilyMember> _result = new ArrayList<FamilyMember>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FamilyMember _item;
            _item = new FamilyMember();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpFamilyId;
            _tmpFamilyId = _cursor.getLong(_cursorIndexOfFamilyId);
            _item.setFamilyId(_tmpFamilyId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpRole;
            _tmpRole = _cursor.getInt(_cursorIndexOfRole);
            _item.setRole(_tmpRole);
            final String _tmpLabel;
            // Label is copied straight from the cursor with no null check, unlike the bind path.
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            _item.setLabel(_tmpLabel);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item.setDeleted(_tmpDeleted);
            final long _tmpSyncKey;
            _tmpSyncKey = _cursor.getLong(_cursorIndexOfSyncKey);
            _item.setSyncKey(_tmpSyncKey);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when this callable is garbage-collected, because call() may run
      // many times over the stream's life and reuses the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<FamilyMember>> getFamilyMembers() {
    // Unfiltered: every row is emitted, including any whose deleted column is set.
    final String _sql = "SELECT * FROM family_member";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"family_member"}, new Callable<List<FamilyMember>>() {
      @Override
      public List<FamilyMember> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfFamilyId = _cursor.getColumnIndexOrThrow("familyId");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfRole = _cursor.getColumnIndexOrThrow("role");
          final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
          final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("deleted");
          final int _cursorIndexOfSyncKey = _cursor.getColumnIndexOrThrow("syncKey");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
          final List<FamilyMember> _result = new ArrayList<FamilyMember>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FamilyMember _item;
            _item = new FamilyMember();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpFamilyId;
            _tmpFamilyId = _cursor.getLong(_cursorIndexOfFamilyId);
            _item.setFamilyId(_tmpFamilyId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpRole;
            _tmpRole = _cursor.getInt(_cursorIndexOfRole);
            _item.setRole(_tmpRole);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            _item.setLabel(_tmpLabel);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item.setDeleted(_tmpDeleted);
            final long _tmpSyncKey;
            _tmpSyncKey = _cursor.getLong(_cursorIndexOfSyncKey);
            _item.setSyncKey(_tmpSyncKey);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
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
  public FamilyMember getFamilyMember(long userId) {
    // Maps only the first matching row and returns null when no row has this userId; the row order
    // among duplicates is not fixed.
    final String _sql = "SELECT * FROM family_member WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfFamilyId = _cursor.getColumnIndexOrThrow("familyId");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfRole = _cursor.getColumnIndexOrThrow("role");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("deleted");
      final int _cursorIndexOfSyncKey = _cursor.getColumnIndexOrThrow("syncKey");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final FamilyMember _result;
      if(_cursor.moveToFirst()) {
        _result = new FamilyMember();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpFamilyId;
        _tmpFamilyId = _cursor.getLong(_cursorIndexOfFamilyId);
        _result.setFamilyId(_tmpFamilyId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpRole;
        _tmpRole = _cursor.getInt(_cursorIndexOfRole);
        _result.setRole(_tmpRole);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        _result.setLabel(_tmpLabel);
        final int _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        _result.setDeleted(_tmpDeleted);
        final long _tmpSyncKey;
        _tmpSyncKey = _cursor.getLong(_cursorIndexOfSyncKey);
        _result.setSyncKey(_tmpSyncKey);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getFamilyName() {
    // Picks the label of a row whose familyId equals its own userId; returns null when no such row
    // exists.
    final String _sql = "SELECT label FROM family_member WHERE familyId = userId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long maxSyncKey() {
    // On an empty table max() still returns one row holding NULL, so moveToFirst succeeds and the
    // result comes from reading that NULL as a long, not from the else branch.
    final String _sql = "SELECT max(syncKey) FROM family_member";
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
}
