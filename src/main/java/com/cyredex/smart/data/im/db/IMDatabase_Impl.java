/*
 * Concrete chat database that tells Room how to create, drop, check and clear the three tables
 * user, group_user and group_info, and hands out one DAO instance of each kind. createOpenHelper
 * passes schema version 10 and the schema hashes to a RoomOpenHelper. That helper calls back here
 * to create tables, run open and create callbacks, and verify tables after a migration. The same
 * three table names appear in table creation, dropping, validation, the invalidation tracker and
 * clearAllTables, so a schema change must touch all of them together.
 */
package com.cyredex.smart.data.im.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cyredex.smart.data.im.db.dao.GroupDao;
import com.cyredex.smart.data.im.db.dao.GroupDao_Impl;
import com.cyredex.smart.data.im.db.dao.GroupUserDao;
import com.cyredex.smart.data.im.db.dao.GroupUserDao_Impl;
import com.cyredex.smart.data.im.db.dao.UserDao;
import com.cyredex.smart.data.im.db.dao.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class IMDatabase_Impl extends IMDatabase {
  /**
   * Each DAO field is filled once on first request and then reused; volatile lets the unlocked
   * fast-path read in the getters see a fully built instance.
   */
  private volatile UserDao _userDao;

  private volatile GroupUserDao _groupUserDao;

  private volatile GroupDao _groupDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 10 is the schema version handed to the SQLite helper, which compares it with the file's
    // stored version to choose between create, upgrade or a plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags here must match the expected columns in
        // validateMigration, or a migrated database fails that check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `portrait_uri` TEXT, `name` TEXT, `name_spelling` TEXT, `name_spelling_initial` TEXT, `alias` TEXT, `alias_spelling` TEXT, `alias_spelling_initial` TEXT, `region` TEXT, `phone_number` TEXT, `friend_status` INTEGER NOT NULL, `order_spelling` TEXT, `st_account` TEXT, `gender` TEXT, PRIMARY KEY(`id`))");
        // Rows are keyed by the pair of family id and user id, so one user can appear once per
        // family.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `group_user` (`familyId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `code` INTEGER NOT NULL, `name` TEXT, `portrait` TEXT, `passport` TEXT, `updatetime` TEXT, `role` INTEGER NOT NULL, PRIMARY KEY(`familyId`, `userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `group_info` (`deviceId` INTEGER NOT NULL, `specId` INTEGER NOT NULL, `sn` TEXT, `organId` INTEGER NOT NULL, `nickname` TEXT, `head` TEXT, `proName` TEXT, `proCode` TEXT, `channelCode` TEXT, `h5` TEXT, `screen` TEXT, `aiui` TEXT, `im` TEXT, `photograph` TEXT, `monitor` TEXT, `liveVideo` TEXT, `liveAudio` TEXT, `songPush` TEXT, `unReadNum` INTEGER NOT NULL, PRIMARY KEY(`deviceId`))");
        // Room's bookkeeping table holds a single row with id 42 carrying the schema identity
        // hash; on open it is compared with the hash passed to RoomOpenHelper below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e31f228c08cf21fe63e7aa76f207f156\")");
      }

      // Drops only the three data tables; with destructive fallback this runs before
      // createAllTables rebuilds them.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `group_user`");
        _db.execSQL("DROP TABLE IF EXISTS `group_info`");
      }

      // Forwards first-time creation to every callback registered on the builder, in registration
      // order; the builder in DbManager registers none.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Keeps the open handle for the base class and starts table change tracking before any
      // callback runs, so callbacks already see a tracked database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations. For each table it builds the expected shape and reads the actual
      // one from the file, throwing with both printed when they differ. A bad migration thus fails
      // on open rather than later in a query.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(14);
        // Column arguments are name, type, not-null flag and position in the primary key, with 0
        // meaning not part of it; id is NOT NULL and the first key column.
        _columnsUser.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsUser.put("portrait_uri", new TableInfo.Column("portrait_uri", "TEXT", false, 0));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsUser.put("name_spelling", new TableInfo.Column("name_spelling", "TEXT", false, 0));
        _columnsUser.put("name_spelling_initial", new TableInfo.Column("name_spelling_initial", "TEXT", false, 0));
        _columnsUser.put("alias", new TableInfo.Column("alias", "TEXT", false, 0));
        _columnsUser.put("alias_spelling", new TableInfo.Column("alias_spelling", "TEXT", false, 0));
        _columnsUser.put("alias_spelling_initial", new TableInfo.Column("alias_spelling_initial", "TEXT", false, 0));
        _columnsUser.put("region", new TableInfo.Column("region", "TEXT", false, 0));
        _columnsUser.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0));
        _columnsUser.put("friend_status", new TableInfo.Column("friend_status", "INTEGER", true, 0));
        _columnsUser.put("order_spelling", new TableInfo.Column("order_spelling", "TEXT", false, 0));
        _columnsUser.put("st_account", new TableInfo.Column("st_account", "TEXT", false, 0));
        _columnsUser.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        // The user table is expected to have no foreign keys or indices; any found in the file
        // make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        // TableInfo.read inspects the table as it exists in the opened file, so the equality check
        // compares the declared shape with the real one.
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle user(com.cyredex.smart.data.im.db.model.UserInfo).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsGroupUser = new HashMap<String, TableInfo.Column>(8);
        _columnsGroupUser.put("familyId", new TableInfo.Column("familyId", "INTEGER", true, 1));
        // Key positions 1 and 2 give the composite primary key (familyId, userId) in that order.
        _columnsGroupUser.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2));
        _columnsGroupUser.put("code", new TableInfo.Column("code", "INTEGER", true, 0));
        _columnsGroupUser.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsGroupUser.put("portrait", new TableInfo.Column("portrait", "TEXT", false, 0));
        _columnsGroupUser.put("passport", new TableInfo.Column("passport", "TEXT", false, 0));
        _columnsGroupUser.put("updatetime", new TableInfo.Column("updatetime", "TEXT", false, 0));
        _columnsGroupUser.put("role", new TableInfo.Column("role", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupUser = new TableInfo("group_user", _columnsGroupUser, _foreignKeysGroupUser, _indicesGroupUser);
        final TableInfo _existingGroupUser = TableInfo.read(_db, "group_user");
        if (! _infoGroupUser.equals(_existingGroupUser)) {
          throw new IllegalStateException("Migration didn't properly handle group_user(com.cyredex.smart.data.im.db.model.GroupUser).\n"
                  + " Expected:\n" + _infoGroupUser + "\n"
                  + " Found:\n" + _existingGroupUser);
        }
        // Map sizes are the column counts, 19 for group_info; insertion order does not matter
        // because the maps are compared by key.
        final HashMap<String, TableInfo.Column> _columnsGroupInfo = new HashMap<String, TableInfo.Column>(19);
        _columnsGroupInfo.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", true, 1));
        _columnsGroupInfo.put("specId", new TableInfo.Column("specId", "INTEGER", true, 0));
        _columnsGroupInfo.put("sn", new TableInfo.Column("sn", "TEXT", false, 0));
        _columnsGroupInfo.put("organId", new TableInfo.Column("organId", "INTEGER", true, 0));
        _columnsGroupInfo.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0));
        _columnsGroupInfo.put("head", new TableInfo.Column("head", "TEXT", false, 0));
        _columnsGroupInfo.put("proName", new TableInfo.Column("proName", "TEXT", false, 0));
        _columnsGroupInfo.put("proCode", new TableInfo.Column("proCode", "TEXT", false, 0));
        _columnsGroupInfo.put("channelCode", new TableInfo.Column("channelCode", "TEXT", false, 0));
        _columnsGroupInfo.put("h5", new TableInfo.Column("h5", "TEXT", false, 0));
        _columnsGroupInfo.put("screen", new TableInfo.Column("screen", "TEXT", false, 0));
        _columnsGroupInfo.put("aiui", new TableInfo.Column("aiui", "TEXT", false, 0));
        _columnsGroupInfo.put("im", new TableInfo.Column("im", "TEXT", false, 0));
        _columnsGroupInfo.put("photograph", new TableInfo.Column("photograph", "TEXT", false, 0));
        _columnsGroupInfo.put("monitor", new TableInfo.Column("monitor", "TEXT", false, 0));
        _columnsGroupInfo.put("liveVideo", new TableInfo.Column("liveVideo", "TEXT", false, 0));
        _columnsGroupInfo.put("liveAudio", new TableInfo.Column("liveAudio", "TEXT", false, 0));
        _columnsGroupInfo.put("songPush", new TableInfo.Column("songPush", "TEXT", false, 0));
        _columnsGroupInfo.put("unReadNum", new TableInfo.Column("unReadNum", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupInfo = new TableInfo("group_info", _columnsGroupInfo, _foreignKeysGroupInfo, _indicesGroupInfo);
        final TableInfo _existingGroupInfo = TableInfo.read(_db, "group_info");
        if (! _infoGroupInfo.equals(_existingGroupInfo)) {
          throw new IllegalStateException("Migration didn't properly handle group_info(com.cyredex.smart.data.im.db.model.Group).\n"
                  + " Expected:\n" + _infoGroupInfo + "\n"
                  + " Found:\n" + _existingGroupInfo);
        }
      }
    }, "e31f228c08cf21fe63e7aa76f207f156", "6f055234e1a9991e04c048551d09398a");
    // Opens the file under the configured name with the callback above, using whichever SQLite
    // helper factory the builder configured.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Changes to these three tables are watched so that observers of queries on them get notified.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "user","group_user","group_info");
  }

  /**
   * Empties all three tables in one transaction, so either all rows go or none do; the base class
   * checks the calling thread first.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `group_user`");
      _db.execSQL("DELETE FROM `group_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked creation: the unlocked read serves the common case, and the locked re-check
   * stops two threads from each creating a DAO. The two getters below work the same way.
   */
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public GroupUserDao getGroupUserDao() {
    if (_groupUserDao != null) {
      return _groupUserDao;
    } else {
      synchronized(this) {
        if(_groupUserDao == null) {
          _groupUserDao = new GroupUserDao_Impl(this);
        }
        return _groupUserDao;
      }
    }
  }

  @Override
  public GroupDao getGroupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }
}
