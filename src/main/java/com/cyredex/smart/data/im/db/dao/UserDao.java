/*
 * Declares user storage: insert one or many, and look up by string id either as LiveData or
 * directly on the calling thread.
 */
package com.cyredex.smart.data.im.db.dao;

import androidx.lifecycle.LiveData;

import com.cyredex.smart.data.im.db.model.UserInfo;

import java.util.List;

public interface UserDao {

    void insertUser(UserInfo user);

    void insertUserList(List<UserInfo> users);

    LiveData<UserInfo> getUserById(String id);

    UserInfo getUserByIdSync(String id);
}
