/*
 * Room database for chat data, exposing DAOs for users, group members and groups; the concrete
 * subclass supplies the DAO instances.
 */
package com.cyredex.smart.data.im.db;

import androidx.room.RoomDatabase;

import com.cyredex.smart.data.im.db.dao.GroupDao;
import com.cyredex.smart.data.im.db.dao.GroupUserDao;
import com.cyredex.smart.data.im.db.dao.UserDao;

public abstract class IMDatabase extends RoomDatabase {

    public abstract UserDao getUserDao();

    public abstract GroupUserDao getGroupUserDao();

    public abstract GroupDao getGroupDao();
}
