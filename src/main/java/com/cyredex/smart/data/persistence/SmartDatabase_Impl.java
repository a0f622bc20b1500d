/*
 * Implements SmartDatabase for Room at schema version 1, creating, dropping, checking and emptying
 * thirteen tables and handing out twelve DAOs. Room calls createOpenHelper while it builds the
 * database. Its delegate creates the tables on a new file, drops and recreates them when the
 * destructive fallback set in SmartDatabase applies, runs validateMigration after migration steps,
 * and on open records the database and starts change tracking. The table list appears in five
 * places (create, drop, validate, the invalidation tracker and clearAllTables), and these must
 * name the same tables. Each DAO getter builds its DAO on first call and then returns that same
 * instance.
 */
package com.cyredex.smart.data.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cyredex.smart.data.persistence.aiui.SpeechDao;
import com.cyredex.smart.data.persistence.aiui.SpeechDao_Impl;
import com.cyredex.smart.data.persistence.album.AlbumDao;
import com.cyredex.smart.data.persistence.album.AlbumDao_Impl;
import com.cyredex.smart.data.persistence.channelItem.ChannelItemDao;
import com.cyredex.smart.data.persistence.channelItem.ChannelItemDao_Impl;
import com.cyredex.smart.data.persistence.course.record.CourseRecordDao;
import com.cyredex.smart.data.persistence.course.record.CourseRecordDao_Impl;
import com.cyredex.smart.data.persistence.device.DeviceInfoDao;
import com.cyredex.smart.data.persistence.device.DeviceInfoDao_Impl;
import com.cyredex.smart.data.persistence.fav.FavoriteDao;
import com.cyredex.smart.data.persistence.fav.FavoriteDao_Impl;
import com.cyredex.smart.data.persistence.homepage.HomePageDao;
import com.cyredex.smart.data.persistence.homepage.HomePageDao_Impl;
import com.cyredex.smart.data.persistence.music.MusicDao;
import com.cyredex.smart.data.persistence.music.MusicDao_Impl;
import com.cyredex.smart.data.persistence.robot.RobotDao;
import com.cyredex.smart.data.persistence.robot.RobotDao_Impl;
import com.cyredex.smart.data.persistence.user.FamilyMemberDao;
import com.cyredex.smart.data.persistence.user.FamilyMemberDao_Impl;
import com.cyredex.smart.data.persistence.user.UserDao;
import com.cyredex.smart.data.persistence.user.UserDao_Impl;
import com.cyredex.smart.data.persistence.vip.VipInfoDao;
import com.cyredex.smart.data.persistence.vip.VipInfoDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room implementation of SmartDatabase at schema version 1. Changing any table means changing the
 * create SQL, the validation maps and the identity hash together.
 */
public final class SmartDatabase_Impl extends SmartDatabase {
    /**
     * Cache of the device DAO, null until deviceInfoDao() first runs. It is volatile so that a
     * thread taking the unlocked fast path sees a fully built object; the other DAO fields follow
     * the same rule.
     */
    private volatile DeviceInfoDao _deviceInfoDao;

    private volatile VipInfoDao _vipInfoDao;

    private volatile MusicDao _musicDao;

    private volatile SpeechDao _speechDao;

    private volatile RobotDao _robotDao;

    private volatile AlbumDao _albumDao;

    private volatile ChannelItemDao _channelItemDao;

    private volatile FamilyMemberDao _familyMemberDao;

    private volatile UserDao _userDao;

    private volatile FavoriteDao _favoriteDao;

    private volatile HomePageDao _homePageDao;

    private volatile CourseRecordDao _courseRecordDao;

