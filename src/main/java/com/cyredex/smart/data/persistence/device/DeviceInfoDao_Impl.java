/*
 * Stores device records in the device_info table through Room. Each write method opens a
 * transaction, runs one prepared statement or entity adapter, marks the transaction successful and
 * ends it, so a write that throws is rolled back. Reads either run once on the calling thread and
 * return a list or a single row, or return a Flowable that reruns the same query whenever
 * device_info changes. Every full-row read goes through the single cursor converter at the end,
 * which maps columns by name. The update and insert adapters bind the same 27 columns in the same
 * order, so a column added to one must also be added to the other and to the converter.
 */
package com.cyredex.smart.data.persistence.device;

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
 * Room implementation of DeviceInfoDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceInfoDao_Impl implements DeviceInfoDao {
    // Database that every adapter and statement below is built against; all transactions here are
    // opened on it.
    private final RoomDatabase __db;

    // Full-row update keyed on deviceId, used only by updateDeviceInfo.
    private final EntityDeletionOrUpdateAdapter<DeviceInfo> __updateAdapterOfDeviceInfo;

    // Reusable statement that changes currentDevice for a single row; it is acquired and released
    // around each updateCurrentDevice call.
    private final SharedSQLiteStatement __preparedStmtOfUpdateCurrentDevice;

    // Used by both insertDeviceInfo and insertDeviceInfos, so single and batch inserts share the
    // same conflict rule.
    private final EntityInsertionAdapter<DeviceInfo> __insertionAdapterOfDeviceInfo;

    // Binds only the deviceId of the object passed in, so every other field of that object is
    // ignored when deleting.
    private final EntityDeletionOrUpdateAdapter<DeviceInfo> __deletionAdapterOfDeviceInfo;

    // Statement with no arguments that empties the whole table.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Builds each adapter and shared statement once, so their SQL is reused across calls instead
    // of being rebuilt on every call.
    public DeviceInfoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__updateAdapterOfDeviceInfo = new EntityDeletionOrUpdateAdapter<DeviceInfo>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail this statement with an exception,
                // which then rolls back the transaction in updateDeviceInfo. The 28th placeholder
                // is the WHERE key, so only the row whose stored deviceId matches is rewritten.
                return "UPDATE OR ABORT `device_info` SET `deviceId` = ?,`sn` = ?,`organId` = ?,`specId` = ?,`nickname` = ?,`head` = ?,`isOnline` = ?,`proName` = ?,`proCode` = ?,`channelCode` = ?,`screen` = ?,`aiui` = ?,`im` = ?,`photograph` = ?,`monitor` = ?,`liveVideo` = ?,`liveAudio` = ?,`songPush` = ?,`customFunc` = ?,`h5` = ?,`createTime` = ?,`meid` = ?,`imei` = ?,`mac` = ?,`activateTime` = ?,`currentDevice` = ?,`kugouIotType` = ? WHERE `deviceId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceInfo value) {
                // Placeholder order must follow the column list above. Position 1 is the SET value
                // for deviceId and position 28 is the WHERE value, so the same id is bound twice.
                stmt.bindLong(1, value.deviceId);
                // Nullable string fields bind SQL NULL rather than passing null to bindString; the
                // same branch repeats for each string column below.
                if (value.sn == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.sn);
                }
                // Numeric fields have no null branch and are bound directly as longs.
                stmt.bindLong(3, value.organId);
                stmt.bindLong(4, value.specId);
                if (value.nickname == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.nickname);
                }
                if (value.head == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.head);
                }
                stmt.bindLong(7, value.isOnline);
                if (value.proName == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.proName);
                }
                if (value.proCode == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.proCode);
                }
                if (value.channelCode == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.channelCode);
                }
                if (value.screen == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.screen);
                }
                if (value.aiui == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.aiui);
                }
                if (value.im == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.im);
                }
                if (value.photograph == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.photograph);
                }
                if (value.monitor == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.monitor);
                }
                if (value.liveVideo == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.liveVideo);
                }
                if (value.liveAudio == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.liveAudio);
                }
                if (value.songPush == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.songPush);
                }
                if (value.customFunc == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.customFunc);
                }
                if (value.h5 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.h5);
                }
                if (value.createTime == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.createTime);
                }
                if (value.meid == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.meid);
                }
                if (value.imei == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.imei);
                }
                if (value.mac == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.mac);
                }
                if (value.activateTime == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.activateTime);
                }
                // observeCurrentDevice selects rows whose stored currentDevice equals 1, so the
                // value bound here decides whether this row is emitted there.
                stmt.bindLong(26, value.currentDevice);
                stmt.bindLong(27, value.kugouIotType);
                // WHERE key. For deviceId 42, placeholders 1 and 28 both receive 42, so row 42 is
                // rewritten in place and its key stays the same.
                stmt.bindLong(28, value.deviceId);
            }
        };
        this.__preparedStmtOfUpdateCurrentDevice = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The first placeholder is the new currentDevice value and the second is the row
                // key, which is why updateCurrentDevice binds them in that order.
                final String _query = "UPDATE device_info SET currentDevice = ? WHERE deviceId = ?";
                return _query;
            }
        };
        this.__insertionAdapterOfDeviceInfo = new EntityInsertionAdapter<DeviceInfo>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means that inserting a device whose deviceId matches a stored row
                // replaces that row instead of failing. Re-inserting the same list therefore
                // leaves one row per id.
                return "INSERT OR REPLACE INTO `device_info`(`deviceId`,`sn`,`organId`,`specId`,`nickname`,`head`,`isOnline`,`proName`,`proCode`,`channelCode`,`screen`,`aiui`,`im`,`photograph`,`monitor`,`liveVideo`,`liveAudio`,`songPush`,`customFunc`,`h5`,`createTime`,`meid`,`imei`,`mac`,`activateTime`,`currentDevice`,`kugouIotType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceInfo value) {
                // Same bindings as the update adapter, but without the trailing WHERE key, so the
                // positions run from 1 to 27.
                stmt.bindLong(1, value.deviceId);
                if (value.sn == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.sn);
                }
                stmt.bindLong(3, value.organId);
                stmt.bindLong(4, value.specId);
                if (value.nickname == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.nickname);
                }
                if (value.head == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.head);
                }
                stmt.bindLong(7, value.isOnline);
                if (value.proName == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.proName);
                }
                if (value.proCode == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.proCode);
                }
                if (value.channelCode == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.channelCode);
                }
                if (value.screen == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.screen);
                }
                if (value.aiui == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.aiui);
                }
                if (value.im == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.im);
                }
                if (value.photograph == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.photograph);
                }
                if (value.monitor == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.monitor);
                }
                if (value.liveVideo == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.liveVideo);
                }
                if (value.liveAudio == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.liveAudio);
                }
                if (value.songPush == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.songPush);
                }
                if (value.customFunc == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.customFunc);
                }
                if (value.h5 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.h5);
                }
                if (value.createTime == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.createTime);
                }
                if (value.meid == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.meid);
                }
                if (value.imei == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.imei);
                }
                if (value.mac == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.mac);
                }
                if (value.activateTime == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.activateTime);
                }
                stmt.bindLong(26, value.currentDevice);
                stmt.bindLong(27, value.kugouIotType);
            }
        };
        this.__deletionAdapterOfDeviceInfo = new EntityDeletionOrUpdateAdapter<DeviceInfo>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `device_info` WHERE `deviceId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceInfo value) {
                // Only the key is bound; a device that is not stored deletes nothing and raises no
                // error.
                stmt.bindLong(1, value.deviceId);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM device_info";
                return _query;
            }
        };
    }

    @Override
    public Flowable<List<DeviceInfo>> observeDeviceList() {
        // Every column is read, so the entity converter finds each field by name.
        final String _sql = "SELECT * FROM device_info";
        // The statement is held by the Callable for the Flowable's whole life because the query
        // reruns on every change. It is therefore released in finalize rather than after the first
        // read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room watches the device_info table and calls this Callable again after each committed
        // change to it, so subscribers receive a fresh full list each time.
        return RxRoom.createFlowable(__db, new String[]{"device_info"}, new Callable<List<DeviceInfo>>() {
            @Override
            public List<DeviceInfo> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Presized from the row count; an empty table yields an empty list, never
                    // null.
                    final List<DeviceInfo> _result = new ArrayList<DeviceInfo>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DeviceInfo _item;
                        _item = __entityCursorConverter_comcyredexsmartdatapersistencedeviceDeviceInfo(_cursor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here, because the statement must survive for later
                    // reruns.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Hands the pooled statement back to Room once the Callable is garbage-collected,
                // after which no rerun can use it.
                _statement.release();
            }
        });
    }

    // One-shot read on the calling thread. Unlike the observing variant, it releases the statement
    // in finally right after the single query.
    @Override
    public List<DeviceInfo> getDeviceList() {
        final String _sql = "SELECT * FROM device_info";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final List<DeviceInfo> _result = new ArrayList<DeviceInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DeviceInfo _item;
                _item = __entityCursorConverter_comcyredexsmartdatapersistencedeviceDeviceInfo(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Long> getDeviceIds() {
        // Only the key column is selected, so the entity converter is not used and each id is read
        // from column index 0.
        final String _sql = "SELECT deviceId FROM device_info";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            // One entry per row in the order SQLite returns them, since the query has no ORDER BY.
            while(_cursor.moveToNext()) {
                final Long _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getLong(0);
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
    public Flowable<List<DeviceInfo>> observeCurrentDevice() {
        // Filters on currentDevice = 1, so the emitted list is empty when no row is marked and
        // holds one entry for each row that is marked.
        final String _sql = "SELECT * FROM device_info WHERE currentDevice = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(__db, new String[]{"device_info"}, new Callable<List<DeviceInfo>>() {
            @Override
            public List<DeviceInfo> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final List<DeviceInfo> _result = new ArrayList<DeviceInfo>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DeviceInfo _item;
                        _item = __entityCursorConverter_comcyredexsmartdatapersistencedeviceDeviceInfo(_cursor);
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
    public DeviceInfo getDeviceInfo(long deviceId) {
        final String _sql = "SELECT * FROM device_info WHERE deviceId = ?";
        // One argument slot, filled at index 1 below because SQLite parameter indexes start at 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, deviceId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final DeviceInfo _result;
            // Only the first matching row is read; the method returns null when no row has this
            // deviceId.
            if(_cursor.moveToFirst()) {
                _result = __entityCursorConverter_comcyredexsmartdatapersistencedeviceDeviceInfo(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Rewrites every column of the row whose deviceId matches. The affected-row count from handle
    // is discarded, so a device that is not stored changes nothing and raises no error.
    @Override
    public void updateDeviceInfo(DeviceInfo deviceInfo) {
        __db.beginTransaction();
        try {
            __updateAdapterOfDeviceInfo.handle(deviceInfo);
            // Reached only if handle did not throw; otherwise endTransaction rolls the update
            // back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateCurrentDevice(long deviceId, int currentDevice) {
        // The statement is acquired before the transaction opens and released in finally after it
        // ends, so it returns to Room's pool even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrentDevice.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // currentDevice fills the SET placeholder and deviceId fills the WHERE placeholder,
            // matching the order in the statement's SQL.
            _stmt.bindLong(_argIndex, currentDevice);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, deviceId);
            // A deviceId with no stored row changes zero rows without an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateCurrentDevice.release(_stmt);
        }
    }

    @Override
    public void insertDeviceInfo(DeviceInfo deviceInfo) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfDeviceInfo.insert(deviceInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // The whole list goes into one transaction: a failure on any element rolls back every insert
    // in the call, and a duplicate deviceId replaces the stored row under the REPLACE rule.
    @Override
    public void insertDeviceInfos(List<DeviceInfo> deviceInfos) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfDeviceInfo.insert(deviceInfos);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes by deviceId only, inside a transaction; a device that is not stored is a no-op.
    @Override
    public void delete(DeviceInfo source) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfDeviceInfo.handle(source);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // Acquire and release bracket the transaction the same way as in updateCurrentDevice.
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

    // Builds one DeviceInfo from the cursor's current row, looking up each column by name rather
    // than by position, once per row. getColumnIndex returns -1 for a column that the query did
    // not select, and that field then keeps the value a new DeviceInfo starts with. Every caller
    // here uses SELECT *, so all 27 columns are present.
    private DeviceInfo __entityCursorConverter_comcyredexsmartdatapersistencedeviceDeviceInfo(Cursor cursor) {
        final int _cursorIndexOfDeviceId = cursor.getColumnIndex("deviceId");
        final int _cursorIndexOfSn = cursor.getColumnIndex("sn");
        final int _cursorIndexOfOrganId = cursor.getColumnIndex("organId");
        final int _cursorIndexOfSpecId = cursor.getColumnIndex("specId");
        final int _cursorIndexOfNickname = cursor.getColumnIndex("nickname");
        final int _cursorIndexOfHead = cursor.getColumnIndex("head");
        final int _cursorIndexOfIsOnline = cursor.getColumnIndex("isOnline");
        final int _cursorIndexOfProName = cursor.getColumnIndex("proName");
        final int _cursorIndexOfProCode = cursor.getColumnIndex("proCode");
        final int _cursorIndexOfChannelCode = cursor.getColumnIndex("channelCode");
        final int _cursorIndexOfScreen = cursor.getColumnIndex("screen");
        final int _cursorIndexOfAiui = cursor.getColumnIndex("aiui");
        final int _cursorIndexOfIm = cursor.getColumnIndex("im");
        final int _cursorIndexOfPhotograph = cursor.getColumnIndex("photograph");
        final int _cursorIndexOfMonitor = cursor.getColumnIndex("monitor");
        final int _cursorIndexOfLiveVideo = cursor.getColumnIndex("liveVideo");
        final int _cursorIndexOfLiveAudio = cursor.getColumnIndex("liveAudio");
        final int _cursorIndexOfSongPush = cursor.getColumnIndex("songPush");
        final int _cursorIndexOfCustomFunc = cursor.getColumnIndex("customFunc");
        final int _cursorIndexOfH5 = cursor.getColumnIndex("h5");
        final int _cursorIndexOfCreateTime = cursor.getColumnIndex("createTime");
        final int _cursorIndexOfMeid = cursor.getColumnIndex("meid");
        final int _cursorIndexOfImei = cursor.getColumnIndex("imei");
        final int _cursorIndexOfMac = cursor.getColumnIndex("mac");
        final int _cursorIndexOfActivateTime = cursor.getColumnIndex("activateTime");
        final int _cursorIndexOfCurrentDevice = cursor.getColumnIndex("currentDevice");
        final int _cursorIndexOfKugouIotType = cursor.getColumnIndex("kugouIotType");
        final DeviceInfo _entity = new DeviceInfo();
        if (_cursorIndexOfDeviceId != -1) {
            _entity.deviceId = cursor.getLong(_cursorIndexOfDeviceId);
        }
        if (_cursorIndexOfSn != -1) {
            _entity.sn = cursor.getString(_cursorIndexOfSn);
        }
        if (_cursorIndexOfOrganId != -1) {
            _entity.organId = cursor.getLong(_cursorIndexOfOrganId);
        }
        if (_cursorIndexOfSpecId != -1) {
            _entity.specId = cursor.getLong(_cursorIndexOfSpecId);
        }
        if (_cursorIndexOfNickname != -1) {
            _entity.nickname = cursor.getString(_cursorIndexOfNickname);
        }
        if (_cursorIndexOfHead != -1) {
            _entity.head = cursor.getString(_cursorIndexOfHead);
        }
        if (_cursorIndexOfIsOnline != -1) {
            _entity.isOnline = cursor.getInt(_cursorIndexOfIsOnline);
        }
        if (_cursorIndexOfProName != -1) {
            _entity.proName = cursor.getString(_cursorIndexOfProName);
        }
        if (_cursorIndexOfProCode != -1) {
            _entity.proCode = cursor.getString(_cursorIndexOfProCode);
        }
        if (_cursorIndexOfChannelCode != -1) {
            _entity.channelCode = cursor.getString(_cursorIndexOfChannelCode);
        }
        if (_cursorIndexOfScreen != -1) {
            _entity.screen = cursor.getString(_cursorIndexOfScreen);
        }
        if (_cursorIndexOfAiui != -1) {
            _entity.aiui = cursor.getString(_cursorIndexOfAiui);
        }
        if (_cursorIndexOfIm != -1) {
            _entity.im = cursor.getString(_cursorIndexOfIm);
        }
        if (_cursorIndexOfPhotograph != -1) {
            _entity.photograph = cursor.getString(_cursorIndexOfPhotograph);
        }
        if (_cursorIndexOfMonitor != -1) {
            _entity.monitor = cursor.getString(_cursorIndexOfMonitor);
        }
        if (_cursorIndexOfLiveVideo != -1) {
            _entity.liveVideo = cursor.getString(_cursorIndexOfLiveVideo);
        }
        if (_cursorIndexOfLiveAudio != -1) {
            _entity.liveAudio = cursor.getString(_cursorIndexOfLiveAudio);
        }
        if (_cursorIndexOfSongPush != -1) {
            _entity.songPush = cursor.getString(_cursorIndexOfSongPush);
        }
        if (_cursorIndexOfCustomFunc != -1) {
            _entity.customFunc = cursor.getString(_cursorIndexOfCustomFunc);
        }
        if (_cursorIndexOfH5 != -1) {
            _entity.h5 = cursor.getString(_cursorIndexOfH5);
        }
        if (_cursorIndexOfCreateTime != -1) {
            _entity.createTime = cursor.getString(_cursorIndexOfCreateTime);
        }
        if (_cursorIndexOfMeid != -1) {
            _entity.meid = cursor.getString(_cursorIndexOfMeid);
        }
        if (_cursorIndexOfImei != -1) {
            _entity.imei = cursor.getString(_cursorIndexOfImei);
        }
        if (_cursorIndexOfMac != -1) {
            _entity.mac = cursor.getString(_cursorIndexOfMac);
        }
        if (_cursorIndexOfActivateTime != -1) {
            _entity.activateTime = cursor.getString(_cursorIndexOfActivateTime);
        }
        if (_cursorIndexOfCurrentDevice != -1) {
            _entity.currentDevice = cursor.getInt(_cursorIndexOfCurrentDevice);
        }
        if (_cursorIndexOfKugouIotType != -1) {
            _entity.kugouIotType = cursor.getInt(_cursorIndexOfKugouIotType);
        }
        return _entity;
    }
}
