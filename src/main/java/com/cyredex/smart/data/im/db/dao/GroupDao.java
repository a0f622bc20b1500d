/*
 * Declares group storage: batch insert, single update, a one-shot lookup by id, Flowable streams
 * of all groups or one group, and deletion of every group.
 */
package com.cyredex.smart.data.im.db.dao;

import com.cyredex.smart.data.im.db.model.Group;

import io.reactivex.Flowable;

import java.util.List;

public interface GroupDao {

    void insertGroups(List<Group> groups);

    void updateGroup(Group group);

    Flowable<List<Group>> getGroups();

    Flowable<Group> getFlowableGroup(long groupId);

    Group getGroup(long groupId);

    void deleteAllGroups();
}
