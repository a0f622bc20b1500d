/*
 * Implements ChannelItemDao with explicit SQL on a Room database. Writes use one of two reusable
 * compiled statements inside a transaction, so a batch insert or a delete commits fully or rolls
 * back. Reads bind their arguments into a pooled RoomSQLiteQuery and map each cursor row to a new
 * ChannelItem column by column. category wraps this in a Flowable that reruns on table changes,
 * getChannelItemById in a Single, and syncKey runs at once on the calling thread.
 */
package com.cyredex.smart.data.persistence.channelItem;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelItemDao_Impl implements ChannelItemDao {
  // Every query, statement and transaction in this class runs on this database.
  private final RoomDatabase __db;

  // Built once in the constructor; it holds the compiled INSERT OR REPLACE and binds each
  // ChannelItem into it.
  private final EntityInsertionAdapter __insertionAdapterOfChannelItem;

  // One reusable compiled DELETE; each use must pair acquire with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteChannelItemById;

  public ChannelItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelItem = new EntityInsertionAdapter<ChannelItem>(__db) {
      @Override
      public String createQuery() {
        // Column order must match bind indexes 1 to 9 below; OR REPLACE removes any row with the
        // same id before inserting.
        return "INSERT OR REPLACE INTO `channelItems`(`id`,`robotId`,`channelId`,`orderNum`,`albumId`,`musicId`,`deleted`,`syncKey`,`createTime`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelItem value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRobotId());
        stmt.bindLong(3, value.getChannelId());
        stmt.bindLong(4, value.getOrderNum());
        stmt.bindLong(5, value.getAlbumId());
        stmt.bindLong(6, value.getMusicId());
        stmt.bindLong(7, value.getDeleted());
        stmt.bindLong(8, value.getSyncKey());
        // createTime is the only reference field, so it needs an explicit NULL bind; the primitive
        // fields are always bound.
        if (value.getCreateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreateTime());
        }
      }
    };
    this.__preparedStmtOfDeleteChannelItemById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM channelItems WHERE musicId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertChannelItems(List<ChannelItem> items) {
    // Makes the batch atomic: if any row throws, setTransactionSuccessful is skipped and
    // endTransaction rolls back the earlier rows too.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChannelItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even on failure; without it the transaction would stay open on this thread.
      __db.endTransaction();
    }
  }

  @Override
  public int deleteChannelItemById(int musicId) {
    // Released in finally, so the shared statement is free for the next caller even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChannelItemById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, musicId);
      // Gives the count of deleted rows, e.g. two items with musicId 7 make
      // deleteChannelItemById(7) return 2; no match gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChannelItemById.release(_stmt);
    }
  }

  @Override
  public Flowable<List<ChannelItem>> category(int channelId) {
    final String _sql = "SELECT * FROM channelItems WHERE channelId = ? ORDER by orderNum";
    // The second argument is the number of bind parameters; the query object comes from a pool and
    // goes back through release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    // Room's invalidation tracker watches channelItems and reruns the callable after each change;
    // every rerun reuses the statement bound here.
    return RxRoom.createFlowable(__db, new String[]{"channelItems"}, new Callable<List<ChannelItem>>() {
      @Override
      public List<ChannelItem> call() throws Exception {
        // A fresh cursor per run, closed in finally so an exception while mapping rows does not
        // leak it.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name once per run; a missing column throws
          // IllegalArgumentException.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfRobotId = _cursor.getColumnIndexOrThrow("robotId");
          final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channelId");
          final int _cursorIndexOfOrderNum = _cursor.getColumnIndexOrThrow("orderNum");
          final int _cursorIndexOfAlbumId = _cursor.getColumnIndexOrThrow("albumId");
          final int _cursorIndexOfMusicId = _cursor.getColumnIndexOrThrow("musicId");
          final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("deleted");
          final int _cursorIndexOfSyncKey = _cursor.getColumnIndexOrThrow("syncKey");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
          // Presized to the row count; an empty channel yields an empty list, never null.
          final List<ChannelItem> _result = new ArrayList<ChannelItem>(_cursor.getCount());
          // Rows arrive by orderNum, e.g. items with orderNum 5 and 2 come out as 2 then 5.
          while(_cursor.moveToNext()) {
            final ChannelItem _item;
            _item = new ChannelItem();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpRobotId;
            _tmpRobotId = _cursor.getLong(_cursorIndexOfRobotId);
            _item.setRobotId(_tmpRobotId);
            final int _tmpChannelId;
            _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
            _item.setChannelId(_tmpChannelId);
            final long _tmpOrderNum;
            _tmpOrderNum = _cursor.getLong(_cursorIndexOfOrderNum);
            _item.setOrderNum(_tmpOrderNum);
            final long _tmpAlbumId;
            _tmpAlbumId = _cursor.getLong(_cursorIndexOfAlbumId);
            _item.setAlbumId(_tmpAlbumId);
            final long _tmpMusicId;
            _tmpMusicId = _cursor.getLong(_cursorIndexOfMusicId);
            _item.setMusicId(_tmpMusicId);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item.setDeleted(_tmpDeleted);
            final long _tmpSyncKey;
            _tmpSyncKey = _cursor.getLong(_cursorIndexOfSyncKey);
            _item.setSyncKey(_tmpSyncKey);
            final String _tmpCreateTime;
            // getString returns null for a NULL column, so a null createTime round-trips.
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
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
        // Released only when the callable is garbage-collected, because each rerun of the Flowable
        // needs the bound query.
        _statement.release();
      }
    });
  }

  @Override
  public long syncKey() {
    final String _sql = "SELECT max(syncKey) FROM channelItems";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      // An aggregate yields one row even on an empty table, where that row holds NULL; the 0L
      // branch covers a cursor with no rows. With syncKey values 3 and 9 the result is 9.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      // This one-shot read releases its statement at once.
      _statement.release();
    }
  }

  @Override
  public Single<List<ChannelItem>> getChannelItemById(int id) {
    final String _sql = "SELECT * FROM channelItems WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Runs the query once per subscription; another subscription reuses the same bound statement.
    return Single.fromCallable(new Callable<List<ChannelItem>>() {
      @Override
      public List<ChannelItem> call() throws Exception {
        // Same row mapping as category, but id is the primary key, so the list holds at most one
        // item.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfRobotId = _cursor.getColumnIndexOrThrow("robotId");
          final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channelId");
          final int _cursorIndexOfOrderNum = _cursor.getColumnIndexOrThrow("orderNum");
          final int _cursorIndexOfAlbumId = _cursor.getColumnIndexOrThrow("albumId");
          final int _cursorIndexOfMusicId = _cursor.getColumnIndexOrThrow("musicId");
          final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("deleted");
          final int _cursorIndexOfSyncKey = _cursor.getColumnIndexOrThrow("syncKey");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
          final List<ChannelItem> _result = new ArrayList<ChannelItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChannelItem _item;
            _item = new ChannelItem();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpRobotId;
            _tmpRobotId = _cursor.getLong(_cursorIndexOfRobotId);
            _item.setRobotId(_tmpRobotId);
            final int _tmpChannelId;
            _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
            _item.setChannelId(_tmpChannelId);
            final long _tmpOrderNum;
            _tmpOrderNum = _cursor.getLong(_cursorIndexOfOrderNum);
            _item.setOrderNum(_tmpOrderNum);
            final long _tmpAlbumId;
            _tmpAlbumId = _cursor.getLong(_cursorIndexOfAlbumId);
            _item.setAlbumId(_tmpAlbumId);
            final long _tmpMusicId;
            _tmpMusicId = _cursor.getLong(_cursorIndexOfMusicId);
            _item.setMusicId(_tmpMusicId);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item.setDeleted(_tmpDeleted);
            final long _tmpSyncKey;
            _tmpSyncKey = _cursor.getLong(_cursorIndexOfSyncKey);
            _item.setSyncKey(_tmpSyncKey);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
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
        // Kept until garbage collection so that later subscriptions can still use the statement.
        _statement.release();
      }
    });
  }
}
