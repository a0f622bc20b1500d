/*
 * Keeps one process-wide manager for the chat database, with one Room database file per user.
 * openDb switches to a user by first closing any other user's database. When no database is open,
 * the DAO getters first try to open the logged-in user's database and return null if that still
 * fails. All state changes go through synchronized methods on the single instance.
 */
package com.cyredex.smart.data.im.db;

import android.app.Application;
import android.util.Log;

import androidx.room.Room;

import com.cyredex.common.utils.RxRetrofitApp;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.data.im.db.dao.GroupDao;
import com.cyredex.smart.data.im.db.dao.GroupUserDao;
import com.cyredex.smart.data.im.db.dao.UserDao;

public class DbManager {
    public static final String DB = "DB";

    private static volatile DbManager instance;

    private final String DB_NAME_FORMAT = "chat_user_%s";

    private volatile IMDatabase database;

    private String currentUserId;

    private DbManager() {
    }

    public static DbManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager();
                }
            }
        }
        return instance;
    }

    /**
     * Opening for the same user again does nothing; a different user closes the old database
     * first. Example: user 42 opens chat_user_42.db. Missing migrations drop and rebuild the
     * tables, and queries may run on the main thread.
     */
    public synchronized void openDb(String userId) {
        if (currentUserId != null) {
            if (currentUserId.equals(userId)) {
                Log.d(DB, "user:" + userId + ", has opened db.");
                return;
            }
            closeDb();
        }
        currentUserId = userId;
        Application application = RxRetrofitApp.getApplication();
        String db_name = String.format(DB_NAME_FORMAT, userId);
        database = Room.databaseBuilder(application,
                IMDatabase.class, db_name + ".db").fallbackToDestructiveMigration()
                .allowMainThreadQueries().build();
        Log.d(DB, "openDb,userId:" + currentUserId);
    }

    /**
     * Returns nothing; it opens the stored user's database only when the login flag is set and no
     * database is open.
     */
    public synchronized void isLogin() {
        if (SpExUtils.isLogin() && database == null) {
            openDb(String.valueOf(SpExUtils.getUserId()));
        }
    }

    public synchronized void closeDb() {
        if (database != null) {
            Log.d(DB, "closeDb,userId:" + currentUserId);
            database.close();
            database = null;
        }
        // The id is set to empty rather than null, so the next openDb sees a non-null id and runs
        // closeDb again, which then does nothing.
        currentUserId = "";
    }

    public UserDao getUserDao() {
        isLogin();
        if (database == null) {
            Log.e(DB, "Get Dao need openDb first.");
            return null;
        }
        return database.getUserDao();
    }

    public GroupDao getGroupDao() {
        isLogin();
        if (database == null) {
            Log.e(DB, "Get Dao need openDb first.");
            return null;
        }
        return database.getGroupDao();
    }

    public GroupUserDao getGroupUserDao() {
        isLogin();
        if (database == null) {
            Log.e(DB, "Get Dao need openDb first.");
            return null;
        }
        return database.getGroupUserDao();
    }
}
