/*
 * Stores the group_info rows behind the Group entity through Room: inserting a batch, updating one
 * row by deviceId, deleting all rows, and reading all rows or one row either once or as a
 * Flowable. The constructor prepares an insertion adapter, an update adapter and a shared delete
 * statement, all bound to the one RoomDatabase, and each writing method runs its statement inside
 * a transaction. Every read turns cursor rows into Group objects through one converter method, so
 * a column added to the table needs adding to both SQL strings, both bind methods and the
 * converter.
 */
package com.cyredex.smart.data.im.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyredex.smart.data.im.db.model.Group;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of GroupDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupDao_Impl implements GroupDao {
    // The database every statement and query here runs against; its transactions wrap each write.
    private final RoomDatabase __db;

    // Builds and binds the INSERT OR REPLACE statement for one Group at a time; insert with a list
    // reuses it for each element.
    private final EntityInsertionAdapter<Group> __insertionAdapterOfGroup;

    // Binds the UPDATE for one Group, matched on its deviceId.
    private final EntityDeletionOrUpdateAdapter<Group> __updateAdapterOfGroup;

    // The DELETE statement, compiled once and borrowed for each deleteAllGroups call through
    // acquire and release.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllGroups;

    public GroupDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGroup = new EntityInsertionAdapter<Group>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that conflicts on a key with an existing one replaces it
                // instead of failing the insert. The 19 columns are listed in the order the
                // placeholders are bound below.
                return "INSERT OR REPLACE INTO `group_info`(`deviceId`,`specId`,`sn`,`organId`,`nickname`,`head`,`proName`,`proCode`,`channelCode`,`h5`,`screen`,`aiui`,`im`,`photograph`,`monitor`,`liveVideo`,`liveAudio`,`songPush`,`unReadNum`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Group value) {
                // Placeholders are 1-based and follow the column list: 1 deviceId, 2 specId, 3 sn,
                // up to 19 unReadNum. Long columns are bound directly; each String column gets
                // bindNull when its getter returns null, because bindString rejects null.
                stmt.bindLong(1, value.getDeviceId());
                stmt.bindLong(2, value.getSpecId());
                if (value.getSn() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSn());
                }
                stmt.bindLong(4, value.getOrganId());
                if (value.getNickname() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNickname());
                }
                if (value.getHead() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getHead());
                }
                if (value.getProName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getProName());
                }
                if (value.getProCode() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getProCode());
                }
                if (value.getChannelCode() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getChannelCode());
                }
                if (value.getH5() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getH5());
                }
                if (value.getScreen() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getScreen());
                }
                if (value.getAiui() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getAiui());
                }
                if (value.getIm() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getIm());
                }
                if (value.getPhotograph() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPhotograph());
                }
                if (value.getMonitor() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getMonitor());
                }
                if (value.getLiveVideo() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getLiveVideo());
                }
                if (value.getLiveAudio() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getLiveAudio());
                }
                if (value.getSongPush() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getSongPush());
                }
                stmt.bindLong(19, value.getUnReadNum());
            }
        };
        this.__updateAdapterOfGroup = new EntityDeletionOrUpdateAdapter<Group>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation abort the statement and raise an
                // exception. The WHERE placeholder is the 20th, after the 19 SET values.
                return "UPDATE OR ABORT `group_info` SET `deviceId` = ?,`specId` = ?,`sn` = ?,`organId` = ?,`nickname` = ?,`head` = ?,`proName` = ?,`proCode` = ?,`channelCode` = ?,`h5` = ?,`screen` = ?,`aiui` = ?,`im` = ?,`photograph` = ?,`monitor` = ?,`liveVideo` = ?,`liveAudio` = ?,`songPush` = ?,`unReadNum` = ? WHERE `deviceId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Group value) {
                // Positions 1 to 19 match the insert binding; e.g. for a Group with deviceId 42
                // and a null sn, position 3 gets NULL and positions 1 and 20 both get 42, so the
                // row with deviceId 42 is rewritten in place.
                stmt.bindLong(1, value.getDeviceId());
                stmt.bindLong(2, value.getSpecId());
                if (value.getSn() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSn());
                }
                stmt.bindLong(4, value.getOrganId());
                if (value.getNickname() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNickname());
                }
                if (value.getHead() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getHead());
                }
                if (value.getProName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getProName());
                }
                if (value.getProCode() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getProCode());
                }
                if (value.getChannelCode() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getChannelCode());
                }
                if (value.getH5() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getH5());
                }
                if (value.getScreen() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getScreen());
                }
                if (value.getAiui() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getAiui());
                }
                if (value.getIm() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getIm());
                }
                if (value.getPhotograph() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPhotograph());
                }
                if (value.getMonitor() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getMonitor());
                }
                if (value.getLiveVideo() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getLiveVideo());
                }
                if (value.getLiveAudio() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getLiveAudio());
                }
                if (value.getSongPush() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getSongPush());
                }
                stmt.bindLong(19, value.getUnReadNum());
                // The key to match comes from the same object as the SET value, so an update never
                // moves a row to a different deviceId.
                stmt.bindLong(20, value.getDeviceId());
            }
        };
        this.__preparedStmtOfDeleteAllGroups = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause: every row of the table goes.
                final String _query = "DELETE FROM group_info";
                return _query;
            }
        };
    }

    @Override
    public void insertGroups(List<Group> groups) {
        // The whole batch goes in one transaction: if any insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back every row of the batch. An empty list commits
        // nothing.
        __db.beginTransaction();
        try {
            __insertionAdapterOfGroup.insert(groups);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateGroup(Group group) {
        __db.beginTransaction();
        try {
            // handle binds and runs the update for the one Group; a Group whose deviceId matches
            // no row changes nothing.
            __updateAdapterOfGroup.handle(group);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flowable<List<Group>> getGroups() {
        final String _sql = "SELECT * FROM group_info";
        // The statement is acquired once for the Flowable's lifetime and released only in the
        // callable's finalize, because the callable runs again each time Room reports a change to
        // group_info.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // RxRoom.createFlowable observes the tables named in the array and re-runs the callable
        // after each change to them, emitting the fresh list.
        return RxRoom.createFlowable(__db, new String[]{"group_info"}, new Callable<List<Group>>() {
            @Override
            public List<Group> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Sized to the row count up front; an empty table gives an empty list, not
                    // null.
                    final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Group _item;
                        _item = __entityCursorConverter_comcyredexsmartdataimdbmodelGroup(_cursor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor closes after each run, whether conversion succeeds or throws; the
                    // statement stays for the next run.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Hands the query back to Room's pool once the callable is garbage collected.
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<Group> getFlowableGroup(long groupId) {
        final String _sql = "SELECT * FROM group_info WHERE deviceId = ?";
        // One argument slot, bound once here, so every re-run of the callable queries the same
        // groupId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, groupId);
        return RxRoom.createFlowable(__db, new String[]{"group_info"}, new Callable<Group>() {
            @Override
            public Group call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final Group _result;
                    // Only the first row is converted; if several rows matched, the rest would be
                    // ignored.
                    if(_cursor.moveToFirst()) {
                        _result = __entityCursorConverter_comcyredexsmartdataimdbmodelGroup(_cursor);
                    } else {
                        // No matching row yields null.
                        _result = null;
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
    public Group getGroup(long groupId) {
        final String _sql = "SELECT * FROM group_info WHERE deviceId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, groupId);
        // Runs synchronously on the calling thread and returns at once, unlike getFlowableGroup.
        final Cursor _cursor = __db.query(_statement);
        try {
            final Group _result;
            if(_cursor.moveToFirst()) {
                _result = __entityCursorConverter_comcyredexsmartdataimdbmodelGroup(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both the cursor and the statement are released here, since this one-shot query does
            // not reuse the statement; a missing row returns null.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAllGroups() {
        // The statement is taken from the shared slot and given back in finally, after the
        // transaction ends, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGroups.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the count of rows removed, which is not used here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllGroups.release(_stmt);
        }
    }

    // Builds one Group from the cursor's current row; the caller positions the cursor before
    // calling.
    private Group __entityCursorConverter_comcyredexsmartdataimdbmodelGroup(Cursor cursor) {
        // getColumnIndex returns -1 for a column the cursor lacks; the SELECT * queries here
        // request all 19.
        final int _cursorIndexOfDeviceId = cursor.getColumnIndex("deviceId");
        final int _cursorIndexOfSpecId = cursor.getColumnIndex("specId");
        final int _cursorIndexOfSn = cursor.getColumnIndex("sn");
        final int _cursorIndexOfOrganId = cursor.getColumnIndex("organId");
        final int _cursorIndexOfNickname = cursor.getColumnIndex("nickname");
        final int _cursorIndexOfHead = cursor.getColumnIndex("head");
        final int _cursorIndexOfProName = cursor.getColumnIndex("proName");
        final int _cursorIndexOfProCode = cursor.getColumnIndex("proCode");
        final int _cursorIndexOfChannelCode = cursor.getColumnIndex("channelCode");
        final int _cursorIndexOfH5 = cursor.getColumnIndex("h5");
        final int _cursorIndexOfScreen = cursor.getColumnIndex("screen");
        final int _cursorIndexOfAiui = cursor.getColumnIndex("aiui");
        final int _cursorIndexOfIm = cursor.getColumnIndex("im");
        final int _cursorIndexOfPhotograph = cursor.getColumnIndex("photograph");
        final int _cursorIndexOfMonitor = cursor.getColumnIndex("monitor");
        final int _cursorIndexOfLiveVideo = cursor.getColumnIndex("liveVideo");
        final int _cursorIndexOfLiveAudio = cursor.getColumnIndex("liveAudio");
        final int _cursorIndexOfSongPush = cursor.getColumnIndex("songPush");
        final int _cursorIndexOfUnReadNum = cursor.getColumnIndex("unReadNum");
        final Group _entity = new Group();
        // A missing column leaves the field at whatever new Group() gives it, instead of throwing.
        if (_cursorIndexOfDeviceId != -1) {
            _entity.setDeviceId(cursor.getLong(_cursorIndexOfDeviceId));
        }
        if (_cursorIndexOfSpecId != -1) {
            _entity.setSpecId(cursor.getLong(_cursorIndexOfSpecId));
        }
        if (_cursorIndexOfSn != -1) {
            _entity.setSn(cursor.getString(_cursorIndexOfSn));
        }
        if (_cursorIndexOfOrganId != -1) {
            _entity.setOrganId(cursor.getLong(_cursorIndexOfOrganId));
        }
        if (_cursorIndexOfNickname != -1) {
            _entity.setNickname(cursor.getString(_cursorIndexOfNickname));
        }
        if (_cursorIndexOfHead != -1) {
            _entity.setHead(cursor.getString(_cursorIndexOfHead));
        }
        if (_cursorIndexOfProName != -1) {
            _entity.setProName(cursor.getString(_cursorIndexOfProName));
        }
        if (_cursorIndexOfProCode != -1) {
            _entity.setProCode(cursor.getString(_cursorIndexOfProCode));
        }
        if (_cursorIndexOfChannelCode != -1) {
            _entity.setChannelCode(cursor.getString(_cursorIndexOfChannelCode));
        }
        if (_cursorIndexOfH5 != -1) {
            _entity.setH5(cursor.getString(_cursorIndexOfH5));
        }
        if (_cursorIndexOfScreen != -1) {
            _entity.setScreen(cursor.getString(_cursorIndexOfScreen));
        }
        if (_cursorIndexOfAiui != -1) {
            _entity.setAiui(cursor.getString(_cursorIndexOfAiui));
        }
        if (_cursorIndexOfIm != -1) {
            _entity.setIm(cursor.getString(_cursorIndexOfIm));
        }
        if (_cursorIndexOfPhotograph != -1) {
            _entity.setPhotograph(cursor.getString(_cursorIndexOfPhotograph));
        }
        if (_cursorIndexOfMonitor != -1) {
            _entity.setMonitor(cursor.getString(_cursorIndexOfMonitor));
        }
        if (_cursorIndexOfLiveVideo != -1) {
            _entity.setLiveVideo(cursor.getString(_cursorIndexOfLiveVideo));
        }
        if (_cursorIndexOfLiveAudio != -1) {
            _entity.setLiveAudio(cursor.getString(_cursorIndexOfLiveAudio));
        }
        if (_cursorIndexOfSongPush != -1) {
            _entity.setSongPush(cursor.getString(_cursorIndexOfSongPush));
        }
        if (_cursorIndexOfUnReadNum != -1) {
            // unReadNum is read with getInt, while deviceId, specId and organId use getLong.
            _entity.setUnReadNum(cursor.getInt(_cursorIndexOfUnReadNum));
        }
        return _entity;
    }
}
