/*
 * Declares storage access for User rows: a Flowable of all users, blocking reads of one user, the
 * list or the ids, and insert, update and delete operations.
 */
package com.cyredex.smart.data.persistence.user;

import io.reactivex.Flowable;

import java.util.List;

public interface UserDao {
    Flowable<List<User>> getUsers();

    User getUser(long userid);

    List<User> getUserList();

    List<Integer> getIds();

    void insertUser(User userInfo);

    void insertUsers(List<User> userInfos);

    void updateUser(User user);

    void delete(User user);

    void deleteAll();
}
