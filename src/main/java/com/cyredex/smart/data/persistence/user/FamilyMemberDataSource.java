/*
 * Wraps a FamilyMemberDao and forwards each call unchanged, giving other code one object for
 * family member storage. It adds no caching, threading or checks, so the DAO's rules on empty
 * results, conflicts and transactions apply as they are.
 */
package com.cyredex.smart.data.persistence.user;

import io.reactivex.Flowable;

import java.util.List;

public class FamilyMemberDataSource {

    private final FamilyMemberDao dao;

    public FamilyMemberDataSource(FamilyMemberDao dao) {
        this.dao = dao;
    }

    public void insertFamilyMember(FamilyMember familyMember) {
        dao.insertFamilyMember(familyMember);
    }

    public void insertFamilyMembers(List<FamilyMember> familyMembers) {
        dao.insertFamilyMembers(familyMembers);
    }

    public void updateFamilyMembers(FamilyMember familyMember) {
        dao.updateFamilyMembers(familyMember);
    }

    public List<Integer> getIds() {
        return dao.getIds();
    }

    public Flowable<List<FamilyMember>> getFamilyMembers(long userId, long accountId) {
        return dao.getFamilyMembers(userId, accountId);
    }

    public Flowable<List<FamilyMember>> getFamilyMembers() {
        return dao.getFamilyMembers();
    }

    /**
     * Passes through the DAO value, which is 0 when no member has this userId, so 0 cannot be told
     * apart from a real familyId of 0.
     */
    public long getFamilyId(long userId) {
        return dao.getFamilyId(userId);
    }

    /**
     * Null when no member has this userId; callers must check before use.
     */
    public FamilyMember getFamilyMember(long userId) {
        return dao.getFamilyMember(userId);
    }

    /**
     * Null when no member row has familyId equal to its own userId.
     */
    public String getFamilyName() {
        return dao.getFamilyName();
    }

    public void delete(FamilyMember familyMember) {
        dao.delete(familyMember);
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    /**
     * Exposes the DAO's maxSyncKey under a different name; it reports the largest syncKey stored
     * in family_member.
     */
    public long getMaxSyncKey() {
        return dao.maxSyncKey();
    }

}
