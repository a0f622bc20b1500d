/*
 * Declares family member storage: id list, inserts, update, Flowable lists, lookups by userId, the
 * family name, the largest sync key and deletes.
 */
package com.cyredex.smart.data.persistence.user;

import io.reactivex.Flowable;

import java.util.List;

public interface FamilyMemberDao {

    List<Integer> getIds();

    void insertFamilyMember(FamilyMember familyMember);

    void insertFamilyMembers(List<FamilyMember> familyMembers);

    void updateFamilyMembers(FamilyMember familyMember);

    /**
     * The shown implementation returns members whose userId matches neither argument.
     */
    Flowable<List<FamilyMember>> getFamilyMembers(long userId, long accountId);

    Flowable<List<FamilyMember>> getFamilyMembers();

    long getFamilyId(long userId);

    FamilyMember getFamilyMember(long userId);

    String getFamilyName();

    long maxSyncKey();

    void delete(FamilyMember selectedUser);

    void deleteAll();
}