    /**
     * Room calls this once while building the database. It wraps the schema delegate in a
     * RoomOpenHelper callback and asks the builder's open-helper factory for the helper that opens
     * the file.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) is the schema version. On open, RoomOpenHelper compares the hash stored in
        // room_master_table with the two hash strings passed after the delegate and refuses to
        // open on a mismatch, so an edited schema with an unchanged hash or version fails at
        // startup.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Keyed by deviceId. Its 27 columns must match the 27 entries built in
                // validateMigration, including each NOT NULL flag and the TEXT or INTEGER
                // affinity.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `device_info` (`deviceId` INTEGER NOT NULL, `sn` TEXT, `organId` INTEGER NOT NULL, `specId` INTEGER NOT NULL, `nickname` TEXT, `head` TEXT, `isOnline` INTEGER NOT NULL, `proName` TEXT, `proCode` TEXT, `channelCode` TEXT, `screen` TEXT, `aiui` TEXT, `im` TEXT, `photograph` TEXT, `monitor` TEXT, `liveVideo` TEXT, `liveAudio` TEXT, `songPush` TEXT, `customFunc` TEXT, `h5` TEXT, `createTime` TEXT, `meid` TEXT, `imei` TEXT, `mac` TEXT, `activateTime` TEXT, `currentDevice` INTEGER NOT NULL, `kugouIotType` INTEGER NOT NULL, PRIMARY KEY(`deviceId`))");
                // A single integer key `id` with four NOT NULL integer counters; nothing in this
                // schema ties a row to a device or user table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `vip_info` (`id` INTEGER NOT NULL, `invitations` INTEGER NOT NULL, `vipLevel` INTEGER NOT NULL, `vipEndTime` INTEGER NOT NULL, `vipTasteDays` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The musics columns repeat exactly in history_record_music, which adds only
                // createDate, so a column change here usually has to be made in both tables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `musics` (`id` INTEGER NOT NULL, `name` TEXT, `albumId` INTEGER NOT NULL, `albumName` TEXT, `categoryId` INTEGER NOT NULL, `fee` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `course` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `url` TEXT, `syncKey` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // createDate is the only nullable INTEGER in this table, so history rows can be
                // stored without a date, while every other integer column must hold a value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `history_record_music` (`id` INTEGER NOT NULL, `name` TEXT, `albumId` INTEGER NOT NULL, `albumName` TEXT, `categoryId` INTEGER NOT NULL, `fee` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `course` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `url` TEXT, `syncKey` INTEGER NOT NULL, `createDate` INTEGER, PRIMARY KEY(`id`))");
                // AUTOINCREMENT keeps the highest id used in sqlite_sequence, so ids are not
                // reused even after clearAllTables deletes every row; the next insert continues
                // above the old maximum.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `speech_command` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `property` TEXT, `asr` TEXT, `resourceId` TEXT, `content` TEXT, `contentTitle` TEXT, `contentAnswer` TEXT, `img` TEXT, `intent` TEXT, `resultJson` TEXT)");
                // One row per robotId; all seven columns are NOT NULL integers, so a robot row
                // always carries a value for online, status, volume, play type, channel and
                // battery.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `robot` (`robotId` INTEGER NOT NULL, `online` INTEGER NOT NULL, `status` INTEGER NOT NULL, `volume` INTEGER NOT NULL, `playType` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `battery` INTEGER NOT NULL, PRIMARY KEY(`robotId`))");
                // `order` is quoted because ORDER is an SQL keyword, and any hand-written query on
                // this column needs the backticks too; fee, price, vipPrice and paid are all NOT
                // NULL integers.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `albums` (`id` INTEGER NOT NULL, `name` TEXT, `intro` TEXT, `categoryId` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `fee` INTEGER NOT NULL, `price` INTEGER NOT NULL, `vipPrice` INTEGER NOT NULL, `paid` INTEGER NOT NULL, `size` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `tags` TEXT, `detailType` INTEGER NOT NULL, `articleDetailsUrl` TEXT, `updatedTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Links a robot channel to an album and a music id at position orderNum, and keeps
                // deleted and syncKey like the other synced tables; createTime here is TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `channelItems` (`id` INTEGER NOT NULL, `robotId` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `orderNum` INTEGER NOT NULL, `albumId` INTEGER NOT NULL, `musicId` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `syncKey` INTEGER NOT NULL, `createTime` TEXT, PRIMARY KEY(`id`))");
                // createTime here is an INTEGER NOT NULL, unlike the TEXT createTime of
                // channelItems, so the same column name holds different kinds of value in
                // different tables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `family_member` (`id` INTEGER NOT NULL, `familyId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `role` INTEGER NOT NULL, `label` TEXT, `deleted` INTEGER NOT NULL, `syncKey` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The four-column `users` table is separate from the `user` table that UserInfo
                // maps, which is not created here.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `nickname` TEXT, `birthday` INTEGER NOT NULL, `sex` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Each favourite row holds both an albumId and a musicId as NOT NULL integers,
                // plus the deleted and syncKey pair shared with the other synced tables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `albumId` INTEGER NOT NULL, `musicId` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `syncKey` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Home page sections are ordered by orderNum; name is the only nullable column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `home_page` (`id` INTEGER NOT NULL, `name` TEXT, `orderNum` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `syncKey` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Keyed by lessonId, so at most one record per lesson is stored and courseId can
                // repeat across rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `course_record` (`lessonId` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, `courseName` TEXT, `lessonName` TEXT, `type` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `sync` INTEGER NOT NULL, PRIMARY KEY(`lessonId`))");
                // Room's bookkeeping table, created with the schema so that the identity check on
                // open has a row to read.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single row, so running this again
                // overwrites the stored hash instead of adding a second one. The string must equal
                // the first hash passed to RoomOpenHelper.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"43f46fa26e046aacf8b66a7424b33bba\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `device_info`");
                _db.execSQL("DROP TABLE IF EXISTS `vip_info`");
                _db.execSQL("DROP TABLE IF EXISTS `musics`");
                _db.execSQL("DROP TABLE IF EXISTS `history_record_music`");
                _db.execSQL("DROP TABLE IF EXISTS `speech_command`");
                _db.execSQL("DROP TABLE IF EXISTS `robot`");
                _db.execSQL("DROP TABLE IF EXISTS `albums`");
                _db.execSQL("DROP TABLE IF EXISTS `channelItems`");
                _db.execSQL("DROP TABLE IF EXISTS `family_member`");
                _db.execSQL("DROP TABLE IF EXISTS `users`");
                _db.execSQL("DROP TABLE IF EXISTS `favorites`");
                _db.execSQL("DROP TABLE IF EXISTS `home_page`");
                _db.execSQL("DROP TABLE IF EXISTS `course_record`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                // Sets up Room's change tracking on this connection, which the tables named in
                // createInvalidationTracker rely on to notify observers.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // The map capacity is the column count. Each Column gives the name, the type
                // affinity, the NOT NULL flag and the position in the primary key, with 0 meaning
                // not part of it; deviceId is ("INTEGER", true, 1) and sn is ("TEXT", false, 0).
                final HashMap<String, TableInfo.Column> _columnsDeviceInfo = new HashMap<String, TableInfo.Column>(27);
                _columnsDeviceInfo.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", true, 1));
                _columnsDeviceInfo.put("sn", new TableInfo.Column("sn", "TEXT", false, 0));
                _columnsDeviceInfo.put("organId", new TableInfo.Column("organId", "INTEGER", true, 0));
                _columnsDeviceInfo.put("specId", new TableInfo.Column("specId", "INTEGER", true, 0));
                _columnsDeviceInfo.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0));
                _columnsDeviceInfo.put("head", new TableInfo.Column("head", "TEXT", false, 0));
                _columnsDeviceInfo.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", true, 0));
                _columnsDeviceInfo.put("proName", new TableInfo.Column("proName", "TEXT", false, 0));
                _columnsDeviceInfo.put("proCode", new TableInfo.Column("proCode", "TEXT", false, 0));
                _columnsDeviceInfo.put("channelCode", new TableInfo.Column("channelCode", "TEXT", false, 0));
                _columnsDeviceInfo.put("screen", new TableInfo.Column("screen", "TEXT", false, 0));
                _columnsDeviceInfo.put("aiui", new TableInfo.Column("aiui", "TEXT", false, 0));
                _columnsDeviceInfo.put("im", new TableInfo.Column("im", "TEXT", false, 0));
                _columnsDeviceInfo.put("photograph", new TableInfo.Column("photograph", "TEXT", false, 0));
                _columnsDeviceInfo.put("monitor", new TableInfo.Column("monitor", "TEXT", false, 0));
                _columnsDeviceInfo.put("liveVideo", new TableInfo.Column("liveVideo", "TEXT", false, 0));
                _columnsDeviceInfo.put("liveAudio", new TableInfo.Column("liveAudio", "TEXT", false, 0));
                _columnsDeviceInfo.put("songPush", new TableInfo.Column("songPush", "TEXT", false, 0));
                _columnsDeviceInfo.put("customFunc", new TableInfo.Column("customFunc", "TEXT", false, 0));
                _columnsDeviceInfo.put("h5", new TableInfo.Column("h5", "TEXT", false, 0));
                _columnsDeviceInfo.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0));
                _columnsDeviceInfo.put("meid", new TableInfo.Column("meid", "TEXT", false, 0));
                _columnsDeviceInfo.put("imei", new TableInfo.Column("imei", "TEXT", false, 0));
                _columnsDeviceInfo.put("mac", new TableInfo.Column("mac", "TEXT", false, 0));
                _columnsDeviceInfo.put("activateTime", new TableInfo.Column("activateTime", "TEXT", false, 0));
                _columnsDeviceInfo.put("currentDevice", new TableInfo.Column("currentDevice", "INTEGER", true, 0));
                _columnsDeviceInfo.put("kugouIotType", new TableInfo.Column("kugouIotType", "INTEGER", true, 0));
                // Empty sets mean the expected table has no foreign keys and no indices.
                final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDeviceInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDeviceInfo = new TableInfo("device_info", _columnsDeviceInfo, _foreignKeysDeviceInfo, _indicesDeviceInfo);
                // Reads the table's current columns, keys and indices from the open file.
                final TableInfo _existingDeviceInfo = TableInfo.read(_db, "device_info");
                // Compares the name, the columns (name, affinity, NOT NULL, key position), the
                // foreign keys and the indices. A single flag that differs from the create SQL,
                // such as a TEXT column made NOT NULL, is enough to throw.
                if (! _infoDeviceInfo.equals(_existingDeviceInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle device_info(com.cyredex.smart.data.persistence.device.DeviceInfo).\n"
                            + " Expected:\n" + _infoDeviceInfo + "\n"
                            + " Found:\n" + _existingDeviceInfo);
                }
                // vip_info has five columns, all NOT NULL integers, with id at key position 1.
                final HashMap<String, TableInfo.Column> _columnsVipInfo = new HashMap<String, TableInfo.Column>(5);
                _columnsVipInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsVipInfo.put("invitations", new TableInfo.Column("invitations", "INTEGER", true, 0));
                _columnsVipInfo.put("vipLevel", new TableInfo.Column("vipLevel", "INTEGER", true, 0));
                _columnsVipInfo.put("vipEndTime", new TableInfo.Column("vipEndTime", "INTEGER", true, 0));
                _columnsVipInfo.put("vipTasteDays", new TableInfo.Column("vipTasteDays", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVipInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVipInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVipInfo = new TableInfo("vip_info", _columnsVipInfo, _foreignKeysVipInfo, _indicesVipInfo);
                final TableInfo _existingVipInfo = TableInfo.read(_db, "vip_info");
                if (! _infoVipInfo.equals(_existingVipInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle vip_info(com.cyredex.smart.data.persistence.vip.VipInfo).\n"
                            + " Expected:\n" + _infoVipInfo + "\n"
                            + " Found:\n" + _existingVipInfo);
                }
                // Thirteen entries, the same ones history_record_music repeats below before adding
                // its own.
                final HashMap<String, TableInfo.Column> _columnsMusics = new HashMap<String, TableInfo.Column>(13);
                _columnsMusics.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsMusics.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsMusics.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 0));
                _columnsMusics.put("albumName", new TableInfo.Column("albumName", "TEXT", false, 0));
                _columnsMusics.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0));
                _columnsMusics.put("fee", new TableInfo.Column("fee", "INTEGER", true, 0));
                _columnsMusics.put("playCount", new TableInfo.Column("playCount", "INTEGER", true, 0));
                _columnsMusics.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
                _columnsMusics.put("course", new TableInfo.Column("course", "INTEGER", true, 0));
                _columnsMusics.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0));
                _columnsMusics.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0));
                _columnsMusics.put("url", new TableInfo.Column("url", "TEXT", false, 0));
                _columnsMusics.put("syncKey", new TableInfo.Column("syncKey", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMusics = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMusics = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMusics = new TableInfo("musics", _columnsMusics, _foreignKeysMusics, _indicesMusics);
                final TableInfo _existingMusics = TableInfo.read(_db, "musics");
                if (! _infoMusics.equals(_existingMusics)) {
                    throw new IllegalStateException("Migration didn't properly handle musics(com.cyredex.smart.data.persistence.music.Music).\n"
                            + " Expected:\n" + _infoMusics + "\n"
                            + " Found:\n" + _existingMusics);
                }
                // Capacity 14: the thirteen musics columns plus createDate, the one column here
                // with the NOT NULL flag false for an INTEGER.
                final HashMap<String, TableInfo.Column> _columnsHistoryRecordMusic = new HashMap<String, TableInfo.Column>(14);
                _columnsHistoryRecordMusic.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsHistoryRecordMusic.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsHistoryRecordMusic.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 0));
                _columnsHistoryRecordMusic.put("albumName", new TableInfo.Column("albumName", "TEXT", false, 0));
                _columnsHistoryRecordMusic.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0));
                _columnsHistoryRecordMusic.put("fee", new TableInfo.Column("fee", "INTEGER", true, 0));
                _columnsHistoryRecordMusic.put("playCount", new TableInfo.Column("playCount", "INTEGER", true, 0));
                _columnsHistoryRecordMusic.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
                _columnsHistoryRecordMusic.put("course", new TableInfo.Column("course", "INTEGER", true, 0));
                _columnsHistoryRecordMusic.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0));
                _columnsHistoryRecordMusic.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0));
                _columnsHistoryRecordMusic.put("url", new TableInfo.Column("url", "TEXT", false, 0));
                _columnsHistoryRecordMusic.put("syncKey", new TableInfo.Column("syncKey", "INTEGER", true, 0));
                _columnsHistoryRecordMusic.put("createDate", new TableInfo.Column("createDate", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryRecordMusic = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHistoryRecordMusic = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHistoryRecordMusic = new TableInfo("history_record_music", _columnsHistoryRecordMusic, _foreignKeysHistoryRecordMusic, _indicesHistoryRecordMusic);
                final TableInfo _existingHistoryRecordMusic = TableInfo.read(_db, "history_record_music");
                if (! _infoHistoryRecordMusic.equals(_existingHistoryRecordMusic)) {
                    throw new IllegalStateException("Migration didn't properly handle history_record_music(com.cyredex.smart.data.persistence.music.HistoryRecordMusic).\n"
                            + " Expected:\n" + _infoHistoryRecordMusic + "\n"
                            + " Found:\n" + _existingHistoryRecordMusic);
                }
                // The AUTOINCREMENT id shows up here simply as an INTEGER NOT NULL column at key
                // position 1, because the column description does not record the AUTOINCREMENT
                // keyword.
                final HashMap<String, TableInfo.Column> _columnsSpeechCommand = new HashMap<String, TableInfo.Column>(10);
                _columnsSpeechCommand.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsSpeechCommand.put("property", new TableInfo.Column("property", "TEXT", false, 0));
                _columnsSpeechCommand.put("asr", new TableInfo.Column("asr", "TEXT", false, 0));
                _columnsSpeechCommand.put("resourceId", new TableInfo.Column("resourceId", "TEXT", false, 0));
                _columnsSpeechCommand.put("content", new TableInfo.Column("content", "TEXT", false, 0));
                _columnsSpeechCommand.put("contentTitle", new TableInfo.Column("contentTitle", "TEXT", false, 0));
                _columnsSpeechCommand.put("contentAnswer", new TableInfo.Column("contentAnswer", "TEXT", false, 0));
                _columnsSpeechCommand.put("img", new TableInfo.Column("img", "TEXT", false, 0));
                _columnsSpeechCommand.put("intent", new TableInfo.Column("intent", "TEXT", false, 0));
                _columnsSpeechCommand.put("resultJson", new TableInfo.Column("resultJson", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSpeechCommand = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSpeechCommand = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSpeechCommand = new TableInfo("speech_command", _columnsSpeechCommand, _foreignKeysSpeechCommand, _indicesSpeechCommand);
                final TableInfo _existingSpeechCommand = TableInfo.read(_db, "speech_command");
                if (! _infoSpeechCommand.equals(_existingSpeechCommand)) {
                    throw new IllegalStateException("Migration didn't properly handle speech_command(com.cyredex.smart.data.persistence.aiui.SpeechEntity).\n"
                            + " Expected:\n" + _infoSpeechCommand + "\n"
                            + " Found:\n" + _existingSpeechCommand);
                }
                // robot: seven NOT NULL integer columns with robotId at key position 1, matching
                // the create SQL.
                final HashMap<String, TableInfo.Column> _columnsRobot = new HashMap<String, TableInfo.Column>(7);
                _columnsRobot.put("robotId", new TableInfo.Column("robotId", "INTEGER", true, 1));
                _columnsRobot.put("online", new TableInfo.Column("online", "INTEGER", true, 0));
                _columnsRobot.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
                _columnsRobot.put("volume", new TableInfo.Column("volume", "INTEGER", true, 0));
                _columnsRobot.put("playType", new TableInfo.Column("playType", "INTEGER", true, 0));
                _columnsRobot.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 0));
                _columnsRobot.put("battery", new TableInfo.Column("battery", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRobot = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRobot = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRobot = new TableInfo("robot", _columnsRobot, _foreignKeysRobot, _indicesRobot);
                final TableInfo _existingRobot = TableInfo.read(_db, "robot");
                if (! _infoRobot.equals(_existingRobot)) {
                    throw new IllegalStateException("Migration didn't properly handle robot(com.cyredex.smart.data.persistence.robot.Robot).\n"
                            + " Expected:\n" + _infoRobot + "\n"
                            + " Found:\n" + _existingRobot);
                }
                // Sixteen album columns. The map key for `order` is the bare name without
                // backticks, because the quoting exists only in the SQL text.
                final HashMap<String, TableInfo.Column> _columnsAlbums = new HashMap<String, TableInfo.Column>(16);
                _columnsAlbums.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsAlbums.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsAlbums.put("intro", new TableInfo.Column("intro", "TEXT", false, 0));
                _columnsAlbums.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0));
                _columnsAlbums.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 0));
                // Must stay in step with the quoted `order` column of the create SQL; renaming it
                // there means renaming it here too.
                _columnsAlbums.put("order", new TableInfo.Column("order", "INTEGER", true, 0));
                _columnsAlbums.put("fee", new TableInfo.Column("fee", "INTEGER", true, 0));
                _columnsAlbums.put("price", new TableInfo.Column("price", "INTEGER", true, 0));
                _columnsAlbums.put("vipPrice", new TableInfo.Column("vipPrice", "INTEGER", true, 0));
                _columnsAlbums.put("paid", new TableInfo.Column("paid", "INTEGER", true, 0));
                _columnsAlbums.put("size", new TableInfo.Column("size", "INTEGER", true, 0));
                _columnsAlbums.put("playCount", new TableInfo.Column("playCount", "INTEGER", true, 0));
                _columnsAlbums.put("tags", new TableInfo.Column("tags", "TEXT", false, 0));
                _columnsAlbums.put("detailType", new TableInfo.Column("detailType", "INTEGER", true, 0));
                _columnsAlbums.put("articleDetailsUrl", new TableInfo.Column("articleDetailsUrl", "TEXT", false, 0));
                _columnsAlbums.put("updatedTime", new TableInfo.Column("updatedTime", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAlbums = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAlbums = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAlbums = new TableInfo("albums", _columnsAlbums, _foreignKeysAlbums, _indicesAlbums);
                final TableInfo _existingAlbums = TableInfo.read(_db, "albums");
                if (! _infoAlbums.equals(_existingAlbums)) {
                    throw new IllegalStateException("Migration didn't properly handle albums(com.cyredex.smart.data.persistence.album.Album).\n"
                            + " Expected:\n" + _infoAlbums + "\n"
                            + " Found:\n" + _existingAlbums);
                }
                // channelItems: nine columns keyed by id, with createTime the only nullable one.
                final HashMap<String, TableInfo.Column> _columnsChannelItems = new HashMap<String, TableInfo.Column>(9);
                _columnsChannelItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsChannelItems.put("robotId", new TableInfo.Column("robotId", "INTEGER", true, 0));
                _columnsChannelItems.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 0));
                _columnsChannelItems.put("orderNum", new TableInfo.Column("orderNum", "INTEGER", true, 0));
                _columnsChannelItems.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 0));
                _columnsChannelItems.put("musicId", new TableInfo.Column("musicId", "INTEGER", true, 0));
                _columnsChannelItems.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0));
                _columnsChannelItems.put("syncKey", new TableInfo.Column("syncKey", "INTEGER", true, 0));
                _columnsChannelItems.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChannelItems = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChannelItems = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChannelItems = new TableInfo("channelItems", _columnsChannelItems, _foreignKeysChannelItems, _indicesChannelItems);
                final TableInfo _existingChannelItems = TableInfo.read(_db, "channelItems");
                if (! _infoChannelItems.equals(_existingChannelItems)) {
                    throw new IllegalStateException("Migration didn't properly handle channelItems(com.cyredex.smart.data.persistence.channelItem.ChannelItem).\n"
                            + " Expected:\n" + _infoChannelItems + "\n"
                            + " Found:\n" + _existingChannelItems);
                }
                // family_member: nine columns keyed by id; here createTime is expected as INTEGER
                // NOT NULL, and the check fails if the file holds it as TEXT.
                final HashMap<String, TableInfo.Column> _columnsFamilyMember = new HashMap<String, TableInfo.Column>(9);
                _columnsFamilyMember.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsFamilyMember.put("familyId", new TableInfo.Column("familyId", "INTEGER", true, 0));
                _columnsFamilyMember.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
                _columnsFamilyMember.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
                _columnsFamilyMember.put("role", new TableInfo.Column("role", "INTEGER", true, 0));
                _columnsFamilyMember.put("label", new TableInfo.Column("label", "TEXT", false, 0));
                _columnsFamilyMember.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0));
                _columnsFamilyMember.put("syncKey", new TableInfo.Column("syncKey", "INTEGER", true, 0));
                // Same column name as channelItems.createTime but a different affinity and NOT
                // NULL flag, so copying one table's entry to the other would break validation.
                _columnsFamilyMember.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFamilyMember = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFamilyMember = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFamilyMember = new TableInfo("family_member", _columnsFamilyMember, _foreignKeysFamilyMember, _indicesFamilyMember);
                final TableInfo _existingFamilyMember = TableInfo.read(_db, "family_member");
                if (! _infoFamilyMember.equals(_existingFamilyMember)) {
                    throw new IllegalStateException("Migration didn't properly handle family_member(com.cyredex.smart.data.persistence.user.FamilyMember).\n"
                            + " Expected:\n" + _infoFamilyMember + "\n"
                            + " Found:\n" + _existingFamilyMember);
                }
                // users: four columns keyed by id, where birthday and sex must be NOT NULL
                // integers.
                final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(4);
                _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsUsers.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0));
                _columnsUsers.put("birthday", new TableInfo.Column("birthday", "INTEGER", true, 0));
                _columnsUsers.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
                final TableInfo _existingUsers = TableInfo.read(_db, "users");
                if (! _infoUsers.equals(_existingUsers)) {
                    throw new IllegalStateException("Migration didn't properly handle users(com.cyredex.smart.data.persistence.user.User).\n"
                            + " Expected:\n" + _infoUsers + "\n"
                            + " Found:\n" + _existingUsers);
                }
                // favorites: six NOT NULL integer columns keyed by id.
                final HashMap<String, TableInfo.Column> _columnsFavorites = new HashMap<String, TableInfo.Column>(6);
                _columnsFavorites.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsFavorites.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
                _columnsFavorites.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 0));
                _columnsFavorites.put("musicId", new TableInfo.Column("musicId", "INTEGER", true, 0));
                _columnsFavorites.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0));
                _columnsFavorites.put("syncKey", new TableInfo.Column("syncKey", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavorites = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavorites = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavorites = new TableInfo("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
                final TableInfo _existingFavorites = TableInfo.read(_db, "favorites");
                if (! _infoFavorites.equals(_existingFavorites)) {
                    throw new IllegalStateException("Migration didn't properly handle favorites(com.cyredex.smart.data.persistence.fav.Favorite).\n"
                            + " Expected:\n" + _infoFavorites + "\n"
                            + " Found:\n" + _existingFavorites);
                }
                // home_page: five columns keyed by id, with only name allowed to be null.
                final HashMap<String, TableInfo.Column> _columnsHomePage = new HashMap<String, TableInfo.Column>(5);
                _columnsHomePage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsHomePage.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsHomePage.put("orderNum", new TableInfo.Column("orderNum", "INTEGER", true, 0));
                _columnsHomePage.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0));
                _columnsHomePage.put("syncKey", new TableInfo.Column("syncKey", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHomePage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHomePage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHomePage = new TableInfo("home_page", _columnsHomePage, _foreignKeysHomePage, _indicesHomePage);
                final TableInfo _existingHomePage = TableInfo.read(_db, "home_page");
                if (! _infoHomePage.equals(_existingHomePage)) {
                    throw new IllegalStateException("Migration didn't properly handle home_page(com.cyredex.smart.data.persistence.homepage.HomePage).\n"
                            + " Expected:\n" + _infoHomePage + "\n"
                            + " Found:\n" + _existingHomePage);
                }
                // course_record: eight columns keyed by lessonId rather than an id column, so key
                // position 1 sits on lessonId.
                final HashMap<String, TableInfo.Column> _columnsCourseRecord = new HashMap<String, TableInfo.Column>(8);
                _columnsCourseRecord.put("lessonId", new TableInfo.Column("lessonId", "INTEGER", true, 1));
                _columnsCourseRecord.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 0));
                _columnsCourseRecord.put("courseName", new TableInfo.Column("courseName", "TEXT", false, 0));
                _columnsCourseRecord.put("lessonName", new TableInfo.Column("lessonName", "TEXT", false, 0));
                _columnsCourseRecord.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
                _columnsCourseRecord.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
                _columnsCourseRecord.put("playCount", new TableInfo.Column("playCount", "INTEGER", true, 0));
                _columnsCourseRecord.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCourseRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCourseRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCourseRecord = new TableInfo("course_record", _columnsCourseRecord, _foreignKeysCourseRecord, _indicesCourseRecord);
                final TableInfo _existingCourseRecord = TableInfo.read(_db, "course_record");
                if (! _infoCourseRecord.equals(_existingCourseRecord)) {
                    throw new IllegalStateException("Migration didn't properly handle course_record(com.cyredex.smart.data.persistence.course.record.CourseRecord).\n"
                            + " Expected:\n" + _infoCourseRecord + "\n"
                            + " Found:\n" + _existingCourseRecord);
                }
            }
        }, "43f46fa26e046aacf8b66a7424b33bba", "7a6b4bc38243f0d589fb608c59da92f9");
        // Uses the file name and context the builder received (smart.db from SmartDatabase) and
        // attaches the RoomOpenHelper callback, so every create, upgrade and open passes through
        // the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The builder's factory opens the file; when none was set, Room's builder supplies its own
        // framework SQLite factory.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "device_info","vip_info","musics","history_record_music","speech_command","robot","albums","channelItems","family_member","users","favorites","home_page","course_record");
    }

    @Override
    public void clearAllTables() {
        // Applies Room's main-thread rule before any write. SmartDatabase builds with
        // allowMainThreadQueries, and that builder setting is what this check consults.
        super.assertNotMainThread();
        // Works on the writable connection, since every step that follows changes the file.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Opens the transaction so that the thirteen DELETEs commit together or not at all.
            super.beginTransaction();
            // No table declares foreign keys, so the order of the DELETE statements does not
            // matter.
            _db.execSQL("DELETE FROM `device_info`");
            _db.execSQL("DELETE FROM `vip_info`");
            _db.execSQL("DELETE FROM `musics`");
            _db.execSQL("DELETE FROM `history_record_music`");
            _db.execSQL("DELETE FROM `speech_command`");
            _db.execSQL("DELETE FROM `robot`");
            _db.execSQL("DELETE FROM `albums`");
            _db.execSQL("DELETE FROM `channelItems`");
            _db.execSQL("DELETE FROM `family_member`");
            _db.execSQL("DELETE FROM `users`");
            _db.execSQL("DELETE FROM `favorites`");
            _db.execSQL("DELETE FROM `home_page`");
            _db.execSQL("DELETE FROM `course_record`");
            // Reached only if every DELETE succeeded. If one throws, this is skipped and
            // endTransaction rolls the whole batch back, so no table is left half-cleared.
            super.setTransactionSuccessful();
        } finally {
            // Commits or rolls back depending on whether the transaction was marked successful. It
            // sits in finally so the transaction is always closed, even when a DELETE throws.
            super.endTransaction();
            // A FULL checkpoint moves the write-ahead log's pages into the main file before
            // compaction. The returned cursor is closed right away because only the side effect is
            // needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so compaction runs only when no outer
            // transaction is still open around this call; otherwise the file keeps its size until
            // a later clear.
            if (!_db.inTransaction()) {
                // Rebuilds the file without the pages freed by the DELETEs, shrinking it on disk.
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DeviceInfoDao deviceInfoDao() {
        if (_deviceInfoDao != null) {
            return _deviceInfoDao;
        } else {
            // Locks on this database object, so all twelve getters share one lock.
            synchronized(this) {
                // Second check inside the lock: a thread that waited here finds the DAO another
                // thread just built and returns it instead of replacing it.
                if(_deviceInfoDao == null) {
                    // The DAO receives this database and runs its queries through it. If
                    // SmartDatabase.getInstance() later builds a new instance for another
                    // Application, DAOs already handed out still point at this one.
                    _deviceInfoDao = new DeviceInfoDao_Impl(this);
                }
                return _deviceInfoDao;
            }
        }
    }

    @Override
    public VipInfoDao vipInfoDao() {
        if (_vipInfoDao != null) {
            return _vipInfoDao;
        } else {
            synchronized(this) {
                if(_vipInfoDao == null) {
                    _vipInfoDao = new VipInfoDao_Impl(this);
                }
                return _vipInfoDao;
            }
        }
    }

    @Override
    public MusicDao musicDao() {
        if (_musicDao != null) {
            return _musicDao;
        } else {
            synchronized(this) {
                if(_musicDao == null) {
                    _musicDao = new MusicDao_Impl(this);
                }
                return _musicDao;
            }
        }
    }

    @Override
    public SpeechDao speechDao() {
        if (_speechDao != null) {
            return _speechDao;
        } else {
            synchronized(this) {
                if(_speechDao == null) {
                    _speechDao = new SpeechDao_Impl(this);
                }
                return _speechDao;
            }
        }
    }

    @Override
    public RobotDao robotDao() {
        if (_robotDao != null) {
            return _robotDao;
        } else {
            synchronized(this) {
                if(_robotDao == null) {
                    _robotDao = new RobotDao_Impl(this);
                }
                return _robotDao;
            }
        }
    }

    @Override
    public AlbumDao albumDao() {
        if (_albumDao != null) {
            return _albumDao;
        } else {
            synchronized(this) {
                if(_albumDao == null) {
                    _albumDao = new AlbumDao_Impl(this);
                }
                return _albumDao;
            }
        }
    }

    @Override
    public ChannelItemDao channelItemDao() {
        if (_channelItemDao != null) {
            return _channelItemDao;
        } else {
            synchronized(this) {
                if(_channelItemDao == null) {
                    _channelItemDao = new ChannelItemDao_Impl(this);
                }
                return _channelItemDao;
            }
        }
    }

    @Override
    public FamilyMemberDao familyMemberDao() {
        if (_familyMemberDao != null) {
            return _familyMemberDao;
        } else {
            synchronized(this) {
                if(_familyMemberDao == null) {
                    _familyMemberDao = new FamilyMemberDao_Impl(this);
                }
                return _familyMemberDao;
            }
        }
    }

    @Override
    public UserDao userDao() {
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
    public FavoriteDao favoriteDao() {
        if (_favoriteDao != null) {
            return _favoriteDao;
        } else {
            synchronized(this) {
                if(_favoriteDao == null) {
                    _favoriteDao = new FavoriteDao_Impl(this);
                }
                return _favoriteDao;
            }
        }
    }

    @Override
    public HomePageDao homePageDao() {
        if (_homePageDao != null) {
            return _homePageDao;
        } else {
            synchronized(this) {
                if(_homePageDao == null) {
                    _homePageDao = new HomePageDao_Impl(this);
                }
                return _homePageDao;
            }
        }
    }

    @Override
    public CourseRecordDao courseRecordDao() {
        if (_courseRecordDao != null) {
            return _courseRecordDao;
        } else {
            synchronized(this) {
                if(_courseRecordDao == null) {
                    _courseRecordDao = new CourseRecordDao_Impl(this);
                }
                return _courseRecordDao;
            }
        }
    }
}
