/*
 * Maps the vip_info table to VipInfo objects by user id, and inserts or clears its rows. Both
 * reads run the same select by id and build the object through the cursor converter at the end.
 * vipInfo wraps that query in an RxRoom Flowable that runs it again whenever vip_info changes,
 * while getVipInfo runs it once. Writes run inside a transaction, and the pooled delete statement
 * must be released after every use.
 */
package com.cyredex.smart.data.persistence.vip;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

/**
 * Room implementation of VipInfoDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VipInfoDao_Impl implements VipInfoDao {
    private final RoomDatabase __db;

    // Binds the five columns in the order the INSERT lists them; OR REPLACE makes an insert with
    // an existing id overwrite that row, so insertVip updates a user's record.
    private final EntityInsertionAdapter<VipInfo> __insertionAdapterOfVipInfo;

    // Held as one shared statement, so every acquire needs a matching release.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllVip;

    public VipInfoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVipInfo = new EntityInsertionAdapter<VipInfo>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `vip_info`(`id`,`invitations`,`vipLevel`,`vipEndTime`,`vipTasteDays`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VipInfo value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getInvitations());
                stmt.bindLong(3, value.getVipLevel());
                stmt.bindLong(4, value.getVipEndTime());
                stmt.bindLong(5, value.getVipTasteDays());
            }
        };
        this.__preparedStmtOfDeleteAllVip = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM vip_info";
                return _query;
            }
        };
    }

    @Override
    public Flowable<VipInfo> vipInfo(long uid) {
        final String _sql = "SELECT * FROM vip_info WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        // The query runs on subscription and again on each change to the vip_info table, so
        // _statement has to outlive this method call.
        return RxRoom.createFlowable(__db, new String[]{"vip_info"}, new Callable<VipInfo>() {
            @Override
            public VipInfo call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final VipInfo _result;
                    if(_cursor.moveToFirst()) {
                        _result = __entityCursorConverter_comcyredexsmartdatapersistencevipVipInfo(_cursor);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The bound statement is returned to the pool only when the callable is finalized,
                // not after each query, because later table changes reuse it.
                _statement.release();
            }
        });
    }

    @Override
    public VipInfo getVipInfo(long uid) {
        final String _sql = "SELECT * FROM vip_info WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Stays null when no row has this id; VipDataSource.getVipInfo turns that into a fresh
            // VipInfo for the user.
            final VipInfo _result;
            if(_cursor.moveToFirst()) {
                _result = __entityCursorConverter_comcyredexsmartdatapersistencevipVipInfo(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing and releasing in finally frees the cursor and statement even if the
            // converter throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertVip(VipInfo vipInfos) {
        // The transaction makes the replace all or nothing.
        __db.beginTransaction();
        try {
            __insertionAdapterOfVipInfo.insert(vipInfos);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllVip() {
        // Acquired before the transaction begins and released only after it ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllVip.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllVip.release(_stmt);
        }
    }

    private VipInfo __entityCursorConverter_comcyredexsmartdatapersistencevipVipInfo(Cursor cursor) {
        // Columns are looked up by name, so a cursor without one of them gets -1 here rather than
        // a wrong column.
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        final int _cursorIndexOfInvitations = cursor.getColumnIndex("invitations");
        final int _cursorIndexOfVipLevel = cursor.getColumnIndex("vipLevel");
        final int _cursorIndexOfVipEndTime = cursor.getColumnIndex("vipEndTime");
        final int _cursorIndexOfVipTasteDays = cursor.getColumnIndex("vipTasteDays");
        final long _tmpId;
        // With no id column the entity gets id 0; any other missing column keeps whatever the
        // VipInfo(long) constructor set.
        if (_cursorIndexOfId == -1) {
            _tmpId = 0;
        } else {
            _tmpId = cursor.getLong(_cursorIndexOfId);
        }
        final VipInfo _entity = new VipInfo(_tmpId);
        if (_cursorIndexOfInvitations != -1) {
            _entity.setInvitations(cursor.getInt(_cursorIndexOfInvitations));
        }
        if (_cursorIndexOfVipLevel != -1) {
            _entity.setVipLevel(cursor.getInt(_cursorIndexOfVipLevel));
        }
        if (_cursorIndexOfVipEndTime != -1) {
            _entity.setVipEndTime(cursor.getLong(_cursorIndexOfVipEndTime));
        }
        if (_cursorIndexOfVipTasteDays != -1) {
            _entity.setVipTasteDays(cursor.getInt(_cursorIndexOfVipTasteDays));
        }
        return _entity;
    }
}
