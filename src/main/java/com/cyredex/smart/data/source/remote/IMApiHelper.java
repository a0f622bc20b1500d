package com.cyredex.smart.data.source.remote;

import com.cyredex.smart.data.im.db.model.Group;
import com.cyredex.smart.data.im.db.model.GroupUser;
import com.cyredex.smart.data.persistence.user.FamilyMember;
import com.ebensz.shop.net.Resp;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import io.reactivex.Flowable;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * IM side of the app backend: the IM token, online state, and the family groups (one group per
 * device) with their members.
 */
public class IMApiHelper {

    /**
     * A fresh IM token for {userId, code}.
     */
    public static Flowable<Resp<String>> getRongToken(RequestBody body) {
        return ApiHelper.post(String.class, "im/token", body);
    }

    /**
     * Reports this app online: {userId, channel, version}.
     */
    public static Flowable<Resp<String>> sendOnlineStatus(RequestBody body) {
        return ApiHelper.post(String.class, "im/online", body);
    }

    /**
     * The families (groups) the user belongs to.
     */
    public static Flowable<Resp<List<Group>>> getGroupInfoList() {
        return ApiHelper.get(new TypeToken<List<Group>>() {
        }.getType(), "im/groups");
    }

    /**
     * The members of the family of one device; delivered on the io thread, not the main thread.
     */
    public static Flowable<Resp<List<GroupUser>>> getGroupUsersNoMainThread(long deviceId) {
        return ApiHelper.call(new TypeToken<List<GroupUser>>() {
        }.getType(), () -> new Request.Builder()
                .url(ApiHelper.urlWith("im/group/users", "deviceId", deviceId)).build(), false);
    }

    /**
     * Invites a user by phone number: {familyId, passport}.
     */
    public static Flowable<Resp<FamilyInfo>> inviteChatUser(RequestBody body) {
        return ApiHelper.post(FamilyInfo.class, "im/family/invite", body);
    }

    /**
     * Renames the family.
     */
    public static Flowable<Resp<String>> updateFamily(long familyId, String familyName) {
        return ApiHelper.post(String.class, "im/family/name",
                ApiHelper.params("familyId", familyId, "nickname", familyName));
    }

    /**
     * Sets the user's own name inside the family.
     */
    public static Flowable<Resp<FamilyInfo>> updateUserName(long familyId, String name) {
        return ApiHelper.post(FamilyInfo.class, "im/family/username",
                ApiHelper.params("familyId", familyId, "name", name));
    }

    /**
     * Hands the admin role to another member; answers the members after the change.
     */
    public static Flowable<Resp<List<FamilyMember>>> updateFamilyAdmin(long familyId, long userId) {
        return ApiHelper.post(new TypeToken<List<FamilyMember>>() {
        }.getType(), "im/family/admin", ApiHelper.params("familyId", familyId, "userId", userId));
    }

    /**
     * Removes a member from the family (admin only).
     */
    public static Flowable<Resp<Object>> removeMember(long familyId, long userId) {
        return ApiHelper.post(Object.class, "im/family/remove",
                ApiHelper.params("familyId", familyId, "userId", userId));
    }
}
