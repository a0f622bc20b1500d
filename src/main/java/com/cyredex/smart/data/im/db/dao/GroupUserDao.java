/*
 * Declares storage of group member rows keyed by group and user id. It offers batch insert,
 * update, a Flowable list of a group's members or of members other than one user, a single lookup,
 * and deletes by group, by listed users or for all rows.
 */
package com.cyredex.smart.data.im.db.dao;

import com.cyredex.smart.data.im.db.model.GroupUser;

import io.reactivex.Flowable;

import java.util.List;

public interface GroupUserDao {

    void insertGroupUsers(List<GroupUser> groupUsers);

    void updateGroupUser(GroupUser groupUser);

    Flowable<List<GroupUser>> getGroupUsers(long groupId);

    GroupUser getGroupUser(long groupId, long userId);

    Flowable<List<GroupUser>> getOtherGroupUsersByUserId(long groupId, long userId);

    void deleteGroupUsers(long groupId);

    /**
     * Unlike the overload above, this delete takes string ids and limits removal to the listed
     * users of one group.
     */
    void deleteGroupUsers(String groupId, List<String> userIds);

    void deleteAllGroupUsers();
}
